/*
 * RecyclerView adapter showing each styled text in items as one row. When attached to a
 * RecyclerView it installs a vertical LinearLayoutManager. Rows are inflated from
 * SingleTextBinding with the adapter's own context and bound through bindHolder. items is a
 * mutable list exposed by getItems and filled by callers such as InfoPresenterImpl, and this class
 * issues no change notifications, so later edits are not signalled.
 */
package app.ui.infodialog;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SingleTextBinding;
import com.teltatec.damage2.R;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.ExtensionsKt;

public final class SpannableAdapter extends RecyclerView.Adapter<SpannableAdapter.SpannableHolder> {
    /**
     * Weak, so getContext returns null once the context has been collected.
     */
    private final WeakReference<Context> contextRef;
    private List<SpannableStringBuilder> items;

    public SpannableAdapter(Context context) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        items = new ArrayList<>();
        contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Any RecyclerView using this adapter gets a vertical list without setting its own layout
        // manager. With setHasFixedSize false, its size may change with the content.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setHasFixedSize(false);
    }

    public final Context getContext() {
        return (Context) contextRef.get();
    }

    public final List<SpannableStringBuilder> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(SpannableHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(SpannableHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes a position in 0 to getItemCount()-1, which indexes items directly.
        holder.bindText(items.get(position));
    }

    @Override
    public SpannableAdapter.SpannableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SingleTextBinding binding =
                SingleTextBinding.inflate(LayoutInflater.from(
                        getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SpannableHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class SpannableHolder extends RecyclerView.ViewHolder {
        private final SingleTextBinding binding;

        public SpannableHolder(SingleTextBinding bindings) {
            super(bindings.getRoot());
            Intrinsics.checkNotNullParameter(bindings, "bindings");
            binding = bindings;
        }

        public final void bindText(SpannableStringBuilder ssb) {
            Intrinsics.checkNotNullParameter(ssb, "ssb");
            binding.text.setText(ssb);
        }

        /**
         * Unlike bindText, bindPlainText first sets the text size in pixels (unit 0 is
         * TypedValue.COMPLEX_UNIT_PX) from the normal dimension.
         */
        public final void bindPlainText(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            TextView textView = binding.text;
            textView.setTextSize(0, textView.getContext().getResources().getDimensionPixelSize(R.dimen.normal));
            binding.text.setText(text);
        }
    }
}
