package iandroid.widget;

import android.support.v4.widget.bc;
import android.view.View;

class SwipeDragCallback extends bc.Callback {

    final SwipeLeftLayout layout;

    SwipeDragCallback(SwipeLeftLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean canDrag(View child) {
        return child == layout.getChildAt(1);
    }

    @Override
    public int clampLeft(View child, int left) {
        int openLeft = layout.contentLeft - layout.getChildAt(0).getWidth();
        return Math.max(openLeft, Math.min(left, layout.contentLeft));
    }

    @Override
    public int clampTop(View child, int top) {
        return child.getTop();
    }

    @Override
    public void onMoved(View child, int left, int top) {
        layout.swipeOffset = left - layout.contentLeft;
        layout.invalidate();
    }

    @Override
    public void onReleased(View child) {
        int backWidth = layout.getChildAt(0).getWidth();
        int left = layout.contentLeft;
        if (layout.swipeOffset < -backWidth / 2) {
            left -= backWidth;
        }
        layout.dragHelper.a(child, left, child.getTop());
        // Posted even when already at rest, so the settle tells the open listener
        layout.postSettle();
    }

}
