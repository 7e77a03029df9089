/*
 * Binds the radio_spinner layout: a ConstraintLayout root with three RadioButtons, their
 * RadioGroup, an EditValueDialogSpinner, and left and right LinearLayouts. inflate creates the
 * view tree and passes its root to bind. bind resolves seven ids in order and returns a binding
 * only when all are present; otherwise it throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

/**
 * RadioSpinnerBinding 面向编辑值弹窗中带单选按钮和 Spinner 的内容区域。
 */
public final class RadioSpinnerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RadioButton thirdRadio;

    /**
     * Filled from the radio_group id; the constructor parameter is named radioGroup, but the field
     * keeps the name banmenSelector.
     */
    public final RadioGroup banmenSelector;

    public final EditValueDialogSpinner spinner;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    /**
     * Private, reached only from bind after every lookup has succeeded.
     */
    private RadioSpinnerBinding(ConstraintLayout rootView, RadioButton firstRadio,
            RadioButton secondRadio, RadioButton thirdRadio, RadioGroup radioGroup,
            EditValueDialogSpinner spinner, LinearLayout leftLayout, LinearLayout rightLayout) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.banmenSelector = radioGroup;
        this.spinner = spinner;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RadioSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so that the caller's flag alone controls the addView
        // below.
        View root = inflater.inflate(R.layout.radio_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioSpinnerBinding bind(View rootView) {
        int id;
        // With first_radio and second_radio present but third_radio absent, the third step breaks
        // with id set to R.id.third_radio and the remaining four lookups are skipped.
        missingId: {
            id = R.id.first_radio;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.second_radio;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = R.id.third_radio;
            RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadio == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.spinner;
            // The generic lookup casts the found view to EditValueDialogSpinner on assignment; a
            // view of another type under this id would fail with a ClassCastException.
            EditValueDialogSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; getRoot returns this typed reference.
            return new RadioSpinnerBinding((ConstraintLayout) rootView, firstRadio, secondRadio,
                    thirdRadio, radioGroup, spinner, leftLayout, rightLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
