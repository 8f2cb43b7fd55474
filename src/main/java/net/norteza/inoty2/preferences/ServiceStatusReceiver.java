package net.norteza.inoty2.preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Checks or clears the box of the service that a LAUNCHED or TERMINATED broadcast names.
 */
class ServiceStatusReceiver extends BroadcastReceiver {

	final RequiredServicesFragment owner;

	ServiceStatusReceiver(RequiredServicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		boolean launched = action.endsWith("_LAUNCHED");
		if (action.startsWith("iandroid.intent.action.ACCESSIBILITY_SERVICE_")) {
			owner.accessibilityCheckBox.setChecked(launched);
		} else {
			owner.notificationCheckBox.setChecked(launched);
		}
	}
}
