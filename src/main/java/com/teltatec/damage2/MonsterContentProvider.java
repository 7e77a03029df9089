package com.teltatec.damage2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Read-only access to the master data in moblist.db, opened through MobDatabaseHelper. The
 * "rawquery" path runs the selection text itself as one SQL statement; the "monsterlist" path
 * queries the monster table with the given projection, selection, arguments and sort order.
 */
public class MonsterContentProvider extends ContentProvider {
	private final static String AUTHORITY = "com.sampledev.MonsterContentProvider";

	/**
	 * query(RAWQUERY_URI, null, sql, args, null) runs sql as written; projection and sortOrder are
	 * ignored, and args fill the placeholders of sql if it has any.
	 */
	public final static Uri RAWQUERY_URI = Uri.parse("content://" + AUTHORITY + "/rawquery");
	// The same URI under the names other callers use.
	public final static Uri rawQueryUri = RAWQUERY_URI;
	public final static Uri CONTENT_URI = RAWQUERY_URI;

	public final static Uri MonsterListUri = Uri.parse("content://" + AUTHORITY + "/monsterlist");
	public final static Uri monsterListUri = MonsterListUri;

	private final static int RAWQUERY = 1;
	private final static int MONSTERLIST = 2;

	private final static UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, "rawquery", RAWQUERY);
		uriMatcher.addURI(AUTHORITY, "monsterlist", MONSTERLIST);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Returns null for a URI that matches neither path. SQL errors reach the caller as
	 * SQLException, which the callers catch and log.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = MobDatabaseHelper.getInstance(getContext()).getReadableDatabase();
		Cursor cursor;
		switch (uriMatcher.match(uri)) {
			case RAWQUERY:
				cursor = db.rawQuery(selection, selectionArgs);
				break;
			case MONSTERLIST:
				cursor = db.query("monsterlist", projection, selection, selectionArgs, null, null, sortOrder);
				break;
			default:
				return null;
		}
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	// The master data only changes through the update download, never through this provider.
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("moblist.db is read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("moblist.db is read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("moblist.db is read-only");
	}
}
