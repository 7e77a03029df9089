// Stand-in for LoadAdError of the Google Mobile Ads SDK (next-gen): why an ad load failed.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + this.code + ", message=" + this.message + ")";
    }
}
