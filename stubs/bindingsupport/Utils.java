// Stands for butterknife.internal.Utils under another package: f=findRequiredViewAsType, findRequiredView.
package bindingsupport;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }
}
