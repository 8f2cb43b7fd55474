package iandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a press animation. A toggle made while it ran (checked differs from the state at the press)
 * is animated now; a cancel drops that toggle's animation, as the state was set directly.
 */
class PressAnimationListener extends AnimatorListenerAdapter {

    private final Switch switchView;
    private final boolean checked;
    private boolean canceled;

    PressAnimationListener(Switch switchView, boolean checked) {
        this.switchView = switchView;
        this.checked = checked;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switchView.checkedAnimator = null;
        if (canceled) {
            switchView.animating = false;
        } else if (switchView.animating && switchView.checked != checked) {
            switchView.animateCheck();
        }
    }
}
