/*
 * Read-only banner request settings shared by BannerAdRequest and SignalRequest: size, supported
 * sizes, video options, refresh.
 */
package ads.banner;

import com.google.android.libraries.ads.mobile.sdk.common.D_2;

import java.util.List;

public interface AdRequestConfig {
    public List getSupportedSizes();

    public AdSize getAdSize();

    public D_2 getVideoOptions();

    public boolean isAutoRefresh();
}
