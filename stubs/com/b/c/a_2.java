// Stands in for the animation library's view helper, under the ProGuard-renamed name the code
// calls: a view's vertical shift, handed on to the framework's View.
package com.b.c;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** The view's translationY. */
    public static float a(View view) {
        return view.getTranslationY();
    }

    /** Sets the view's translationY. */
    public static void b(View view, float translationY) {
        view.setTranslationY(translationY);
    }

    /** Moves the view to y in its parent by setting translationY to y minus its top. */
    public static void c(View view, float y) {
        view.setY(y);
    }
}
