/*
 * Binds the slider_row layout: four text views and a SeekBar under a LinearLayout root. bind
 * searches the five IDs in order, stops at the first one not found and throws naming it; otherwise
 * it hands all five to the constructor. inflate inflates the layout, optionally adds it to a
 * parent, then calls bind. The views found under sliderTitleText and subtitleText are stored in
 * the fields minusButton and plusButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.slider_row}.
 */
public final class SliderRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    /** {@code @+id/sliderTitleText} */
    public final AutoShrinkTextView minusButton;
    /** {@code @+id/subtitleText} */
    public final AutoShrinkTextView plusButton;
    /** {@code @+id/valueText} */
    public final AutoShrinkTextView valueText;
    /** {@code @+id/slider} */
    public final SeekBar slider;
    /** {@code @+id/labelText} */
    public final AutoShrinkTextView labelText;

    private SliderRowBinding(LinearLayout rootView,
                              AutoShrinkTextView titleText,
                              AutoShrinkTextView subtitleText,
                              AutoShrinkTextView valueText,
                              SeekBar slider, AutoShrinkTextView labelText) {
        this.rootView = rootView;
        // titleText and subtitleText are both AutoShrinkTextView, so their order at the call in
        // bind alone decides which view minusButton and plusButton hold.
        this.minusButton = titleText;
        this.plusButton = subtitleText;
        this.valueText = valueText;
        this.slider = slider;
        this.labelText = labelText;
    }

    /**
     * Binds an already-inflated {@code slider_row} root view.
     * Throws {@link NullPointerException} if any expected child is missing.
     */
    public static SliderRowBinding bind(View rootView) {
        // Keeps the ID of the latest lookup, so the message after the block names the first absent
        // view.
        int id;
        missingId: {
            // The ID searched here is sliderTitleText, which the constructor stores as
            // minusButton.
            id = R.id.sliderTitleText;
            AutoShrinkTextView titleText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.subtitleText;
            AutoShrinkTextView subtitleText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.valueText;
            AutoShrinkTextView valueText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;
            id = R.id.slider;
            SeekBar slider = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (slider == null) break missingId;
            id = R.id.labelText;
            AutoShrinkTextView labelText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            // Reached only when all five lookups are non-null.
            return new SliderRowBinding((LinearLayout) rootView,
                    titleText, subtitleText, valueText, slider, labelText);
        }
        // Example: if slider is absent but the three text views before it were found, id is
        // R.id.slider, and labelText is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Inflate {@code slider_row} and bind it in one call. */
    public static SliderRowBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens on the next line.
        View view = inflater.inflate(R.layout.slider_row, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
