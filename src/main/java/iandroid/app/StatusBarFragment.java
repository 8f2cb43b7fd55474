package iandroid.app;

import android.app.Activity;
import android.app.Fragment;

import iandroid.os.StatusBar;

/**
 * A fragment that reaches the status bar of its FragmentHostActivity.
 */
public class StatusBarFragment extends Fragment {

	/**
	 * Null without a FragmentHostActivity.
	 */
	public StatusBar getStatusBar() {
		Activity activity = getActivity();
		return activity instanceof FragmentHostActivity ? ((FragmentHostActivity) activity).getStatusBar() : null;
	}
}
