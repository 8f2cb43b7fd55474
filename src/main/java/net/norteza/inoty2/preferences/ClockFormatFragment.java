/*
 * Shows the clock format choices and refreshes them through ClockFormatReceiver on each system
 * time tick, which comes once a minute. The receiver follows the visible lifecycle: it is
 * registered after the view is created and on resume, and unregistered on pause and when the view
 * is destroyed.
 */
package net.norteza.inoty2.preferences;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iandroid.widget.preference.CategoryEntryRadioGroup;

import net.norteza.inoty2.R;

public class ClockFormatFragment extends Fragment {

	/**
	 * Tracks whether timeTickReceiver is registered right now, so the register and unregister
	 * calls made from several lifecycle callbacks never repeat.
	 */
	private boolean receiverRegistered;
	private final BroadcastReceiver timeTickReceiver = new ClockFormatReceiver(this);
	/**
	 * Package-visible so ClockFormatReceiver can refresh it, and set in onViewCreated.
	 */
	CategoryEntryRadioGroup clockFormatList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_clock_format, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		clockFormatList = (CategoryEntryRadioGroup) view.findViewById(R.id.clock_format_list);
		// Registration is attempted both here and in onResume, and the flag allows only one.
		registerTimeTick();
	}

	@Override
	public void onDestroyView() {
		unregisterTimeTick();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterTimeTick();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerTimeTick();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle(R.string.clock_format);
	}

	private void registerTimeTick() {
		Activity activity = getActivity();
		if (activity != null && !receiverRegistered) {
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
			activity.registerReceiver(timeTickReceiver, intentFilter);
			receiverRegistered = true;
		}
	}

	/**
	 * Skipped when nothing is registered, so an onDestroyView that follows onPause does not
	 * unregister a second time.
	 */
	private void unregisterTimeTick() {
		Activity activity = getActivity();
		if (activity != null && receiverRegistered) {
			activity.unregisterReceiver(timeTickReceiver);
			receiverRegistered = false;
		}
	}

}
