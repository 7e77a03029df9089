/*
 * Shows a title, a small radio group, and a selection grid whose height follows the requested row
 * count. A radio change writes the checked index into the SelectState held by the last bindItem
 * call, and a grid change posts the grid's default selection list on an EventBus as
 * SelectListEvent. The grid adapter is made once with empty parameters and gets its real
 * parameters on each bindItem; until then no state is held, so radio changes are dropped.
 */
package cells;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RadioOptionsBinding2;
import app.common.ExtensionsKt;
import app.skill.logic.SelectState;
import com.teltatec.damage2.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import java.util.ArrayList;
import java.util.List;
import ui.select.SelectGridAdapter;
import ui.select.SelectMode;
import ui.select.SelectParams;

public final class SegmentCellHolder extends RecyclerView.ViewHolder implements SelectGridAdapter.SelectionListener {

    private final RadioOptionsBinding2 binding;
    private final EventBus eventBus;

    private final SelectGridAdapter adapter;

    private SelectState item;

    public SegmentCellHolder(RadioOptionsBinding2 radioOptionsBinding2, EventBus eventBus) {
        super(radioOptionsBinding2.getRoot());
        Intrinsics.checkNotNullParameter(radioOptionsBinding2, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = radioOptionsBinding2;
        this.eventBus = eventBus;

        SelectGridAdapter selectGridAdapter = new SelectGridAdapter(getContext(), new SelectParams(new ArrayList(), SelectMode.single, 5, 1));
        this.adapter = selectGridAdapter;
        radioOptionsBinding2.optionsList.setAdapter(selectGridAdapter);
        // Radio changes only update the held state; they post no event.
        radioOptionsBinding2.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {onSegmentChanged(this, group, checkedId);});
        selectGridAdapter.setListener(this);
    }

    private static final void onSegmentChanged(SegmentCellHolder this$0, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(group, "group");
        this$0.notifySelection();
    }

    private final Context getContext() {
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    private final void notifySelection() {
        SelectState selectState = this.item;
        // With no state bound the index is not stored anywhere.
        if (selectState != null)
            selectState.setIndex(ExtensionsKt.getCheckedIndex(this.binding.radioGroup));
    }

    @Override
    public void onSelectionChanged(SelectGridAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        EventBus eventBus2 = this.eventBus;
        SelectParams p = adapter.getParams();

        // Only a mutable list is passed on; anything else becomes an empty list.
        List defaultSelectList = p.getDefaultSelectList();
        if (!TypeIntrinsics.isMutableList(defaultSelectList))
            defaultSelectList = null;
        if (defaultSelectList == null)
            defaultSelectList = new ArrayList();

        eventBus2.post(new SelectListEvent(this, defaultSelectList));
    }

    /**
     * Picks which radio buttons to show from the state: with more than one entry in its select
     * list, the first two are shown and the stored index is checked; otherwise only the third is
     * shown and checked, with one fixed label when a state is given and another when it is null.
     */
    public final void bindItem(String title, SelectState selectState, SelectParams selectItemParamaters) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(selectItemParamaters, "selectItemParamaters");

        // Assigned before the radio calls below, so any change callback they fire writes into this
        // state, not the previous one.
        this.item = selectState;
        if (selectState != null) {
            if (ExtensionsKt.sizeOf(selectState.getSelectList()) > 1) {
                this.binding.firstRadioButton.setVisibility(View.VISIBLE);
                this.binding.secondRadioButton.setVisibility(View.VISIBLE);
                this.binding.thirdRadioButton.setVisibility(View.GONE);
                ExtensionsKt.checkRadioAt(this.binding.radioGroup, selectState.getIndex());
            }
            else {
                this.binding.firstRadioButton.setVisibility(View.GONE);
                this.binding.secondRadioButton.setVisibility(View.GONE);
                this.binding.thirdRadioButton.setVisibility(View.VISIBLE);
                this.binding.radioGroup.check(R.id.radio_third_button);
                this.binding.thirdRadioButton.setText("Or");
            }
        }
        else {
            this.binding.firstRadioButton.setVisibility(View.GONE);
            this.binding.secondRadioButton.setVisibility(View.GONE);
            this.binding.thirdRadioButton.setVisibility(View.VISIBLE);
            this.binding.radioGroup.check(R.id.radio_third_button);
            this.binding.thirdRadioButton.setText("\u2212");
        }
        this.binding.titleText.setText(title);
        int lineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.gridRowHeight);

        // The grid is exactly rows times the row height, so three rows at 48 pixels give 144
        // pixels.
        int listHeight = (int) ((selectItemParamaters.getRows()) * lineHeight);

        ViewGroup.LayoutParams layoutParams = this.binding.optionsList.getLayoutParams();

        layoutParams.height = listHeight;

        this.binding.optionsList.setLayoutParams(layoutParams);
        this.adapter.setFixedHeight(listHeight);
        this.adapter.setParams(selectItemParamaters);
    }
}
