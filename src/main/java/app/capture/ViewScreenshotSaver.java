/*
 * Renders a View into a bitmap and writes it as a PNG into the shared Pictures collection,
 * reporting through a SaveCallback. save builds a time-stamped file name, then picks a path by API
 * level. Below 29 it writes a file directly and registers its path with MediaStore. From 29 on it
 * inserts a pending MediaStore row, streams the PNG into it and clears the pending flag. Either
 * way the stream is closed, the bitmap recycled and onComplete called last, even after a failure.
 */
package app.capture;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import app.saving.SaveCallback;
import app.saving.ImageSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import app.common.Utils;

public final class ViewScreenshotSaver implements ImageSaver {
    private final View view;

    public ViewScreenshotSaver(View view) {
        this.view = view;
    }

    /**
     * Builds the base MediaStore row for the API 29+ path; date_added is in seconds, hence the
     * millisecond clock divided by 1000.
     */
    private final ContentValues createImageValues(String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("mime_type", "image/png");
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("_display_name", str);
        contentValues.put("title", str);
        return contentValues;
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, which the caller
     * must recycle. A view with zero width or height makes createBitmap throw, and save's catch
     * block then handles it.
     */
    private final Bitmap captureBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Used only below API 29: points a new MediaStore row at the already written file through its
     * absolute path in the _data column.
     */
    private final void registerInMediaStore(String str) {
        ContentValues contentValues = new ContentValues();
        ContentResolver contentResolver = this.view.getContext().getContentResolver();
        contentValues.put("mime_type", "image/png");
        contentValues.put("_data", str);
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * PNG is lossless, so the quality argument of 100 does not change the output.
     */
    private final void compressBitmap(Bitmap bitmap, OutputStream outputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    }

    @Override
    public void save(SaveCallback callback) {
        Utils.log("SS Save Start");
        // The Calendar field numbers are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and
        // SECOND; MONTH is zero-based, hence the +1.
        Calendar instance = Calendar.getInstance();
        String year = String.valueOf(instance.get(1));
        String month = String.valueOf(instance.get(2) + 1);
        // Every part after the year is zero-padded to two digits so that names sort by time, e.g.
        // a month of 3 becomes "03".
        if (month.length() < 2) {
            month = "0" + month;
        }
        String day = String.valueOf(instance.get(5));
        if (day.length() < 2) {
            day = "0" + day;
        }
        String hour = String.valueOf(instance.get(11));
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        String minute = String.valueOf(instance.get(12));
        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        String second = String.valueOf(instance.get(13));
        // Gives a 14-digit year-to-second name plus .png, so the name changes only once per
        // second.
        String fileName = year + month + day + hour + minute + (second.length() < 2 ? "0" + second : second) + ".png";
        // Declared outside the try so the finally block can release whichever of them was created
        // before a failure.
        Bitmap bitmap = null;
        OutputStream outputStream = null;
        try {
            if (Build.VERSION.SDK_INT < 29) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "");
                // Creates the public Pictures directory if it does not exist yet; the result of
                // mkdirs is not checked.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File imageFile = new File(file, fileName);
                outputStream = new FileOutputStream(imageFile);
                Utils.log("create Start");
                bitmap = captureBitmap(this.view);
                compressBitmap(bitmap, outputStream);
                registerInMediaStore(imageFile.toString());
                // The message names the directory, not the full file path.
                callback.onMessage(file + "に保存しました。");
            }
            else {
                ContentValues contentValues = createImageValues(fileName);
                // Files the image under Pictures; is_pending keeps the row hidden from other apps
                // until the write finishes.
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "");
                contentValues.put("is_pending", Boolean.TRUE);
                Uri uri = this.view.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // Without a MediaStore entry there is nothing to write; cleanup and completion still run
                if (uri != null) {
                    outputStream = this.view.getContext().getContentResolver().openOutputStream(uri);
                    bitmap = captureBitmap(this.view);
                    compressBitmap(bitmap, outputStream);
                    // Reuses the same values with is_pending cleared, so the update also rewrites
                    // the name, title and path columns unchanged.
                    contentValues.put("is_pending", Boolean.FALSE);
                    this.view.getContext().getContentResolver().update(uri, contentValues, null, null);
                    callback.onMessage("保存が完了しました。");
                }
            }
        }
        catch (Exception e) {
            // An exception with no message is only printed, so the callback hears nothing but the
            // final onComplete.
            String message = e.getMessage();
            if (message != null) {
                callback.onMessage(message);
            }
            e.printStackTrace();
        }
        finally {
            // Close runs before recycle; if close throws, the bitmap is not recycled.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        Utils.log("SS Save Finish");
        // Reached on success and failure alike, after the resources have been released.
        callback.onComplete();
    }
}
