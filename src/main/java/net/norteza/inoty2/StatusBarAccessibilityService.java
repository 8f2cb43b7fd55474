/*
 * Keeps a connected flag from the system's bind and unbind callbacks, and stores and broadcasts
 * each change. A start request, such as the one StatusBarLauncher.launch sends, announces again
 * while connected and otherwise stops the started instance.
 */
package net.norteza.inoty2;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import net.norteza.inoty2.preferences.AppPreferences;

/**
 * The status bar's accessibility service: sets its launch flag and announces itself while the
 * system has it connected.
 */
public class StatusBarAccessibilityService extends AccessibilityService {

	private boolean connected;

	@Override
	protected void onServiceConnected() {
		connected = true;
		announce(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (connected) {
			announce(true);
		} else {
			// stopSelf(startId) does nothing if a newer start request has already arrived.
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		connected = false;
		announce(false);
		return super.onUnbind(intent);
	}

	private void announce(boolean launched) {
		AppPreferences.getInstance().setAccessibilityServiceLaunched(launched);
		AppPreferences.clearInstance();
		StatusBarLauncher.announce(this, "ACCESSIBILITY_SERVICE", launched);
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
	}

	@Override
	public void onInterrupt() {
	}
}
