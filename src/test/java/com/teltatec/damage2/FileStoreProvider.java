/*
 * Backs content uris with plain files. insert only builds a new uri by adding a unique last
 * segment, and openFile maps that segment to a file under DIR, so a caller inserts first and then
 * opens the returned uri to write. onCreate makes the directory; update, query, delete and getType
 * give fixed answers and never touch the files.
 */
package com.teltatec.damage2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test stand-in for a provider that stores files (the media store a screenshot goes to): insert
 * gives a new uri, openFile opens the file behind it under target/filestore.
 */
public class FileStoreProvider extends ContentProvider {
    static final File DIR = new File("target/filestore");
    private int next;

    /**
     * Only the last path segment counts, so any uri built by insert maps to one file directly
     * under DIR.
     */
    static File fileOf(Uri uri) {
        return new File(DIR, uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        DIR.mkdirs();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The counter plus nanoTime keeps segments distinct within one provider, e.g. file1-… then
        // file2-….
        return uri.buildUpon().appendPath("file" + (++next) + "-" + System.nanoTime()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }
}
