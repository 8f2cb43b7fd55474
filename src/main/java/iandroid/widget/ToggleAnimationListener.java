package iandroid.widget;

/**
 * Ends a toggle animation, so that presses and toggles are taken again.
 */
class ToggleAnimationListener implements com.b.a.AnimatorListener {

    private final Switch switchView;

    ToggleAnimationListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(boolean canceled) {
        switchView.toggleAnimator = null;
        switchView.animating = false;
    }
}
