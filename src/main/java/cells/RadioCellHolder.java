/*
 * Shows a label above a row of segmented radio buttons and reports user changes on an EventBus as
 * RadioChangeEvent. bindOptions rebuilds the buttons from a text list, while bindOnOff treats the
 * first button as on and the second as off. Both bind methods raise the updating flag around their
 * work, so checks made in code are not posted as user changes. onCheckedChanged is the only place
 * events are sent, and it carries this holder, whether the first button is checked, and the
 * checked index.
 */
package cells;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RadioChoiceBinding;
import app.common.ExtensionsKt;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import androidx.appcompat.view.ContextThemeWrapper;

public final class RadioCellHolder extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener {

    private final RadioChoiceBinding binding;
    private final EventBus eventBus;
    // Set while the selector is filled in code, so no change event is posted.
    private boolean updating;

    public RadioCellHolder(RadioChoiceBinding radioChoiceBinding, EventBus eventBus) {
        super(radioChoiceBinding.getRoot());
        Intrinsics.checkNotNullParameter(radioChoiceBinding, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = radioChoiceBinding;
        this.eventBus = eventBus;
        radioChoiceBinding.onOffSelector.setOnCheckedChangeListener(this);
    }

    /**
     * On means the first button is checked; any other index, including none, counts as off.
     */
    private final boolean isOn() {
        RadioGroup radioGroup = binding.onOffSelector;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "onOffSelector");
        return ExtensionsKt.getCheckedIndex(radioGroup) == 0;
    }

    /**
     * Removes the existing buttons and adds one per option, each given equal width by weight, then
     * checks the selected one.
     */
    public final void bindOptions(String label, List options, int selection) {
        Intrinsics.checkNotNullParameter(label, "title");
        Intrinsics.checkNotNullParameter(options, "textList");
        updating = true;
        RadioChoiceBinding binding = this.binding;
        binding.choiceText.setText(label);
        binding.onOffSelector.removeAllViews();
        // Defaults to the first button, so a selection outside the option list checks index 0:
        // with three options and selection 5, the first button ends up checked.
        int i = 0;
        for (int i2 = 0; i2 < options.size(); i2++) {
            Object obj = options.get(i2);
            if (i2 == selection)
                i = selection;
            // First, last and middle buttons use different styles.
            int i3 = R.style.SegmentButtonMiddle;
            // With a single option this branch wins, so that button gets the first style and never
            // the last.
            if (i2 == 0) {
                i3 = R.style.SegmentButtonFirst;
            } else if (i2 == CollectionsKt.getLastIndex(options)) {
                i3 = R.style.SegmentButtonLast;
            }
            Context context = this.binding.onOffSelector.getContext();
            MyRadioButton radioButton = new MyRadioButton(new ContextThemeWrapper(context, i3), null, 0);
            // A fresh id per button lets the radio group track which one is checked.
            radioButton.setId(View.generateViewId());
            // Size unit 0 means pixels, matching the pixel size read from the dimension resource.
            radioButton.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.segmentTextSize));
            radioButton.setText((String) obj);
            // Width 0 with weight 1 shares the row width equally; height -1 fills the parent.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, -1);
            layoutParams.weight = 1.0F;
            this.binding.onOffSelector.addView(radioButton, layoutParams);
        }

        RadioGroup radioGroup = this.binding.onOffSelector;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "onOffSelector");
        ExtensionsKt.checkRadioAt(radioGroup, i);
        updating = false;
    }

    public final void bindOnOff(String label, boolean checked) {
        Intrinsics.checkNotNullParameter(label, "title");
        updating = true;
        binding.choiceText.setText(label);
        RadioGroup radioGroup = binding.onOffSelector;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "onOffSelector");
        // True checks index 0 and false checks index 1, matching how isOn reads the state back.
        ExtensionsKt.checkRadioAt(radioGroup, !checked ? 1 : 0);
        updating = false;
    }

    public final void setButtonTexts(List textList) {
        Intrinsics.checkNotNullParameter(textList, "textList");
        RadioChoiceBinding radioChoiceBinding = this.binding;
        // The order is second choice, then first, so the first text goes to the second choice and
        // the second text goes to the first.
        List arrayListOf = CollectionsKt.listOf(radioChoiceBinding.secondChoice, radioChoiceBinding.firstChoice);
        int size = arrayListOf.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayListOf.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            // getOrNull yields null when the list is shorter than two, rather than throwing.
            String text = (String) CollectionsKt.getOrNull(textList, i);
            // A missing label keeps the layout's text.
            if (text != null) ((MyRadioButton) obj).setText(text);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Skips posting while a bind method is setting the buttons.
        if (updating)
            return;
        EventBus eventBus2 = this.eventBus;
        boolean isOn2 = isOn();
        RadioGroup radioGroup = binding.onOffSelector;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "onOffSelector");
        eventBus2.post(new RadioChangeEvent(this, isOn2, ExtensionsKt.getCheckedIndex(radioGroup)));
    }
}
