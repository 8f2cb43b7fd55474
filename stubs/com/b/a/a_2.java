// Stands in for the ProGuard-renamed animation library's base animator; hands on to android.animation.Animator.
package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;

public abstract class a_2 {

    final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    /** Adds a listener told when the animation ends or is cancelled. */
    public void a(final AnimatorListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(canceled);
            }
        });
    }

    /** Starts. */
    public void a() {
        animator.start();
    }

    /** Sets the duration in milliseconds. */
    public void b(long duration) {
        animator.setDuration(duration);
    }

    /** Cancels. */
    public void c() {
        animator.cancel();
    }

    public void a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
