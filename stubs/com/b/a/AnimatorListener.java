// Stands in for the ProGuard-renamed animation library's animator listener; a_2 hands it Animator's end and cancel.
package com.b.a;

public interface AnimatorListener {

    /** Called once the animation stops; canceled is true when it stopped through cancel. */
    void onAnimationEnd(boolean canceled);
}
