package iandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a toggle animation, so that presses and toggles are taken again.
 */
class ToggleAnimationListener extends AnimatorListenerAdapter {

    private final Switch switchView;

    ToggleAnimationListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switchView.toggleAnimator = null;
        switchView.animating = false;
    }
}
