package iandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the fade to unchecked: hides the on background and restores its alpha for the next fade.
 */
class UncheckedFadeListener extends AnimatorListenerAdapter {

    private final Switch switchView;

    UncheckedFadeListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switchView.onBackground.setVisibility(View.INVISIBLE);
        switchView.onBackground.setAlpha(1.0f);
    }
}
