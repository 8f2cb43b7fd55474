package iandroid.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.p;

import iandroid.os.StatusBar;

/**
 * A fragment that reaches the status bar of its FragmentHostActivity.
 */
public class StatusBarFragment extends Fragment {

	/**
	 * Null without a FragmentHostActivity.
	 */
	public StatusBar getStatusBar() {
		p activity = b();
		return activity instanceof FragmentHostActivity ? ((FragmentHostActivity) activity).getStatusBar() : null;
	}
}
