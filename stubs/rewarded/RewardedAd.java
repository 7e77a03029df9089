// Stand-in for RewardedAd of the Google Mobile Ads SDK (next-gen), under the package name the
// project's code uses. No request leaves the device: a load ends with an ad, or with an error when
// the request has no ad unit id or a test has set failLoads, and showing the ad earns its reward at
// once.
package rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class RewardedAd {
    /** The error code the SDK gives a request it cannot send. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** The error code the SDK gives a request no ad was found for. */
    private static final int ERROR_CODE_NO_FILL = 3;

    /** Only a test sets this: while true, every load ends with the no-fill error. */
    public static boolean failLoads;

    private RewardedAdEventCallback adEventCallback;
    private boolean shown;

    private RewardedAd() {
    }

    /** The callback hears once, on the main thread. */
    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String adUnitId = request.getAdUnitId();
            if (failLoads) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show."));
            } else if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "The ad unit id is empty."));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public RewardedAdEventCallback getAdEventCallback() {
        return this.adEventCallback;
    }

    public void setAdEventCallback(RewardedAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    /** An ad is shown once; a later show does nothing and earns nothing. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (this.shown) return;
        this.shown = true;
        listener.onUserEarnedReward(new RewardItem());
    }
}
