/*
 * Backs up and restores the app's preferences and per-app tint colours through the Android
 * key/value backup service, storing each entity as a HashMap written with Java object
 * serialization. onBackup reads two version numbers from the previous state file and writes the
 * preferences and tints entities only when their versions differ from the current ones. It writes
 * the versions entity on every run and then saves the current numbers as the new state. onRestore
 * dispatches each entity by key, and restoring the versions entity copies both numbers into the
 * preferences and the new state file.
 */
package net.norteza.inoty2.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import iandroid.io.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import net.norteza.inoty2.db.ServiceHub;
import net.norteza.inoty2.db.TintItem;
import net.norteza.inoty2.db.TintStore;
import net.norteza.inoty2.preferences.AppPreferences;

public class NotyBackupAgent extends BackupAgent {

	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
			ParcelFileDescriptor newState) throws IOException {
		int oldPreferencesVersion = 0;
		int oldAppTintsVersion = 0;
		// The old state holds two ints in the order writeVersions writes them. On a first backup
		// it is empty, readInt fails and both versions stay 0.
		DataInputStream in = new DataInputStream(new FileInputStream(oldState.getFileDescriptor()));
		try {
			// Separate try blocks keep the first number when only the second one fails to read.
			try {
				oldPreferencesVersion = in.readInt();
			} catch (IOException ex) {
				// IGNORE
			}
			try {
				oldAppTintsVersion = in.readInt();
			} catch (IOException ex) {
				// IGNORE
			}
		} finally {
			IoUtils.closeQuietly(in);
		}

		Log.e("asdf", "oldPrefVersion = " + oldPreferencesVersion);
		Log.e("asdf", "oldAppTintsVersion = " + oldAppTintsVersion);

		AppPreferences prefs = AppPreferences.getInstance();
		int currentPreferencesVersion = prefs.getPreferencesVersion();
		Log.e("asdf", "curPrefVer = " + currentPreferencesVersion);
		// Example: an old version of 3 against a current version of 4 rewrites the preferences
		// entity. Equal numbers skip it, leaving the earlier backed-up copy under that key.
		if (oldPreferencesVersion != currentPreferencesVersion) {
			writePreferences(data);
		}

		int currentAppTintsVersion = prefs.getAppTintsVersion();
		Log.e("asdf", "curAooVer = " + currentAppTintsVersion);
		if (oldAppTintsVersion != currentAppTintsVersion) {
			writeAppTints(data);
		}

		Map<String, Integer> versionsMap = new HashMap<String, Integer>();
		versionsMap.put("preferences_version", currentPreferencesVersion);
		versionsMap.put("app_tints_version", currentAppTintsVersion);
		// Writing the versions entity every time lets a restore rebuild both numbers.
		writeEntity(data, "versions", versionsMap);

		writeVersions(newState, currentPreferencesVersion, currentAppTintsVersion);
	}

	private void writePreferences(BackupDataOutput data) throws IOException {
		AppPreferences prefs = AppPreferences.getInstance();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tint_default_color", prefs.getTintDefaultColor());
		map.put("showSignalStrength", prefs.isShowSignalStrength());
		map.put("showBatteryPercentage", prefs.isShowBatteryPercentage());
		map.put("clockFormat", prefs.getClockFormat());
		map.put("showCarriersName", prefs.isShowCarriersName());
		map.put("customizedCarriersName", prefs.getCustomizedCarriersName());

		writeEntity(data, "preferences", map);
	}

	private void writeEntity(BackupDataOutput data, String key, Map<String, ?> map) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		byte[] bytes;
		try {
			oos.writeObject(map);
			bytes = baos.toByteArray();
		} finally {
			IoUtils.closeQuietly(oos);
		}
		data.writeEntityHeader(key, bytes.length);
		data.writeEntityData(bytes, bytes.length);
	}

	private void writeAppTints(BackupDataOutput data) throws IOException {
		TintStore store = ServiceHub.getInstance().getStore(TintStore.class);
		Map<String, Integer> map = new HashMap<String, Integer>();
		store.getTints().forEach(tint -> putTint(map, tint));

		writeEntity(data, "app_tints", map);
	}

	/**
	 * Keys are package names, so a later tint for the same package replaces an earlier one.
	 */
	static void putTint(Map<String, Integer> map, TintItem tint) {
		map.put(tint.getPackageName(), tint.getColor());
	}

	/**
	 * The layout, the preferences version followed by the tints version, must match what onBackup
	 * reads back.
	 */
	private void writeVersions(ParcelFileDescriptor newState, int preferencesVersion, int appTintsVersion) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(newState.getFileDescriptor()));
		try {
			out.writeInt(preferencesVersion);
			out.writeInt(appTintsVersion);
		} finally {
			IoUtils.closeQuietly(out);
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode,
			ParcelFileDescriptor newState) throws IOException {
		// Each entity's data is read in full before dispatching on its key. Keys other than the
		// three handled are read and dropped.
		while (data.readNextHeader()) {
			int dataSize = data.getDataSize();
			byte[] bytes = new byte[dataSize];
			data.readEntityData(bytes, 0, dataSize);

			String key = data.getKey();
			switch (key) {
			case "preferences":
				restorePreferences(bytes);
				break;
			case "app_tints":
				restoreAppTints(bytes);
				break;
			case "versions":
				restoreVersions(bytes, newState);
				break;
			}
		}
	}

	private void restoreVersions(byte[] bytes, ParcelFileDescriptor newState) throws IOException {
		Map<String, Integer> versionsMap = deserializeMap(bytes);
		if (versionsMap != null) {
			int preferencesVersion = versionsMap.get("preferences_version");
			int appTintsVersion = versionsMap.get("app_tints_version");

			AppPreferences prefs = AppPreferences.getInstance();
			prefs.setPreferencesVersion(preferencesVersion);
			prefs.setAppTintsVersion(appTintsVersion);

			writeVersions(newState, preferencesVersion, appTintsVersion);
		}
	}

	/**
	 * Success is marked only after every entry is set, so an exception in the loop ends the
	 * transaction without that mark.
	 */
	private void restoreAppTints(byte[] bytes) {
		ServiceHub hub = ServiceHub.getInstance();
		TintStore store = hub.getStore(TintStore.class);
		Map<String, Integer> map = deserializeMap(bytes);
		if (map != null) {
			hub.beginTransaction();
			try {
				for (Map.Entry<String, Integer> entry : map.entrySet()) {
					store.setTint(entry.getKey(), entry.getValue());
				}
				hub.setTransactionSuccessful();
			} finally {
				hub.endTransaction();
			}
		}
	}

	private void restorePreferences(byte[] bytes) {
		AppPreferences prefs = AppPreferences.getInstance();
		Map<String, Object> map = deserializeMap(bytes);
		if (map != null) {
			// Each value is cast to the type writePreferences stored under the same key.
			prefs.setTintDefaultColor((Integer) map.get("tint_default_color"));
			prefs.setShowSignalStrength((Boolean) map.get("showSignalStrength"));
			prefs.setShowBatteryPercentage((Boolean) map.get("showBatteryPercentage"));
			prefs.setClockFormat((String) map.get("clockFormat"));
			prefs.setShowCarriersName((Boolean) map.get("showCarriersName"));
			prefs.setCustomizedCarriersName((String) map.get("customizedCarriersName"));
		}
	}

	/**
	 * Returns null when the stream header cannot be read or readObject throws anything, and every
	 * caller then skips the entity. The generic cast is unchecked, so a wrong value type only
	 * shows up where the caller uses the value.
	 */
	@SuppressWarnings("unchecked")
	private static <K, V> Map<K, V> deserializeMap(byte[] bytes) {
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
		} catch (IOException ex) {
			return null;
		}

		try {
			return (Map<K, V>) ois.readObject();
		} catch (Throwable ex) {
			return null;
		} finally {
			IoUtils.closeQuietly(ois);
		}
	}

}
