// Stands in for the ProGuard-renamed support library's resources helper; hands on to Resources.
package android.support.v4.a.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class a_2 {

    /** The drawable with the given id, styled by theme (may be null). */
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
