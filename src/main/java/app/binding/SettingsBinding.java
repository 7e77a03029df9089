/*
 * Collects the twelve child views of a settings tree into final fields of one object: a text
 * field, a radio group, five radio buttons, a compound button, two buttons, a list and a frame
 * container. Both inflate overloads end in bind. bind resolves the views in the order the fields
 * are declared and throws, naming the first id it cannot find. Every call builds a fresh binding,
 * and instances share no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Binds settings, the dungeon select screen: search input, type radios, keep toggle, list and ad container.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final RadioGroup dungeonTypeSelector;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioFour;

    @NonNull
    public final RadioButton radioFive;

    @NonNull
    public final CompoundButton toggle;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * Private; bind passes all thirteen references only after each lookup has succeeded.
     */
    private SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull EditText input,
            @NonNull RadioGroup dungeonTypeSelector,
            @NonNull RadioButton radioOne,
            @NonNull RadioButton radioTwo,
            @NonNull RadioButton radioThree,
            @NonNull RadioButton radioFour,
            @NonNull RadioButton radioFive,
            @NonNull CompoundButton toggle,
            @NonNull Button resetButton,
            @NonNull Button saveButton,
            @NonNull RecyclerView list,
            @NonNull FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.input = input;
        this.dungeonTypeSelector = dungeonTypeSelector;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.toggle = toggle;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.list = list;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller must place getRoot() into a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so bind always gets the settings root; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.settings, parent, false);
        // Setting attachToParent to true with a null parent throws, since addView is called on the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out of this block and skips the constructor. The code below then
        // reports whichever id was being looked up.
        missingId: {
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.dungeonTypeSelector;
            // The group and the radio buttons are looked up independently; bind does not check
            // that the buttons are children of the group.
            RadioGroup dungeonTypeSelector = ViewBindings.findChildViewById(rootView, id);
            if (dungeonTypeSelector == null) {
                break missingId;
            }

            id = R.id.radioOne;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radioTwo;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.radioThree;
            RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
            if (radioThree == null) {
                break missingId;
            }

            id = R.id.radioFour;
            RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
            if (radioFour == null) {
                break missingId;
            }

            id = R.id.radioFive;
            RadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
            if (radioFive == null) {
                break missingId;
            }

            id = R.id.toggle;
            // Typed as CompoundButton, so any subclass, such as a Switch or CheckBox, is accepted
            // under this id.
            CompoundButton toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.list;
            // A view of another class under list throws ClassCastException at this assignment
            // rather than being reported as missing.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SettingsBinding((LinearLayout) rootView, input, dungeonTypeSelector, radioOne, radioTwo, radioThree, radioFour, radioFive, toggle, resetButton, saveButton, list, adViewContainer);
        }
        // Suppose radioThree and toggle are both absent. input, the group and the first two radio
        // buttons pass, radioThree breaks the block, and only radioThree is named.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a name of the form package:id/entry, which is appended to the
        // fixed message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
