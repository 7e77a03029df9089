/*
 * Binds the photo_panel layout. Its FrameLayout root holds seventeen CacheImageView children,
 * three AspectViews, two AutoShrinkTextViews and one LinearLayout. inflate builds the tree from
 * the layout and passes it to bind, which resolves each child by id in a fixed order and casts the
 * root partway through. bind builds the binding only when all 23 lookups succeed, otherwise it
 * throws naming the first absent id. Most public fields carry numbered names, so the id each one
 * comes from is given at the field. The root is exposed twice: through getRoot() and through the
 * public frameLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPanelBinding implements ViewBinding {
   /**
    * Bound to R.id.iconImage; the first id bind tries.
    */
   public final CacheImageView image1;

   /**
    * Bound to R.id.aspectView1.
    */
   public final AspectView aspect1;

   /**
    * Bound to R.id.kakuseiframe.
    */
   public final CacheImageView image2;

   /**
    * Bound to R.id.kakuseitext.
    */
   public final AutoShrinkTextView label1;

   /**
    * Bound to R.id.limitSolvavik.
    */
   public final AspectView aspect2;

   /**
    * Bound to R.id.limitSolvavikImage.
    */
   public final CacheImageView image3;

   /**
    * Bound to R.id.mainElementImage.
    */
   public final CacheImageView image4;

   /**
    * Bound to R.id.textView2. The last of the eight lookups that run before the root is cast.
    */
   public final AutoShrinkTextView label2;

   /**
    * Private and exposed only through getRoot(). It holds the same object as the public frameLayout
    * field.
    */
   private final FrameLayout rootView;

   /**
    * Not looked up by id. bind casts the root itself to FrameLayout and passes that object both
    * here and as rootView.
    */
   public final FrameLayout frameLayout;

   /**
    * image5 through image14 are bound, in order, to plusImage00, 01, 02, 03, 10, 11, 12, 20, 21
    * and 22. Ids whose suffix starts with 0 go up to 03, while those starting with 1 and 2 stop at
    * 2, so an index-based loop over a square grid would not match these ids.
    */
   public final CacheImageView image5;

   public final CacheImageView image6;

   public final CacheImageView image7;

   public final CacheImageView image8;

   public final CacheImageView image9;

   public final CacheImageView image10;

   public final CacheImageView image11;

   public final CacheImageView image12;

   public final CacheImageView image13;

   public final CacheImageView image14;

   /**
    * Bound to R.id.linearLayout5 and cast to LinearLayout, so a view of another class under that
    * id throws ClassCastException.
    */
   public final LinearLayout linearLayout;

   /**
    * Bound to R.id.subElementImage.
    */
   public final CacheImageView image15;

   /**
    * Bound to R.id.synchroSolvavik.
    */
   public final AspectView aspect3;

   /**
    * Bound to R.id.synchroSolvavikImage.
    */
   public final CacheImageView image16;

   /**
    * Bound to R.id.thirdElementImage; the last id bind tries.
    */
   public final CacheImageView image17;

   /**
    * Takes the root first and takes it again as the tenth argument, frameLayout. Parameter order
    * follows the field declaration order. Since most parameters are CacheImageView, a swapped pair
    * still compiles, so changes must keep the id-to-field mapping noted on each field.
    */
   private PhotoPanelBinding(
		   FrameLayout rootView,
		   CacheImageView image1,
		   AspectView aspect1,
		   CacheImageView image2,
		   AutoShrinkTextView label1,
		   AspectView aspect2,
		   CacheImageView image3,
		   CacheImageView image4,
		   AutoShrinkTextView label2,
		   FrameLayout frameLayout,
		   CacheImageView image5, 
		   CacheImageView image6, 
		   CacheImageView image7, 
		   CacheImageView image8,
		   CacheImageView image9,
		   CacheImageView image10,
		   CacheImageView image11,
		   CacheImageView image12,
		   CacheImageView image13,
		   CacheImageView image14,
		   LinearLayout linearLayout,
		   CacheImageView image15,
		   AspectView aspect3,
		   CacheImageView image16,
		   CacheImageView image17
   ) {
	   this.rootView = rootView;
	   this.image1 = image1;
	   this.aspect1 = aspect1;
	   this.image2 = image2;
	   this.label1 = label1;
	   this.aspect2 = aspect2;
	   this.image3 = image3;
	   this.image4 = image4;
	   this.label2 = label2;
	   this.frameLayout = frameLayout;
	   this.image5 = image5;
	   this.image6 = image6;
	   this.image7 = image7;
	   this.image8 = image8;
	   this.image9 = image9;
	   this.image10 = image10;
	   this.image11 = image11;
	   this.image12 = image12;
	   this.image13 = image13;
	   this.image14 = image14;
	   this.linearLayout = linearLayout;
	   this.image15 = image15;
	   this.aspect3 = aspect3;
	   this.image16 = image16;
	   this.image17 = image17;
   }
   
   /**
    * Lookups are nested, so the innermost return is reached only after all 23 succeed. missingId
    * is reassigned before each lookup. On the first null, control drops through every enclosing if
    * to the throw. Example: with iconImage, aspectView1 and kakuseiframe present but kakuseitext
    * absent, the exception names kakuseitext.
    */
   public static PhotoPanelBinding bind(View root) {
      // Id of the view being looked up, named in the exception if it is missing.
      int missingId = R.id.iconImage;
      
      CacheImageView image1 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.iconImage);
      if (image1 != null) {
         missingId = R.id.aspectView1;
         AspectView aspect1 = (AspectView) ViewBindings.findChildViewById(root, R.id.aspectView1);
         if (aspect1 != null) {
            missingId = R.id.kakuseiframe;
            CacheImageView image2 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.kakuseiframe);
            if (image2 != null) {
               missingId = R.id.kakuseitext;
               AutoShrinkTextView label1 = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.kakuseitext);
               if (label1 != null) {
                  missingId = R.id.limitSolvavik;
                  AspectView aspect2 = (AspectView) ViewBindings.findChildViewById(root, R.id.limitSolvavik);
                  if (aspect2 != null) {
                     missingId = R.id.limitSolvavikImage;
                     CacheImageView image3 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.limitSolvavikImage);
                     if (image3 != null) {
                        missingId = R.id.mainElementImage;
                        CacheImageView image4 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.mainElementImage);
                        if (image4 != null) {
                           missingId = R.id.textView2;
                           AutoShrinkTextView label2 = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.textView2);
                           if (label2 != null) {
                              // The root cast sits in the middle of the chain. A root that is not
                              // a FrameLayout throws ClassCastException here, after the first
                              // eight children were found and before any plusImage lookup.
                              FrameLayout frameLayout = (FrameLayout) root;
                              missingId = R.id.plusImage00;
                              CacheImageView image5 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage00);
                              if (image5 != null) {
                                 missingId = R.id.plusImage01;
                                 CacheImageView image6 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage01);
                                 if (image6 != null) {
                                    missingId = R.id.plusImage02;
                                    CacheImageView image7 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage02);
                                    if (image7 != null) {
                                       missingId = R.id.plusImage03;
                                       CacheImageView image8 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage03);
                                       if (image8 != null) {
                                          missingId = R.id.plusImage10;
                                          CacheImageView image9 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage10);
                                          if (image9 != null) {
                                             missingId = R.id.plusImage11;
                                             CacheImageView image10 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage11);
                                             if (image10 != null) {
                                                missingId = R.id.plusImage12;
                                                CacheImageView image11 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage12);
                                                if (image11 != null) {
                                                   missingId = R.id.plusImage20;
                                                   CacheImageView image12 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage20);
                                                   if (image12 != null) {
                                                      missingId = R.id.plusImage21;
                                                      CacheImageView image13 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage21);
                                                      if (image13 != null) {
                                                         missingId = R.id.plusImage22;
                                                         CacheImageView image14 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.plusImage22);
                                                         if (image14 != null) {
                                                            missingId = R.id.linearLayout5;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linearLayout5);
                                                            if (linearLayout != null) {
                                                               missingId = R.id.subElementImage;
                                                               CacheImageView image15 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.subElementImage);
                                                               if (image15 != null) {
                                                                  missingId = R.id.synchroSolvavik;
                                                                  AspectView aspect3 = (AspectView) ViewBindings.findChildViewById(root, R.id.synchroSolvavik);
                                                                  if (aspect3 != null) {
                                                                     missingId = R.id.synchroSolvavikImage;
                                                                     CacheImageView image16 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.synchroSolvavikImage);
                                                                     if (image16 != null) {
                                                                        missingId = R.id.thirdElementImage;
                                                                        CacheImageView image17 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.thirdElementImage);
                                                                        if (image17 != null) {
                                                                           // frameLayout is passed twice, once for rootView and
                                                                           // once for the public frameLayout field, so both
                                                                           // always refer to the same view.
                                                                           return new PhotoPanelBinding(frameLayout, image1, aspect1, image2, label1, aspect2, image3, image4, label2, frameLayout, image5, image6, image7, image8, image9, image10, image11, image12, image13, image14, linearLayout, image15, aspect3, image16, image17);
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. missingId then holds that id, and
      // getResourceName turns it into the full resource name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates photo_panel and returns its binding. parent may be null only when attachToParent is
    * false, since it is otherwise used for addView.
    */
   public static PhotoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflater returns the panel's own FrameLayout rather than
      // parent. Attaching is done separately just below.
      View root = inflater.inflate(R.layout.photo_panel, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Narrows the return type to FrameLayout. It returns the same object as the frameLayout field.
    */
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
