/*
 * Hosts the tint app list fragment on its own screen and, on finish, replaces the default exit
 * transition with a slide-down animation.
 */
package net.norteza.inoty2.preferences;

import android.os.Bundle;

import iandroid.app.FragmentHostActivity;

import net.norteza.inoty2.R;

public class AppListForTintActivity extends FragmentHostActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showFragment(new TintAppListFragment());
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.i_fragment_slide_stay, R.anim.i_fragment_slide_down);
	}

}
