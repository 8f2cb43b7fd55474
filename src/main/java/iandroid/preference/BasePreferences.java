package iandroid.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The default shared preferences with one pending editor: setters write to edit(), and nothing is
 * stored until commit().
 */
public class BasePreferences {

	protected final Context context;
	protected final SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public BasePreferences(Context context) {
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	protected SharedPreferences.Editor edit() {
		if (editor == null) {
			editor = preferences.edit();
		}
		return editor;
	}

	public BasePreferences commit() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
		return this;
	}
}
