package android.support.v4.widget;

// Stand-in for the support library's view drag helper (ProGuard-renamed to bc): drags one child of
// a ViewGroup with a single pointer and slides it to rest with the framework's OverScroller.

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class bc {

    public abstract static class Callback {
        public abstract boolean canDrag(View child);

        public abstract int clampLeft(View child, int left);

        public abstract int clampTop(View child, int top);

        public abstract void onMoved(View child, int left, int top);

        public abstract void onReleased(View child);
    }

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int SETTLING = 2;

    private final ViewGroup parent;
    private final Callback callback;
    private final OverScroller scroller;
    private View captured;
    private int state = IDLE;
    private int lastX;
    private int lastY;

    private bc(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        scroller = new OverScroller(parent.getContext());
    }

    public static bc a(ViewGroup parent, Callback callback) {
        return new bc(parent, callback);
    }

    public int a() {
        return state;
    }

    /** Intercept check: true while a child is dragged. An up or cancel ends the drag. */
    public boolean a(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            b(ev);
        }
        return state == DRAGGING;
    }

    public void b(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                state = IDLE;
                captured = null;
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    View child = parent.getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop()
                            && y < child.getBottom()) {
                        if (callback.canDrag(child)) {
                            captured = child;
                            state = DRAGGING;
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == DRAGGING) {
                    moveTo(callback.clampLeft(captured, captured.getLeft() + x - lastX),
                            callback.clampTop(captured, captured.getTop() + y - lastY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DRAGGING) {
                    state = IDLE;
                    callback.onReleased(captured);
                }
                break;
        }
        lastX = x;
        lastY = y;
    }

    /** Starts sliding child to left, top; true while continueSettling must be called. */
    public boolean a(View child, int left, int top) {
        captured = child;
        int dx = left - child.getLeft();
        int dy = top - child.getTop();
        scroller.abortAnimation();
        if (dx == 0 && dy == 0) {
            state = IDLE;
            return false;
        }
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy);
        state = SETTLING;
        return true;
    }

    /** Moves the settling child one step; true while it has not come to rest. */
    public boolean continueSettling() {
        if (state != SETTLING) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        moveTo(scroller.getCurrX(), scroller.getCurrY());
        if (!more) {
            state = IDLE;
        }
        return more;
    }

    private void moveTo(int left, int top) {
        int dx = left - captured.getLeft();
        int dy = top - captured.getTop();
        if (dx != 0 || dy != 0) {
            captured.offsetLeftAndRight(dx);
            captured.offsetTopAndBottom(dy);
            callback.onMoved(captured, left, top);
        }
    }
}
