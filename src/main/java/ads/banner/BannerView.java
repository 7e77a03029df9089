/*
 * FrameLayout host for one banner ad at a time. loadAd starts a load through l_2.a with an m9
 * wrapping the callback and this view, and keeps the job so a later load or detach first passes it
 * to cancelLoad; showBannerAd swaps in the ad's view. While no ad is shown, the last known size
 * reserves minimum space; detachBannerAd hands the ad back, and destroy also destroys it.
 */
package ads.banner;

import W4.O_2;
import W4.i_2;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.m9;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.n9;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import b.l_2;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

public final class BannerView extends FrameLayout {
    private AdSize adSize;
    private BannerAd ad;
    private Y4.g_2 loadJob;

    public BannerView(Context context) {
        super(context);
    }

    // Hands the previous load job to the SDK's coroutine scope; fails when the SDK was stopped.
    private final void cancelLoad() {
        Y4.g_2 job = this.loadJob;
        if (job != null) {
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            }
            i_2.d((O_2) ((fb0) gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).u
                    .get(), null, null, new n9(job, null), 3, null);
        }
    }

    static void showInContext(BannerView bannerView, BannerAd bannerAd) {
        Context context = bannerView.getContext();
        // The Activity overload of getView is chosen only when the view's context is itself an
        // Activity, not for example an application context.
        bannerView.showBannerAd(bannerAd, context instanceof Activity ? (Activity) context : null);
    }

    final void showBannerAd(BannerAd bannerAd, Activity activity) {
        // Old children go first so only the new ad's view remains.
        this.removeAllViews();
        this.ad = bannerAd;
        this.adSize = bannerAd.getAdSize();
        // Runs after ad is set, so the minimums drop to 0 and the ad view sizes itself.
        this.updateMinimumSize();
        View view = activity == null ? bannerAd.getView() : bannerAd.getView(activity);
        ViewParent parent = view.getParent();
        // Android rejects adding a child that already has a parent, so the view is detached from
        // its old one first.
        if (parent instanceof ViewGroup) {
            String string = bannerAd.getResponseInfo().b();
            mt0.c("Banner view provided from " + string + " already has a parent view. Removing its old parent.");
            ((ViewGroup)parent).removeView(view);
        }
        this.addView(view);
    }

    private final void updateMinimumSize() {
        AdSize adSize = this.adSize;
        // Minimums come from adSize only while no ad is shown; after detachBannerAd the old size
        // stays, e.g. 320x50 dp reserves 640x100 px at density 2.
        if (this.ad == null && adSize != null) {
            Context context = this.getContext();
            this.setMinimumHeight((int) TypedValue.applyDimension(1, adSize.getHeight(), context.getResources().getDisplayMetrics()));
            context = this.getContext();
            this.setMinimumWidth((int) TypedValue.applyDimension(1, adSize.getWidth(), context.getResources().getDisplayMetrics()));
        } else {
            this.setMinimumHeight(0);
            this.setMinimumWidth(0);
        }
        this.requestLayout();
    }

    public final void destroy() {
        // detachBannerAd yields null when no ad is held, and then no ad is destroyed.
        BannerAd bannerAd = this.detachBannerAd();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public final void loadAd(BannerAdRequest adRequest, AdLoadCallback adLoadCallback) {
        this.cancelLoad();
        this.loadJob = l_2.a(adRequest, new m9(adLoadCallback, this), true);
    }

    public final BannerAd detachBannerAd() {
        BannerAd bannerAd = this.ad;
        // Cleared before updateMinimumSize so the reserved size comes back; the view keeps no
        // reference, leaving the caller responsible for the returned ad.
        this.ad = null;
        this.removeAllViews();
        this.cancelLoad();
        this.updateMinimumSize();
        return bannerAd;
    }

    public final BannerAd getBannerAd() {
        return this.ad;
    }
}
