package iandroid.widget;

import android.view.View;

/**
 * Ends the fade to unchecked: hides the on background and restores its alpha for the next fade.
 */
class UncheckedFadeListener implements com.b.a.AnimatorListener {

    private final Switch switchView;

    UncheckedFadeListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(boolean canceled) {
        switchView.onBackground.setVisibility(View.INVISIBLE);
        switchView.onBackground.setAlpha(1.0f);
    }
}
