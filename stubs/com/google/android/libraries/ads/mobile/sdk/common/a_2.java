// Stand-in for the Ad interface of the Google Mobile Ads SDK (next-gen), under the name the
// project's code uses: what every loaded ad offers.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface a_2 {
    public ResponseInfo getResponseInfo();

    public void destroy();
}
