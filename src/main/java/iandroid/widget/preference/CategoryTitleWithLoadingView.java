/*
 * Builds a preference category header that inflates a title and a loading indicator into itself
 * and takes the title from the android:title attribute in its XML. Every constructor runs
 * initView, which sets the size and padding before inflating. Because of that, the indicator field
 * is ready once construction finishes, and setLoadingVisible depends on it.
 */
package iandroid.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.norteza.common.R;

public class CategoryTitleWithLoadingView extends FrameLayout {

	public CategoryTitleWithLoadingView(Context context) {
		super(context);
		initView(context, null);
	}

	public CategoryTitleWithLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public CategoryTitleWithLoadingView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private View loadingImage;

	private void initView(Context context, AttributeSet attrs) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// The 55dp minimum height and the 4dp bottom padding are converted to pixels for the
		// screen density. For example, at density 2.0 the 55dp height becomes 110 pixels.
		setMinimumHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0f, displayMetrics)));
		setPadding(0, 0, 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics)));

		LayoutInflater.from(context).inflate(R.layout.pref_category_title_with_loading, this, true);
		TextView titleView = (TextView) findViewById(R.id.title);
		loadingImage = findViewById(R.id.loading_image);

		// With null attrs, as from the one-argument constructor, getString returns null and the
		// title view is left empty.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CategoryTitleWithLoadingView);
		String title = typedArray.getString(R.styleable.CategoryTitleWithLoadingView_android_title);
		typedArray.recycle();

		titleView.setText(title);
	}

	public void setLoadingVisible(boolean loading) {
		// INVISIBLE keeps the indicator's space in the layout while it is hidden, unlike GONE.
		loadingImage.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
	}

}
