/*
 * Base RecyclerView adapter that holds its Context and the RecyclerView it is attached to only
 * through WeakReference fields, so the adapter does not keep either alive by itself.
 * onAttachedToRecyclerView sets the view reference and onDetachedFromRecyclerView clears and drops
 * it. As a result, getRecyclerView returns null before attachment, after detachment, or once the
 * view is collected. getInflater builds a LayoutInflater from the weakly held context on every
 * call. A mutable text field, starting as an empty string, is kept for subclasses.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    private final WeakReference contextRef;

    private WeakReference recyclerViewRef;

    private String text = "";

    public BaseRecyclerAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerViewRef = ExtensionsKt.weakReferenceOf(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        Reference wr = this.recyclerViewRef;
        if (wr != null) {
            // Clearing the reference object before nulling the field means any other holder of
            // that same reference also sees null from then on.
            wr.clear();
        }
        this.recyclerViewRef = null;
    }

    public final Context getContext4() {
        // Returns null once the context has been collected; nothing here reports that case.
        return (Context)this.contextRef.get();
    }

    public final LayoutInflater getInflater() {
        // The context must still be alive here, because a null from getContext4 is passed straight
        // to LayoutInflater.from.
        LayoutInflater layoutInflater = LayoutInflater.from(getContext4());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(...)");
        return layoutInflater;
    }

    public final RecyclerView getRecyclerView() {
        Reference wr = this.recyclerViewRef;
        if (wr != null) {
            return (RecyclerView)wr.get();
        }
        return null;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }
}
