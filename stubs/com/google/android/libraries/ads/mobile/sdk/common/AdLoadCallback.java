// Stand-in for AdLoadCallback of the Google Mobile Ads SDK (next-gen): told once whether an ad
// load ended with an ad or with an error.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    public void onAdLoaded(T ad);

    public void onAdFailedToLoad(LoadAdError adError);
}
