/*
 * Exposes one string resource identifier as a shared constant.
 */
package app.res2;

import com.teltatec.damage2.R;

public abstract class ResourceIds {
    public static final int resourceId = R.string.changeNeckPray;
}
