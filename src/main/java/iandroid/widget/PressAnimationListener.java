package iandroid.widget;

/**
 * Ends a press animation. A toggle made while it ran (checked differs from the state at the press)
 * is animated now; a cancel drops that toggle's animation, as the state was set directly.
 */
class PressAnimationListener implements com.b.a.AnimatorListener {

    private final Switch switchView;
    private final boolean checked;

    PressAnimationListener(Switch switchView, boolean checked) {
        this.switchView = switchView;
        this.checked = checked;
    }

    @Override
    public void onAnimationEnd(boolean canceled) {
        switchView.checkedAnimator = null;
        if (canceled) {
            switchView.animating = false;
        } else if (switchView.animating && switchView.checked != checked) {
            switchView.animateCheck();
        }
    }
}
