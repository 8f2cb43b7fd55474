package iandroid.widget;

class SettleRunnable implements Runnable {

    final SwipeLeftLayout layout;

    SettleRunnable(SwipeLeftLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.postPending = false;
        if (layout.dragHelper.continueSettling()) {
            // Next frame, so the settle moves on with the clock
            layout.postOnAnimation(this);
            layout.postPending = true;
        } else if (layout.dragHelper.a() == 0 && layout.swipeOffset != 0
                && layout.openListener != null) {
            layout.openListener.onOpen(layout);
        }
    }

}
