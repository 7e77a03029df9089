/*
 * Banner event callback joining e_2 and x_2 so one object can serve both.
 */
package ads.banner;

import com.google.android.libraries.ads.mobile.sdk.common.e_2;
import com.google.android.libraries.ads.mobile.sdk.common.x_2;

public interface BannerAdEventCallback
extends e_2,
x_2 {
    // Ignores the event by default.
    @Override
    default public void a(String name, String value) {
    }
}
