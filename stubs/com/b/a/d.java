// Stands in for the ProGuard-renamed animation library's animator set; hands on to android.animation.AnimatorSet.
package com.b.a;

import android.animation.AnimatorSet;

public class d extends a_2 {

    public d() {
        super(new AnimatorSet());
    }

    /** Plays animation; the returned builder adds animations that play together with it. */
    public g a(a_2 animation) {
        return new g(((AnimatorSet) animator).play(animation.animator));
    }
}
