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

/**
 * Holds typed references to the five required child views of this layout and to its root view.
 */
public final class RecyclerScreenBinding implements ViewBinding {
   public final View divider;

   public final Button actionButton;

   public final RecyclerView recyclerView;

   public final View bottomView;

   public final AutoShrinkTextView label;

   private final ConstraintLayout rootView;

   private RecyclerScreenBinding(ConstraintLayout rootView, View divider, Button button, RecyclerView recyclerView, View bottomView, AutoShrinkTextView label) {
      this.rootView = rootView;
      this.divider = divider;
      this.actionButton = button;
      this.recyclerView = recyclerView;
      this.bottomView = bottomView;
      this.label = label;
   }

   public static RecyclerScreenBinding bind(View root) {
      // Id of the view being looked up, named in the exception if it is missing.
      int missingId = 2131296410;
      // divider and bottomView are kept as plain View with no cast, so any view class under those
      // ids is accepted.
      View divider = ViewBindings.findChildViewById(root, 2131296410);
      if (divider != null) {
         missingId = 2131296696;
         Button button = (Button) ViewBindings.findChildViewById(root, 2131296696);
         if (button != null) {
            missingId = 2131296982;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296982);
            if (recyclerView != null) {
               missingId = 2131297530;
               View bottomView = ViewBindings.findChildViewById(root, 2131297530);
               if (bottomView != null) {
                  missingId = 2131297765;
                  AutoShrinkTextView label = (AutoShrinkTextView) ViewBindings.findChildViewById(root, 2131297765);
                  if (label != null) {
                     // The root is cast to ConstraintLayout only after all five children are
                     // found. A root of another class throws ClassCastException here rather than
                     // the missing-view error.
                     return new RecyclerScreenBinding((ConstraintLayout) root, divider, button, recyclerView, bottomView, label);
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so that bind receives the layout's own root. The view is
      // added to parent before binding.
      View root = inflater.inflate(2131492913, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
