package iandroid.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Moves the status bar's clock on each time tick and its percentage on each battery change.
 */
class StatusBarReceiver extends BroadcastReceiver {

	final StatusBar statusBar;

	StatusBarReceiver(StatusBar statusBar) {
		this.statusBar = statusBar;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			statusBar.updateBattery(intent);
		} else {
			statusBar.updateClock();
		}
	}
}
