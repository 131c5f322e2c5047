/*
 * Exposes the SQLite table glshare through a content provider whose only recognized URI is
 * CONTENT_URI. query, insert, update and delete each match the URI against that single pattern and
 * throw IllegalArgumentException for anything else, while getType returns null instead. Every
 * mutation sends a change notification on the request URI, and query registers its cursor on that
 * same URI, so cursors it returns are told about later writes. The database helper is built in
 * onCreate, which the platform calls before the other methods.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class KeyProvider extends ContentProvider
{
	private static final String AUTHORITY = "com.solsatra.android.ANMP.GloftPTHM.KeyProvider";
    private static final String PATH_KEY = "key";


    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_KEY);

    
    // Create the constants used to differentiate between the different URI requests.
    public static final int KEY_MATCH_CODE = 1;
    /**
     * NO_MATCH makes match return -1 for every URI not added below, including CONTENT_URI with an
     * id appended, such as .../key/5, because only the bare path is registered.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static
    {
    	uriMatcher.addURI(AUTHORITY, PATH_KEY, KEY_MATCH_CODE);
    }

    
    // MIME type of the key collection.
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/mt-key";


    private KeyDatabaseHelper dbHelper;


    @Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
    	int uriCode = uriMatcher.match(uri);
        // The writable database is opened before the URI is checked, so an invalid URI still opens
        // it before the exception is thrown.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int affected;

		switch (uriCode)
		{
		case KEY_MATCH_CODE:
			// A null selection removes every row of glshare, and affected is the row count that
			// SQLiteDatabase.delete reports.
			affected = db.delete("glshare", selection, selectionArgs);
			
			// A null value passed as the 'observer' mean it will send a content change notification to the observers
			getContext().getContentResolver().notifyChange(uri, null);
			break;

		default:
			throw new IllegalArgumentException("Unknown or Invalid URI " + uri);
		}

		return affected;
	}

    @Override
	public String getType(Uri uri)
	{
		// Unlike the data methods, an unknown URI gives null here rather than an exception.
		switch (uriMatcher.match(uri))
		{
		case KEY_MATCH_CODE:
			return CONTENT_TYPE_DIR;

		default:
			return null;
		}
	}

    @Override
	public Uri insert(Uri uri, ContentValues values)
	{
    	int uriType = uriMatcher.match(uri);
        
        long id = 0;

		switch (uriType)
		{
		case KEY_MATCH_CODE:
			SQLiteDatabase sqlDB = dbHelper.getWritableDatabase();
			id = sqlDB.insert("glshare", null, values);
			break;

		default:
			throw new IllegalArgumentException("Invalid URI for insert");
		}

        // SQLiteDatabase.insert returns -1 on failure, so any id not above zero ends in the
        // SQLException. On success the id is appended, e.g. .../key/7, a form this provider's
        // matcher does not accept.
        if (id > 0)
        {
            Uri newUri = ContentUris.withAppendedId(uri, id);

            // A null value passed as the 'observer' mean it will send a content change notification to the observers
            getContext().getContentResolver().notifyChange(uri, null);

            return newUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
	}

    @Override
	public boolean onCreate()
	{
		dbHelper = new KeyDatabaseHelper(getContext());

		return true;
	}

    @Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("glshare");

        Cursor cursor;

		switch (uriMatcher.match(uri))
		{
		case KEY_MATCH_CODE:
		    SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
			break;

		default:
			throw new IllegalArgumentException("Unknown URI");
		}

		// Binds the cursor to the request URI, so the notifyChange calls in insert, update and
		// delete mark it as changed.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		
		return cursor;
	}

    @Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
        int uriCode = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int affected;

		switch (uriCode)
		{
		case KEY_MATCH_CODE:
			// The notification below is sent even when no row matched and affected is 0.
			affected = db.update("glshare", values, selection, selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unknown URI");
		}

		// Notify anyone that cares about the URI that something has changed.
		getContext().getContentResolver().notifyChange(uri, null);

		return affected;
	}
}
