/*
 * Exposes the default shared preferences through content URIs built from preferenceUri plus a key
 * segment. query returns a one-column cursor whose value is converted according to a type query
 * parameter. delete removes one key, and update writes each typed entry of the given values. After
 * committing, both delete and update send a permission-restricted broadcast naming the key so that
 * listeners can react.
 */
package net.norteza.inoty2.preferences;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import iandroid.content.IntentExtras;

import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("CommitPrefEdits")
public class PreferenceContentProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		Context context = getContext();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		List<String> pathSegments = uri.getPathSegments();
		// The first segment must be "preference" and the second is the key. Any further segments
		// are ignored here.
		if (pathSegments.size() < 2 || !"preference".equals(pathSegments.get(0))) {
			return null;
		}

		String type = uri.getQueryParameter("type");
		String key = pathSegments.get(1);

		MatrixCursor cursor = new MatrixCursor(new String[] { "value" });
		// An absent key gives an empty cursor, while a rejected URI gives null.
		if (sharedPreferences.contains(key)) {
			cursor.addRow(new Object[] { getPreferenceValue(sharedPreferences, type, key) });
		}
		return cursor;
	}

	private static Object getPreferenceValue(SharedPreferences p, String type, String key) {
		Object value = null;
		// A missing or unrecognized type yields a null value in the row. Booleans become 1 or 0,
		// so type=boolean on a true value returns 1.
		if (type == null) {
			return value;
		}
		switch (type) {
		case "int":
			value = p.getInt(key, 0);
			break;
		case "boolean":
			value = p.getBoolean(key, false) ? 1 : 0;
			break;
		case "string":
			value = p.getString(key, null);
			break;
		}
		return value;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Context context = getContext();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		List<String> pathSegments = uri.getPathSegments();
		// Unlike query, delete requires exactly two segments.
		if (pathSegments.size() != 2 || !"preference".equals(pathSegments.get(0))) {
			return 0;
		}

		String key = pathSegments.get(1);
		// commit writes synchronously, so the removal is stored before the broadcast goes out.
		sharedPreferences.edit().remove(key).commit();
		Intent intent = new Intent("net.norteza.inoty2.action.PREFERENCES_REMOVED");
		intent.putExtra("key", key);
		context.sendBroadcast(intent, "iandroid.permission.STATUS_BAR_SERVICE");
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		Context context = getContext();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		List<String> pathSegments = uri.getPathSegments();
		if (pathSegments.size() != 1 || !"preference".equals(pathSegments.get(0))) {
			return 0;
		}

		SharedPreferences.Editor editor = sharedPreferences.edit();
		Set<Map.Entry<String, Object>> entries = values.valueSet();
		for (Map.Entry<String, Object> entry : entries) {
			String key = entry.getKey();
			Object value = entry.getValue();
			// Values of any other type, such as Long or Float, are not stored.
			if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			}
		}
		editor.commit();

		for (Map.Entry<String, Object> entry : entries) {
			Intent intent = new Intent("net.norteza.inoty2.action.PREFERENCES_CHANGED");
			// When putTypedExtra returns a null type, that entry is skipped and no broadcast is
			// sent for it.
			String type = IntentExtras.putTypedExtra(intent, "value", entry.getValue());
			if (type == null) {
				continue;
			}
			intent.putExtra("value_type", type);
			intent.putExtra("key", entry.getKey());
			context.sendBroadcast(intent, "iandroid.permission.STATUS_BAR_SERVICE");
		}
		return 0;
	}

	public static Uri.Builder preferenceUri(Context context) {
		return new Uri.Builder().scheme("content").authority(context.getPackageName()).appendPath("preference");
	}

}
