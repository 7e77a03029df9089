/*
 * Base row holder for spinner lists that turns each row click into an ItemClickEvent posted on an
 * optional EventDispatcher. Subclasses bind an item together with its selected flag and may
 * recolour the row background. The row view is held weakly, so recolouring does nothing once the
 * view is collected.
 */
package app.spinner.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

import events.EventDispatcher;

public abstract class SpinnerItemViewHolder extends RecyclerView.ViewHolder {

    private final EventDispatcher listener;
    private final WeakReference viewRef;

    /**
     * Reads the position at click time, so a row moved after binding reports its current index;
     * nothing is posted without a dispatcher.
     */
    private static final void onItemClicked(SpinnerItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        EventDispatcher listener = holder.listener;
        if (listener != null) {
            listener.post(new ItemClickEvent(holder.getAdapterPosition()));
        }
    }

    public SpinnerItemViewHolder(View view, EventDispatcher listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.listener = listener;
        // Binding happens before the click listener is set, so annotated subclass views are ready
        // before any click can arrive.
        ButterKnife.bind(this, view);
        SpinnerItemViewHolder self = this;
        view.setOnClickListener(clickedView -> onItemClicked(self, clickedView));
        this.viewRef = ExtensionsKt.weakReferenceOf(view);
    }


    public abstract void bindItem(Object obj, boolean z);

    public Integer getNormalColor() {
        return null;
    }

    public void applyHighlight(boolean z) {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }
        // With the default null colour nothing is recoloured; a subclass returning a colour
        // resource id gets that colour for true and transparent for false.
        Integer normalColor = getNormalColor();
        if (normalColor != null) {
            int intValue = normalColor;
            if (!z) {
                intValue = R.color.transparent;
            }
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), intValue));
        }
    }
}
