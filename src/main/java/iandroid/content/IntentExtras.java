package iandroid.content;

import android.content.Intent;

public class IntentExtras {

	/**
	 * Puts an Integer, Boolean or String and returns its type name: "int", "boolean" or "string".
	 * Any other value is not put, and null is returned.
	 */
	public static String putTypedExtra(Intent intent, String key, Object value) {
		if (value instanceof Integer) {
			intent.putExtra(key, (Integer) value);
			return "int";
		} else if (value instanceof Boolean) {
			intent.putExtra(key, (Boolean) value);
			return "boolean";
		} else if (value instanceof String) {
			intent.putExtra(key, (String) value);
			return "string";
		}
		return null;
	}
}
