/*
 * Holds typed references to the 49 child views of a dialog layout whose root is a LinearLayout,
 * plus 18 alias fields that point at some of those same views under a second set of names. The
 * static bind method is the only way to build an instance. It looks up every child by resource id
 * under an already built view tree, then either passes them all to the private constructor or
 * throws when one is absent. The constructor stores each view and then fills the aliases from its
 * own parameters, and all fields are final, so each alias stays paired with its source view for
 * the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;
import com.teltatec.damage2.view.OnOffButton;

public final class EditValueDialogBinding3 implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; bind fills it by casting
   * the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final OnOffButton toggleButton;

  @NonNull
  public final EditValueDialogSpinner valueSpinner;

  @NonNull
  public final FrameLayout spinnerFrame;

  /**
   * Filled from the view with id telvedex_F, so an error about this field names telvedex_F rather
   * than secondToggle.
   */
  @NonNull
  public final OnOffButton secondToggle;

  @NonNull
  public final CacheImageView iconFirst;

  @NonNull
  public final CacheImageView iconSecond;

  @NonNull
  public final OnOffButton thirdToggle;

  @NonNull
  public final CacheImageView iconThird;

  @NonNull
  public final CacheImageView iconFourth;

  @NonNull
  public final CacheImageView iconFifth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Holds the same object as lsdarkg, so text set through either name shows in one view.
   */
  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  /**
   * Filled from the view with id telvedex_L; it sits between labelSeven and labelEight in lookup
   * order but has no alias.
   */
  @NonNull
  public final OnOffButton lastToggle;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  /**
   * Holds the same object as optionButton, so this caption view also serves as the option button.
   */
  @NonNull
  public final AutoShrinkTextView captionText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CacheImageView thumbOne;

  @NonNull
  public final CacheImageView thumbTwo;

  @NonNull
  public final CacheImageView thumbThree;

  @NonNull
  public final CacheImageView thumbFour;

  @NonNull
  public final CacheImageView thumbFive;

  @NonNull
  public final CacheImageView thumbSix;

  @NonNull
  public final CacheImageView thumbSeven;

  @NonNull
  public final CacheImageView thumbEight;

  @NonNull
  public final CacheImageView thumbNine;

  @NonNull
  public final CacheImageView thumbTen;

  /**
   * Holds the same object as sdark; the odd-numbered inputs back the plain fields and the
   * even-numbered ones back the PlusText fields.
   */
  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  /**
   * Has no alias; it lies between inputSecond and inputThird in lookup order, so those two input
   * pairs are not adjacent in the layout's id sequence.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText inputThird;

  @NonNull
  public final EditText inputFourth;

  /**
   * Holds the same object as skillSelectButton.
   */
  @NonNull
  public final AutoShrinkTextView summaryText;

  @NonNull
  public final EditText inputFifth;

  @NonNull
  public final EditText inputSixth;

  @NonNull
  public final EditText inputSeventh;

  @NonNull
  public final EditText inputEighth;

  @NonNull
  public final EditText inputNinth;

  @NonNull
  public final EditText inputTenth;

  /**
   * Holds the same object as totalhp, so writing the total through either field updates one view.
   */
  @NonNull
  public final TextView footerText;

  /*
   * The names TelvedexActivity reads for the same views: the leader-skill guard rates (labelSix to
   * labelTen), the plain and plus guard inputs (inputFirst to inputTenth), the option and skill
   * buttons and the total HP.
   */
  @NonNull
  public final TextView lsdarkg;

  /**
   * Same object as labelSeven. Because lastToggle comes between labelSeven and labelEight, the
   * next alias, lslightg, maps to labelEight rather than to a view with a neighbouring field.
   */
  @NonNull
  public final TextView lsfireg;

  @NonNull
  public final TextView lslightg;

  @NonNull
  public final TextView lswaterg;

  @NonNull
  public final TextView lswoodg;

  @NonNull
  public final EditText sdark;

  /**
   * Same object as inputSecond; each PlusText field takes the input right after its plain partner,
   * for example sfire is inputThird and sfirePlusText is inputFourth.
   */
  @NonNull
  public final EditText sdarkPlusText;

  @NonNull
  public final EditText sfire;

  @NonNull
  public final EditText sfirePlusText;

  @NonNull
  public final EditText slight;

  @NonNull
  public final EditText slightPlusText;

  @NonNull
  public final EditText swater;

  @NonNull
  public final EditText swaterPlusText;

  @NonNull
  public final EditText swood;

  @NonNull
  public final EditText swoodPlusText;

  /**
   * Same object as captionText. It is typed AutoShrinkTextView, not a button class, so only
   * TextView and AutoShrinkTextView methods are available through it.
   */
  @NonNull
  public final AutoShrinkTextView optionButton;

  @NonNull
  public final AutoShrinkTextView skillSelectButton;

  /**
   * Same object as footerText, typed as a plain TextView.
   */
  @NonNull
  public final TextView totalhp;

  /**
   * Private, so instances come only from bind, which has checked every child view for null before
   * calling it. The parameter order matches the order of the lookups in bind.
   */
  private EditValueDialogBinding3(@NonNull LinearLayout rootView,
      @NonNull FrameLayout overlayFrame, @NonNull OnOffButton toggleButton,
      @NonNull EditValueDialogSpinner valueSpinner, @NonNull FrameLayout spinnerFrame,
      @NonNull OnOffButton secondToggle, @NonNull CacheImageView iconFirst,
      @NonNull CacheImageView iconSecond, @NonNull OnOffButton thirdToggle,
      @NonNull CacheImageView iconThird, @NonNull CacheImageView iconFourth,
      @NonNull CacheImageView iconFifth, @NonNull TextView titleText,
      @NonNull RecyclerView itemList, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull OnOffButton lastToggle,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull AutoShrinkTextView captionText, @NonNull RecyclerView secondList,
      @NonNull CacheImageView thumbOne, @NonNull CacheImageView thumbTwo,
      @NonNull CacheImageView thumbThree, @NonNull CacheImageView thumbFour,
      @NonNull CacheImageView thumbFive, @NonNull CacheImageView thumbSix,
      @NonNull CacheImageView thumbSeven, @NonNull CacheImageView thumbEight,
      @NonNull CacheImageView thumbNine, @NonNull CacheImageView thumbTen,
      @NonNull EditText inputFirst, @NonNull EditText inputSecond, @NonNull TextView hintText,
      @NonNull EditText inputThird, @NonNull EditText inputFourth,
      @NonNull AutoShrinkTextView summaryText, @NonNull EditText inputFifth,
      @NonNull EditText inputSixth, @NonNull EditText inputSeventh, @NonNull EditText inputEighth,
      @NonNull EditText inputNinth, @NonNull EditText inputTenth, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.overlayFrame = overlayFrame;
    this.toggleButton = toggleButton;
    this.valueSpinner = valueSpinner;
    this.spinnerFrame = spinnerFrame;
    this.secondToggle = secondToggle;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.thirdToggle = thirdToggle;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.titleText = titleText;
    this.itemList = itemList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.lastToggle = lastToggle;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.captionText = captionText;
    this.secondList = secondList;
    this.thumbOne = thumbOne;
    this.thumbTwo = thumbTwo;
    this.thumbThree = thumbThree;
    this.thumbFour = thumbFour;
    this.thumbFive = thumbFive;
    this.thumbSix = thumbSix;
    this.thumbSeven = thumbSeven;
    this.thumbEight = thumbEight;
    this.thumbNine = thumbNine;
    this.thumbTen = thumbTen;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.hintText = hintText;
    this.inputThird = inputThird;
    this.inputFourth = inputFourth;
    this.summaryText = summaryText;
    this.inputFifth = inputFifth;
    this.inputSixth = inputSixth;
    this.inputSeventh = inputSeventh;
    this.inputEighth = inputEighth;
    this.inputNinth = inputNinth;
    this.inputTenth = inputTenth;
    this.footerText = footerText;
    // Aliases are taken from the parameters, not looked up again. Each one therefore refers to the
    // same view object stored above, and there is no second search that could find a different
    // view with a matching id.
    this.lsdarkg = labelSix;
    this.lsfireg = labelSeven;
    this.lslightg = labelEight;
    this.lswaterg = labelNine;
    this.lswoodg = labelTen;
    this.sdark = inputFirst;
    this.sdarkPlusText = inputSecond;
    this.sfire = inputThird;
    this.sfirePlusText = inputFourth;
    this.slight = inputFifth;
    this.slightPlusText = inputSixth;
    this.swater = inputSeventh;
    this.swaterPlusText = inputEighth;
    this.swood = inputNinth;
    this.swoodPlusText = inputTenth;
    // The two button aliases reuse the caption and summary views, so listeners set on optionButton
    // or skillSelectButton land on captionText or summaryText.
    this.optionButton = captionText;
    this.skillSelectButton = summaryText;
    this.totalhp = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, not a copy or a new view.
    return rootView;
  }

  /**
   * Builds a binding from a view tree that has already been inflated; nothing is inflated here.
   * The caller must supply a root whose descendants carry every id below. On success it returns a
   * new instance holding all 49 views; otherwise it throws a NullPointerException naming the first
   * id not found.
   */
  @NonNull
  public static EditValueDialogBinding3 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step writes its id into id before searching. When a check breaks out of this labeled
    // block, id still holds the id that just failed, which the code after the block turns into the
    // error message.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first check fails
      // and the error names overlay_frame even though the whole tree is unusable.
      id = R.id.overlay_frame;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; the root itself is never matched. If a view with the id exists but has another class,
      // the generic assignment fails with ClassCastException instead of the missing-view error.
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      OnOffButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.value_spinner;
      EditValueDialogSpinner valueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (valueSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_frame;
      FrameLayout spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      id = R.id.telvedex_F;
      OnOffButton secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: the earliest one
      // wins. For example, if both icon_first and thumb_one are missing, only icon_first appears
      // in the message.
      id = R.id.icon_first;
      CacheImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      CacheImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.third_toggle;
      OnOffButton thirdToggle = ViewBindings.findChildViewById(rootView, id);
      if (thirdToggle == null) {
        break missingId;
      }

      id = R.id.icon_third;
      CacheImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      CacheImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      CacheImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // Checked between label_seven and label_eight, so with both telvedex_L and label_nine
      // absent, the message names telvedex_L.
      id = R.id.telvedex_L;
      OnOffButton lastToggle = ViewBindings.findChildViewById(rootView, id);
      if (lastToggle == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AutoShrinkTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.thumb_one;
      CacheImageView thumbOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbOne == null) {
        break missingId;
      }

      id = R.id.thumb_two;
      CacheImageView thumbTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwo == null) {
        break missingId;
      }

      id = R.id.thumb_three;
      CacheImageView thumbThree = ViewBindings.findChildViewById(rootView, id);
      if (thumbThree == null) {
        break missingId;
      }

      id = R.id.thumb_four;
      CacheImageView thumbFour = ViewBindings.findChildViewById(rootView, id);
      if (thumbFour == null) {
        break missingId;
      }

      id = R.id.thumb_five;
      CacheImageView thumbFive = ViewBindings.findChildViewById(rootView, id);
      if (thumbFive == null) {
        break missingId;
      }

      id = R.id.thumb_six;
      CacheImageView thumbSix = ViewBindings.findChildViewById(rootView, id);
      if (thumbSix == null) {
        break missingId;
      }

      id = R.id.thumb_seven;
      CacheImageView thumbSeven = ViewBindings.findChildViewById(rootView, id);
      if (thumbSeven == null) {
        break missingId;
      }

      id = R.id.thumb_eight;
      CacheImageView thumbEight = ViewBindings.findChildViewById(rootView, id);
      if (thumbEight == null) {
        break missingId;
      }

      id = R.id.thumb_nine;
      CacheImageView thumbNine = ViewBindings.findChildViewById(rootView, id);
      if (thumbNine == null) {
        break missingId;
      }

      id = R.id.thumb_ten;
      CacheImageView thumbTen = ViewBindings.findChildViewById(rootView, id);
      if (thumbTen == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.input_third;
      EditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = R.id.input_fourth;
      EditText inputFourth = ViewBindings.findChildViewById(rootView, id);
      if (inputFourth == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AutoShrinkTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.input_fifth;
      EditText inputFifth = ViewBindings.findChildViewById(rootView, id);
      if (inputFifth == null) {
        break missingId;
      }

      id = R.id.input_sixth;
      EditText inputSixth = ViewBindings.findChildViewById(rootView, id);
      if (inputSixth == null) {
        break missingId;
      }

      id = R.id.input_seventh;
      EditText inputSeventh = ViewBindings.findChildViewById(rootView, id);
      if (inputSeventh == null) {
        break missingId;
      }

      id = R.id.input_eighth;
      EditText inputEighth = ViewBindings.findChildViewById(rootView, id);
      if (inputEighth == null) {
        break missingId;
      }

      id = R.id.input_ninth;
      EditText inputNinth = ViewBindings.findChildViewById(rootView, id);
      if (inputNinth == null) {
        break missingId;
      }

      id = R.id.input_tenth;
      EditText inputTenth = ViewBindings.findChildViewById(rootView, id);
      if (inputTenth == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all 49 lookups have returned non-null views. The cast to LinearLayout
      // then throws ClassCastException if the root is some other ViewGroup, even though every
      // child was found.
      return new EditValueDialogBinding3((LinearLayout) rootView, overlayFrame, toggleButton,
          valueSpinner, spinnerFrame, secondToggle, iconFirst, iconSecond, thirdToggle, iconThird,
          iconFourth, iconFifth, titleText, itemList, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, labelSeven, lastToggle, labelEight, labelNine, labelTen, captionText,
          secondList, thumbOne, thumbTwo, thumbThree, thumbFour, thumbFive, thumbSix, thumbSeven,
          thumbEight, thumbNine, thumbTen, inputFirst, inputSecond, hintText, inputThird,
          inputFourth, summaryText, inputFifth, inputSixth, inputSeventh, inputEighth, inputNinth,
          inputTenth, footerText);
    }
    // getResourceName converts the saved int id into its package:type/name form. If only
    // footerText were absent, for example, the name would end in id/footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
