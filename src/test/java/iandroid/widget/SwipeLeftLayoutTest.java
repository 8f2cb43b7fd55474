/*
 * Exercises SwipeLeftLayout with a 100 px wide back view pinned to the end and a 300 px wide front
 * view drawn above it, by dispatching synthetic touch sequences and checking the front view's left
 * edge, the layout's swipeOffset and the open listener's calls. setUp places the layout in a real
 * activity and idles the main looper so a layout pass has run before any touch, and gesture idles
 * a full second afterwards so any settle animation has finished before a test asserts.
 */
package iandroid.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeLeftLayoutTest {

    private SwipeLeftLayout layout;
    private View front;
    /**
     * Collects every layout the open listener reports, in order; comparing it with List.of(layout)
     * checks for exactly one open.
     */
    private final List<SwipeLeftLayout> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SwipeLeftLayout(activity);
        layout.addView(new View(activity), new FrameLayout.LayoutParams(100, 60, Gravity.END));
        front = new View(activity);
        layout.addView(front, new FrameLayout.LayoutParams(300, 60));
        layout.setOnOpenListener(opened::add);
        activity.setContentView(layout, new ViewGroup.LayoutParams(300, 60));
        // Runs the pending layout pass, so the front view starts with its left edge at 0.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int x, int y) {
        // Down time and event time are both 0.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Touches down at the first x, y pair, moves through the rest and lifts at the last. */
    private void gesture(int... xy) {
        // Example: gesture(250, 30, 230, 30, 190, 30, 190, 30) sends DOWN at 250, MOVE at 230,
        // MOVE at 190 and UP at 190. The DOWN test comes first, so a single pair sends only a DOWN
        // and never lifts.
        for (int i = 0; i < xy.length; i += 2) {
            touch(i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    xy[i], xy[i + 1]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeOpensPastHalfOfTheBackView() {
        // A 60 px drag snaps back closed and reports nothing, while the 80 px drag below opens, so
        // the open threshold lies between the two distances.
        gesture(250, 30, 230, 30, 190, 30, 190, 30);
        assertEquals(0, front.getLeft());
        assertEquals(0, opened.size());

        gesture(250, 30, 230, 30, 170, 30, 170, 30);
        // Fully open, the front view sits at minus the back view's width, and swipeOffset matches
        // it.
        assertEquals(-100, front.getLeft());
        assertEquals(-100, layout.swipeOffset);
        assertEquals(List.of(layout), opened);

        layout.closeSwipe();
        // A plain idle is enough for the close to bring the front view back to 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, front.getLeft());
    }

    @Test
    public void attemptOpenSlidesTheFrontViewOpenAndALayoutKeepsIt() {
        // With 10 px of left padding the open position becomes 10 - 100 = -90. The later
        // requestLayout checks that a new layout pass keeps that offset instead of resetting the
        // front view to the padding edge.
        layout.setPadding(10, 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        layout.attemptOpen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-90, front.getLeft());
        assertEquals(List.of(layout), opened);
        layout.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-90, front.getLeft());
    }

    @Test
    public void verticalMoveOrDisabledSwipeDoesNotMove() {
        // A finished swipe first, so the next gesture is judged afresh
        gesture(250, 30, 230, 30, 240, 30, 240, 30);
        // From (250, 0) to (240, 59) is 10 px across and 59 px down, a mostly vertical move that
        // must not shift the front view.
        touch(MotionEvent.ACTION_DOWN, 250, 0);
        touch(MotionEvent.ACTION_MOVE, 240, 59);
        assertEquals(0, front.getLeft());
        touch(MotionEvent.ACTION_UP, 240, 59);

        // With swipe disabled, even a 100 px drag leaves the layout closed and the listener
        // silent.
        layout.setSwipeEnabled(false);
        gesture(250, 30, 230, 30, 150, 30, 150, 30);
        assertEquals(0, front.getLeft());
        assertEquals(0, opened.size());
    }

}
