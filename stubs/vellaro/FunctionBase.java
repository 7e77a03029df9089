// Stand-in name for kotlin.jvm.internal.Lambda, as the project's code calls it.
package vellaro;

import kotlin.jvm.internal.Lambda;

public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
