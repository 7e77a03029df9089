package ads2;

import ads.banner.BannerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdReloader {
    private final long intervalMillis;

    // Default-argument constructor: bit 2 of the mask selects the default interval of 10.
    public AdReloader(BannerView adView, long intervalMillis, int mask, DefaultConstructorMarker marker) {
        this(adView, (mask & 2) != 0 ? 10L : intervalMillis);
    }

    // Takes the default interval of 10.
    public AdReloader(BannerView adView) {
        this(adView, 0L, 2, null);
    }

    /**
     * adView is only null-checked and not kept; intervalMillis is stored exactly as given.
     */
    public AdReloader(BannerView adView, long intervalMillis) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        this.intervalMillis = intervalMillis;
    }

    public final void start() {
    }

    public final void stop() {
    }
}
