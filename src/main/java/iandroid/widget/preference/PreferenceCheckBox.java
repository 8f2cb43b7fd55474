package iandroid.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.norteza.R;

/**
 * A title and a check box; a click on the row toggles the box unless setCheckableByUser(false),
 * and then goes to the click listener.
 */
public class PreferenceCheckBox extends LinearLayout {

	private final CheckBox checkBox;
	private boolean checkableByUser = true;

	public PreferenceCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference);
		String title = a.getString(R.styleable.Preference_android_title);
		a.recycle();

		setClickable(true);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		checkBox = new CheckBox(context);
		checkBox.setClickable(false);
		checkBox.setFocusable(false);
		addView(checkBox);
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void setCheckableByUser(boolean checkable) {
		checkableByUser = checkable;
	}

	@Override
	public boolean performClick() {
		if (checkableByUser) {
			checkBox.toggle();
		}
		return super.performClick();
	}
}
