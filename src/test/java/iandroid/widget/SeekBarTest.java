/*
 * Checks that getThumbCompat returns the very drawable passed to setThumb.
 */
package iandroid.widget;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekBarTest {

    @Test
    public void getThumbCompatReturnsTheThumbSet() {
        SeekBar seekBar = new SeekBar(RuntimeEnvironment.getApplication());
        ColorDrawable thumb = new ColorDrawable(0xFF1E88E5);
        seekBar.setThumb(thumb);
        // assertSame compares identity, so an equal copy would fail.
        assertSame(thumb, seekBar.getThumbCompat());
    }

}
