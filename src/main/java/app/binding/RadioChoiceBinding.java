/*
 * Binds the radio_choice layout: a ConstraintLayout root with two MyRadioButton choices, a
 * RadioGroup and a text label. bind resolves first_choice, second_choice, radio_group and
 * value_text in that order and builds the binding only if all four exist. Otherwise it throws a
 * NullPointerException naming the first absent id. inflate creates the layout and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;

public final class RadioChoiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MyRadioButton firstChoice;

  public final MyRadioButton secondChoice;

  /**
   * onOffSelector holds the view with id radio_group, and choiceText holds the view with id
   * value_text.
   */
  public final RadioGroup onOffSelector;

  public final AutoShrinkTextView choiceText;

  private RadioChoiceBinding(ConstraintLayout rootView, MyRadioButton firstChoice,
      MyRadioButton secondChoice, RadioGroup choiceGroup, AutoShrinkTextView choiceText) {
    this.rootView = rootView;
    this.firstChoice = firstChoice;
    this.secondChoice = secondChoice;
    this.onOffSelector = choiceGroup;
    this.choiceText = choiceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RadioChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to the parent only by the explicit addView below, so attachToParent set to
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.radio_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioChoiceBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_choice;
      MyRadioButton firstChoice = ViewBindings.findChildViewById(rootView, id);
      if (firstChoice == null) {
        break missingId;
      }

      id = R.id.second_choice;
      MyRadioButton secondChoice = ViewBindings.findChildViewById(rootView, id);
      if (secondChoice == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroup == null) {
        break missingId;
      }

      // value_text is also an id in edit_value_dialog. The lookup searches only beneath this
      // rootView, so the shared id resolves to this layout's view.
      id = R.id.value_text;
      AutoShrinkTextView choiceText = ViewBindings.findChildViewById(rootView, id);
      if (choiceText == null) {
        break missingId;
      }

      return new RadioChoiceBinding((ConstraintLayout) rootView, firstChoice, secondChoice,
          choiceGroup, choiceText);
    }
    // id holds whichever lookup broke out of the block. For example, if second_choice is absent,
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
