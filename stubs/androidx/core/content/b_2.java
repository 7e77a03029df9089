// Stands for androidx.core.content.ContextCompat under an obfuscated name: c(Context,int)=getColor.
package androidx.core.content;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
