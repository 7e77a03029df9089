// Stand-in for androidx.webkit's internal WebViewFeatureInternal (PROFILE = MULTI_PROFILE), as the webkit copy app.bridge.ProfileProvider calls it; hands on to androidx.webkit.WebViewFeature.
package app.profile;

import androidx.webkit.WebViewFeature;

public enum FeatureSupport {
    PROFILE(WebViewFeature.MULTI_PROFILE);

    private final String feature;

    FeatureSupport(String feature) {
        this.feature = feature;
    }

    public boolean isSupported() {
        return WebViewFeature.isFeatureSupported(feature);
    }

    public static UnsupportedOperationException unsupportedOperationException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
