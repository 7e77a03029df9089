/*
 * Kotlin suspend-lambda body that, when resumed, shows a given ad in a given BannerView through
 * BannerView.showInContext.
 */
package ads.banner;

import A4.d_2;

import B4.b_2;

import C4.l_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowBannerAdContinuation
extends l_2
implements Function2<Object, Object, Object> {
    public final BannerView bannerView;
    public final BannerAd bannerAd;

    public ShowBannerAdContinuation(BannerView bannerView, BannerAd bannerAd, d_2 continuation) {
        super(2, continuation);
        this.bannerView = bannerView;
        this.bannerAd = bannerAd;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        // create and invoke each make a fresh instance with the same view and ad, bound to the new
        // continuation.
        return new ShowBannerAdContinuation(this.bannerView, this.bannerAd, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        d_2 completion = (d_2) continuation;
        return new ShowBannerAdContinuation(this.bannerView, this.bannerAd, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.e();
        // A failed resume result is rethrown here, so the ad is shown only on success.
        ResultKt.throwOnFailure(result);
        BannerView.showInContext(this.bannerView, this.bannerAd);
        return Unit.INSTANCE;
    }
}
