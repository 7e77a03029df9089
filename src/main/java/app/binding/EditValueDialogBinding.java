/*
 * Holds typed references to the views of the edit_value_dialog layout so callers can reach them
 * without repeated lookups. inflate creates the layout and passes the new root to bind. bind finds
 * each required child by id in a fixed order and builds the binding only when all twelve are
 * present; otherwise it throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

public final class EditValueDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RadioButton greaterButton;

  public final RadioGroup inequalitiesSelector;

  public final View contentView;

  public final RadioButton lessButton;

  public final RadioButton equalButton;

  public final RadioGroup andOrSelector;

  public final RadioButton fourthRadio;

  public final RadioButton fifthRadio;

  public final AutoShrinkTextView rightIconLabel;

  public final AutoShrinkTextView subtitleText;

  public final AutoShrinkTextView valueText;

  public final EditValueDialogSpinner spinner;

  /**
   * Field names differ from the ids they hold: greaterButton holds first_radio, lessButton holds
   * second_radio, equalButton holds third_radio, inequalitiesSelector holds first_radio_group,
   * andOrSelector holds second_radio_group and rightIconLabel holds title_text.
   */
  private EditValueDialogBinding(ConstraintLayout rootView, RadioButton firstRadio,
      RadioGroup firstGroup, View contentView, RadioButton secondRadio, RadioButton thirdRadio,
      RadioGroup secondGroup, RadioButton fourthRadio, RadioButton fifthRadio,
      AutoShrinkTextView titleText, AutoShrinkTextView subtitleText,
      AutoShrinkTextView valueText, EditValueDialogSpinner spinner) {
    this.rootView = rootView;
    this.greaterButton = firstRadio;
    this.inequalitiesSelector = firstGroup;
    this.contentView = contentView;
    this.lessButton = secondRadio;
    this.equalButton = thirdRadio;
    this.andOrSelector = secondGroup;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.rightIconLabel = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.spinner = spinner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditValueDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view, which is added explicitly below. Passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_value_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditValueDialogBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to that lookup's id,
    // skipping the constructor and reaching the throw. For example, if title_text is absent, id
    // equals R.id.title_text when the block exits.
    missingId: {
      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.first_radio_group;
      RadioGroup firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.main_content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.second_radio_group;
      RadioGroup secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.fourth_radio;
      RadioButton fourthRadio = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadio == null) {
        break missingId;
      }

      id = R.id.fifth_radio;
      RadioButton fifthRadio = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadio == null) {
        break missingId;
      }

      id = R.id.title_text;
      AutoShrinkTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AutoShrinkTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AutoShrinkTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.spinner;
      EditValueDialogSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new EditValueDialogBinding((ConstraintLayout) rootView, firstRadio, firstGroup,
          contentView, secondRadio, thirdRadio, secondGroup, fourthRadio, fifthRadio, titleText,
          subtitleText, valueText, spinner);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
