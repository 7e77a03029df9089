/*
 * Exposes one resource constant taken from the generated R class.
 */
package app.ids;

import com.teltatec.damage2.R;

public abstract class StringResIds {
    public static final int stringId = R.style.stringIdStyle;
}
