// Stand-in for MobileAds of the Google Mobile Ads SDK (next-gen): starts the SDK. Nothing is
// fetched; the SDK is ready as soon as it has the application context.
package com.google.android.libraries.ads.mobile.sdk;

import ads_mobile_sdk.gt0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Starts the SDK (a second call keeps the first start); onComplete then runs on the main thread.
     */
    public static void initialize(Context context, Runnable onComplete) {
        gt0.a.start(context.getApplicationContext());
        new Handler(Looper.getMainLooper()).post(onComplete);
    }
}
