// Stand-in for AdRequest of the Google Mobile Ads SDK (next-gen): a request for a full-screen ad
// such as the rewarded ad.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class AdRequest extends h_2 {
    private AdRequest(String adUnitId, Set firstSet, String firstText, Map firstMap, Bundle bundle, Set secondSet, Set thirdSet, Map secondMap, String secondText, String thirdText, long longValue, boolean flag) {
        super(adUnitId, firstSet, firstText, firstMap, bundle, secondSet, thirdSet, secondMap, secondText, thirdText, longValue, flag);
    }

    public static final class Builder extends m_2 {
        public Builder(String adUnitId) {
            super(adUnitId);
        }

        @Override
        protected Builder p() {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(d(), e(), f(), g(), h(), i(), j(), a(), l(), m(), k(), n());
        }
    }
}
