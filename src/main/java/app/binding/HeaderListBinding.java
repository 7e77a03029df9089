/*
 * Gives callers typed, final references to four views of the header_list layout and to its
 * LinearLayout root: a title AutoShrinkTextView, a FrameLayout, a RecyclerView and a second
 * AutoShrinkTextView. inflate builds the tree and passes it to bind, which builds an instance only
 * when all four ids are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.header_title.
   */
  @NonNull
  public final AutoShrinkTextView title;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Holds the view found under R.id.spell_card_detail.
   */
  @NonNull
  public final AutoShrinkTextView addSubjectLabelButton;

  private HeaderListBinding(@NonNull LinearLayout rootView, @NonNull AutoShrinkTextView title,
      @NonNull FrameLayout frame, @NonNull RecyclerView list,
      @NonNull AutoShrinkTextView spellCardDetail) {
    this.rootView = rootView;
    this.title = title;
    this.frame = frame;
    this.itemList = list;
    this.addSubjectLabelButton = spellCardDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params and is attached only by the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header_title;
      AutoShrinkTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spell_card_detail;
      AutoShrinkTextView spellCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (spellCardDetail == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new HeaderListBinding((LinearLayout) rootView, title, frame, list, spellCardDetail);
    }
    // id holds the id that failed; if the list view is missing, the message ends in a resource
    // name of the form package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
