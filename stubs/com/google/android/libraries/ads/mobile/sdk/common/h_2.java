// Stand-in for the base ad request of the Google Mobile Ads SDK (next-gen), under the name the
// project's code uses; BannerAdRequest and AdRequest extend it.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public abstract class h_2 {
    private final String adUnitId;

    /**
     * The settings after the ad unit id are taken as the builder holds them. The stand-in sends no
     * request, so it reads only the ad unit id.
     */
    protected h_2(String adUnitId, Set firstSet, String firstText, Map firstMap, Bundle bundle, Set secondSet, Set thirdSet, Map secondMap, String secondText, String thirdText, long longValue, boolean flag) {
        this.adUnitId = adUnitId;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }
}
