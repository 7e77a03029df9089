// Stand-in for the Google Mobile Ads SDK's (next-gen) internal banner loader, under the name the
// project's code uses: a = load a banner ad. No request leaves the device: on the SDK's main-thread
// scope the load ends with a plain banner, or with an error when the request has no ad unit id.
package b;

import ads.banner.AdSize;
import ads.banner.BannerAd;
import ads.banner.BannerAdEventCallback;
import ads.banner.BannerAdRequest;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.hr2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class l_2 {
    /** The error code the SDK gives a request it cannot send. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private l_2() {
    }

    /**
     * The callback hears once, on the main thread, unless the returned job is cancelled first. The
     * flag (BannerView passes true) does not change the stand-in's load.
     */
    public static Y4.g_2 a(BannerAdRequest request, AdLoadCallback<BannerAd> callback, boolean flag) {
        fb0 sdk = gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.");
        Job job = BuildersKt.launch(sdk.u.get(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            String adUnitId = request.getAdUnitId();
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "The ad unit id is empty."));
            } else {
                callback.onAdLoaded(new LoadedBannerAd(sdk.context, request.getAdSize()));
            }
            return Unit.INSTANCE;
        });
        return new Y4.g_2(job);
    }

    /**
     * A loaded banner. Its view is made on first use; the impression is reported once the view is
     * on screen, and each tap reports a click.
     */
    private static final class LoadedBannerAd implements BannerAd {
        private final Context context;
        private final AdSize adSize;
        private final ResponseInfo responseInfo = new ResponseInfo(l_2.class.getName());
        private BannerAdEventCallback eventCallback;
        private hr2 view;
        private boolean impressionReported;

        LoadedBannerAd(Context context, AdSize adSize) {
            this.context = context;
            this.adSize = adSize;
        }

        @Override
        public AdSize getAdSize() {
            return this.adSize;
        }

        @Override
        public hr2 getView() {
            return viewIn(this.context);
        }

        @Override
        public View getView(Activity activity) {
            return viewIn(activity);
        }

        private hr2 viewIn(Context viewContext) {
            if (this.view == null) {
                this.view = new hr2(viewContext, this.adSize);
                this.view.setOnClickListener(v -> {
                    if (this.eventCallback != null) this.eventCallback.b();
                });
                this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.post(LoadedBannerAd.this::reportImpression);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return this.view;
        }

        private void reportImpression() {
            if (this.impressionReported || this.eventCallback == null) return;
            this.impressionReported = true;
            this.eventCallback.h();
        }

        @Override
        public void setAdEventCallback(BannerAdEventCallback callback) {
            this.eventCallback = callback;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return this.responseInfo;
        }

        @Override
        public void destroy() {
            this.eventCallback = null;
            this.view = null;
        }
    }
}
