/*
 * Shows a title beside the current time, formatted with the date pattern stored in the default
 * shared preferences under android:key, or with android:defaultValue while nothing is stored. The
 * constructor reads the attributes, builds both text views and calls refresh once. Any later call
 * to refresh formats the time again.
 */
package iandroid.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.norteza.R;

/**
 * A title and the date pattern stored under android:key, shown as the current time in it.
 */
public class PreferenceEntryView extends LinearLayout {

	private final String key;
	private final String defaultValue;
	private final TextView valueView;

	public PreferenceEntryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference);
		key = a.getString(R.styleable.Preference_android_key);
		defaultValue = a.getString(R.styleable.Preference_android_defaultValue);
		String title = a.getString(R.styleable.Preference_android_title);
		a.recycle();

		TextView titleView = new TextView(context);
		titleView.setText(title);
		// Zero width with weight 1 gives the title all the width the value view does not take.
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		valueView = new TextView(context);
		addView(valueView);
		refresh();
	}

	public void refresh() {
		String pattern = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(key, defaultValue);
		valueView.setText(DateFormat.format(pattern, System.currentTimeMillis()));
	}
}
