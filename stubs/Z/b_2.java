// Stands for androidx.viewbinding.ViewBindings under its obfuscated name: a(View,int)=findChildViewById.
package Z;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
