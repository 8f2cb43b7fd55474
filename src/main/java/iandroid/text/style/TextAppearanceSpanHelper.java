package iandroid.text.style;

import android.content.res.ColorStateList;
import android.text.style.TextAppearanceSpan;

import java.lang.reflect.Field;

/**
 * Changes a TextAppearanceSpan's text colour in place, through its private field.
 */
public class TextAppearanceSpanHelper {
    private static Field textColor;

    static {
        try {
            textColor = TextAppearanceSpan.class.getDeclaredField("mTextColor");
            textColor.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException e) {
            textColor = null;
        }
    }

    /** True when the span now has the colour; false when it could not be changed in place. */
    public boolean setTextColor(TextAppearanceSpan span, int color) {
        if (textColor == null) {
            return false;
        }
        try {
            textColor.set(span, ColorStateList.valueOf(color));
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
