/*
 * Banner ad request holding the h_2 fields plus the AdRequestConfig settings, built through
 * Builder. Builder gathers the h_2 fields through m_2, fixes the size and supported sizes when it
 * is constructed and takes video options through a chained setter; build copies all of them
 * through the public constructor into the private one.
 */
package ads.banner;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.D_2;
import com.google.android.libraries.ads.mobile.sdk.common.h_2;
import com.google.android.libraries.ads.mobile.sdk.common.m_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class BannerAdRequest
extends h_2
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

    /**
     * The leading eleven values and flag go to h_2 unchanged; only the last four are kept here.
     */
    private BannerAdRequest(String adUnitId, Set firstSet, String firstText, Map firstMap, Bundle bundle, Set secondSet, Set thirdSet, Map secondMap, String secondText, String thirdText, long longValue, AdSize adSize, List supportedSizes, D_2 videoOptions, boolean autoRefresh, boolean flag) {
        super(adUnitId, firstSet, firstText, firstMap, bundle, secondSet, thirdSet, secondMap, secondText, thirdText, longValue, flag);
        this.adSize = adSize;
        this.supportedSizes = supportedSizes;
        this.videoOptions = videoOptions;
        this.autoRefresh = autoRefresh;
    }

    /**
     * The trailing int is ignored; this is the constructor Builder.build reaches.
     */
    public BannerAdRequest(String adUnitId, Set firstSet, String firstText, Map firstMap, Bundle bundle, Set secondSet, Set thirdSet, Map secondMap, String secondText, String thirdText, long longValue, AdSize adSize, List supportedSizes, D_2 videoOptions, boolean autoRefresh, boolean flag, int marker) {
        this(adUnitId, firstSet, firstText, firstMap, bundle, secondSet, thirdSet, secondMap, secondText, thirdText, longValue, adSize, supportedSizes, videoOptions, autoRefresh, flag);
    }

    public static final class Builder
    extends m_2 {
        private D_2 videoOptions;
        private boolean autoRefresh;
        private final AdSize adSize;
        private final List supportedSizes;

        public Builder(String adUnitId, AdSize adSize) {
            // Supported sizes default to a one-element list holding the same adSize.
            this(adUnitId, adSize, CollectionsKt.listOf(adSize));
        }

        public final BannerAdRequest build() {
            String adUnitId = this.d();
            // build throws IllegalArgumentException when d() yields null, so no request is created
            // without an ad unit ID.
            if (adUnitId == null) {
                throw new IllegalArgumentException("Ad unit ID cannot be null.");
            }
            // autoRefresh is private with no setter in this class, so every request built here has
            // it false; videoOptions is null unless setVideoOptions was called.
            return new BannerAdRequest(adUnitId, this.e(), this.f(), this.g(), this.h(), this.i(), this.j(), this.a(), this.l(), this.m(), this.k(), this.adSize, this.supportedSizes, this.videoOptions, this.autoRefresh, this.n(), 0);
        }

        @Override
        protected Builder p() {
            return this;
        }

        public Builder setVideoOptions(D_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this.p();
        }

        private Builder(String adUnitId, AdSize adSize, List supportedSizes) {
            super(adUnitId);
            this.adSize = adSize;
            this.supportedSizes = supportedSizes;
        }
    }

}
