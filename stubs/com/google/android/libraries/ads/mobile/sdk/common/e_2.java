// Stand-in for AdEventCallback of the Google Mobile Ads SDK (next-gen), under the name the
// project's code uses (h = onAdImpression, b = onAdClicked). Every event is ignored unless
// overridden.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface e_2 {
    /** onAdImpression */
    default public void h() {
    }

    /** onAdClicked */
    default public void b() {
    }
}
