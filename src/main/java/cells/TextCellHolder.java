/*
 * Shows one line of header text and posts a TextCellClickEvent on the EventBus whenever that text
 * view is tapped. The holder adds no state of its own, so a subscriber uses the holder in the
 * event to find which row was tapped.
 */
package cells;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ItemHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextCellHolder extends RecyclerView.ViewHolder {
    private final ItemHeaderBinding binding;
    private final EventBus eventBus;

    public TextCellHolder(ItemHeaderBinding itemHeaderBinding, EventBus eventBus) {
        super(itemHeaderBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemHeaderBinding, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = itemHeaderBinding;
        this.eventBus = eventBus;
        itemHeaderBinding.title.setOnClickListener(view -> onClick(this, view));
    }

    /**
     * Each tap posts a new event for this holder; the tapped view itself is not passed on.
     */
    private static final void onClick(TextCellHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.eventBus.post(new TextCellClickEvent(this$0));
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        binding.title.setText(text);
    }
}
