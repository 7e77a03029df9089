/*
 * Shows two lines of title text and posts a TitleCellClickEvent on the EventBus when the first
 * title view is tapped. Only that first view listens for taps, and it is the one both setter
 * methods write to.
 */
package cells;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.DualTitleBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TitleCellHolder extends RecyclerView.ViewHolder {

    private final DualTitleBinding binding;
    private final EventBus eventBus;

    public TitleCellHolder(DualTitleBinding dualTitleBinding, EventBus eventBus) {
        super(dualTitleBinding.getRoot());
        Intrinsics.checkNotNullParameter(dualTitleBinding, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = dualTitleBinding;
        this.eventBus = eventBus;
        binding.firstTitle.setOnClickListener(view -> onClick(this, view));
    }

    private static final void onClick(TitleCellHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.eventBus.post(new TitleCellClickEvent(this$0));
    }

    /**
     * The title goes into the second view and the subtitle into the first, the clickable one.
     */
    public final void setTitleAndSubtitle(String title, String subTitle) {
        this.binding.secondTitle.setText(title);
        this.binding.firstTitle.setText(subTitle);
    }

    /**
     * Replaces only the first, clickable view's text and leaves the second view as it was.
     */
    public final void setSubtitle(String title) {
        binding.firstTitle.setText(title);
    }

}
