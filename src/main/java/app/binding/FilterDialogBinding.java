/*
 * Holds typed references to the child views of the filter_dialog layout so callers can reach them
 * without repeated ID lookups. inflate builds the view tree, optionally adds it to a parent, then
 * hands it to bind. bind looks up 21 child IDs in turn under the root and, only when every one is
 * found, passes them to the private constructor, which stores them in final fields. Several fields
 * carry names unlike their layout IDs, so the constructor decides which found view lands in which
 * field. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.filter_dialog}.
 */
public final class FilterDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the root to LinearLayout only
     * after all children are found, so a layout with another root type fails there with
     * ClassCastException.
     */
    private final LinearLayout rootView;
    /** {@code @+id/frame_bottom} */
    public final FrameLayout frameBottom;
    /** {@code @+id/frame_top} */
    public final FrameLayout frameTop;
    /** {@code @+id/headerText} */
    public final AutoShrinkTextView headerText;
    /** {@code @+id/hintText} */
    public final TextView hintText;
    /** {@code @+id/footerText} */
    public final TextView addSubjectLabelButton;
    /** {@code @+id/spinner} */
    public final DialogSpinner turnSelectSpinner;
    /** {@code @+id/aspectFrame} */
    public final AspectView aspectFrame;
    /** {@code @+id/groupPrimary} */
    public final RadioGroup randomSelector;
    /** {@code @+id/option1} */
    public final MyRadioButton option1;
    /** {@code @+id/option2} */
    public final MyRadioButton option2;
    /** {@code @+id/option3} */
    public final MyRadioButton option3;
    /** {@code @+id/option4} */
    public final MyRadioButton option4;
    /** {@code @+id/option5} */
    public final MyRadioButton option5;
    /** {@code @+id/option6} */
    public final MyRadioButton option6;
    /** {@code @+id/option7} */
    public final MyRadioButton option7;
    /** {@code @+id/option8} */
    public final MyRadioButton subject1Button;
    /** {@code @+id/option9} */
    public final MyRadioButton subject2Button;
    /** {@code @+id/listPrimary} */
    public final RecyclerView skillSubjectList;
    /** {@code @+id/groupSecondary} */
    public final RadioGroup skillTurnInequalitySelector;
    /** {@code @+id/groupTertiary} */
    public final RadioGroup skillTurnLvMinMaxSelector;
    /** {@code @+id/listSecondary} */
    public final RecyclerView listSecondary;

    /**
     * Arguments are positional and ordered differently from the field declarations. Many share a
     * type: nine MyRadioButton, three RadioGroup, two RecyclerView and two FrameLayout. Swapping
     * two of them at the call in bind still compiles but wires the wrong view to a field.
     */
    private FilterDialogBinding(LinearLayout rootView,
                             FrameLayout frameTop,
                             AutoShrinkTextView headerText,
                             FrameLayout frameBottom,
                             MyRadioButton option1,
                             MyRadioButton option2,
                             MyRadioButton option3,
                             MyRadioButton option4,
                             MyRadioButton option5,
                             TextView hintText,
                             RadioGroup groupPrimary,
                             MyRadioButton option6,
                             MyRadioButton option7,
                             RecyclerView listPrimary,
                             AspectView aspectFrame,
                             RadioGroup groupSecondary,
                             RadioGroup groupTertiary,
                             RecyclerView listSecondary,
                             MyRadioButton option8,
                             MyRadioButton option9,
                             TextView footerText,
                             DialogSpinner spinner) {
        this.rootView = rootView;
        this.frameTop = frameTop;
        this.headerText = headerText;
        this.frameBottom = frameBottom;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.hintText = hintText;
        // From here on, several views are stored under names unrelated to their IDs. groupPrimary
        // becomes randomSelector, listPrimary becomes skillSubjectList, and groupSecondary and
        // groupTertiary become the two skillTurn selectors. Map by the ID noted on each field, not
        // by its name.
        this.randomSelector = groupPrimary;
        this.option6 = option6;
        this.option7 = option7;
        this.skillSubjectList = listPrimary;
        this.aspectFrame = aspectFrame;
        this.skillTurnInequalitySelector = groupSecondary;
        this.skillTurnLvMinMaxSelector = groupTertiary;
        this.listSecondary = listSecondary;
        // option8 and option9 feed subject1Button and subject2Button. Both are MyRadioButton, so
        // their argument order alone decides which is which.
        this.subject1Button = option8;
        this.subject2Button = option9;
        // The view under footerText is stored as addSubjectLabelButton, and the one under spinner
        // as turnSelectSpinner.
        this.addSubjectLabelButton = footerText;
        this.turnSelectSpinner = spinner;
    }

    /**
     * Binds an already-inflated {@code filter_dialog} root view.
     * Throws {@link NullPointerException} if any expected child is missing.
     */
    public static FilterDialogBinding bind(View rootView) {
        // Declared outside the labelled block so the throw after it can read the ID of the last
        // lookup, which is the first view that was not found.
        int id;
        // Lookups run in a fixed order, and each null check leaves the block at once, so later IDs
        // are never searched and only the first missing one is reported. Example: if option3 and
        // spinner are both absent, id equals R.id.option3 at the break.
        missingId: {
            id = R.id.frame_top;
            FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTop == null) break missingId;
            id = R.id.headerText;
            AutoShrinkTextView headerText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break missingId;
            id = R.id.frame_bottom;
            FrameLayout frameBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) break missingId;
            id = R.id.option1;
            MyRadioButton option1 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) break missingId;
            id = R.id.option2;
            MyRadioButton option2 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) break missingId;
            id = R.id.option3;
            MyRadioButton option3 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option3 == null) break missingId;
            id = R.id.option4;
            MyRadioButton option4 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option4 == null) break missingId;
            id = R.id.option5;
            MyRadioButton option5 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option5 == null) break missingId;
            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) break missingId;
            id = R.id.groupPrimary;
            RadioGroup groupPrimary = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (groupPrimary == null) break missingId;
            id = R.id.option6;
            MyRadioButton option6 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option6 == null) break missingId;
            id = R.id.option7;
            MyRadioButton option7 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option7 == null) break missingId;
            id = R.id.listPrimary;
            RecyclerView listPrimary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listPrimary == null) break missingId;
            id = R.id.aspectFrame;
            AspectView aspectFrame = (AspectView) ViewBindings.findChildViewById(rootView, id);
            if (aspectFrame == null) break missingId;
            id = R.id.groupSecondary;
            RadioGroup groupSecondary = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (groupSecondary == null) break missingId;
            id = R.id.groupTertiary;
            RadioGroup groupTertiary = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (groupTertiary == null) break missingId;
            id = R.id.listSecondary;
            RecyclerView listSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listSecondary == null) break missingId;
            id = R.id.option8;
            MyRadioButton option8 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option8 == null) break missingId;
            id = R.id.option9;
            MyRadioButton option9 = (MyRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option9 == null) break missingId;
            id = R.id.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;
            id = R.id.spinner;
            DialogSpinner spinner = (DialogSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break missingId;
            // Reached only when all 21 lookups returned non-null. The return leaves the method, so
            // the code after the block runs only after a break.
            return new FilterDialogBinding(
                        (LinearLayout) rootView,
                    frameTop, headerText, frameBottom,
                    option1, option2, option3, option4, option5,
                    hintText,
                    groupPrimary, option6, option7, listPrimary,
                    aspectFrame,
                    groupSecondary, groupTertiary, listSecondary,
                    option8, option9,
                    footerText, spinner
            );
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a readable ID instead of a number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers either get a binding with every field
        // set or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Inflate {@code filter_dialog} and bind it in one call. */
    public static FilterDialogBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent without adding the view to it. With a null parent, those
        // parameters are not generated.
        View view = inflater.inflate(R.layout.filter_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        // A layout missing any expected ID surfaces here as the NullPointerException from bind.
        return bind(view);
    }

    /**
     * Returns the same root given to bind, typed as LinearLayout through the covariant return of
     * the ViewBinding method.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
