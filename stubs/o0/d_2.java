// Stands for butterknife.internal.Utils under its obfuscated name: b=castParam, c=castView, d=findOptionalViewAsType, e=findRequiredView, f=findRequiredViewAsType, h=listFilteringNull.
package o0;

import android.view.View;

import java.util.List;

import butterknife.internal.Utils;

public final class d_2 {
    private d_2() {
    }

    public static <T> T b(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        return Utils.castParam(value, from, fromPos, to, toPos, cls);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static View e(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    @SafeVarargs
    public static <T> List<T> h(T... views) {
        return Utils.listFilteringNull(views);
    }
}
