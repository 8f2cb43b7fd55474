/*
 * Tests PreferenceContentProvider through the application's content resolver: updates on the base
 * preference URI store each value and broadcast it with its type, queries with a key and a type
 * parameter read one value back, and deletes with a key remove it and broadcast the removal. URIs
 * of any other shape change nothing, answer no query and send no broadcast.
 */
package net.norteza.inoty2.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceContentProviderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

	private Uri.Builder preference() {
		// Base URI for all preferences; tests append a key as one more path segment.
		return PreferenceContentProvider.preferenceUri(app);
	}

	private Object query(String key, String type) {
		try (Cursor cursor = resolver.query(preference().appendPath(key).appendQueryParameter("type", type).build(), null, null, null, null)) {
			// An empty cursor yields null; "string" reads column 0 as text and every other type
			// reads it as an int.
			return !cursor.moveToFirst() ? null : "string".equals(type) ? cursor.getString(0) : (Object) cursor.getInt(0);
		}
	}

	@Test
	public void updateStoresEachValueAndBroadcastsItWithItsType() {
		ContentValues values = new ContentValues();
		values.put("clockFormat", "HH:mm");
		values.put("showBatteryPercentage", true);
		values.put("level", 3);
		values.put("ratio", 0.5f);
		resolver.update(preference().build(), values, null, null);

		assertEquals("HH:mm", query("clockFormat", "string"));
		// Booleans come back as the int 1 when queried.
		assertEquals(1, query("showBatteryPercentage", "boolean"));
		assertEquals(3, query("level", "int"));
		// The float value is neither answered by a query nor broadcast, so it is absent from the
		// types map below.
		assertNull(query("ratio", "int"));
		Map<String, String> types = new HashMap<String, String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			assertEquals("net.norteza.inoty2.action.PREFERENCES_CHANGED", intent.getAction());
			// Each broadcast's value extra equals the value put, for example Boolean true for
			// showBatteryPercentage.
			assertEquals(values.get(intent.getStringExtra("key")), intent.getExtras().get("value"));
			types.put(intent.getStringExtra("key"), intent.getStringExtra("value_type"));
		}
		assertEquals(Map.of("clockFormat", "string", "showBatteryPercentage", "boolean", "level", "int"), types);
	}

	@Test
	public void deleteRemovesTheKeyAndBroadcastsIt() {
		// commit writes at once, so the provider sees the key before the delete.
		preferences.edit().putString("customizedCarriersName", "Mine").commit();
		resolver.delete(preference().appendPath("customizedCarriersName").build(), null, null);

		assertFalse(preferences.contains("customizedCarriersName"));
		assertNull(query("customizedCarriersName", "string"));
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("net.norteza.inoty2.action.PREFERENCES_REMOVED", sent.getAction());
		assertEquals("customizedCarriersName", sent.getStringExtra("key"));
	}

	@Test
	public void wrongPathsChangeAndAnswerNothing() {
		preferences.edit().putInt("level", 3).commit();
		ContentValues values = new ContentValues();
		values.put("level", 4);
		// An update with a key in the path, a delete without one and any path outside the
		// provider's shape are all ignored.
		resolver.update(preference().appendPath("level").build(), values, null, null);
		resolver.delete(preference().build(), null, null);
		Uri other = new Uri.Builder().scheme("content").authority(app.getPackageName()).appendPath("other").appendPath("level").build();
		resolver.delete(other, null, null);

		// A query without a key gets no cursor at all.
		assertNull(resolver.query(preference().build(), null, null, null, null));
		assertNull(resolver.query(other, null, null, null, null));
		assertEquals(3, preferences.getInt("level", 0));
		assertEquals(0, shadowOf(app).getBroadcastIntents().size());
	}
}
