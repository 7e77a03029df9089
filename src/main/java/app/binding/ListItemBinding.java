/*
 * Binds the list_item layout, a LinearLayout root with seven required children. inflate builds the
 * tree and passes it to bind, which resolves the children by id in a fixed order. bind throws for
 * the first id it cannot find and otherwise returns a binding of final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

public final class ListItemBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final LinearLayout container;

   public final TextView title;

   public final ConstraintLayout contentLayout;

   public final CacheImageView icon;

   public final ConstraintLayout footerLayout;

   public final CacheImageView thumbnail;

   public final TextView subtitle;

   /**
    * Several fields differ from their layout ids: contentLayout comes from R.id.firstLayout, icon
    * from firstImage, footerLayout from secondLayout, thumbnail from secondImage and subtitle from
    * label.
    */
   private ListItemBinding(LinearLayout rootView, LinearLayout container, TextView title, ConstraintLayout firstLayout, CacheImageView firstImage, ConstraintLayout secondLayout, CacheImageView secondImage, TextView label) {
      this.rootView = rootView;
      this.container = container;
      this.title = title;
      this.contentLayout = firstLayout;
      this.icon = firstImage;
      this.footerLayout = secondLayout;
      this.thumbnail = secondImage;
      this.subtitle = label;
   }

   /**
    * The child named container is a LinearLayout looked up by id, distinct from the root
    * LinearLayout. The root is cast only after all seven children have been found.
    */
   public static ListItemBinding bind(View root) {
      // Id of the view being looked up, named in the exception if it is missing.
      int missingId = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, R.id.container);
      if (container != null) {
         missingId = R.id.title;
         TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
         if (title != null) {
            missingId = R.id.firstLayout;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.firstLayout);
            if (firstLayout != null) {
               missingId = R.id.firstImage;
               CacheImageView firstImage = (CacheImageView) ViewBindings.findChildViewById(root, R.id.firstImage);
               if (firstImage != null) {
                  missingId = R.id.secondLayout;
                  ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.secondLayout);
                  if (secondLayout != null) {
                     missingId = R.id.secondImage;
                     CacheImageView secondImage = (CacheImageView) ViewBindings.findChildViewById(root, R.id.secondImage);
                     if (secondImage != null) {
                        missingId = R.id.label;
                        TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.label);
                        if (label != null) {
                           return new ListItemBinding((LinearLayout) root, container, title, firstLayout, firstImage, secondLayout, secondImage, label);
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if container and title exist but firstLayout does not, missingId is
      // R.id.firstLayout and the message names that resource.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * parent must be non-null when attachToParent is true. The view is attached before bind, so a
    * failing bind leaves it in parent.
    */
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Narrows the return type to LinearLayout so callers need no cast.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
