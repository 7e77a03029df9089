/*
 * Counts a 1800-second countdown that persists across process restarts and device reboots. It
 * measures elapsed time with both the monotonic elapsed-realtime clock and the wall clock. start
 * or resume set the two baseline timestamps and a Timer that fires every 60 seconds. Each tick
 * runs checkExpired on the main dispatcher, which adds the time since the last baselines to
 * progressTime and, unless finished, stores the encrypted triple in SharedPreferences for a later
 * resume. At 1800 seconds the timer stops, the weakly held listener is notified, and all state is
 * cleared.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemTimer(context: Context) {

    private var timer: Timer? = null
    private var delegateRef: WeakReference<OnResultListener>? = null

    /**
     * Baselines in seconds; a negative lastSystemTime marks "not started", and checkExpired then
     * reports the countdown as already expired.
     */
    private var lastSystemTime = -1.0
    private var lastCurrentTime = -1.0
    /**
     * Accumulated seconds counted toward the 1800-second limit.
     */
    private var progressTime = 0.0
    private var debugEnabled: Boolean = false
    private val job: Job = SupervisorJob()
    /**
     * Held weakly, so getPrefs returns null once the context is collected, and every save or
     * remove silently does nothing.
     */
    private val contextRef: WeakReference<Context> = weakReferenceOf(context)

    private fun log(s: String) {
        if (debugEnabled) Utils.log(s)
    }

    /**
     * Passing CoroutineExceptionHandler, the companion key, lets the scope pick this element up as
     * its handler for uncaught coroutine failures.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

        private class ExceptionHandler(key: CoroutineContext.Key<*>) :
            CoroutineExceptionHandler,
            AbstractCoroutineContextElement(key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                Utils.log("ExceptionHandlerからのFailedコールバック")
            }
        }
    /**
     * SupervisorJob keeps one failed tick from cancelling the scope, so later ticks can still
     * launch.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default+job+exceptionHandler)

    private val prefsName = "com.sampledev.pdc.stc.pri.sp"
    private val prefsKey = "com.sampledev.pdc.stc.pg"


    fun currentTimeSeconds(): Double {
        return System.currentTimeMillis() / 1000.0
    }

    fun elapsedRealtimeSeconds(): Double {
        return SystemClock.elapsedRealtimeNanos().toDouble() / 1_000_000_000.0
    }

    fun isRunning(): Boolean = timer != null

    // No purchase flow in the app sets this (only a test does), so banners stay on for every user.
    var isPremium: Boolean = false

    /**
     * Cancels the timer and drops the listener before the final check, so a check that finishes
     * here does not call onResult.
     */
    fun checkNow() {
        if (!isRunning()) return
        timer?.cancel()
        timer = null
        delegateRef?.clear()
        delegateRef = null
        checkExpired()
    }



    private fun getPrefs(): SharedPreferences? {
        val ctx = contextRef.get() ?: return null
        return ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun clearState() {
        delegateRef?.clear()
        delegateRef = null
        timer?.cancel()
        timer = null
        lastSystemTime = -1.0
        lastCurrentTime = -1.0
        progressTime = 0.0
        getPrefs()?.edit()?.remove(prefsKey)?.apply()
    }

    /**
     * Returns true only when a valid saved state was restored and the countdown is still running;
     * any missing, undecryptable, malformed or negative value wipes the state and returns false.
     */
    fun resume(delegate: OnResultListener): Boolean {
        val prefs = getPrefs()
        val saved = prefs?.getString(prefsKey, null)
        if (saved == null) {
            clearState()
            return false
        }

        val savedKeys = CipherKeys.getKeyPair()
        val order = saved.decryptAes(savedKeys.key, savedKeys.iv)
        if (order == null) {
            clearState()
            return false
        }
        log("system timer resume decode: $order")
        // The stored text is "progress,systemTime,currentTime", matching the format written by
        // saveProgress.
        val savedArray = order.split(",")
        val newProgressTime = savedArray.getOrNull(0)?.toDoubleOrNull()
        val newLastSystemTime = savedArray.getOrNull(1)?.toDoubleOrNull()
        val newLastCurrentTime = savedArray.getOrNull(2)?.toDoubleOrNull()
        if (newProgressTime == null || newLastSystemTime == null || newLastCurrentTime == null) {
            clearState()
            return false
        }
        if (newProgressTime < 0 || newLastSystemTime < 0 || newLastCurrentTime < 0) {
            clearState()
            return false
        }
        progressTime = newProgressTime
        lastSystemTime = newLastSystemTime
        lastCurrentTime = newLastCurrentTime
        log("system timer resumed!!")
        val isFinish = checkExpired()
        if (!isFinish) {
            // The 60-second delay skips an immediate tick, since checkExpired has just run.
            startScheduleTimer(delegate, 60_000L)
        }
        return !isFinish
    }

    /**
     * Timer ticks and direct calls can overlap, so the shared fields are updated under the
     * instance lock.
     */
    @Synchronized
    fun checkExpired(): Boolean {
        if (lastSystemTime < 0) {
            log("system timer expired!!!")
            return true
        }
        val systemNow = elapsedRealtimeSeconds()
        val currenNow = currentTimeSeconds()
        val systemProgress = systemNow - lastSystemTime
        val currentProgress = currenNow - lastCurrentTime
        log("systemProgress $systemProgress, currentProgress $currentProgress")

        // A zero wall-clock delta counts as invalid, but a zero elapsed-realtime delta does not.
        val currentInvalid = currentProgress <= 0
        val systemInvalid = systemProgress < 0

        if (currentInvalid) {
            if (systemInvalid) {
                // 時間取得失敗時
                log("system timer check invalid value ")
                // Forcing 3600 seconds guarantees the finished branch below when neither clock can
                // be trusted.
                progressTime = 1800.0 * 2
            } else {
                progressTime += systemProgress
                log("system timer check currentInvalid system progressTime: $progressTime ")
            }
        } else {
            if (systemInvalid) {
                // Example: after a reboot, systemNow is 40 and the wall clock moved 300, so
                // progressTime grows by 300.
                log("system timer restarted system time: " + systemNow)
                // タイマーが初期化されたときはcurrenに切り替える
                // 端末再起動時にcurrentProgressもしくはsystemNowは小さな値に初期化される。
                // そのため大きい値を記録する
                progressTime += max(currentProgress, systemNow)
                log("system timer check restarted progressTime: $progressTime ")
            } else {
                // 通常の場合
                progressTime += systemProgress
                log("system timer check 正常 system progressTime: $progressTime ")
            }
        }
        // Example: progressTime 1790 plus a 60-second tick gives 1850, which finishes.
        val finished = progressTime >= 1800.0
        if (finished) {
            log("system timer expired!!!")
            timer?.cancel()
            timer = null
            // Notifying before clearState matters, because clearState clears delegateRef.
            delegateRef?.get()?.onResult(this)
            clearState()
        } else {
            saveProgress(systemNow, currenNow)
        }
        return finished
    }

    /**
     * Updating the baselines first means the next check counts only the time after this save, even
     * if encryption fails and nothing is persisted.
     */
    fun saveProgress(systemTime: Double, currentTime: Double) {
        lastSystemTime = systemTime
        lastCurrentTime = currentTime
        val order =
            "${progressTime},${lastSystemTime},${lastCurrentTime}"
        val crypt = CipherKeys.getKeyPair()
        val encrypted = order.encryptAes(crypt.key, crypt.iv) ?: return
        log("system timer save progress: $encrypted")
        getPrefs()?.edit()?.putString(prefsKey, encrypted)?.apply()
    }

    /**
     * A new schedule replaces any earlier timer and listener, so only one timer runs per instance.
     */
    private fun startScheduleTimer(delegate: OnResultListener, delay: Long = 0L) {
        timer?.cancel()
        timer = null
        delegateRef = weakReferenceOf(delegate)
        timer = Timer()
        timer?.schedule(object :
                    TimerTask() {
                    override fun run() {
                        log("timer task start")
                        // TimerTask.run executes on the Timer's own thread; the check is handed
                        // off to the main dispatcher instead of running there.
                        scope.launch {
                            withContext(Dispatchers.Main) {
                                val isFinish = checkExpired()
                                if (isFinish) log("system timer loop finish!")
                            }
                        }
                        log("timer task end")
                    }
                }, delay, 60_000L)
    }

    /**
     * Clearing first discards any stored progress, so the countdown restarts from zero with fresh
     * baselines. A zero delay makes the first tick save state almost at once.
     */
    fun start(delegate: OnResultListener) {
        clearState()
        lastSystemTime = elapsedRealtimeSeconds()
        lastCurrentTime = currentTimeSeconds()
        startScheduleTimer(delegate)
    }
}
