// Stand-in name for kotlin.jvm.internal.Lambda, as the project's code calls it.
package K4;

import kotlin.jvm.internal.Lambda;

public abstract class n_2<R> extends Lambda<R> {
    public n_2(int arity) {
        super(arity);
    }
}
