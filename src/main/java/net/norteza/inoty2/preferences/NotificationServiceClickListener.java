package net.norteza.inoty2.preferences;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system's notification access settings, where the listener is turned on or off.
 */
class NotificationServiceClickListener implements View.OnClickListener {

	final RequiredServicesFragment owner;

	NotificationServiceClickListener(RequiredServicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
	}
}
