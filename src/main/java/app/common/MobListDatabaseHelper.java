/*
 * Keeps the working monster list in a file named moblisttemp.db, rewritten from the moblist.db
 * asset on each open request. Version 1521 is passed to SQLiteOpenHelper, which calls onCreate or
 * onUpgrade based on the version stored in the copied file; neither callback changes the data.
 * CommonUtils.restoreDbFile can later rename this file to moblist.db.
 */
package app.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// DBを開くたびにassetsのDBを内部保存領域のDBファイルへコピーしてから開く
public class MobListDatabaseHelper extends SQLiteOpenHelper {

    private Context context;
    private boolean dbCopied = false;
    private boolean upgraded = false;
    private File dbFile;

    public MobListDatabaseHelper(Context context) {
        super(context, "moblisttemp.db", null, 1521);
        this.context = context;
        dbFile = context.getDatabasePath("moblisttemp.db");
    }

    /**
     * Copies until end of stream and returns the byte total; the caller closes both streams.
     */
    private static int copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int bufferReadSize;
        int count = 0;
        while (-1 != (bufferReadSize = input.read(buffer))) {
            output.write(buffer, 0, bufferReadSize);
            count += bufferReadSize;
        }
        return count;
    }

    private SQLiteDatabase copyAndOpen(boolean writeable) throws IOException {
        // Closes any open connection before the file underneath it is overwritten.
        close();
        InputStream input = context.getAssets().open("moblist.db");
        try {
            OutputStream output = new FileOutputStream(dbFile);
            try {
                copyStream(input, output);
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        dbCopied = false;
        // An IOException from the asset or from the file stops this before opening, and
        // getWritableDatabase then returns null.
        return writeable ? super.getWritableDatabase() : super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Redirected so a read request also gets a fresh copy and a writable handle.
        return getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = null;
        try {
            db = copyAndOpen(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        // Set when the copied file's stored version is anything other than 1 and lower than 1521.
        upgraded = oldversion != 1;
    }
}
