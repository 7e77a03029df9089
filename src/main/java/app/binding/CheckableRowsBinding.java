/*
 * Gives callers typed, final references to the views of the checkable_rows layout. These are six
 * row containers, each found together with a MyCheckBox and an AutoShrinkTextView, two more text
 * views, and the root LinearLayout, which is exposed both by getRoot and as thirdRow. The inflate
 * overloads build the tree and pass it to bind, which looks up twenty descendants, casts the root,
 * and only then calls the private constructor. Fields are set once and never looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.view.MyCheckBox;

public final class CheckableRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.eighth_item_text.
   */
  @NonNull
  public final AutoShrinkTextView secondText;

  @NonNull
  public final AutoShrinkTextView fifthItemText;

  /**
   * friendCheckBox, firstRow and friendLabel hold the views found under the first_items_checkbox,
   * first_items_container and first_item_text ids.
   */
  @NonNull
  public final MyCheckBox friendCheckBox;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final AutoShrinkTextView friendLabel;

  /**
   * sub2CheckBox, fifthRow and sub2Label hold the views found under the fourth_items checkbox,
   * container and text ids.
   */
  @NonNull
  public final MyCheckBox sub2CheckBox;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final AutoShrinkTextView sub2Label;

  /**
   * This is not a looked-up child: bind passes the root view itself, so thirdRow and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout thirdRow;

  /**
   * leaderCheckBox, secondRow and leaderLabel come from the second_items checkbox, container and
   * text ids.
   */
  @NonNull
  public final MyCheckBox leaderCheckBox;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final AutoShrinkTextView leaderLabel;

  /**
   * sub4CheckBox, seventhRow and sub4Label come from the seventh_items checkbox, container and
   * text ids.
   */
  @NonNull
  public final MyCheckBox sub4CheckBox;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final AutoShrinkTextView sub4Label;

  /**
   * sub3CheckBox, sixthRow and sub3Label come from the sixth_items checkbox, container and text
   * ids.
   */
  @NonNull
  public final MyCheckBox sub3CheckBox;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final AutoShrinkTextView sub3Label;

  /**
   * sub1CheckBox, fourthRow and sub1Label come from the third_items checkbox, container and text
   * ids.
   */
  @NonNull
  public final MyCheckBox sub1CheckBox;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final AutoShrinkTextView sub1Label;

  /**
   * Fields are filled by position from bind's lookup order, with rootContainer placed between the
   * fourth_items and second_items groups. Because many parameters share a type, swapping two
   * arguments still compiles but binds the wrong views.
   */
  private CheckableRowsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoShrinkTextView eighthItemText, @NonNull AutoShrinkTextView fifthItemText,
      @NonNull MyCheckBox firstItemsCheckbox, @NonNull LinearLayout firstItemsContainer,
      @NonNull AutoShrinkTextView firstItemText, @NonNull MyCheckBox fourthItemsCheckbox,
      @NonNull LinearLayout fourthItemsContainer, @NonNull AutoShrinkTextView fourthItemText,
      @NonNull LinearLayout rootContainer, @NonNull MyCheckBox secondItemsCheckbox,
      @NonNull LinearLayout secondItemsContainer, @NonNull AutoShrinkTextView secondItemText,
      @NonNull MyCheckBox seventhItemsCheckbox, @NonNull LinearLayout seventhItemsContainer,
      @NonNull AutoShrinkTextView seventhItemText, @NonNull MyCheckBox sixthItemsCheckbox,
      @NonNull LinearLayout sixthItemsContainer, @NonNull AutoShrinkTextView sixthItemText,
      @NonNull MyCheckBox thirdItemsCheckbox, @NonNull LinearLayout thirdItemsContainer,
      @NonNull AutoShrinkTextView thirdItemText) {
    this.rootView = rootView;
    this.secondText = eighthItemText;
    this.fifthItemText = fifthItemText;
    this.friendCheckBox = firstItemsCheckbox;
    this.firstRow = firstItemsContainer;
    this.friendLabel = firstItemText;
    this.sub2CheckBox = fourthItemsCheckbox;
    this.fifthRow = fourthItemsContainer;
    this.sub2Label = fourthItemText;
    this.thirdRow = rootContainer;
    this.leaderCheckBox = secondItemsCheckbox;
    this.secondRow = secondItemsContainer;
    this.leaderLabel = secondItemText;
    this.sub4CheckBox = seventhItemsCheckbox;
    this.seventhRow = seventhItemsContainer;
    this.sub4Label = seventhItemText;
    this.sub3CheckBox = sixthItemsCheckbox;
    this.sixthRow = sixthItemsContainer;
    this.sub3Label = sixthItemText;
    this.sub1CheckBox = thirdItemsCheckbox;
    this.fourthRow = thirdItemsContainer;
    this.sub1Label = thirdItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent: the root is left detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static CheckableRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params derived from parent;
    // attaching is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.checkable_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRowsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.eighth_item_text;
      // The returned view is cast to the declared type, so a view with this id but another class
      // throws ClassCastException rather than reaching the missing-view path.
      AutoShrinkTextView eighthItemText = ViewBindings.findChildViewById(rootView, id);
      if (eighthItemText == null) {
        break missingId;
      }

      id = R.id.fifth_item_text;
      AutoShrinkTextView fifthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemText == null) {
        break missingId;
      }

      id = R.id.first_items_checkbox;
      MyCheckBox firstItemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (firstItemsCheckbox == null) {
        break missingId;
      }

      id = R.id.first_items_container;
      LinearLayout firstItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstItemsContainer == null) {
        break missingId;
      }

      id = R.id.first_item_text;
      AutoShrinkTextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = R.id.fourth_items_checkbox;
      MyCheckBox fourthItemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemsCheckbox == null) {
        break missingId;
      }

      id = R.id.fourth_items_container;
      LinearLayout fourthItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemsContainer == null) {
        break missingId;
      }

      id = R.id.fourth_item_text;
      AutoShrinkTextView fourthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemText == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a LinearLayout
      // throws ClassCastException only after the eight lookups above succeed, and before any
      // second, seventh, sixth or third group view is searched.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.second_items_checkbox;
      MyCheckBox secondItemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (secondItemsCheckbox == null) {
        break missingId;
      }

      id = R.id.second_items_container;
      LinearLayout secondItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondItemsContainer == null) {
        break missingId;
      }

      id = R.id.second_item_text;
      AutoShrinkTextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = R.id.seventh_items_checkbox;
      MyCheckBox seventhItemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (seventhItemsCheckbox == null) {
        break missingId;
      }

      id = R.id.seventh_items_container;
      LinearLayout seventhItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seventhItemsContainer == null) {
        break missingId;
      }

      id = R.id.seventh_item_text;
      AutoShrinkTextView seventhItemText = ViewBindings.findChildViewById(rootView, id);
      if (seventhItemText == null) {
        break missingId;
      }

      id = R.id.sixth_items_checkbox;
      MyCheckBox sixthItemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemsCheckbox == null) {
        break missingId;
      }

      id = R.id.sixth_items_container;
      LinearLayout sixthItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemsContainer == null) {
        break missingId;
      }

      id = R.id.sixth_item_text;
      AutoShrinkTextView sixthItemText = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemText == null) {
        break missingId;
      }

      id = R.id.third_items_checkbox;
      MyCheckBox thirdItemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemsCheckbox == null) {
        break missingId;
      }

      id = R.id.third_items_container;
      LinearLayout thirdItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemsContainer == null) {
        break missingId;
      }

      id = R.id.third_item_text;
      AutoShrinkTextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      // The root is cast again; both casts give the same object, which becomes both rootView and
      // thirdRow.
      return new CheckableRowsBinding((LinearLayout) rootView, eighthItemText, fifthItemText,
          firstItemsCheckbox, firstItemsContainer, firstItemText, fourthItemsCheckbox,
          fourthItemsContainer, fourthItemText, rootContainer, secondItemsCheckbox,
          secondItemsContainer, secondItemText, seventhItemsCheckbox, seventhItemsContainer,
          seventhItemText, sixthItemsCheckbox, sixthItemsContainer, sixthItemText,
          thirdItemsCheckbox, thirdItemsContainer, thirdItemText);
    }
    // id still holds the id whose lookup failed, and no later lookups run; a missing
    // sixth_items_container, for example, is reported by its full resource name in the form
    // package:id/sixth_items_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
