// Stand-in for the second event callback of the Google Mobile Ads SDK (next-gen) that the banner
// callback joins, under the name the project's code uses: a(name, value) receives a named event
// sent by the ad.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface x_2 {
    public void a(String name, String value);
}
