/*
 * Binds the radio_options layout: a LinearLayout root with a Button, two MyRadioButton options,
 * their RadioGroup and a message text. inflate builds the tree and forwards it to bind, which
 * requires all five children and throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;

/**
 * RadioOptionsBinding 将按钮与两个自定义 RadioButton 组合。
 */
public final class RadioOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button button;

    public final MyRadioButton firstRadio;

    public final MyRadioButton secondRadio;

    public final RadioGroup radioGroup;

    public final AutoShrinkTextView messageText;

    private RadioOptionsBinding(LinearLayout rootView, Button button, MyRadioButton firstRadio,
            MyRadioButton secondRadio, RadioGroup radioGroup, AutoShrinkTextView messageText) {
        this.rootView = rootView;
        this.button = button;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RadioOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation; attachToParent decides whether the root is added to
        // parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.radio_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioOptionsBinding bind(View rootView) {
        int id;
        // Lookups go button, both radios, the group, then the text; when none exist, the message
        // names second_button, the first id tried.
        missingId: {
            id = R.id.second_button;
            // The single button field holds the view with id second_button.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.first_option_radio;
            MyRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.second_option_radio;
            MyRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            // The group is looked up separately from its radios; bind does not check that the
            // radios are its children.
            id = R.id.option_radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.message_text;
            AutoShrinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise a ClassCastException is thrown.
            return new RadioOptionsBinding((LinearLayout) rootView, button, firstRadio, secondRadio,
                    radioGroup, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
