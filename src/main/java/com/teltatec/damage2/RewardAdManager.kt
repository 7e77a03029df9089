/*
 * Loads one rewarded ad behind a non-cancelable progress dialog, later shows it, and reports back
 * through a weakly held Callback. loadRewardAd must run before showRewardAd can show anything.
 * Whether the load succeeds or fails, the dialog is closed and onDismissed is called on the main
 * thread. Only a successful load leaves an ad for showRewardAd to use, and an earned reward is
 * reported through onRewarded.
 */
package com.teltatec.damage2

import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import app.common.Utils
import app.common.weakReferenceOf
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rewarded.OnUserEarnedRewardListener
import rewarded.RewardItem
import rewarded.RewardedAd
import rewarded.RewardedAdEventCallback

class RewardAdManager(delegate: Callback) {
    /**
     * Set by a successful load and cleared by a failed one; while it is null, showRewardAd returns
     * false.
     */
    private var rewardAd: RewardedAd? = null // リワード広告ロード用オブジェクト
    private var progressDialog: ProgressDialog? = null
    /**
     * Held weakly so the manager does not keep the delegate alive; once the delegate is collected,
     * callback reads null and every notification is skipped.
     */
    private val callbackRef = weakReferenceOf(delegate)

    private val callback: Callback?
        get() {
            return callbackRef.get()
        }

    interface Callback {
        fun onDismissed()
        fun onRewarded()
    }

    /** プログレスダイアログを閉じる処理 */
    private fun dismissProgress() {
        // Clearing the field lets the next showProgress build a fresh dialog.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    private fun showProgress(activity: MainActivity) {
        // A second load while a dialog is already open reuses that dialog instead of stacking
        // another.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
            progressDialog?.also {
                it.setCancelable(false)
                it.setMessage("広告ロード中...")
                it.show()
            }
        }
    }

    fun loadRewardAd(activity: MainActivity) {
        showProgress(activity)
        val request = AdRequest.Builder(activity.getString(R.string.reward_ad_id)).build()
        RewardedAd.load(request, object: AdLoadCallback<RewardedAd> {
            override fun onAdLoaded(ad: RewardedAd) {
                // The empty object overrides nothing, so every ad event gets the interface's
                // default behaviour.
                ad.adEventCallback = object: RewardedAdEventCallback {}
                Utils.log("reward Ad loaded")
                rewardAd = ad
                // Dialog and callback work runs on the main thread in the activity's lifecycle
                // scope, so it is dropped if that lifecycle is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    dismissProgress()
                    callback?.onDismissed()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Utils.log(loadAdError.toString())
                // Clearing here means an ad from an earlier load cannot be shown after a failed
                // reload.
                rewardAd = null
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    dismissProgress()
                    callback?.onDismissed()
                }
            }
        })
        Utils.log("loadRewardAd func finish")
    }

    fun showRewardAd(activity: MainActivity): Boolean {
        val ad = rewardAd ?: return false
        ad.show(
            activity,
            object: OnUserEarnedRewardListener {
                // ユーザーがリワードを獲得したときのコールバック
                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    Utils.log("User earned the reward")
                    // onRewarded is called only from this listener, not when show returns.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        callback?.onRewarded()
                    }
                }
            }
        )
        // True means the show was requested, not that a reward was earned.
        return true
    }
}
