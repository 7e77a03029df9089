/*
 * Installs an AttachableAdapter: sets its ConcatAdapter on the RecyclerView first, then calls
 * attachTo with that view.
 */
package app.ui.recyclerext;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewExtKt {
    public static final void attachAdapter(RecyclerView view, AttachableAdapter adapter)
 {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    view.setAdapter(adapter.getAdapter());
    adapter.attachTo(view);
}
}
