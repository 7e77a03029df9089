// Stands for androidx.appcompat.view.ContextThemeWrapper under its obfuscated name: ctor(Context, themeResId).
package k;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class d_2 extends ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
