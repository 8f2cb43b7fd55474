package iandroid.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class SwipeDragCallback extends ViewDragHelper.Callback {

    final SwipeLeftLayout layout;

    SwipeDragCallback(SwipeLeftLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == layout.getChildAt(1);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int openLeft = layout.contentLeft - layout.getChildAt(0).getWidth();
        return Math.max(openLeft, Math.min(left, layout.contentLeft));
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        layout.swipeOffset = left - layout.contentLeft;
        layout.invalidate();
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        int backWidth = layout.getChildAt(0).getWidth();
        int left = layout.contentLeft;
        if (layout.swipeOffset < -backWidth / 2) {
            left -= backWidth;
        }
        layout.dragHelper.smoothSlideViewTo(child, left, child.getTop());
        // Posted even when already at rest, so the settle tells the open listener
        layout.postSettle();
    }

}
