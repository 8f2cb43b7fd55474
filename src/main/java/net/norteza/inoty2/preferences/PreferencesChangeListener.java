/*
 * Forwards changes to the carriers name and clock format preferences to the hosting activity's
 * status bar, reading the new values back from AppPreferences. Other keys are ignored.
 */
package net.norteza.inoty2.preferences;

import android.content.SharedPreferences;

import iandroid.os.StatusBar;

class PreferencesChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final PreferencesActivity preferencesActivity;

	PreferencesChangeListener(PreferencesActivity activity) {
		this.preferencesActivity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		AppPreferences preferences = AppPreferences.getInstance();
		StatusBar panel = preferencesActivity.getStatusBar();
		// Keys must match the ones AppPreferences writes. A carriers name that was removed reads
		// back as null.
		switch (key) {
			case "customizedCarriersName":
				panel.setCarriersName(preferences.getCustomizedCarriersName());
				break;

			case "clockFormat":
				panel.setClockFormat(preferences.getClockFormat());
				break;
		}
	}
}
