/*
 * Binds the recycler_screen layout, a ConstraintLayout root with five required children. inflate
 * creates the tree and bind resolves the children by id in a fixed order, throwing with the first
 * absent id or returning a binding of final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class RecyclerScreenBinding implements ViewBinding {
   public final View divider;

   public final Button actionButton;

   public final RecyclerView recyclerView;

   public final View bottomView;

   public final AutoShrinkTextView label;

   private final ConstraintLayout rootView;

   /**
    * Fields that differ from their ids: actionButton comes from R.id.finishButton, recyclerView
    * from list, bottomView from titleSeparator and label from titleText.
    */
   private RecyclerScreenBinding(ConstraintLayout rootView, View divider, Button button, RecyclerView recyclerView, View bottomView, AutoShrinkTextView label) {
      this.rootView = rootView;
      this.divider = divider;
      this.actionButton = button;
      this.recyclerView = recyclerView;
      this.bottomView = bottomView;
      this.label = label;
   }

   /**
    * divider and titleSeparator are looked up without a cast, so any View class fits. The other
    * three are cast and throw ClassCastException on a class mismatch. The root is cast to
    * ConstraintLayout only after all five are found.
    */
   public static RecyclerScreenBinding bind(View root) {
      // Id of the view being looked up, named in the exception if it is missing.
      int missingId = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, R.id.divider);
      if (divider != null) {
         missingId = R.id.finishButton;
         Button button = (Button) ViewBindings.findChildViewById(root, R.id.finishButton);
         if (button != null) {
            missingId = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
            if (recyclerView != null) {
               missingId = R.id.titleSeparator;
               View bottomView = ViewBindings.findChildViewById(root, R.id.titleSeparator);
               if (bottomView != null) {
                  missingId = R.id.titleText;
                  AutoShrinkTextView label = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.titleText);
                  if (label != null) {
                     return new RecyclerScreenBinding((ConstraintLayout) root, divider, button, recyclerView, bottomView, label);
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates against parent without attaching, then adds the view when asked, so parent must be
    * non-null in that case.
    */
   public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.recycler_screen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Narrows the return type to ConstraintLayout so callers need no cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
