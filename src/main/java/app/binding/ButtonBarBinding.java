/*
 * Gives callers typed, final references to seven views inside the button_bar layout and to its
 * ConstraintLayout root. inflate builds the tree from that layout and hands it to bind, and bind
 * can also be called on a tree that already exists. bind reaches the private constructor only
 * after every required view has been found, and the fields are never looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AutoShrinkTextView emptyText;

  /**
   * Only bind calls this, passing views in lookup order; itemList receives the R.id.item_list view
   * and emptyText receives the R.id.summary_text view.
   */
  private ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull RecyclerView list, @NonNull View bottomLine,
      @NonNull AutoShrinkTextView summaryText) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.itemList = list;
    this.bottomLine = bottomLine;
    this.emptyText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it; the addView below attaches it only when asked, and with a
    // null parent the root's XML layout params are not applied.
    View root = inflater.inflate(R.layout.button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout;
      // The found view is cast to the declared type, so a view with this id but another class
      // throws ClassCastException rather than counting as missing.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AutoShrinkTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      return new ButtonBarBinding((ConstraintLayout) rootView, layout, firstButton, secondButton,
          thirdButton, list, bottomLine, summaryText);
    }
    // This is reached only through a break, so id still holds the id that failed; a missing
    // second_button, for example, yields a message ending in its full resource name, of the form
    // package:id/second_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
