package iandroid.widget;

import android.support.v4.widget.ViewDragHelper;

class SettleRunnable implements Runnable {

    final SwipeLeftLayout layout;

    SettleRunnable(SwipeLeftLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.postPending = false;
        if (layout.dragHelper.continueSettling(false)) {
            // Next frame, so the settle moves on with the clock
            layout.postOnAnimation(this);
            layout.postPending = true;
        } else if (layout.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                && layout.swipeOffset != 0 && layout.openListener != null) {
            layout.openListener.onOpen(layout);
        }
    }

}
