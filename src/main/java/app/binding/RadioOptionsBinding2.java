/*
 * Binds the radio_options2 layout. inflate builds the tree from R.layout.radio_options2 against
 * parent without attaching, adds it if asked, and passes the root to bind. bind finds seven
 * required children by id and throws a NullPointerException naming the first one not found. On
 * success the private constructor stores them in public final fields, and getRoot returns the
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.view.MyRadioGroup;
import com.teltatec.damage2.R;

public final class RadioOptionsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRadioButton firstRadioButton;

  @NonNull
  public final MyRadioGroup radioGroup;

  /**
   * Bound from R.id.segmentGuideline1; it is the only field that keeps its constructor parameter
   * name.
   */
  @NonNull
  public final Guideline adAddressAdData2;

  @NonNull
  public final MyRadioButton secondRadioButton;

  @NonNull
  public final MyRadioButton thirdRadioButton;

  @NonNull
  public final RecyclerView optionsList;

  /**
   * Bound from R.id.titleText3.
   */
  @NonNull
  public final AutoShrinkTextView titleText;

  /**
   * Arguments bind by position: the first MyRadioButton is radio_first_button, and the next two
   * MyRadioButton parameters are radio_second_button and radio_third_button. Reordering them would
   * still compile but swap which button each field holds.
   */
  private RadioOptionsBinding2(@NonNull LinearLayout rootView, @NonNull MyRadioButton adAddress,
      @NonNull MyRadioGroup adAddressAdData1, @NonNull Guideline adAddressAdData2,
      @NonNull MyRadioButton adAddressAdData3,
      @NonNull MyRadioButton adAddressAdData4,
      @NonNull RecyclerView adAddressAdData5, @NonNull AutoShrinkTextView adData1) {
    this.rootView = rootView;
    this.firstRadioButton = adAddress;
    this.radioGroup = adAddressAdData1;
    this.adAddressAdData2 = adAddressAdData2;
    this.secondRadioButton = adAddressAdData3;
    this.thirdRadioButton = adAddressAdData4;
    this.optionsList = adAddressAdData5;
    this.titleText = adData1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the main-screen binding, this one has no one-argument overload. parent is declared
   * NonNull because it always reaches the inflater and, when attachToParent is true, receives
   * addView.
   */
  @NonNull
  public static RadioOptionsBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_options2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up by its resource id; the first missing one is reported.
    int id;
    // A break from any check below skips the constructor call and lands on the error lines with id
    // still holding the failed lookup's id.
    missingId: {
      id = R.id.radio_first_button;
      MyRadioButton adAddress = ViewBindings.findChildViewById(rootView, R.id.radio_first_button);
      if (adAddress == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      MyRadioGroup adAddressAdData1 = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
      if (adAddressAdData1 == null) {
        break missingId;
      }

      id = R.id.segmentGuideline1;
      Guideline adAddressAdData2 = ViewBindings.findChildViewById(rootView, R.id.segmentGuideline1);
      if (adAddressAdData2 == null) {
        break missingId;
      }

      id = R.id.radio_second_button;
      MyRadioButton adAddressAdData3 = ViewBindings.findChildViewById(rootView, R.id.radio_second_button);
      if (adAddressAdData3 == null) {
        break missingId;
      }

      id = R.id.radio_third_button;
      MyRadioButton adAddressAdData4 = ViewBindings.findChildViewById(rootView, R.id.radio_third_button);
      if (adAddressAdData4 == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView adAddressAdData5 = ViewBindings.findChildViewById(rootView, R.id.optionsList);
      if (adAddressAdData5 == null) {
        break missingId;
      }

      id = R.id.titleText3;
      AutoShrinkTextView adData1 = ViewBindings.findChildViewById(rootView, R.id.titleText3);
      if (adData1 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the LinearLayout cast also happens only here.
      return new RadioOptionsBinding2((LinearLayout) rootView, adAddress, adAddressAdData1,
          adAddressAdData2, adAddressAdData3, adAddressAdData4, adAddressAdData5, adData1);
    }
    // Reports the resource name of the first failed id; if only titleText3 is missing, the message
    // ends in :id/titleText3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
