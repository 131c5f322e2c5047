/*
 * Opens or creates the glshare.db SQLite file at version 1, with a single table of key and value
 * text rows under an autoincrement id.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind KeyProvider: one table of shared keys.
 */
class KeyDatabaseHelper extends SQLiteOpenHelper {

	KeyDatabaseHelper(Context context) {
		super(context, "glshare.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE glshare (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT)");
	}

	/**
	 * Upgrades change nothing, so the existing table is kept.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
