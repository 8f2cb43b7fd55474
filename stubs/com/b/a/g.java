// Stands in for the ProGuard-renamed animation library's animator set builder; hands on to AnimatorSet.Builder.
package com.b.a;

import android.animation.AnimatorSet;

public class g {

    private final AnimatorSet.Builder builder;

    g(AnimatorSet.Builder builder) {
        this.builder = builder;
    }

    /** Plays animation together with the builder's first one. */
    public g a(a_2 animation) {
        builder.with(animation.animator);
        return this;
    }
}
