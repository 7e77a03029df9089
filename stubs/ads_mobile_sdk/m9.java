// Stand-in for the Google Mobile Ads SDK's (next-gen) internal load callback of a banner view, under
// the name the project's code uses: shows a loaded ad in the view, then tells the app's callback.
package ads_mobile_sdk;

import ads.banner.BannerAd;
import ads.banner.BannerView;
import ads.banner.ShowBannerAdContinuation;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class m9 implements AdLoadCallback<BannerAd> {
    private final AdLoadCallback callback;
    private final BannerView bannerView;

    public m9(AdLoadCallback callback, BannerView bannerView) {
        this.callback = callback;
        this.bannerView = bannerView;
    }

    // Runs on the main thread, where the load delivers.
    @Override
    public void onAdLoaded(BannerAd ad) {
        new ShowBannerAdContinuation(this.bannerView, ad, null).invokeSuspend(kotlin.Unit.INSTANCE);
        this.callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        this.callback.onAdFailedToLoad(adError);
    }
}
