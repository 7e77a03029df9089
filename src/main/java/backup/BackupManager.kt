/*
 * Exports the app's SQLite database to a user-chosen Uri as an AES/CBC-encrypted copy, and imports
 * such a copy back over the live database file. Before exporting, it writes a row naming the app,
 * the backup version and Android as the source system into an identification table. After an
 * import, that row is read back to decide whether the restored file is acceptable. Both directions
 * close the MySetDbHelper instances before touching the file and do their blocking work on
 * Dispatchers.IO. Import decrypts into a temporary file, swaps it in, keeps the old file beside it
 * and puts that back if the check fails.
 */
package backup

import android.content.Context
import android.net.Uri
import app.common.CipherKeys
import app.common.MySetDbHelper
import app.common.Utils
import app.database.ColumnCursor
import app.database.QueryBuilder
import backup.BackupSchema.SchemaColumn
import backup.BackupSchema.SourceSystem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BackupManager {
    companion object {
        /**
         * 8192 bytes, the chunk size of the copy loops in both export and import.
         */
        fun getBufferSize() = 1024 * 8
        /**
         * Export stamps this number into the identification row; import accepts a file only if its
         * stamped number is at most this value.
         */
        fun getBackupVersion() = 1

        /**
         * Returns true only when the whole encrypted copy has been written; a failed
         * identification-row write, a null output stream or any error during encryption gives
         * false.
         */
        suspend fun exportBackup(
            context: Context,
            uri: Uri,
        ) :Boolean {
            return withContext(Dispatchers.IO) {
                var isSuccess = false
                // The path is taken while the helper is still open, because the file is read from
                // this path after closeInstances.
                val path = MySetDbHelper.getInstance(context).readableDatabase.path
                MySetDbHelper.getInstance(context).readableDatabase.apply {
                    try {
                        // The table, index and row are written in one transaction, so a failure
                        // partway leaves no partial identification data behind.
                        beginTransaction()

                        // アプリ識別用table
                        val definition = BackupSchema.definition
                        execSQL(definition.createTableSql())
                        execSQL(definition.createIndexSql())
                        val builder =
                            definition.query(QueryBuilder.WriteMode.insert)

                        // Every SchemaColumn is visited, but only these three get a value; any
                        // other column is left out of the insert.
                        for (it in SchemaColumn.values()) {
                            when (it) {
                                SchemaColumn.appName ->
                                    builder.addValue(it, definition.appName())
                                SchemaColumn.backUpVersion ->
                                    builder.addIntValue(it, getBackupVersion())
                                SchemaColumn.backUpedSystemId ->
                                    builder.addIntValue(it, SourceSystem.android.code)

                                else -> {} // nop
                            }
                        }

                        // The row is written into the database being exported, so the backup file
                        // carries it and importBackup can check it later.
                        execSQL(builder.toSql())

                        setTransactionSuccessful()
                    } catch (e: Exception) {
                        // This returns from withContext while still inside apply, but the finally
                        // block below still runs first.
                        return@withContext false
                    } finally {
                        // The inTransaction check keeps endTransaction from running when
                        // beginTransaction itself threw.
                        if (inTransaction()) {
                            endTransaction()
                        }
                    }
                }
                // dbインスタンスのclose後執行したいためこの位置
                MySetDbHelper.closeInstances()
                // The database is copied as raw file bytes, not through SQL.
                FileInputStream(File(path)).use { inputStream ->
                    context.contentResolver.openOutputStream(uri).use { outStream ->
                        // ここでストリームを受け取らない場合は失敗に終わる
                        (outStream ?: return@withContext false).run {
                            try {
                                // Import builds the same key, IV and transformation, which is what
                                // lets it reverse this stream.
                                val keys = CipherKeys.defaultKeys()
                                val spec = SecretKeySpec(
                                    keys.key.toByteArray(), "AES"
                                )
                                val aesIv = IvParameterSpec(keys.iv.toByteArray())
                                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                                cipher.init(Cipher.ENCRYPT_MODE, spec, aesIv)

                                // Closing the CipherOutputStream through use writes the final
                                // padded block; flush alone does not emit it. Closing it also
                                // closes the output stream it wraps.
                                CipherOutputStream(this, cipher).use { outStream ->
                                    val buffer = ByteArray(getBufferSize())
                                    var size = inputStream.read(buffer)
                                    while (size != -1) {
                                        outStream.write(buffer, 0, size)
                                        size = inputStream.read(buffer)
                                    }
                                    outStream.flush()
                                    Utils.log("バックアップおｋ")
                                    // isSuccess is only set inside use, so true is returned only
                                    // after the loop has reached end of file.
                                    isSuccess = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Utils.log("バックアップFailed")
                                isSuccess = false
                            }
                        }
                    }
                }
                isSuccess
            }
        }

        /**
         * Returns true only if the decrypted file was swapped in and its identification row passed
         * the check; on a failed check the previous database file is renamed back into place.
         */
        suspend fun importBackup(
            context: Context,
            uri: Uri,
        ): Boolean {
            return withContext(Dispatchers.IO) {
                var isSuccess = false
                (context.contentResolver.openInputStream(uri) ?: return@withContext false).use { inputStream ->
                    val path = MySetDbHelper.getInstance(context).readableDatabase.path
                    MySetDbHelper.closeInstances()
                    val mySetDbFile = File(path)
                    // Decrypted bytes go to a side file first, so an error during decryption
                    // leaves the live database file untouched.
                    val tmpDb = File("$mySetDbFile.atomic")
                    val bakFile = File("$mySetDbFile.bk")

                    FileOutputStream(tmpDb).use { outStream ->
                        try {
                            val keys = CipherKeys.defaultKeys()
                            val spec = SecretKeySpec(
                                keys.key.toByteArray(), "AES"
                            )
                            val aesIv = IvParameterSpec(keys.iv.toByteArray())
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            cipher.init(Cipher.DECRYPT_MODE, spec, aesIv)
                            // Reading stops when read returns -1; every chunk read is written to
                            // the temporary file.
                            val inStream = CipherInputStream(inputStream, cipher)
                            val buffer = ByteArray(getBufferSize())
                            var size = inStream.read(buffer)
                            while (size != -1) {
                                outStream.write(buffer, 0, size)
                                size = inStream.read(buffer)
                            }
                            outStream.flush()
                            // The current database is renamed to the .bk file before the new one
                            // takes its path, so it can be restored if the check below fails.
                            mySetDbFile.renameTo(bakFile)
                            tmpDb.renameTo(mySetDbFile)
                            Utils.log("myset restore ok")
                            isSuccess = true

                            // 復元したdbの確認
                            try {
                                MySetDbHelper.closeInstances()
                                // The database is only opened again after closeInstances and
                                // toggleInstance, which both run after the file swap.
                                MySetDbHelper.toggleInstance()
                                val db = MySetDbHelper.getInstance(context).readableDatabase
                                val definition = BackupSchema.definition
                                // Reads the identification table that exportBackup writes; only
                                // its first row is checked.
                                ColumnCursor(db, definition.selectSql(null)).use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        // From here the result starts as false, so a null version
                                        // or a null appName also leaves it false.
                                        isSuccess = false
                                        cursor.readNullableInt(SchemaColumn.backUpVersion)?.let { backUpVersion ->
                                            if (getBackupVersion() >= backUpVersion) {
                                                cursor.readString(SchemaColumn.appName)?.let { appName ->
                                                    val storedSystem = SourceSystem.lookup.findByValue(
                                                        cursor.readNullableInt(SchemaColumn.backUpedSystemId)
                                                    )

                                                    // Both the app name and the source system must
                                                    // match; a file exported from another system fails
                                                    // even when its name matches.
                                                    isSuccess = appName == definition.appName() &&
                                                            storedSystem == SourceSystem.android
                                                }
                                            } else {
                                                isSuccess = false
                                            }
                                        }
                                    } else { // ここに来るのはおかしい
                                        isSuccess = false
                                    }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                                isSuccess = false
                            }

                            // Any failure of the check, including an exception while opening or
                            // reading, leads here.
                            if (!isSuccess) {
                                Utils.log("restore後のdbエラー、executeRestore")
                                // 古いdbを復元
                                bakFile.renameTo(mySetDbFile)
                                // The helper is closed and toggled again so the next getInstance
                                // call does not keep using the connection to the rejected file.
                                MySetDbHelper.closeInstances()
                                MySetDbHelper.toggleInstance()
                                Utils.log("修復完了")
                            }
                        } catch (e: Exception) {
                            Utils.log("restoreの大元catch")
                            e.printStackTrace()
                            isSuccess = false
                        }
                    }
                }
                isSuccess
            }
        }
    }
}
