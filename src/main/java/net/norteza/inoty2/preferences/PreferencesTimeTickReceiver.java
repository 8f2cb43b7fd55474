package net.norteza.inoty2.preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Moves the clock format entry to the current time on each ACTION_TIME_TICK.
 */
class PreferencesTimeTickReceiver extends BroadcastReceiver {

	final PreferencesFragment owner;

	PreferencesTimeTickReceiver(PreferencesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.clockFormatEntry.refresh();
	}
}
