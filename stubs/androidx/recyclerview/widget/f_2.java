// Stands for androidx.recyclerview.widget.DividerItemDecoration under its obfuscated name: ctor(Context, orientation).
package androidx.recyclerview.widget;

import android.content.Context;

public class f_2 extends DividerItemDecoration {
    public f_2(Context context, int orientation) {
        super(context, orientation);
    }
}
