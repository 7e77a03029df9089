/*
 * Keeps a local SQLite database file in step with a copy bundled in the app's assets. getInstance
 * hands out one of two static helpers, chosen by a flag that toggleInstance flips, and
 * closeInstances closes both. Each getReadableDatabase or getWritableDatabase call first opens the
 * file through the platform helper. It then overwrites the file from assets if the file was
 * missing before that open, or if onUpgrade, run during that open, asked for a forced copy.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MobDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "moblist.db";
    /**
     * getInstance clears the slot it did not select on every call, so after a call only the
     * selected helper is referenced.
     */
    private static MobDatabaseHelper firstInstance;
    private static MobDatabaseHelper secondInstance;
    private static boolean useFirstInstance = true;
    private Context context;
    private File databaseFile;
    /**
     * Set when the file was absent before opening; cleared once a copy succeeds.
     */
    private boolean needsCopy = false;
    /**
     * Raised by onUpgrade while the platform helper opens the file, and reset at the end of every
     * get call, so it lasts for one open only.
     */
    private boolean forceCopy = false;

    private MobDatabaseHelper(Context context) {
        // A stored version lower than the one passed here makes the platform call onUpgrade during
        // the next open.
        super(context, DATABASE_NAME, null, 1521);
        this.context = context;
        this.databaseFile = context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * Clears both references after closing them, so the next getInstance builds a fresh helper.
     */
    static void closeInstances() {
        SQLiteOpenHelper helper = firstInstance;
        if (helper != null) {
            helper.close();
            firstInstance = null;
        }
        SQLiteOpenHelper otherHelper = secondInstance;
        if (otherHelper != null) {
            otherHelper.close();
            secondInstance = null;
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the byte count; an empty stream
     * writes nothing and returns 0.
     */
    private static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int total = 0;
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (-1 == read) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            total += read;
        }
    }

    // Overwrites the database file with the copy bundled in the assets and reopens it.
    private SQLiteDatabase copyDatabaseFromAssets(SQLiteDatabase database, boolean writable) throws IOException {
        // The open connection is released before its file is overwritten.
        database.close();
        try (InputStream assetStream = this.context.getAssets().open(DATABASE_NAME);
             FileOutputStream outputStream = new FileOutputStream(this.databaseFile)) {
            copyStream(assetStream, outputStream);
        }
        this.needsCopy = false;
        // Reopens through the superclass rather than the overrides, so the existence check and
        // copy do not run again.
        return writable ? super.getWritableDatabase() : super.getReadableDatabase();
    }

    public static synchronized MobDatabaseHelper getInstance(Context context) {
        MobDatabaseHelper helper;
        synchronized (MobDatabaseHelper.class) {
            if (useFirstInstance) {
                // The other helper is only dereferenced here, not closed.
                secondInstance = null;
                if (firstInstance == null) {
                    firstInstance = new MobDatabaseHelper(context);
                }
                helper = firstInstance;
            } else {
                firstInstance = null;
                if (secondInstance == null) {
                    secondInstance = new MobDatabaseHelper(context);
                }
                helper = secondInstance;
            }
        }
        return helper;
    }

    public static synchronized void toggleInstance() {
        synchronized (MobDatabaseHelper.class) {
            useFirstInstance = !useFirstInstance;
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase readableDatabase;
        // Checked before the super call, because opening creates the file when it is absent and
        // the check would then always pass.
        if (!this.databaseFile.exists()) {
            this.needsCopy = true;
        } else {
            this.needsCopy = false;
        }
        readableDatabase = super.getReadableDatabase();
        // Read after the super call because onUpgrade runs inside it. Example: a file stored at
        // version 5 calls onUpgrade(5, 1521), which forces a copy; a file stored at version 1
        // keeps its contents.
        if (this.forceCopy) {
            this.needsCopy = true;
        }
        if (this.needsCopy) {
            try {
                readableDatabase = copyDatabaseFromAssets(readableDatabase, false);
            } catch (IOException e) {
                // a failed copy is ignored
                readableDatabase = super.getReadableDatabase();
            }
        }
        // Also discards a flag raised by onUpgrade when copyDatabaseFromAssets reopens the copied
        // file.
        this.forceCopy = false;
        return readableDatabase;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase writableDatabase;
        // Same order as getReadableDatabase: check the file, open, then copy if needed.
        if (!this.databaseFile.exists()) {
            this.needsCopy = true;
        } else {
            this.needsCopy = false;
        }
        writableDatabase = super.getWritableDatabase();
        if (this.forceCopy) {
            this.needsCopy = true;
        }
        if (this.needsCopy) {
            try {
                writableDatabase = copyDatabaseFromAssets(writableDatabase, true);
            } catch (IOException e) {
                // a failed copy is ignored
                writableDatabase = super.getWritableDatabase();
            }
        }
        this.forceCopy = false;
        return writableDatabase;
    }

    /**
     * No tables are created; a brand-new file is already marked for copying, so the bundled data
     * fills it.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
    }

    // Upgrades from any version other than 1 replace the database with the bundled copy.
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Version 1 is the only old version that keeps the existing file.
        this.forceCopy = oldVersion != 1;
    }
}
