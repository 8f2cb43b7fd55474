package iandroid.widget.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.norteza.R;

/**
 * One radio row per date pattern of android:entryValues, labelled with the current time in it. The
 * row of the pattern stored under android:key (android:defaultValue while none is) is checked, and
 * checking a row stores its pattern.
 */
public class CategoryEntryRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

	private final String key;

	public CategoryEntryRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference);
		key = a.getString(R.styleable.Preference_android_key);
		String defaultValue = a.getString(R.styleable.Preference_android_defaultValue);
		CharSequence[] values = a.getTextArray(R.styleable.Preference_android_entryValues);
		a.recycle();

		String stored = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
		for (CharSequence value : values) {
			RadioButton button = new RadioButton(context);
			button.setId(View.generateViewId());
			button.setTag(value.toString());
			addView(button);
			if (value.toString().equals(stored)) {
				check(button.getId());
			}
		}
		refresh();
		setOnCheckedChangeListener(this);
	}

	public void refresh() {
		long now = System.currentTimeMillis();
		for (int i = 0; i < getChildCount(); i++) {
			RadioButton button = (RadioButton) getChildAt(i);
			button.setText(DateFormat.format((String) button.getTag(), now));
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		preferences.edit().putString(key, (String) findViewById(checkedId).getTag()).commit();
	}
}
