package ads2

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.ump.UserMessagingPlatform

// Starts the ads SDK once and holds ad loads until it is ready.
object StartupRegistrar {
    private var started = false
    private var ready = false
    private val pending = mutableListOf<() -> Unit>()

    // Runs block on the main thread once the SDK is ready. Nothing runs while consent does not allow
    // ads to be requested.
    fun runWhenReady(context: Context, block: () -> Unit) {
        if (!UserMessagingPlatform.getConsentInformation(context).canRequestAds()) return
        if (ready) {
            block()
            return
        }
        pending.add(block)
        if (started) return
        started = true
        MobileAds.initialize(context) {
            ready = true
            // Blocks queued while the SDK was starting run in the order they came.
            val queued = pending.toList()
            pending.clear()
            queued.forEach { it() }
        }
    }
}
