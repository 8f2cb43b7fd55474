// Stands in for the ProGuard-renamed animation library's object animator; hands on to android.animation.ObjectAnimator.
package com.b.a;

import android.animation.ObjectAnimator;

public class s extends a_2 {

    private s(ObjectAnimator animator) {
        super(animator);
    }

    /** Animates the float property of target with the given name. */
    public static s a(Object target, String property, float... values) {
        return new s(ObjectAnimator.ofFloat(target, property, values));
    }

    /** Animates an int property of target. */
    @SuppressWarnings("unchecked")
    public static s a(Object target, com.b.b.b_2 property, int... values) {
        return new s(ObjectAnimator.ofInt(target, property, values));
    }
}
