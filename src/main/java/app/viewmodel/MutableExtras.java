/*
 * Subclass of a_2 whose entries can be added after construction, starting from a copy of another
 * instance's entries.
 */
package app.viewmodel;

import J.a_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends a_2 {
    public MutableExtras() {
        this(null, 1, null);
    }

    public final void put(a_2.b_2 key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        a().put(key, value);
    }

    public MutableExtras(a_2 initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        a().putAll(initialExtras.a());
    }

    public MutableExtras(a_2 initialExtras, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask selects the default a_2.a_3.b in place of the argument; the
        // no-argument constructor passes mask 1.
        this((mask & 1) != 0 ? a_2.a_3.b : initialExtras);
    }
}
