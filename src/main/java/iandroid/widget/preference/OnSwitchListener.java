package iandroid.widget.preference;

public interface OnSwitchListener {

	/**
	 * Called after a PreferenceSwitch stored its new value. Returns whether the key was handled.
	 */
	boolean onSwitchChanged(String key, boolean isChecked);
}
