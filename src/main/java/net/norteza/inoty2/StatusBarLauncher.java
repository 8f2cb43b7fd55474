package net.norteza.inoty2;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the status bar's services; each one that is connected announces itself again.
 */
public class StatusBarLauncher {

	public static final String PERMISSION = "iandroid.permission.STATUS_BAR_SERVICE";

	public static void launch(Context context) {
		context.startService(new Intent(context, StatusBarAccessibilityService.class));
		if (App.notificationServiceSupported) {
			context.startService(new Intent(context, StatusBarNotificationService.class));
		}
	}

	/**
	 * Sends iandroid.intent.action.&lt;service&gt;_&lt;LAUNCHED or TERMINATED&gt; to the holders of
	 * PERMISSION.
	 */
	static void announce(Context context, String service, boolean launched) {
		String action = "iandroid.intent.action." + service + (launched ? "_LAUNCHED" : "_TERMINATED");
		context.sendBroadcast(new Intent(action), PERMISSION);
	}
}
