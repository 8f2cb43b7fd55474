/*
 * Keeps a set of components, by package and class name, in the non_activities table.
 * loadNonActivities copies every row into a set the caller supplies, saveNonActivity adds one row,
 * and deleteNonActivities drops every row for a package.
 */
package net.norteza.inoty2.db;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;

public class NonActivitiesTable extends BaseTable {

	public NonActivitiesTable(DatabaseHelper databaseHelper) {
		super(databaseHelper);
	}

	@Override
	public void createTable(SQLiteDatabase database) {
		database.execSQL(
			"create table non_activities (" +
				"package_name text not null," +
				"class_name text not null," +
				"primary key (package_name,class_name)" +
			")"
		);
	}

	@Override
	public void upgradeTable(SQLiteDatabase database, int oldVersion, int newVersion) {

	}

	/**
	 * Adds to the given set without clearing it. ComponentName equality makes a component that is
	 * already present collapse into one entry.
	 */
	public void loadNonActivities(HashSet<ComponentName> nonActivitiesSet) {
		SQLiteDatabase database = readDatabase();
		Cursor result = database.rawQuery("select * from non_activities", null);
		if (result != null) {
			int columnPackageName = result.getColumnIndex("package_name");
			int columnClassName = result.getColumnIndex("class_name");
			while (result.moveToNext()) {
				String packageName = result.getString(columnPackageName);
				String className = result.getString(columnClassName);
				nonActivitiesSet.add(new ComponentName(packageName, className));
			}
			result.close();
		}
	}

	public void saveNonActivity(ComponentName name) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("package_name", name.getPackageName());
		contentValues.put("class_name", name.getClassName());
		SQLiteDatabase database = writeDatabase();
		// CONFLICT_IGNORE leaves an existing row in place, so saving the same component twice
		// stores it once.
		database.insertWithOnConflict("non_activities", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * Matches the package name exactly through a bound argument and removes every class stored
	 * under it.
	 */
	public void deleteNonActivities(String packageName) {
		SQLiteDatabase database = writeDatabase();
		database.delete("non_activities", "package_name=?", new String[] {packageName});
	}
}
