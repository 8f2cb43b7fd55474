/*
 * Follows the same pattern as the accessibility service, driven by the listener's connect and
 * disconnect callbacks. The flag decides whether a start request announces again or stops the
 * instance.
 */
package net.norteza.inoty2;

import android.content.Intent;
import android.service.notification.NotificationListenerService;

import net.norteza.inoty2.preferences.AppPreferences;

/**
 * The status bar's notification listener: sets its launch flag and announces itself while the
 * system has it connected.
 */
public class StatusBarNotificationService extends NotificationListenerService {

	private boolean connected;

	@Override
	public void onListenerConnected() {
		connected = true;
		announce(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (connected) {
			announce(true);
		} else {
			stopSelf(startId);
		}
		// START_NOT_STICKY means the system does not restart the service after killing it for this
		// start.
		return START_NOT_STICKY;
	}

	@Override
	public void onListenerDisconnected() {
		connected = false;
		announce(false);
	}

	private void announce(boolean launched) {
		AppPreferences.getInstance().setNotificationServiceLaunched(launched);
		AppPreferences.clearInstance();
		StatusBarLauncher.announce(this, "NOTIFICATION_SERVICE", launched);
	}
}
