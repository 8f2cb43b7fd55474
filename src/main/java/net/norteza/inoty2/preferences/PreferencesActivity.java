/*
 * Hosts the preferences screen and pushes a PreferencesFragment in each onCreate. It registers
 * PreferencesChangeListener in onResume and unregisters it in onPause, so preference changes reach
 * the status bar only while the activity is in the foreground.
 */
package net.norteza.inoty2.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;

import iandroid.app.FragmentHostActivity;

public class PreferencesActivity extends FragmentHostActivity {

	private SharedPreferences.OnSharedPreferenceChangeListener changeListener = new PreferencesChangeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pushFragment(new PreferencesFragment());
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppPreferences.getInstance().registerListener(changeListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppPreferences.getInstance().unregisterListener(changeListener);
	}
}
