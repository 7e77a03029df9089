/*
 * Checks a version list from the update server against versions stored on the device and, when
 * newer data exists, downloads numbered zip archives into files/MC and replays a SQL script into
 * the mob list database. checkForUpdates drives the flow on uiScope: network check,
 * fetchVersionMap, needsUpdate comparisons through the VersionStore, then downloadZipFilesSync and
 * updateDatabasesAsync, with the outcome reported through notifyListener. A stored version is
 * saved only after its archive or the database update succeeds, so a failed item is tried again on
 * the next check. Uncaught exceptions in uiScope reach UpdateExceptionHandler, which reports
 * updateFailed through ioScope; both scopes share job.
 */
package com.teltatec.damage2

import android.app.ProgressDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common.CommonUtils
import app.common.MobListDatabaseHelper
import app.common.Utils
import app.common.UpdateChecker as VersionStore
import app.common.weakReferenceOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.evolution.repo.SkillManager
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

// ── 更新チェッカー（データDL・ZIP展開・DB反映を担当）────────────────────────────────────────
class UpdateChecker(
    listener: UpdateChecker.UpdateListener,
    private val isLite: Boolean,
    private val isDebug: Boolean,
){

    /**
     * Parent of both scopes; because it is a SupervisorJob, one failing coroutine does not cancel
     * the others.
     */
    private val job = SupervisorJob()
    /**
     * Created on the first showProgressDialog call and reused afterwards; only
     * dismissDialogAfterDelay closes it.
     */
    private var progressDialog: ProgressDialog? = null
    private var dialogShown = false
    /**
     * Wait before the dialog is dismissed; nothing in this class changes it from 0, so the dialog
     * closes at once.
     */
    private var retryDelayMillis = 0L
    /**
     * Part of uiScope's context, so an exception escaping the checkForUpdates coroutine becomes an
     * updateFailed report instead of a crash.
     */
    private val mainScope = UpdateExceptionHandler(
        this
    )
    private val uiScope = CoroutineScope(Dispatchers.Default + job + mainScope)
    /**
     * Runs on the main dispatcher; UpdateExceptionHandler launches its failure report here.
     */
    internal val ioScope = CoroutineScope(Dispatchers.Main + job)

    // ── 結果コード ────────────────────────────────────────────────────────────────────────
    enum class UpdateResult { escapeSubServer, alreadyLatest, updateSuccess, updateFailed, needAppUpdate }

    // Weak Reference で保持
    private val listenerRef = weakReferenceOf(listener)

    /**
     * Returns at once when no dialog was ever created; otherwise waits retryDelayMillis on the
     * main thread and then dismisses it.
     */
    private suspend fun dismissDialogAfterDelay() = withContext(Dispatchers.Main) {
        if (progressDialog == null) {
            return@withContext
        }
        delay(retryDelayMillis)
        progressDialog?.dismiss()
    }

    /**
     * Parses the version list as one "key,version" pair per line, e.g. "3.zip,12" gives 3.zip ->
     * 12. Lines without a comma or with a non-integer version are skipped, and a repeated key
     * keeps its last value. On a non-200 response this method reports the failure itself and
     * returns null, so the caller only has to stop.
     */
    private suspend fun fetchVersionMap(context: Context): Map<String, Int>? {
        // Debug builds use the debug list; otherwise the sub-server list is used only when
        // isAlternateServer is true, and it returns false.
        val versionUrl = if (this.isDebug) {
            context.getString(R.string.zipVersionURLDebug)
        } else {
            if (this.isAlternateServer()) {
                context.getString(R.string.zipVersionSubURL)
            } else {
                context.getString(R.string.zipVersionURL)
            }
        }

        val url = serverUrl(context, versionUrl)
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        // Five-second connect and read limits; a timeout or connection error throws out of the
        // coroutine and reaches UpdateExceptionHandler.
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.connect()

        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            val input = conn.inputStream
            try {
                val reader = BufferedReader(InputStreamReader(input))
                val versionMap = mutableMapOf<String, Int>()

                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    val parts = line!!.split(",")
                    val key = parts.getOrNull(0) ?: continue
                    val version = parts.getOrNull(1)?.toIntOrNull() ?: continue
                    versionMap[key] = version
                }

                return versionMap
            } finally {
                conn.disconnect()
                input?.close()
            }
        } else {
            conn.disconnect()
            // Outside debug a bad response is reported as escapeSubServer rather than
            // updateFailed.
            this.notifyListener(if (this.isDebug) UpdateResult.updateFailed else UpdateResult.escapeSubServer)
            return null
        }
    }

    private fun isAlternateServer(): Boolean {
        return false
    }

    /**
     * The "connectivity" service is the ConnectivityManager. No active network or no capabilities
     * counts as offline; otherwise Wi-Fi, cellular, Ethernet or Bluetooth transport counts as
     * connected.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    /**
     * The listener is called on the main thread; if it has already been collected, the result is
     * dropped.
     */
    internal suspend fun notifyListener(result: UpdateResult) = withContext(Dispatchers.Main) {
        listenerRef.get()?.onResult(result, isLite)
    }

    /**
     * Uses app.currentActivity as the dialog's context; the dialog cannot be cancelled by the
     * user.
     */
    private suspend fun showProgressDialog(app: MyApp) = withContext(Dispatchers.Main) {
        val dialog = progressDialog ?: run {
            val newDialog = ProgressDialog(app.currentActivity)
            newDialog.setCancelable(false)
            newDialog.setMessage("データベース更新中...")
            progressDialog = newDialog
            newDialog
        }
        dialog.show()
        dialogShown = true
    }

    /**
     * Downloads a SQL script and executes each non-empty line as one statement inside a single
     * transaction, then calls CommonUtils.restoreDbFile. Returns true only when the script ran and
     * the restore reported success; only then are the helper instances toggled, skill data
     * reloaded and the database versions saved.
     */
    private suspend fun updateDatabasesAsync(app: MyApp, checker: VersionStore, map: Map<String, Int>): Boolean {
        var result = true
        Utils.log("これからDB")

        val connection: HttpURLConnection = ((if (this.isDebug) {
            serverUrl(app, app.getString(R.string.moblistDBURLDebug))
        } else {
            if (this.isAlternateServer()) {
                serverUrl(app, app.getString(R.string.moblistDBSubURL))
            } else {
                serverUrl(app, app.getString(R.string.moblistURL))
            }
        }).openConnection() as HttpURLConnection)
            .apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 5000
                connect()
            }

        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            val code = connection.responseCode
            connection.disconnect()
            // Thrown before the try block, so it leaves this method, fails the coroutine and ends
            // in an updateFailed report from the exception handler.
            throw Exception("DBNetWorkError res:$code")
        }

        // statement の実行系の処理
        var dbHelper: MobListDatabaseHelper? = null
        var db: SQLiteDatabase? = null
        var insertStream: InputStream? = null
        var reader: BufferedReader? = null
        try {
            showProgressDialog(app)
            // Creates the databases directory when the file is missing, so the helper can create
            // the database there.
            if (!app.getDatabasePath("moblist.db").exists()) {
                app.getDatabasePath("moblist.db").parentFile?.mkdirs()
            }
            insertStream = connection.inputStream
            dbHelper = MobListDatabaseHelper(app)
            db = dbHelper.writableDatabase
            // If any statement throws, setTransactionSuccessful is skipped and the finally block
            // ends the transaction, rolling back every statement already run.
            db.beginTransaction()
            reader = BufferedReader(InputStreamReader(insertStream))
            var sql: String?
            while ((reader.readLine().also { sql = it }) != null) {
                sql?.takeIf { it.isNotEmpty() }?.let {
                    db.execSQL(it)
                }
            }
            db.setTransactionSuccessful()
            db.endTransaction()
            // Every handle, including MobDatabaseHelper's instances, is closed before
            // restoreDbFile runs.
            db.close()
            dbHelper.close()
            MobDatabaseHelper.closeInstances()
            result = CommonUtils.restoreDbFile(app)
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        } finally {
            // On the error path the database can still be open inside a transaction; ending it
            // without success rolls it back before closing.
            db?.let {
                if (it.isOpen) {
                    if (it.inTransaction()) {
                        it.endTransaction()
                    }
                    it.close()
                    dbHelper?.close()
                }
            }
            reader?.close()
            insertStream?.close()
            // Versions are recorded only for database keys present in the map; a missing key keeps
            // its old stored version.
            if (result) {
                MobDatabaseHelper.toggleInstance()
                Utils.log("データリロード")
                SkillManager.loadSkillData(app)
                Utils.log("自動更新からのスキル更新完了")
                for (key in arrayOf(
                    "auto_moblist.db",
                    "manual_moblist.db"
                )) {
                    map[key]?.let {
                        checker.saveVersion(key, it)
                    }
                }
                Utils.log("db update success")
            }
            // Runs on success and failure alike, after the dialog may have been shown.
            dismissDialogAfterDelay()
        }
        connection.disconnect()
        return result
    }

    /**
     * For each of 1.zip to 40.zip that is in the map and for which needsUpdate is true, downloads
     * the archive, unzips it into files/MC/ and saves its version only after unzip returns. An
     * error in one archive is printed and the loop goes on; the method returns true in every case.
     */
    private fun downloadZipFilesSync(context: Context, checker: VersionStore, map: Map<String, Int>): Boolean {
        Utils.log("これからイメージ")
        val arr = arrayOf(
            context.getString(R.string.zipUrl1),
            context.getString(R.string.zipUrl2),
            context.getString(R.string.zipUrl3),
            context.getString(R.string.zipUrl4),
            context.getString(R.string.zipUrl5),
            context.getString(R.string.zipUrl6),
            context.getString(R.string.zipUrl7),
            context.getString(R.string.zipUrl8),
            context.getString(R.string.zipUrl9),
            context.getString(R.string.zipUrl10),
            context.getString(R.string.zipUrl11),
            context.getString(R.string.zipUrl12),
            context.getString(R.string.zipUrl13),
            context.getString(R.string.zipUrl14),
            context.getString(R.string.zipUrl15),
            context.getString(R.string.zipUrl16),
            context.getString(R.string.zipUrl17),
            context.getString(R.string.zipUrl18),
            context.getString(R.string.zipUrl19),
            context.getString(R.string.zipUrl20),
            context.getString(R.string.zipUrl21),
            context.getString(R.string.zipUrl22),
            context.getString(R.string.zipUrl23),
            context.getString(R.string.zipUrl24),
            context.getString(R.string.zipUrl25),
            context.getString(R.string.zipUrl26),
            context.getString(R.string.zipUrl27),
            context.getString(R.string.zipUrl28),
            context.getString(R.string.zipUrl29),
            context.getString(R.string.zipUrl30),
            context.getString(R.string.zipUrl31),
            context.getString(R.string.zipUrl32),
            context.getString(R.string.zipUrl33),
            context.getString(R.string.zipUrl34),
            context.getString(R.string.zipUrl35),
            context.getString(R.string.zipUrl36),
            context.getString(R.string.zipUrl37),
            context.getString(R.string.zipUrl38),
            context.getString(R.string.zipUrl39),
            context.getString(R.string.zipUrl40)
        )
        val target = "${context.filesDir}/MC/"
        File(target).mkdirs()

        // 1 until 41 covers 1 to 40, matching arr's 40 entries; arr[number - 1] maps 1.zip to
        // zipUrl1.
        for (number in 1 until 41) {
            var zipFile: HttpURLConnection? = null
            val fileName = "$number.zip"
            try {
                val newVersion = map[fileName] ?: continue
                if (!checker.needsUpdate(fileName, newVersion)) continue

                Utils.log("$fileName will update")
                // Debug builds append the file name to one download base instead of using the
                // per-file resource.
                val fontURL = if (this.isDebug) {
                    serverUrl(context, context.getString(R.string.CometscateDownloadUrl) + fileName)
                } else {
                    serverUrl(context, arr[number - 1])
                }
                zipFile = (fontURL.openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 5000
                    readTimeout = 5000
                    connect()
                }
                // A non-200 response skips unzip and the version save, so that archive is tried
                // again next time.
                if (zipFile.responseCode == HttpURLConnection.HTTP_OK) {
                    CommonUtils.unzip(zipFile.inputStream, target)
                    checker.saveVersion(fileName, newVersion)
                    Utils.log("$fileName update success")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                zipFile?.disconnect()
            }
        }
        return true
    }

    // 非同期でのDL処理
    fun checkForUpdates(app: MyApp) {
        // Order: network, version list, need checks, the app-version gate, then archives before
        // the database.
        this.uiScope.launch {
            if (!this@UpdateChecker.isNetworkConnected(app)) {
                Utils.log("ネットワーク接続無し")
                this@UpdateChecker.notifyListener(UpdateResult.updateFailed)
                return@launch
            }

            val map = this@UpdateChecker.fetchVersionMap(app) ?: return@launch
            val checker = VersionStore.create(app)
            Utils.log("これからチェック")
            // flag1 decides whether the database is updated: with the alternate server outside
            // lite it is always true, which never happens while isAlternateServer returns false;
            // lite compares only auto_moblist.db, the full variant also manual_moblist.db. A key
            // missing from the map is compared as version 0.
            val flag1: Boolean = if (this@UpdateChecker.isAlternateServer() && !this@UpdateChecker.isLite) {
                true
            } else if (this@UpdateChecker.isLite) {
                checker.needsUpdate("auto_moblist.db", map["auto_moblist.db"] ?: 0)
            } else {
                checker.needsUpdate("auto_moblist.db", map["auto_moblist.db"] ?: 0) ||
                        checker.needsUpdate("manual_moblist.db", map["manual_moblist.db"] ?: 0)
            }
            var needsZipUpdate = false
            // Stops at the first archive that needs an update; keys missing from the map are
            // skipped.
            for (number in 1 until 41) {
                val key = "$number.zip"
                if (checker.needsUpdate(key, map[key] ?: continue)) {
                    needsZipUpdate = true
                    break
                }
            }

            // Checked before any download: a "maav" above 1521 ends the check with needAppUpdate,
            // while a missing value counts as 0 and passes. Example: 1522 stops, 1521 goes on.
            if (1521 < (map["maav"] ?: 0)) {
                this@UpdateChecker.notifyListener(UpdateResult.needAppUpdate)
                return@launch
            }

            if (!flag1 && !needsZipUpdate) {
                this@UpdateChecker.notifyListener(UpdateResult.alreadyLatest)
                return@launch
            }

            if (needsZipUpdate) {
                this@UpdateChecker.downloadZipFilesSync(app, checker, map)
            }

            // The archive download always counts as success, so the final result depends only on
            // the database update when flag1 is true.
            val success = if (flag1) this@UpdateChecker.updateDatabasesAsync(app, checker, map) else true

            this@UpdateChecker.notifyListener(if (success) UpdateResult.updateSuccess else UpdateResult.updateFailed)
        }
    }

    fun isLite(): Boolean = this.isLite

    /**
     * The update server's address is a setting: once a base such as "http://127.0.0.1:8081" is
     * saved, it replaces scheme, host and port of every URL named in the resources, whose paths
     * stay. Without it the resource URLs are used as they are.
     */
    private fun serverUrl(context: Context, url: String): URL {
        // URL(base, path) keeps base's scheme, host and port, and the absolute path from URL.file,
        // which includes any query string, replaces any path in base.
        val base = getServerBase(context) ?: return URL(url)
        return URL(URL(base), URL(url).file)
    }

    companion object {
        private const val SERVER_PREFS = "com.sampledev.update_server"
        private const val KEY_SERVER_BASE = "baseUrl"

        /**
         * Read on every serverUrl call, so a base saved through setServerBase applies to the next
         * request without recreating the checker.
         */
        @JvmStatic
        fun getServerBase(context: Context): String? =
            context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER_BASE, null)

        /**
         * Saves the server base; null goes back to the resource URLs.
         */
        @JvmStatic
        fun setServerBase(context: Context, base: String?) {
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so getServerBase sees the new value immediately.
            context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_SERVER_BASE, base).apply()
        }
    }

    // ── リスナー定義（外部へ結果を通知）────────────────────────────────────────────────────────────
    interface UpdateListener {
        /**
         * Called on the main thread by notifyListener, together with the checker's isLite flag.
         */
        fun onResult(result: UpdateResult, isLite: Boolean)
    }
}
