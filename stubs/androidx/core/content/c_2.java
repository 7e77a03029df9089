// Stands for androidx.core.content.ContextCompat under an obfuscated name: b(Context,String)=checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
