/*
 * Base for the table classes: each one gets its database through the shared DatabaseHelper and
 * supplies the create and upgrade steps that the helper runs for every table.
 */
package net.norteza.inoty2.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseTable {

	private DatabaseHelper helper;

	public BaseTable(DatabaseHelper databaseHelper) {
		helper = databaseHelper;
	}

	protected SQLiteDatabase readDatabase() {
		return helper.getReadableDatabase();
	}

	protected SQLiteDatabase writeDatabase() {
		return helper.getWritableDatabase();
	}

	public abstract void createTable(SQLiteDatabase database);
	public abstract void upgradeTable(SQLiteDatabase database, int oldVersion, int newVersion);
}
