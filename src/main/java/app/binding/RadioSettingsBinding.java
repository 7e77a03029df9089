/*
 * Binds a settings panel whose root is a LinearLayout and exposes 16 child views: four
 * MyRadioButton options, a RadioGroup, submit and cancel buttons, header and footer text, three
 * FrameLayouts, a ConstraintLayout, a RecyclerView, a ProgressBar and an EditText. Only bind
 * creates instances. It looks up each child by id under an already built tree, then either hands
 * them all to the private constructor or throws a NullPointerException naming the first id not
 * found. No inflation happens here, so the caller must supply the tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;
import com.google.android.material.button.MaterialButton;

public final class RadioSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id overlay_frame, the same id EditValueDialogBinding3 uses for overlayFrame, so a
   * missing-view error for this field names overlay_frame.
   */
  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final MyRadioButton optionOne;

  @NonNull
  public final MyRadioButton optionTwo;

  @NonNull
  public final FrameLayout frameBottom;

  /**
   * This class does not link the four option buttons to this group; each is found on its own by
   * id.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AutoShrinkTextView headerText;

  /**
   * Looked up by footer_label, so the error for a missing footer names footer_label, not
   * footer_text.
   */
  @NonNull
  public final AutoShrinkTextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MyRadioButton optionThree;

  @NonNull
  public final FrameLayout frameSide;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MyRadioButton optionFour;

  /**
   * Looked up by option_list, an id that does not match the field name, so errors for it read
   * option_list.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final EditText inputField;

  private RadioSettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameTop,
      @NonNull MyRadioButton optionOne, @NonNull MyRadioButton optionTwo,
      @NonNull FrameLayout frameBottom, @NonNull RadioGroup optionGroup,
      @NonNull MaterialButton submitButton, @NonNull AutoShrinkTextView headerText,
      @NonNull AutoShrinkTextView footerText, @NonNull ConstraintLayout contentLayout,
      @NonNull MyRadioButton optionThree, @NonNull FrameLayout frameSide,
      @NonNull Button cancelButton, @NonNull MyRadioButton optionFour,
      @NonNull RecyclerView itemList, @NonNull ProgressBar loadingBar,
      @NonNull EditText inputField) {
    this.rootView = rootView;
    this.frameTop = frameTop;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.frameBottom = frameBottom;
    this.optionGroup = optionGroup;
    this.submitButton = submitButton;
    this.headerText = headerText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.optionThree = optionThree;
    this.frameSide = frameSide;
    this.cancelButton = cancelButton;
    this.optionFour = optionFour;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order follows the constructor's parameter order, so when several ids are absent the
   * earliest is reported. For example, with both option_two and input_field missing, the message
   * names option_two.
   */
  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, no child can be found, so this first check fails and
      // overlay_frame is reported.
      id = R.id.overlay_frame;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.option_one;
      MyRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      MyRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The submit button is typed MaterialButton while cancelButton is a plain Button, so a view
      // with this id must be a MaterialButton or the assignment throws ClassCastException.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      AutoShrinkTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footer_label;
      AutoShrinkTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.option_three;
      MyRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.frame_side;
      FrameLayout frameSide = ViewBindings.findChildViewById(rootView, id);
      if (frameSide == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.option_four;
      MyRadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.option_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Reached only after all 16 lookups return non-null views; the LinearLayout cast throws
      // ClassCastException for any other root class.
      return new RadioSettingsBinding((LinearLayout) rootView, frameTop, optionOne, optionTwo,
          frameBottom, optionGroup, submitButton, headerText, footerText, contentLayout,
          optionThree, frameSide, cancelButton, optionFour, itemList, loadingBar, inputField);
    }
    // id still holds the value set just before the failed lookup, which getResourceName converts
    // to a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
