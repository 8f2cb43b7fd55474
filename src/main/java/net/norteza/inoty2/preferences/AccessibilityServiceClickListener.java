package net.norteza.inoty2.preferences;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system's accessibility settings, where the service is turned on or off.
 */
class AccessibilityServiceClickListener implements View.OnClickListener {

	final RequiredServicesFragment owner;

	AccessibilityServiceClickListener(RequiredServicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
	}
}
