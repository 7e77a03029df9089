/*
 * Drives a slider row with minus and plus buttons over the integer range minimum..maximum, and
 * posts the chosen value on an EventBus as SeekBarChangeEvent. The slider itself runs from 0 to
 * maximum minus minimum, so every read adds minimum back and every write subtracts it. An event is
 * sent when a drag ends, or after a button press that actually changes the value; bind must run
 * first, since it sets the offset and the slider's range.
 */
package cells;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.SliderRowBinding;
import app.common.Utils;
import kotlin.jvm.internal.Intrinsics;
import com.teltatec.damage2.AutoShrinkTextView;
import icon.IconStyle;
import icon.IconType;
import icon.IconHelper;

public final class SeekBarCellHolder extends RecyclerView.ViewHolder implements SeekBar.OnSeekBarChangeListener {
    private int maximum;
    private int minimum;

    private final SliderRowBinding binding;
    private final EventBus eventBus;

    private int progress;

    public SeekBarCellHolder(SliderRowBinding sliderRowBinding, EventBus eventBus) {
        super(sliderRowBinding.getRoot());
        Intrinsics.checkNotNullParameter(sliderRowBinding, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = sliderRowBinding;
        this.eventBus = eventBus;
        sliderRowBinding.slider.setOnSeekBarChangeListener(this);
        AutoShrinkTextView autoShrinkTextView = sliderRowBinding.minusButton;
        Intrinsics.checkNotNullExpressionValue(autoShrinkTextView, "minusButton");
        IconHelper.setIcon(autoShrinkTextView, IconStyle.regular, IconType.minus_square, null, null);
        // Both buttons send their click to onStepButtonClick, which works out the direction from
        // the view.
        sliderRowBinding.minusButton.setOnClickListener(view -> onMinusClick(this, view));
        AutoShrinkTextView autoShrinkTextView2 = sliderRowBinding.plusButton;
        Intrinsics.checkNotNullExpressionValue(autoShrinkTextView2, "plusButton");
        IconHelper.setIcon(autoShrinkTextView2, IconStyle.regular, IconType.plus_square, null, null);
        sliderRowBinding.plusButton.setOnClickListener(view -> onPlusClick(this, view));
    }

    private static final void onMinusClick(SeekBarCellHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(view);
        this$0.onStepButtonClick(view);
    }

    private static final void onPlusClick(SeekBarCellHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(view);
        this$0.onStepButtonClick(view);
    }

    /**
     * Compares the value before and after the step and posts only when it changed, so pressing
     * minus at the lower end posts nothing.
     */
    private final void adjustProgress(int delta) {
        int i = getCurrentProgress();
        setProgressClamped(delta + i);
        if (i != getCurrentProgress()) {
            // Reuses the drag-end handler so a button step posts the same event a drag would.
            onStopTrackingTouch(this.binding.slider);
        }
    }

    // The slider starts at 0, so its progress is offset by the minimum.
    private final int getCurrentProgress() {
        return this.binding.slider.getProgress() + this.minimum;
    }

    /**
     * Converts a real value to a slider position and raises anything below minimum to 0; the upper
     * end is not checked here.
     */
    private final void setProgressClamped(int i) {
        int i2 = i - this.minimum;
        int i3 = 0;
        if (i2 >= 0)
            i3 = i2;
        this.binding.slider.setProgress(i3);
    }

    /**
     * With minimum 10, maximum 20 and progress 15, the slider max becomes 10 and its position 5,
     * and getCurrentProgress reads back 15.
     */
    public final void bind(String titleText, int minimum, int maximum, int progress) {
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        SliderRowBinding sliderRowBinding = this.binding;
        sliderRowBinding.labelText.setText(titleText);
        this.minimum = minimum;
        this.maximum = maximum;
        // The range must be set before the position so that the position is placed within the new
        // range.
        sliderRowBinding.slider.setMax(maximum - minimum);
        setProgressClamped(progress);
        this.progress = progress;
        // The text shows the value passed in, not the value read back from the slider.
        sliderRowBinding.valueText.setText(String.valueOf(progress));
    }

    public final void onStepButtonClick(View button) {
        Intrinsics.checkNotNullParameter(button, "button");
        int delta;
        if (Intrinsics.areEqual(button, this.binding.plusButton)) {
            delta = 1;
        }
        else {
            // Clicks from any view other than the two step buttons are ignored.
            if (!Intrinsics.areEqual(button, this.binding.minusButton))
                return;
            delta = -1;
        }
        adjustProgress(delta);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Utils.log("seekBar.onProgressChanged");
        // Shows the offset value, not the raw slider position.
        this.binding.valueText.setText(String.valueOf(getCurrentProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Utils.log("seekBar.onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Utils.log("seekBar.onStopTrackingTouch");
        // The posted value is the real value, with minimum already added.
        this.eventBus.post(new SeekBarChangeEvent(this, getCurrentProgress()));
    }
}
