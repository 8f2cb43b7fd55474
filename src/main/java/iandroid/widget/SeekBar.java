/*
 * Extends the platform seek bar so the thumb drawable can be read back on any API level. setThumb
 * keeps its own copy below API 16, and getThumbCompat returns either that copy or the platform
 * getter's result.
 */
package iandroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

public class SeekBar extends android.widget.SeekBar {

    public SeekBar(Context context) {
        super(context);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Kept by hand because getThumb() only exists from API 16 on
    private Drawable compatThumb;

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        if (Build.VERSION.SDK_INT < 16) {
            compatThumb = thumb;
        }
    }

    /**
     * Below API 16 this returns null until setThumb has been called.
     */
    public Drawable getThumbCompat() {
        if (Build.VERSION.SDK_INT >= 16) {
            return super.getThumb();
        } else {
            return compatThumb;
        }
    }
}
