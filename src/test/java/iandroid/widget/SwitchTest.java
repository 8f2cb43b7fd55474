/*
 * Drives a Switch laid out at its natural size with timed touch events, stepping the main looper
 * in 16 ms frames so each animation phase can be caught part way. The package-visible fields
 * checkedAnimator, toggleAnimator, animating, knobLeft, onBackground and offBackground show which
 * phase is running and where it left the knob and backgrounds. The listener counts changes and
 * records the last reported state, which shows that the state and notification change on release
 * while the animations follow.
 */
package iandroid.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;


@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    private Switch sw;
    /**
     * Number of listener calls so far; lastChecked holds the state from the most recent one.
     */
    private int changes;
    private boolean lastChecked;

    @Before
    public void setUp() {
        // Frames follow the clock, so an animation can be seen part way.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        sw = new Switch(RuntimeEnvironment.getApplication());
        sw.setOnCheckedChangeListener((view, checked) -> {
            changes++;
            lastChecked = checked;
        });
        // An unspecified spec in both directions yields the switch's natural size, 51 px wide as
        // the first test asserts.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        sw.measure(unspecified, unspecified);
        sw.layout(0, 0, sw.getMeasuredWidth(), sw.getMeasuredHeight());
    }

    private void touch(int action, float x) {
        // Uses the Robolectric clock for down and event time, so the time stamps advance with
        // idle().
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 10, 0);
        sw.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void idle(long millis) {
        // Rounds up to whole 16 ms frames: idle(100) runs 7 steps, or 112 ms, and idle(200) runs
        // 13 steps, or 208 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void tap() {
        // Down and up at the same x, so the touch never moves past the slop and counts as a tap.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_UP, 10);
    }

    /**
     * All three clear means no animation is running or waiting to start.
     */
    private void assertIdle() {
        assertNull(sw.checkedAnimator);
        assertNull(sw.toggleAnimator);
        assertFalse(sw.animating);
    }

    @Test
    public void tapTogglesWithAnimationAndTapsAgainAfterItEnds() {
        assertEquals(51, sw.getWidth());
        tap();
        // The state flips and the listener fires on release, before any animation has run.
        assertTrue(sw.isChecked());
        assertEquals(1, changes);
        assertTrue(lastChecked);

        // The toggle waits for the 180 ms press animation; taps during either are ignored.
        idle(100);
        // At 112 ms the press animation is still running and the toggle has not begun, so the tap
        // that follows is ignored.
        assertNotNull(sw.checkedAnimator);
        assertNull(sw.toggleAnimator);
        tap();
        // At 320 ms the press animation is done and the toggle animation runs; the tap during it
        // is ignored as well, leaving a single change.
        idle(200);
        assertNull(sw.checkedAnimator);
        assertNotNull(sw.toggleAnimator);
        tap();
        assertTrue(sw.isChecked());
        assertEquals(1, changes);

        idle(1000);
        assertIdle();
        // Checked, the knob rests at 51 - 33 = 18 px, and the on background is shown fully opaque
        // over a hidden off background.
        assertEquals(51 - 33, sw.knobLeft);
        assertEquals(View.VISIBLE, sw.onBackground.getVisibility());
        assertEquals(1f, sw.onBackground.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, sw.offBackground.getVisibility());

        tap();
        assertFalse(sw.isChecked());
        assertEquals(2, changes);
        assertFalse(lastChecked);
        idle(1000);
        assertIdle();
        assertEquals(0, sw.knobLeft);
        assertEquals(View.INVISIBLE, sw.onBackground.getVisibility());
        // After unchecking, the on background is hidden but its alpha is back at 1 for the next
        // time it shows.
        assertEquals(1f, sw.onBackground.getAlpha(), 0f);
        assertEquals(View.VISIBLE, sw.offBackground.getVisibility());
    }

    @Test
    public void setCheckedJumpsWithoutAnimationAndNotifiesOnlyOnChange() {
        sw.setChecked(true);
        // The repeated call with an unchanged value does not notify, so only one change is
        // counted.
        sw.setChecked(true);
        assertEquals(1, changes);
        assertIdle();
        assertEquals(51 - 33, sw.knobLeft);
        assertEquals(View.VISIBLE, sw.onBackground.getVisibility());
        assertEquals(View.INVISIBLE, sw.offBackground.getVisibility());

        // Setting the state during a tap's animations cancels them and drops the pending toggle.
        tap();
        // The tap brings the count to 2 and the state to unchecked; setChecked(true) makes it 3,
        // stops both animators at once and puts the knob straight at 18 px. The knob still sits
        // there a second later, so the dropped toggle never runs, and the next tap toggles at
        // once.
        sw.setChecked(true);
        assertEquals(3, changes);
        assertTrue(sw.isChecked());
        assertIdle();
        assertEquals(51 - 33, sw.knobLeft);
        idle(1000);
        assertEquals(51 - 33, sw.knobLeft);
        tap();
        assertFalse(sw.isChecked());
        assertEquals(4, changes);
    }

    @Test
    public void dragPastSlopDoesNotToggle() {
        touch(MotionEvent.ACTION_DOWN, 10);
        // A 9 px move counts as a drag and releases without a toggle, while the 7 px move below
        // still counts as a tap.
        touch(MotionEvent.ACTION_MOVE, 19);
        touch(MotionEvent.ACTION_UP, 19);
        assertFalse(sw.isChecked());
        assertEquals(0, changes);

        // Lets any press animation from the first gesture finish, since a tap during it would be
        // ignored.
        idle(1000);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 17);
        touch(MotionEvent.ACTION_UP, 17);
        assertTrue(sw.isChecked());
    }
}
