/*
 * Typed getters and chainable setters over the app's shared preferences, reached through one
 * lazily created instance built from App.context. Setters stage changes through edit() and return
 * this. getInstance calls commit() before returning the instance, and clearInstance calls commit()
 * without discarding it. Listeners registered here receive changes to these preferences, which
 * PreferencesActivity uses to update the status bar.
 */
package net.norteza.inoty2.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import iandroid.preference.BasePreferences;

import net.norteza.inoty2.App;
import net.norteza.inoty2.R;

public class AppPreferences extends BasePreferences {

	private static AppPreferences instance;

	private AppPreferences(Context context) {
		super(context);
	}

	/**
	 * The result of commit() is cast back to AppPreferences, so callers can chain getters and
	 * setters on it directly.
	 */
	public static AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences(App.context);
		}
		return (AppPreferences) instance.commit();
	}

	/**
	 * Commits but leaves the field set, so the next getInstance reuses the same object.
	 */
	public static void clearInstance() {
		if (instance != null) {
			instance.commit();
		}
	}

	public String getCustomizedCarriersName() {
		return preferences.getString("customizedCarriersName", null);
	}

	public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * A null or empty name removes the key, so getCustomizedCarriersName then returns null rather
	 * than an empty string.
	 */
	public AppPreferences setCustomizedCarriersName(String carriersName) {
		if (TextUtils.isEmpty(carriersName)) {
			edit().remove("customizedCarriersName");
		} else {
			edit().putString("customizedCarriersName", carriersName);
		}
		return this;
	}

	public String getClockFormat() {
		// With no stored value, the format falls back to the default_clock_format string resource.
		return preferences.getString("clockFormat", context.getString(R.string.default_clock_format));
	}

	public AppPreferences setUseSystemPanel(boolean enable) {
		edit().putBoolean("useSystemPanel", enable);
		return this;
	}

	public boolean isShowBatteryPercentage() {
		return preferences.getBoolean("showBatteryPercentage", false);
	}

	/**
	 * Signal strength and carriers name default to shown, while battery percentage defaults to
	 * hidden.
	 */
	public boolean isShowSignalStrength() {
		return preferences.getBoolean("showSignalStrength", true);
	}

	public boolean isShowCarriersName() {
		return preferences.getBoolean("showCarriersName", true);
	}

	public boolean isAccessibilityServiceLaunched() {
		return preferences.getBoolean("accessibilityServiceLaunched", false);
	}

	public boolean isNotificationServiceLaunched() {
		return preferences.getBoolean("notificationServiceLaunched", false);
	}

	public AppPreferences setShowSignalStrength(boolean enable) {
		edit().putBoolean("showSignalStrength", enable);
		return this;
	}

	public AppPreferences setShowCarriersName(boolean enable) {
		edit().putBoolean("showCarriersName", enable);
		return this;
	}

	public AppPreferences setShowBatteryPercentage(boolean enable) {
		edit().putBoolean("showBatteryPercentage", enable);
		return this;
	}

	public AppPreferences setClockFormat(String clockFormat) {
		edit().putString("clockFormat", clockFormat);
		return this;
	}

	public AppPreferences setAccessibilityServiceLaunched(boolean enable) {
		edit().putBoolean("accessibilityServiceLaunched", enable);
		return this;
	}

	public AppPreferences setNotificationServiceLaunched(boolean enable) {
		edit().putBoolean("notificationServiceLaunched", enable);
		return this;
	}
}
