package iandroid.widget;

import android.view.View;

/**
 * Ends the fade to checked: the on background shows fully and hides the off background.
 */
class CheckedFadeListener implements com.b.a.AnimatorListener {

    private final Switch switchView;

    CheckedFadeListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(boolean canceled) {
        switchView.onBackground.setAlpha(1.0f);
        switchView.offBackground.setVisibility(View.INVISIBLE);
    }
}
