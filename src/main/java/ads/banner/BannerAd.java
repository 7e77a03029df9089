/*
 * Banner ad contract extending a_2: its size, a view with or without an Activity, and an event
 * callback setter.
 */
package ads.banner;

import ads_mobile_sdk.hr2;

import android.app.Activity;
import android.view.View;

public interface BannerAd
extends com.google.android.libraries.ads.mobile.sdk.common.a_2 {
    public AdSize getAdSize();

    public hr2 getView();

    public View getView(Activity activity);

    public void setAdEventCallback(BannerAdEventCallback callback);
}
