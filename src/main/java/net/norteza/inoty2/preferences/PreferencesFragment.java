/*
 * Main preferences screen. It wires its views to handlers that open the carriers name dialog, push
 * the clock format and required services screens, and pass switch changes to the status bar. While
 * resumed it refreshes the clock format entry on each time tick through
 * PreferencesTimeTickReceiver, and again on every resume. View references are dropped in
 * onDestroyView.
 */
package net.norteza.inoty2.preferences;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import iandroid.app.StatusBarFragment;
import iandroid.dialog.AlertDialogs;
import iandroid.os.StatusBar;
import iandroid.widget.preference.OnSwitchListener;
import iandroid.widget.preference.PreferenceEntryView;
import iandroid.widget.preference.PreferenceSwitch;

import net.norteza.inoty2.R;

public class PreferencesFragment extends StatusBarFragment implements OnSwitchListener {

	/**
	 * Registered in onResume and unregistered in onPause.
	 */
	private final BroadcastReceiver timeTickReceiver = new PreferencesTimeTickReceiver(this);
	/**
	 * Package-visible so the tick receiver can refresh it. It is null between onDestroyView and
	 * the next onViewCreated.
	 */
	PreferenceEntryView clockFormatEntry;
	private TextView enablerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_preferences, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView carriersNameView = (TextView) view.findViewById(R.id.edit_carriers_name);
		clockFormatEntry = (PreferenceEntryView) view.findViewById(R.id.clock_format);
		enablerView = (TextView) view.findViewById(R.id.enabler);

		PreferenceSwitch showSignalSource = (PreferenceSwitch) view.findViewById(R.id.pref_item_show_signal_strength);
		PreferenceSwitch showBatterySource = (PreferenceSwitch) view.findViewById(R.id.pref_item_show_battery_percentage);
		PreferenceSwitch showCarriersNameSource = (PreferenceSwitch) view.findViewById(R.id.pref_item_show_carrier_name);

		carriersNameView.setOnClickListener(new CarriersNameClickListener(this));
		showSignalSource.setOnSwitchListener(this);
		showBatterySource.setOnSwitchListener(this);
		showCarriersNameSource.setOnSwitchListener(this);
		clockFormatEntry.setOnClickListener(new ClockFormatClickListener(this));
		enablerView.setOnClickListener(new RequiredServicesClickListener(this));
	}

	@Override
	public void onDestroyView() {
		clockFormatEntry = null;
		enablerView = null;
		super.onDestroyView();
	}

	@Override
	public boolean onSwitchChanged(String key, boolean isChecked) {
		StatusBar panel = getStatusBar();
		if (panel != null) {
			switch (key) {
				case "showSignalStrength":
					panel.setShowSignalStrength(isChecked);
					return true;

				case "showBatteryPercentage":
					panel.setShowBatteryPercentage(isChecked);
					return true;

				case "showCarriersName":
					panel.setShowCarriersName(isChecked);
					return true;
			}
		}
		return false;
	}

	/**
	 * Runs only while the fragment is added, so getActivity gives the context for the EditText and
	 * the dialog.
	 */
	void showCarriersNameDialog() {

		if (isAdded()) {
			String text = AppPreferences.getInstance().getCustomizedCarriersName();
			// A missing name becomes an empty string so that setText and the selection index both
			// work. The cursor is placed after the last character.
			String carriersName = text == null ? "" : text;
			Activity activity = getActivity();

			EditText editText = new EditText(activity);
			editText.setText(carriersName);
			editText.setSelection(carriersName.length());
			// Single-line text input with suggestions turned off.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

			// Both buttons get the same EditText, so their listeners can work with what was typed.
			AlertDialogs.newBuilder(activity, AlertDialogs.DEFAULT_THEME)
				.setTitle(R.string.customize_carriers_name)
				.setView(editText)
				.setNegativeButton(android.R.string.cancel, new CarriersNameCancelListener(this, editText))
				.setPositiveButton(android.R.string.ok, new CarriersNameConfirmListener(this, editText))
				.show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Activity activity = getActivity();
		if (activity != null) {
			// Undoes the registration made in onResume, which keeps the two calls in matching
			// pairs.
			activity.unregisterReceiver(timeTickReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Activity activity = getActivity();
		if (activity != null) {
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
			activity.registerReceiver(timeTickReceiver, intentFilter);
		}
		// Refreshed on every onResume as well as on each tick.
		clockFormatEntry.refresh();
	}

}
