package android.support.v4.widget;

// Stands in for the support library's ViewDragHelper: drags one child of a ViewGroup with a single
// pointer and slides it to rest with the framework's OverScroller. No edges, velocities or slop.

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class ViewDragHelper {

    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private final ViewGroup parent;
    private final Callback callback;
    private final OverScroller scroller;
    private View captured;
    private int state = STATE_IDLE;
    private int lastX;
    private int lastY;

    private ViewDragHelper(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        scroller = new OverScroller(parent.getContext());
    }

    public static ViewDragHelper create(ViewGroup parent, Callback callback) {
        return new ViewDragHelper(parent, callback);
    }

    public int getViewDragState() {
        return state;
    }

    /** Intercept check: true while a child is dragged. An up or cancel ends the drag. */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            processTouchEvent(ev);
        }
        return state == STATE_DRAGGING;
    }

    public void processTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                state = STATE_IDLE;
                captured = null;
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    View child = parent.getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop()
                            && y < child.getBottom()) {
                        if (callback.tryCaptureView(child, ev.getPointerId(0))) {
                            captured = child;
                            state = STATE_DRAGGING;
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_DRAGGING) {
                    int dx = x - lastX;
                    int dy = y - lastY;
                    moveTo(callback.clampViewPositionHorizontal(captured, captured.getLeft() + dx, dx),
                            callback.clampViewPositionVertical(captured, captured.getTop() + dy, dy));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    state = STATE_IDLE;
                    callback.onViewReleased(captured, 0, 0);
                }
                break;
        }
        lastX = x;
        lastY = y;
    }

    /** Starts sliding child to left, top; true while continueSettling must be called. */
    public boolean smoothSlideViewTo(View child, int left, int top) {
        captured = child;
        int dx = left - child.getLeft();
        int dy = top - child.getTop();
        scroller.abortAnimation();
        if (dx == 0 && dy == 0) {
            state = STATE_IDLE;
            return false;
        }
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy);
        state = STATE_SETTLING;
        return true;
    }

    /** Moves the settling child one step; true while it has not come to rest. With deferCallbacks
     *  the idle state is set in a posted runnable. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (state != STATE_SETTLING) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        moveTo(scroller.getCurrX(), scroller.getCurrY());
        if (!more) {
            if (deferCallbacks) {
                parent.post(() -> state = STATE_IDLE);
            } else {
                state = STATE_IDLE;
            }
        }
        return more;
    }

    private void moveTo(int left, int top) {
        int dx = left - captured.getLeft();
        int dy = top - captured.getTop();
        if (dx != 0 || dy != 0) {
            captured.offsetLeftAndRight(dx);
            captured.offsetTopAndBottom(dy);
            callback.onViewPositionChanged(captured, left, top, dx, dy);
        }
    }
}
