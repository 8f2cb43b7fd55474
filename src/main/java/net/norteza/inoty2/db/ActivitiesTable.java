/*
 * Stores per-component style settings in the activities table, keyed by package and class name.
 * loadActivities reads every row into a map the caller supplies, saveActivity writes or replaces
 * one row, and deleteActivities removes all rows of a package. A null color_theme marks a
 * component as not customized, so an uncustomized style that is saved and loaded back reads
 * customized false.
 */
package net.norteza.inoty2.db;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import net.norteza.inoty2.ActivityStyle;

public class ActivitiesTable extends BaseTable {

	public ActivitiesTable(DatabaseHelper databaseHelper) {
		super(databaseHelper);
	}

	/**
	 * Adds to targetMap without clearing it, so existing entries stay unless a row has the same
	 * component. Column indexes are looked up once, before the loop.
	 */
	public void loadActivities(HashMap<ComponentName, ActivityStyle> targetMap) {
		SQLiteDatabase database = readDatabase();
		Cursor result = database.rawQuery("select * from activities", null);
		if (result != null) {
			int columnPackageName = result.getColumnIndex("package_name");
			int columnClassName = result.getColumnIndex("class_name");
			int columnColorTheme = result.getColumnIndex("color_theme");
			int columnBackgroundColor = result.getColumnIndex("background_color");
			while (result.moveToNext()) {
				String packageName = result.getString(columnPackageName);
				String className = result.getString(columnClassName);
				ActivityStyle settings = new ActivityStyle();
				// A null theme column means not customized, and the other style fields keep their
				// defaults.
				if (result.isNull(columnColorTheme)) {
					settings.customized = false;
				} else {
					settings.customized = true;
					settings.backgroundColor = result.getInt(columnBackgroundColor);
					ColorTheme colorTheme = ColorTheme.fromName(result.getString(columnColorTheme));
					// A stored theme name that fromName cannot resolve gives null, which falls
					// back to id 0.
					settings.colorThemeId = colorTheme == null ? 0 : colorTheme.getId();
				}
				targetMap.put(new ComponentName(packageName, className), settings);
			}
			result.close();
		}
	}

	@Override
	public void createTable(SQLiteDatabase database) {
		database.execSQL(
			"create table activities (" +
				"package_name text not null," +
				"class_name text not null," +
				"color_theme text default null," +
				"background_color int default null," +
				"primary key (package_name,class_name)" +
			")"
		);
	}

	@Override
	public void upgradeTable(SQLiteDatabase database, int oldVersion, int newVersion) {

	}

	/**
	 * Nothing is written when colorThemeId resolves to no theme, even for an uncustomized style.
	 * When not customized, color_theme and background_color are left out, so the replacing insert
	 * stores nulls there.
	 */
	public void saveActivity(ComponentName name, ActivityStyle settings) {
		ColorTheme colorTheme = ColorTheme.fromId(settings.colorThemeId);
		if (colorTheme != null) {
			ContentValues values = new ContentValues();
			values.put("package_name", name.getPackageName());
			values.put("class_name", name.getClassName());
			if (settings.customized) {
				values.put("color_theme", colorTheme.getName());
				values.put("background_color", settings.backgroundColor);
			}
			SQLiteDatabase database = writeDatabase();
			// CONFLICT_REPLACE swaps out any row with the same package and class, the two columns
			// of the primary key.
			database.insertWithOnConflict("activities", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	public void deleteActivities(String packageName) {
		SQLiteDatabase database = writeDatabase();
		database.delete("activities", "package_name=?", new String[] {packageName});
	}

}
