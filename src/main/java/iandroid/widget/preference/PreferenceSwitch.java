/*
 * Shows a title and a Switch bound to a boolean in the default shared preferences under
 * android:key. The constructor loads the stored value, or android:defaultValue (false if the
 * attribute is absent), before it starts listening. Each later toggle commits the new value and
 * then passes the key and state to the optional OnSwitchListener.
 */
package iandroid.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import iandroid.widget.Switch;
import iandroid.widget.SwitchCheckedChangeListener;

import net.norteza.R;

/**
 * A title and a Switch that shows and stores the boolean under android:key, with
 * android:defaultValue while nothing is stored.
 */
public class PreferenceSwitch extends LinearLayout implements SwitchCheckedChangeListener {

	private final String key;
	private final Switch switchView;
	private OnSwitchListener listener;

	public PreferenceSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference);
		key = a.getString(R.styleable.Preference_android_key);
		String title = a.getString(R.styleable.Preference_android_title);
		boolean defaultValue = a.getBoolean(R.styleable.Preference_android_defaultValue, false);
		a.recycle();

		TextView titleView = new TextView(context);
		titleView.setText(title);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		switchView = new Switch(context);
		switchView.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue));
		// Registered only after setChecked, so the initial state cannot reach onCheckedChanged and
		// be written back.
		switchView.setOnCheckedChangeListener(this);
		addView(switchView);
	}

	/**
	 * Holds one listener; a new call replaces it, and null stops the calls.
	 */
	public void setOnSwitchListener(OnSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(Switch view, boolean checked) {
		// commit writes synchronously, so the listener below already reads the new value from the
		// store.
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean(key, checked).commit();
		if (listener != null) {
			listener.onSwitchChanged(key, checked);
		}
	}
}
