package iandroid.os;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.norteza.R;
import net.norteza.inoty2.preferences.AppPreferences;

/**
 * The bar shown above a FragmentHostActivity's fragments: signal strength, carriers name, clock and
 * battery percentage, starting from AppPreferences. The clock follows each time tick and the
 * percentage the battery broadcasts while the bar is attached.
 */
public class StatusBar extends LinearLayout {

	private final ImageView signalView;
	private final TextView carriersNameView;
	private final TextView clockView;
	private final TextView batteryView;
	private String clockFormat;
	private final StatusBarReceiver receiver = new StatusBarReceiver(this);

	public StatusBar(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = getResources().getDimensionPixelSize(R.dimen.status_bar_padding);
		setPadding(padding, padding, padding, padding);
		signalView = new ImageView(context);
		signalView.setImageResource(R.drawable.signal_strength);
		addView(signalView);
		carriersNameView = newText(0);
		clockView = newText(1);
		clockView.setGravity(Gravity.CENTER);
		batteryView = newText(0);

		AppPreferences preferences = AppPreferences.getInstance();
		setShowSignalStrength(preferences.isShowSignalStrength());
		setShowCarriersName(preferences.isShowCarriersName());
		setShowBatteryPercentage(preferences.isShowBatteryPercentage());
		setCarriersName(preferences.getCustomizedCarriersName());
		setClockFormat(preferences.getClockFormat());
	}

	private TextView newText(float weight) {
		TextView view = new TextView(getContext());
		view.setTextColor(Color.WHITE);
		view.setPadding(getPaddingLeft(), 0, 0, 0);
		addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
		return view;
	}

	/**
	 * A null name shows the network operator's.
	 */
	public void setCarriersName(String carriersName) {
		if (carriersName == null) {
			TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
			carriersName = telephony.getNetworkOperatorName();
		}
		carriersNameView.setText(carriersName);
	}

	public void setClockFormat(String clockFormat) {
		this.clockFormat = clockFormat;
		updateClock();
	}

	void updateClock() {
		clockView.setText(DateFormat.format(clockFormat, System.currentTimeMillis()));
	}

	void updateBattery(Intent batteryChanged) {
		int level = batteryChanged.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = batteryChanged.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		batteryView.setText(level * 100 / scale + "%");
	}

	public void setShowSignalStrength(boolean show) {
		signalView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setShowBatteryPercentage(boolean show) {
		batteryView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setShowCarriersName(boolean show) {
		carriersNameView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// The battery broadcast is sticky: its last intent comes back at once.
		Intent batteryChanged = getContext().registerReceiver(receiver, filter);
		if (batteryChanged != null) {
			updateBattery(batteryChanged);
		}
		updateClock();
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}
}
