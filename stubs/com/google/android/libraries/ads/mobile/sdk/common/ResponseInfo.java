// Stand-in for ResponseInfo of the Google Mobile Ads SDK (next-gen): facts about the response that
// filled an ad.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class ResponseInfo {
    private final String adSource;

    public ResponseInfo(String adSource) {
        this.adSource = adSource;
    }

    /** The name of the ad source that filled the ad. */
    public String b() {
        return this.adSource;
    }
}
