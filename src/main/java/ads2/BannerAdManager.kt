/*
 * Puts one inline adaptive banner into a given container and tracks whether it is hidden, paused,
 * loaded or waiting for a reload. The constructor builds the BannerView, reserves its pixel height
 * on the container, optionally creates an AdReloader and hides the banner at once for premium
 * users. The companion functions launch the suspend calls on the activity's lifecycleScope. Each
 * of loadAd and resumeAd first calls refreshAd, which hides or shows the banner by premium status.
 * loadAd then defers the actual request through StartupRegistrar.runWhenReady. Views are held only
 * weakly, and destroy releases them.
 */
package ads2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import app.common.CommonUtils
import app.common.Utils
import app.common.weakReferenceOf
import com.teltatec.damage2.MyApp
import ads.banner.BannerAd
import ads.banner.BannerAdEventCallback
import ads.banner.BannerAdRequest
import ads.banner.BannerView
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class BannerAdManager(
    context: AppCompatActivity,
    adContainer: FrameLayout,
    private val adUnitId: String,
    refreshEnabled: Boolean,
    private var size: AdSize
) {
    /**
     * paused and reloadRequested block loading through isPaused. hidden tracks the container's
     * visibility. loaded is set once a load request has been issued.
     */
    private var paused = false
    private var hidden = false
    private var loaded = false
    private var reloadRequested = false

    private var adSize: ads.banner.AdSize? = null
    private val bannerViewRef: WeakReference<BannerView>
    private val containerRef: WeakReference<FrameLayout>
    /**
     * Stays null when refresh is disabled, so tickRefreshCounter and destroy do nothing with it
     * then.
     */
    private var refreshCounter: AdReloader? = null
    private val adHeight: Int

    init {
        val bannerView = BannerView(context)
        adHeight = computeAdHeight(context, bannerView)
        // Reserves the banner's final height before any ad arrives, so the layout does not jump
        // when the ad loads.
        adContainer.minimumHeight = this.adHeight
        adContainer.addView(bannerView)
        if (refreshEnabled) {
            try {
                // If reading the "char_refresh" value throws, the catch builds the AdReloader
                // without a count instead.
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val refreshCount = remoteConfig.getLong("char_refresh")
                Utils.log("default_char_ref:" + CommonUtils.longToString(refreshCount))
                this.refreshCounter = AdReloader(bannerView, refreshCount)
                Utils.log("adCounter set refreshCount from remoteConfig")
            } catch (e: Exception) {
                this.refreshCounter = AdReloader(bannerView)
                Utils.log("adCounter set refreshCount from default")
            }
        }
        this.bannerViewRef = weakReferenceOf(bannerView)
        this.containerRef = weakReferenceOf(adContainer)
        // Premium users get the banner hidden before any load, which also sets paused.
        if (MyApp.getInstance(context).timer.isPremium) {
            hideAd()
        }
    }

    private fun buildAdSize(): BannerAdRequest? {
        // adSize is filled by computeAdHeight in the constructor, so this returns null only if
        // that step never ran.
        val adSize = this.adSize ?: return null
        return BannerAdRequest.Builder(this.adUnitId, adSize).build()
    }

    private fun markPaused() {
        if (this.paused) return
        this.paused = true
    }

    private fun markResumed() {
        // While hidden, paused stays true, so showAd clears hidden before calling this.
        if (!this.paused || this.hidden) return
        this.paused = false
    }

    // Banner height is 10% of the screen height in dp, kept between 50 and 90.
    private fun computeAdHeight(context: AppCompatActivity, bannerView: BannerView): Int {
        val defaultDisplay = context.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        val density = displayMetrics.density
        // For example, 1080 px at density 2.75 gives a width of 392 dp.
        val width = (widthPixels / density).toInt()
        // For example, 800 dp tall gives 80. 400 dp gives 40, raised to 50. 1000 dp gives 100,
        // lowered to 90.
        var height = ((displayMetrics.heightPixels / density).toInt() * 0.1).toInt()
        if (height < 50) {
            height = 50
        }
        if (height > 90) {
            height = 90
        }
        Utils.log("ad display height $height")
        val customSize = ads.banner.AdSize.Companion(0).getInlineAdaptiveBannerAdSize(width, height)
        this.adSize = customSize
        // Converts the SDK's dp height back to pixels, rounded to nearest: 60 dp at density 2.75
        // is 165.
        return (customSize.height * density + 0.5).toInt()
    }

    private class BannerLoadCallback : AdLoadCallback<BannerAd> {
        private class BannerEventCallback : BannerAdEventCallback {
            override fun h() {
                Utils.log("Banner ad recorded an impression.")
            }

            override fun b() {
                Utils.log("Banner ad clicked.")
            }
        }

        /**
         * Only attaches logging callbacks. Load success or failure does not change this manager's
         * flags.
         */
        override fun onAdLoaded(ad: BannerAd) {
            attachEventCallback(ad)
        }

        private fun attachEventCallback(ad: BannerAd) {
            ad.setAdEventCallback((BannerEventCallback()))
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Utils.log("Banner ad failed")
        }
    }

    companion object {
        /**
         * loadBanner and resumeBanner are aliases that only forward to startLoad and startResume.
         */
        fun loadBanner(activity: AppCompatActivity, adsManager: BannerAdManager) = startLoad(activity, adsManager)

        fun resumeBanner(activity: AppCompatActivity, adsManager: BannerAdManager) = startResume(activity, adsManager)

        fun startResume(activity: AppCompatActivity, adsManager: BannerAdManager) {
            activity.lifecycleScope.launch {
                adsManager.resumeAd(
                    activity.applicationContext
                )
            }
        }

        fun startRefresh(activity: AppCompatActivity, adsManager: BannerAdManager) {
            activity.lifecycleScope.launch {
                adsManager.refreshAd(
                    activity.applicationContext
                )
            }
        }

        fun startLoad(activity: AppCompatActivity, adsManager: BannerAdManager) {
            activity.lifecycleScope.launch {
                adsManager.loadAd(
                    activity.applicationContext
                )
            }
        }
    }

    // Hides the banner for premium users, otherwise shows it again.
    suspend fun refreshAd(context: Context) {
        val bannerView = this.bannerViewRef.get()
        // Returns without doing anything once the banner view has been garbage collected or
        // destroyed.
        val viewContext = bannerView?.context ?: return
        if (MyApp.getInstance(viewContext).timer.isPremium) {
            hideAd()
        } else {
            showAd(viewContext)
        }
    }

    fun tickRefreshCounter() {
        if (this.refreshCounter != null) {
            this.refreshCounter!!.start()
        }
    }

    fun destroy() {
        val bannerView = this.bannerViewRef.get()
        bannerView?.destroy()
        // Clearing both references makes every later call find no view and skip its view work.
        this.bannerViewRef.clear()
        this.containerRef.clear()
        if (this.refreshCounter != null) {
            this.refreshCounter!!.stop()
        }
    }

    fun isPaused(): Boolean {
        // A pending requestReload counts as paused until resumeAd clears it.
        return this.paused || this.reloadRequested
    }

    suspend fun loadAd(context: Context) {
        refreshAd(context)
        // refreshAd has just hidden or shown the banner, so premium users stop here.
        if (isPaused() || this.hidden) return
        StartupRegistrar.runWhenReady(context) {
            val buildAdSize = buildAdSize() ?: return@runWhenReady
            this.bannerViewRef.get()?.loadAd(buildAdSize, BannerLoadCallback())
            // Marked as loaded once the request is issued, whatever the callback later reports.
            this.loaded = true
        }
    }

    fun requestReload() {
        this.reloadRequested = true
    }

    suspend fun showAd(context: Context) {
        if (this.hidden) {
            this.containerRef.get()?.visibility = View.VISIBLE
            this.hidden = false
            // hidden is already false here, so markResumed can clear paused.
            markResumed()
            if (!this.loaded) {
                loadAd(context)
            }
        }
    }

    suspend fun resumeAd(context: Context) {
        refreshAd(context)
        this.reloadRequested = false
        // Forces a first load only when the banner is visible and has never been loaded. Later
        // resumes rely on the reloader instead.
        if (this.hidden || this.loaded) return
        Utils.log("一度もロード着てないのでresumeで強制ロード")
        loadAd(context)
    }

    fun hideAd() {
        if (this.hidden) return
        // paused is set before hidden so that markResumed stays blocked until showAd runs.
        markPaused()
        this.containerRef.get()?.visibility = View.GONE
        this.hidden = true
    }
}
