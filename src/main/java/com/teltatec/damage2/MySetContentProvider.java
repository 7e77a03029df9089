/*
 * Exposes four SQLite tables through content URIs. Insert, update, delete and query each match the
 * URI against the static UriMatcher and pick a table from the result. Each runs its operation on
 * the database from MySetDbHelper.getInstance. Writes then notify observers of the URI, and
 * queries register that URI on the returned cursor. Any URI the matcher doesn't recognise falls
 * back to the myset table.
 */
package com.teltatec.damage2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.common.MySetDbHelper;

public class MySetContentProvider extends ContentProvider {
	public final static Uri mySetUri = Uri.parse("content://com.sampledev.MySetContentProvider/myset");
	public final static Uri limitOverUri = Uri.parse("content://com.sampledev.MySetContentProvider/limitover");
	public final static Uri limitSolvavikUri = Uri.parse("content://com.sampledev.MySetContentProvider/limitkakusei");
	public final static Uri synchroSolvavikUri = Uri.parse("content://com.sampledev.MySetContentProvider/synchroSolvavik");

	// ヘルパークラスの宣言
	private final static UriMatcher uriMatcher;
	static {	
		// ヘルパークラスの初期化。
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

		// Codes 1 to 4 match the switch cases in delete, insert, query and update. Adding a table
		// needs a path here and a case in each of those four methods.
		uriMatcher.addURI(
				"com.sampledev.MySetContentProvider", "myset", 1);

		uriMatcher.addURI(
				"com.sampledev.MySetContentProvider", "limitover", 2);
		
		uriMatcher.addURI(
				"com.sampledev.MySetContentProvider", "limitkakusei", 3);

		uriMatcher.addURI(
				"com.sampledev.MySetContentProvider", "synchroSolvavik", 4);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = MySetDbHelper.getInstance(getContext()).getWritableDatabase();
		String tableName = "";

		switch (uriMatcher.match(uri) ) {
		case 2:
			tableName = "limitover";
		break;

		case 3:
			tableName = "limitkakusei";
		break;
			case 4:
				tableName = "synchroSolvavik";
				break;

		case 1:
		default:
			tableName = "myset";
			break;
		}

		// The selection and its arguments go straight to SQLite, and the number of deleted rows is
		// returned.
		int cnt = db.delete(tableName, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri,null);

		return cnt;
	}

	@Override
	public String getType(Uri uri) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = MySetDbHelper.getInstance(getContext()).getWritableDatabase();
		String tableName = "";
		switch (uriMatcher.match(uri) ) {
			case 2:
				tableName = "limitover";
				break;

			case 3:
				tableName = "limitkakusei";
				break;
			case 4:
				tableName = "synchroSolvavik";
				break;
			case 1:
			default:
				tableName = "myset";
				break;
		}
		// The row id that insert returns is not used, and the method returns the request URI
		// unchanged.
		db.insert(tableName, "0", values);
		getContext().getContentResolver().notifyChange(uri, null);

		return  uri;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = MySetDbHelper.getInstance(getContext()).getReadableDatabase();
		Cursor cursor = null;
		switch (uriMatcher.match(uri) ) {
		case 2:
			// Only the myset case passes on the projection, selection, arguments and sort order.
			// The other three tables always return every row and column.
			cursor = db.query("limitover", null, null, null, null, null, null);
			break;

		case 3:

			  cursor = db.query("limitkakusei", null, null, null, null, null, null);
			break;
		case 4:
			cursor = db.query("synchroSolvavik", null, null, null, null, null, null);
			break;
		case 1:
		default:
			
			cursor = db.query("myset", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		}	
			
			// The URI registered here is the same one that insert, update and delete notify, so
			// cursors from this query hear about later writes.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = MySetDbHelper.getInstance(getContext()).getWritableDatabase();
		String tableName = "";
		switch (uriMatcher.match(uri) ) {
			case 2:
				tableName = "limitover";
				break;

			case 3:
				tableName = "limitkakusei";
				break;
			case 4:
				tableName = "synchroSolvavik";
				break;
			case 1:
			default:
				tableName = "myset";
				break;
		}
		// Writes the table that matches the URI, or "myset" when none matches.
		int cnt = db.update(tableName, values, selection, selectionArgs);

		getContext().getContentResolver().notifyChange(uri, null);

		return cnt;
	}
}
