// Stands in for the support library's DrawableCompat, under the ProGuard-renamed name the code
// calls: wrapping and tinting, handed on to the framework's Drawable.
package android.support.v4.b.a;

import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    /** Wraps the drawable for tinting: a mutable copy of its state. */
    public static Drawable c(Drawable drawable) {
        return drawable.mutate();
    }

    /** Tints the drawable with the colour. */
    public static void a(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
