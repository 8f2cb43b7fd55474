package net.norteza.inoty2;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * The application. Keeps its context for the singletons that have no other way to get one.
 */
public class App extends Application {

	public static Context context;

	/**
	 * NotificationListenerService exists from API 18 on.
	 */
	public static boolean notificationServiceSupported = Build.VERSION.SDK_INT >= 18;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

}
