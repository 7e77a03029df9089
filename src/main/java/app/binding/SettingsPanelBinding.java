/*
 * Gives typed, final access to the views of the settings_panel layout, whose root must be a
 * LinearLayout. inflate creates the layout, can append it to a parent, and delegates to bind. bind
 * checks a fixed sequence of ids under the root and throws at the first one it cannot find. Only a
 * complete set of views reaches the private constructor, so a binding returned by bind has no null
 * view fields. getRoot then returns the root that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;

/**
 * Only bind can construct this class. The ViewBinding interface lets shared code call getRoot
 * without knowing this type.
 */
public final class SettingsPanelBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is set from the view passed to bind after that view is cast
     * to LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Fields typed as plain View accept any kind of view found under their id. Narrower fields
     * such as RecyclerView, RadioGroup or MyRadioButton need a view of that class, or a
     * ClassCastException follows in bind.
     */
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;
    public final FrameLayout scrollFrame;
    public final View spacerA;
    public final View spacerB;
    public final View topPanel;
    public final View midPanel;
    public final View bottomPanel;
    public final LinearLayout groupLayoutA;
    public final LinearLayout groupLayoutB;
    public final LinearLayout groupLayoutC;
    public final RecyclerView listA;
    public final RecyclerView listB;
    public final RecyclerView listC;
    /**
     * The radio buttons are looked up by their own ids. bind does not check how they relate to
     * radioGroupA or radioGroupB.
     */
    public final MyRadioButton radioA;
    public final RadioGroup radioGroupA;
    public final MyRadioButton radioB;
    public final LinearLayout rowLayoutA;
    public final LinearLayout rowLayoutB;
    public final LinearLayout rowLayoutC;
    public final RecyclerView rowListA;
    public final RecyclerView rowListB;
    public final RecyclerView rowListC;
    public final MyRadioButton radioC;
    public final RadioGroup radioGroupB;
    public final MyRadioButton radioD;
    public final View dividerD;
    public final View dividerE;
    public final View dividerF;
    /**
     * labelA through labelC and captionA through captionC must be AutoShrinkTextView instances
     * under their ids.
     */
    public final AutoShrinkTextView labelA;
    public final AutoShrinkTextView labelB;
    public final AutoShrinkTextView labelC;
    public final View dividerG;
    public final View dividerH;
    public final View dividerI;
    public final AutoShrinkTextView captionA;
    public final AutoShrinkTextView captionB;
    public final AutoShrinkTextView captionC;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    /**
     * The parameters are positional, and several neighbours share a type, such as three View,
     * three RecyclerView or three LinearLayout. Reordering this list or the call in bind still
     * compiles but binds the wrong views.
     */
    private SettingsPanelBinding(LinearLayout rootView, View dividerA, View dividerB, View dividerC,
            FrameLayout scrollFrame, View spacerA, View spacerB, View topPanel, View midPanel,
            View bottomPanel, LinearLayout groupLayoutA, LinearLayout groupLayoutB,
            LinearLayout groupLayoutC, RecyclerView listA, RecyclerView listB, RecyclerView listC,
            MyRadioButton radioA, RadioGroup radioGroupA, MyRadioButton radioB,
            LinearLayout rowLayoutA, LinearLayout rowLayoutB, LinearLayout rowLayoutC,
            RecyclerView listD, RecyclerView listE, RecyclerView listF, MyRadioButton radioC,
            RadioGroup radioGroupB, MyRadioButton radioD, View dividerD, View dividerE,
            View dividerF, AutoShrinkTextView labelA, AutoShrinkTextView labelB,
            AutoShrinkTextView labelC, View dividerG, View dividerH, View dividerI,
            AutoShrinkTextView captionA, AutoShrinkTextView captionB, AutoShrinkTextView captionC,
            View firstDivider, View secondDivider, View thirdDivider) {
        // These are assignments only. The null checks happen in bind before this call.
        this.rootView = rootView;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.scrollFrame = scrollFrame;
        this.spacerA = spacerA;
        this.spacerB = spacerB;
        this.topPanel = topPanel;
        this.midPanel = midPanel;
        this.bottomPanel = bottomPanel;
        this.groupLayoutA = groupLayoutA;
        this.groupLayoutB = groupLayoutB;
        this.groupLayoutC = groupLayoutC;
        this.listA = listA;
        this.listB = listB;
        this.listC = listC;
        this.radioA = radioA;
        this.radioGroupA = radioGroupA;
        this.radioB = radioB;
        this.rowLayoutA = rowLayoutA;
        this.rowLayoutB = rowLayoutB;
        this.rowLayoutC = rowLayoutC;
        // Parameter names and field names differ here: listD fills rowListA, listE fills rowListB
        // and listF fills rowListC.
        this.rowListA = listD;
        this.rowListB = listE;
        this.rowListC = listF;
        this.radioC = radioC;
        this.radioGroupB = radioGroupB;
        this.radioD = radioD;
        this.dividerD = dividerD;
        this.dividerE = dividerE;
        this.dividerF = dividerF;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.dividerG = dividerG;
        this.dividerH = dividerH;
        this.dividerI = dividerI;
        this.captionA = captionA;
        this.captionB = captionB;
        this.captionC = captionC;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    /**
     * Returns the same root instance each time: the layout root from inflate, or the view given to
     * bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Needs a non-null inflater, and a non-null parent when attachToParent is true, since
     * parent.addView is then called without a check.
     */
    public static SettingsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without attaching, so root is always the layout's own root.
        View root = inflater.inflate(R.layout.settings_panel, parent, false);
        if (attachToParent) {
            // Appends root as the last child of parent. Without this flag the caller must attach
            // root itself.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view still throws even though root already sits
        // in parent.
        return bind(root);
    }

    /**
     * Validates an existing hierarchy and returns a binding. It inflates nothing, so it works on
     * any root that carries every id looked up below.
     */
    public static SettingsPanelBinding bind(View rootView) {
        // Declared outside the labeled block so the throw after it can read the id of the lookup
        // that failed.
        int id;
        // A break leaves this block, skips the return and reaches the throw below. Finishing the
        // block normally is only possible through the return.
        missingId: {
            // For example, if R.id.firstView resolves, id becomes R.id.secondView before the next
            // lookup. If that lookup returns null, the break leaves id at R.id.secondView and the
            // message names it.
            id = R.id.firstView;
            View dividerA = ViewBindings.findChildViewById(rootView, id);
            if (dividerA == null) {
                break missingId;
            }

            id = R.id.secondView;
            View dividerB = ViewBindings.findChildViewById(rootView, id);
            if (dividerB == null) {
                break missingId;
            }

            id = R.id.dividerC;
            View dividerC = ViewBindings.findChildViewById(rootView, id);
            if (dividerC == null) {
                break missingId;
            }

            // scrollFrame is read from R.id.actionBarFrame. Only this id ties the field to the
            // layout.
            id = R.id.actionBarFrame;
            FrameLayout scrollFrame = ViewBindings.findChildViewById(rootView, id);
            if (scrollFrame == null) {
                break missingId;
            }

            id = R.id.thirdView;
            View spacerA = ViewBindings.findChildViewById(rootView, id);
            if (spacerA == null) {
                break missingId;
            }

            id = R.id.fourthView;
            View spacerB = ViewBindings.findChildViewById(rootView, id);
            if (spacerB == null) {
                break missingId;
            }

            // topPanel and midPanel come from R.id.ninthView and R.id.tenthView.
            id = R.id.ninthView;
            View topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.tenthView;
            View midPanel = ViewBindings.findChildViewById(rootView, id);
            if (midPanel == null) {
                break missingId;
            }

            id = R.id.bottomPanel;
            View bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.secondLinearLayout;
            LinearLayout groupLayoutA = ViewBindings.findChildViewById(rootView, id);
            if (groupLayoutA == null) {
                break missingId;
            }

            id = R.id.thirdLinearLayout;
            LinearLayout groupLayoutB = ViewBindings.findChildViewById(rootView, id);
            if (groupLayoutB == null) {
                break missingId;
            }

            id = R.id.groupLayoutC;
            LinearLayout groupLayoutC = ViewBindings.findChildViewById(rootView, id);
            if (groupLayoutC == null) {
                break missingId;
            }

            // The recycler fields come from mixed ids: listA from firstRecycler, listB from listB
            // and listC from secondRecycler. No adapter or other setup is applied here.
            id = R.id.firstRecycler;
            RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
            if (listA == null) {
                break missingId;
            }

            id = R.id.listB;
            RecyclerView listB = ViewBindings.findChildViewById(rootView, id);
            if (listB == null) {
                break missingId;
            }

            id = R.id.secondRecycler;
            RecyclerView listC = ViewBindings.findChildViewById(rootView, id);
            if (listC == null) {
                break missingId;
            }

            id = R.id.radioA;
            MyRadioButton radioA = ViewBindings.findChildViewById(rootView, id);
            if (radioA == null) {
                break missingId;
            }

            id = R.id.radioGroupA;
            RadioGroup radioGroupA = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupA == null) {
                break missingId;
            }

            id = R.id.radioB;
            MyRadioButton radioB = ViewBindings.findChildViewById(rootView, id);
            if (radioB == null) {
                break missingId;
            }

            id = R.id.fourthLinearLayout;
            LinearLayout rowLayoutA = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutA == null) {
                break missingId;
            }

            id = R.id.fifthLinearLayout;
            LinearLayout rowLayoutB = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutB == null) {
                break missingId;
            }

            id = R.id.rowLayoutC;
            LinearLayout rowLayoutC = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutC == null) {
                break missingId;
            }

            // These three locals become rowListA, rowListB and rowListC through the constructor's
            // parameter positions.
            id = R.id.thirdRecycler;
            RecyclerView listD = ViewBindings.findChildViewById(rootView, id);
            if (listD == null) {
                break missingId;
            }

            id = R.id.rowListB;
            RecyclerView listE = ViewBindings.findChildViewById(rootView, id);
            if (listE == null) {
                break missingId;
            }

            id = R.id.fourthRecycler;
            RecyclerView listF = ViewBindings.findChildViewById(rootView, id);
            if (listF == null) {
                break missingId;
            }

            id = R.id.radioC;
            MyRadioButton radioC = ViewBindings.findChildViewById(rootView, id);
            if (radioC == null) {
                break missingId;
            }

            id = R.id.radioGroupB;
            RadioGroup radioGroupB = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupB == null) {
                break missingId;
            }

            id = R.id.radioD;
            MyRadioButton radioD = ViewBindings.findChildViewById(rootView, id);
            if (radioD == null) {
                break missingId;
            }

            id = R.id.eleventhView;
            View dividerD = ViewBindings.findChildViewById(rootView, id);
            if (dividerD == null) {
                break missingId;
            }

            id = R.id.twelfthView;
            View dividerE = ViewBindings.findChildViewById(rootView, id);
            if (dividerE == null) {
                break missingId;
            }

            id = R.id.dividerF;
            View dividerF = ViewBindings.findChildViewById(rootView, id);
            if (dividerF == null) {
                break missingId;
            }

            // labelA and labelC come from R.id.seventhText and R.id.eighthText, while labelB uses
            // its own name as its id.
            id = R.id.seventhText;
            AutoShrinkTextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = R.id.labelB;
            AutoShrinkTextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = R.id.eighthText;
            AutoShrinkTextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = R.id.thirteenthView;
            View dividerG = ViewBindings.findChildViewById(rootView, id);
            if (dividerG == null) {
                break missingId;
            }

            id = R.id.fourteenthView;
            View dividerH = ViewBindings.findChildViewById(rootView, id);
            if (dividerH == null) {
                break missingId;
            }

            id = R.id.dividerI;
            View dividerI = ViewBindings.findChildViewById(rootView, id);
            if (dividerI == null) {
                break missingId;
            }

            id = R.id.thirteenthText;
            AutoShrinkTextView captionA = ViewBindings.findChildViewById(rootView, id);
            if (captionA == null) {
                break missingId;
            }

            id = R.id.fourteenthText;
            AutoShrinkTextView captionB = ViewBindings.findChildViewById(rootView, id);
            if (captionB == null) {
                break missingId;
            }

            id = R.id.captionC;
            AutoShrinkTextView captionC = ViewBindings.findChildViewById(rootView, id);
            if (captionC == null) {
                break missingId;
            }

            // firstDivider and secondDivider come from R.id.fifteenthView and R.id.sixteenthView,
            // and thirdDivider from its own name.
            id = R.id.fifteenthView;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.sixteenthView;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.thirdDivider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to LinearLayout, and the
            // arguments follow the constructor's parameter order rather than the field order.
            return new SettingsPanelBinding((LinearLayout) rootView, dividerA, dividerB, dividerC,
                    scrollFrame, spacerA, spacerB, topPanel, midPanel, bottomPanel, groupLayoutA,
                    groupLayoutB, groupLayoutC, listA, listB, listC, radioA, radioGroupA, radioB,
                    rowLayoutA, rowLayoutB, rowLayoutC, listD, listE, listF, radioC, radioGroupB,
                    radioD, dividerD, dividerE, dividerF, labelA, labelB, labelC, dividerG,
                    dividerH, dividerI, captionA, captionB, captionC, firstDivider, secondDivider,
                    thirdDivider);
        }
        // The local variable shares the label's name, which Java allows because labels and
        // variables live in separate namespaces. getResourceName gives the full package:type/entry
        // name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Views already found are discarded and no partial binding is returned. The message
        // carries the resource name so the failing id shows up in the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
