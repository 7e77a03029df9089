// Stand-in for the Google Mobile Ads SDK's (next-gen) internal view of a loaded banner, under the
// name the project's code uses: a plain filled area with the word "Ad", the ad's height tall.
package ads_mobile_sdk;

import ads.banner.AdSize;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class hr2 extends TextView {
    public hr2(Context context, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF616161);
        setBackgroundColor(0xFFE0E0E0);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(context)));
    }
}
