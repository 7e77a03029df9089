/*
 * Signal request carrying the b_2 fields and the AdRequestConfig banner settings, built through
 * Builder, which extends q_2. Builder.build passes the values gathered by q_2 together with its
 * own four fields through the public constructor to the private one.
 */
package ads.banner;

import android.os.Bundle;

import app.signal.b_2;

import com.google.android.libraries.ads.mobile.sdk.common.D_2;
import com.google.android.libraries.ads.mobile.sdk.common.q_2;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SignalRequest
extends b_2
implements AdRequestConfig {
    private final AdSize adSize;
    private final List supportedSizes;
    private final D_2 videoOptions;
    private final boolean autoRefresh;

    @Override
    public List getSupportedSizes() {
        return this.supportedSizes;
    }

    @Override
    public AdSize getAdSize() {
        return this.adSize;
    }

    @Override
    public D_2 getVideoOptions() {
        return this.videoOptions;
    }

    @Override
    public boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    private SignalRequest(String firstText, String secondText, LinkedHashSet firstSet, String thirdText, LinkedHashMap firstMap, Bundle bundle, HashSet secondSet, HashSet thirdSet, LinkedHashMap secondMap, String fourthText, String fifthText, AdSize adSize, List supportedSizes, D_2 videoOptions, boolean autoRefresh) {
        // All eleven leading values go to b_2 unchanged; only the last four are kept here.
        super(firstText, secondText, firstSet, thirdText, firstMap, bundle, secondSet, thirdSet, secondMap, fourthText, fifthText);
        this.adSize = adSize;
        this.supportedSizes = supportedSizes;
        this.videoOptions = videoOptions;
        this.autoRefresh = autoRefresh;
    }

    /**
     * The trailing int is ignored; this is the constructor build reaches.
     */
    public SignalRequest(String firstText, String secondText, LinkedHashSet firstSet, String thirdText, LinkedHashMap firstMap, Bundle bundle, HashSet secondSet, HashSet thirdSet, LinkedHashMap secondMap, String fourthText, String fifthText, AdSize adSize, List supportedSizes, D_2 videoOptions, boolean autoRefresh, int marker) {
        this(firstText, secondText, firstSet, thirdText, firstMap, bundle, secondSet, thirdSet, secondMap, fourthText, fifthText, adSize, supportedSizes, videoOptions, autoRefresh);
    }

    public static final class Builder
    extends q_2 {
        /**
         * These fields are private with no setters here, so build passes CollectionsKt.emptyList(), a null adSize,
         * null videoOptions and false autoRefresh.
         */
        private List supportedSizes = CollectionsKt.emptyList();
        private AdSize adSize;
        private boolean autoRefresh;
        private D_2 videoOptions;

        public Builder(String signalType) {
            // Delegates with 0 to the private constructor, which passes null as the second
            // argument to q_2.
            this(signalType, 0);
        }

        @Override
        protected Builder p() {
            return this;
        }

        public final SignalRequest build() {
            // No value is checked for null here, unlike BannerAdRequest.Builder.build.
            return new SignalRequest(this.u(), this.d(), this.e(), this.f(), this.g(), this.h(), this.i(), this.j(), this.a(), this.l(), this.m(), this.adSize, this.supportedSizes, this.videoOptions, this.autoRefresh, 0);
        }

        private Builder(String signalType, int marker) {
            super(signalType, null);
        }
    }

}
