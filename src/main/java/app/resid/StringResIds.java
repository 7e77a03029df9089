/*
 * Exposes the generated resource id R.id.stringResId as a single static constant.
 */
package app.resid;

import com.teltatec.damage2.R;

public abstract class StringResIds {
    public static final int id;

    static {
        id = R.id.stringResId;
    }
}
