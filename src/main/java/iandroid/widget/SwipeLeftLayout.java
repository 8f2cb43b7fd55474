/*
 * Lets a front child, index 1, be swiped left to reveal the back child, index 0, beneath it.
 * Touches pass through trackSwipeGesture, which hands them to the ViewDragHelper only once a
 * mostly horizontal move passes the touch slop; the drag callback and settle runnable receive this
 * view and can reach swipeOffset, contentLeft and postPending. onLayout reapplies swipeOffset to
 * the front view, and dispatchDraw paints only the uncovered strip of the back view.
 */
package iandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLeftLayout extends FrameLayout {

    ViewDragHelper dragHelper;

    /**
     * Horizontal shift of the front view from contentLeft; zero when closed, and negative as it
     * slides left, which dispatchDraw's clip relies on.
     */
    int swipeOffset;
    /**
     * Front view's left edge in the closed layout, recorded only while swipeOffset is 0.
     */
    int contentLeft;

    Runnable settleRunnable = new SettleRunnable(this);
    boolean postPending;

    OnSwipeOpenListener openListener;

    private int touchSlop;

    private int downX;
    private int downY;

    private int touchState = STATE_IDLE;

    private boolean swipeEnabled;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING_DECISION = 1;
    private static final int STATE_DRAGGING = 2;

    public SwipeLeftLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        swipeEnabled = true;

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
    }

    /**
     * @param context the current Context
     */
    public SwipeLeftLayout(Context context) {
        this(context, null, 0);
    }

    public SwipeLeftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = true;
        // Disabled means unhandled. While dragging, events feed the drag helper and count as
        // handled only in its dragging state. Otherwise a DOWN returns true so the rest of the
        // gesture is delivered here, and other undecided events return false.
        if (!swipeEnabled) {
            handled = false;
        } else if (trackSwipeGesture(ev)) {
            dragHelper.processTouchEvent(ev);
            handled = dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING;
        } else if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep their touches until the gesture is judged a horizontal swipe.
        return trackSwipeGesture(ev)
                && (dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev));
    }

    private boolean trackSwipeGesture(MotionEvent ev) {
        boolean intercept = false;
        // Idle moves to deciding on DOWN. Deciding moves to dragging once the swipe is horizontal
        // enough, and back to idle on UP or CANCEL. Only the dragging state returns true.
        if (touchState == STATE_IDLE) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                touchState = STATE_DRAGGING_DECISION;
            }
        } else if (touchState == STATE_DRAGGING_DECISION) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchState = STATE_IDLE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) ev.getX() - downX;
                    int dy = (int) (ev.getY() - downY);
                    int absDx = Math.abs(dx);
                    int absDy = Math.abs(dy);
                    // Needs the slop and a horizontal distance at least four times the vertical:
                    // with slop 8, dx 20 and dy 5 passes (20 >= 20), dy 6 does not (20 < 24).
                    if (absDx >= touchSlop && absDx >= absDy * 4) {
                        touchState = STATE_DRAGGING;
                        // A synthetic DOWN at the current point starts the drag helper's capture,
                        // since the real DOWN was never passed to it.
                        MotionEvent motion = MotionEvent.obtain(ev);
                        motion.setAction(MotionEvent.ACTION_DOWN);
                        dragHelper.processTouchEvent(motion);
                        motion.recycle();
                    }
                    break;
            }
        } else {
            intercept = true;
            if (ev.getActionMasked() == MotionEvent.ACTION_UP
                    || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touchState = STATE_IDLE;
            }
        }
        return intercept;
    }

    /**
     * Removing a pending run first keeps at most one settle callback queued.
     */
    void postSettle() {
        // Reschedule if one is already pending
        if (postPending) {
            removeCallbacks(settleRunnable);
        }

        post(settleRunnable);
        postPending = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Needs at least two children.
        View front = getChildAt(1);

        if (swipeOffset != 0) {
            front.offsetLeftAndRight(swipeOffset);
        } else {
            contentLeft = front.getLeft();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draw the revealed part of the back view, behind the front view
        if (swipeOffset != 0) {
            View bg = getChildAt(0);
            int save = canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
            canvas.translate(bg.getLeft(), bg.getTop());
            // Only the strip the front view uncovered is drawn: back width 120 and swipeOffset -50
            // clip to 70..120.
            int clipLeft = bg.getWidth() + swipeOffset;
            canvas.clipRect(clipLeft, 0, bg.getWidth(), getHeight());
            bg.draw(canvas);
            canvas.restoreToCount(save);
        }

        // Draw front view over the back view
        final int childCount = getChildCount();
        // Starts at 1: the back child is drawn only by the clipped pass above, never in full.
        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                int save = canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
                canvas.translate(child.getLeft(), child.getTop());
                canvas.clipRect(0, 0, child.getWidth(), child.getHeight());
                child.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Slides the front view left by the back view's width and posts a settle callback.
     */
    public void attemptOpen() {
        // Target left is contentLeft minus the back view's width; settling is posted only when the
        // helper reports movement is needed.
        if (dragHelper.smoothSlideViewTo(getChildAt(1), contentLeft - getChildAt(0).getWidth(), 0)) {
            postSettle();
        }
    }

    public void closeSwipe() {
        // The next layout leaves the front view unshifted and records contentLeft again.
        swipeOffset = 0;
        requestLayout();
    }

    /**
     * Sets a listener that will be notified when the {@link SwipeLeftLayout} opens.
     *
     * @param listener The listener to be notified.
     */
    public void setOnOpenListener(OnSwipeOpenListener listener) {
        openListener = listener;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

}
