package iandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the fade to checked: the on background shows fully and hides the off background.
 */
class CheckedFadeListener extends AnimatorListenerAdapter {

    private final Switch switchView;

    CheckedFadeListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switchView.onBackground.setAlpha(1.0f);
        switchView.offBackground.setVisibility(View.INVISIBLE);
    }
}
