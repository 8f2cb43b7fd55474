/*
 * Opens inoty.db at version 1 through a lazily built singleton that owns one instance of each
 * class in TABLE_CLASSES. Callers reach a table through getTable by its class, and onCreate and
 * onUpgrade hand the database to every registered table.
 */
package net.norteza.inoty2.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import net.norteza.inoty2.App;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static volatile DatabaseHelper instance;
	private HashMap<Class, BaseTable> tables = new HashMap<Class, BaseTable>();

	/**
	 * Each class here needs a public constructor taking a DatabaseHelper. A class whose
	 * construction fails is left out of tables, and getTable then returns null for it.
	 */
	private static Class[] TABLE_CLASSES = {
		ActivitiesTable.class,
		NonActivitiesTable.class
	};

	private DatabaseHelper(Context context) {
		super(context, "inoty.db", null, 1);
		for (Class klass : TABLE_CLASSES) {
			try {
				Constructor constructor = klass.getConstructor(DatabaseHelper.class);
				BaseTable table = (BaseTable) constructor.newInstance(this);
				tables.put(klass, table);
			} catch (Exception e) {
				// a table that can't be instantiated is skipped
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (BaseTable table : tables.values()) {
			table.createTable(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (BaseTable table : tables.values()) {
			table.upgradeTable(db, oldVersion, newVersion);
		}
	}

	private static DatabaseHelper getInstance() {
		// Double-checked locking, where the volatile field makes the fully built helper visible to
		// other threads. App.context must already be set when the first getTable call arrives.
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(App.context);
				}
			}
		}
		return instance;
	}

	public static BaseTable getTable(Class klass) {
		return getInstance().tables.get(klass);
	}

}
