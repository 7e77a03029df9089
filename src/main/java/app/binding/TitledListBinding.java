/*
 * Gives callers typed, final references to two AutoShrinkTextView views and a RecyclerView inside
 * the titled_list layout, plus its LinearLayout root. inflate builds the tree and passes it to
 * bind, which creates an instance only when all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class TitledListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.title.
   */
  @NonNull
  public final AutoShrinkTextView deleteIcon;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Holds the view found under R.id.summary_text, the same id that ButtonBarBinding binds as
   * emptyText.
   */
  @NonNull
  public final AutoShrinkTextView footerText;

  private TitledListBinding(@NonNull LinearLayout rootView, @NonNull AutoShrinkTextView title,
      @NonNull RecyclerView list, @NonNull AutoShrinkTextView summaryText) {
    this.rootView = rootView;
    this.deleteIcon = title;
    this.itemList = list;
    this.footerText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it takes layout params from it, and it is attached
    // only by the addView below when asked.
    View root = inflater.inflate(R.layout.titled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.title;
      AutoShrinkTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AutoShrinkTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new TitledListBinding((LinearLayout) rootView, title, list, summaryText);
    }
    // id holds the id that failed; if list is missing, summary_text is never searched and the
    // message names list in the form package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
