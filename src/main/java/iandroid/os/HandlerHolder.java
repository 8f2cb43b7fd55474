package iandroid.os;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread for the whole process.
 */
public class HandlerHolder {

	private static Handler handler;

	public static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
