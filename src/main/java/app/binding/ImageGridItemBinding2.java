/*
 * Binds the views of the image_grid_item2 layout: a root AspectView that holds four slots with
 * suffixes 0 to 3. Each slot has one view from each of the arrowImage, charRootView,
 * e3ElementImage, iconImage, mainElementImage, positionLabel, selectedBackgroundView and
 * subElementImage groups. inflate builds the view tree from the layout and hands it to bind; bind
 * can also be called directly on a tree inflated elsewhere. bind looks up all 32 child views by id
 * in a fixed order and builds the binding only when every one is found, otherwise it throws an
 * exception naming the first absent id. The object holds only these final view references and
 * keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageGridItemBinding2 implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot(), typed as AspectView because bind casts the root to
    * that class.
    */
   private final AspectView rootView;

   /**
    * Slot fields come in groups of four with suffixes 0 to 3. bind fills each field from the
    * layout id of exactly the same name, for example arrowImage2 from R.id.arrowImage2.
    */
   public final CacheImageView arrowImage0;

   public final CacheImageView arrowImage1;

   public final CacheImageView arrowImage2;

   public final CacheImageView arrowImage3;

   /**
    * The four charRootView views are the only FrameLayout-typed slot views. A view of another
    * class under these ids makes the cast in bind throw ClassCastException, not the missing-view
    * exception.
    */
   public final FrameLayout charRootView0;

   public final FrameLayout charRootView1;

   public final FrameLayout charRootView2;

   public final FrameLayout charRootView3;

   /**
    * Filled from constructor parameters image5 to image8, not image1 to image4, because the imageN
    * numbering continues across groups.
    */
   public final CacheImageView e3ElementImage0;

   public final CacheImageView e3ElementImage1;

   public final CacheImageView e3ElementImage2;

   public final CacheImageView e3ElementImage3;

   /**
    * Filled from constructor parameters image9 to image12.
    */
   public final CacheImageView iconImage0;

   public final CacheImageView iconImage1;

   public final CacheImageView iconImage2;

   public final CacheImageView iconImage3;

   /**
    * Filled from constructor parameters image13 to image16.
    */
   public final CacheImageView mainElementImage0;

   public final CacheImageView mainElementImage1;

   public final CacheImageView mainElementImage2;

   public final CacheImageView mainElementImage3;

   /**
    * Cast to AutoShrinkTextView in bind, so these ids must name views of that class or a subclass.
    */
   public final AutoShrinkTextView positionLabel0;

   public final AutoShrinkTextView positionLabel1;

   public final AutoShrinkTextView positionLabel2;

   public final AutoShrinkTextView positionLabel3;

   /**
    * Typed as plain View, and bind looks them up without a cast, so any View subclass under these
    * ids binds without error.
    */
   public final View selectedBackgroundView0;

   public final View selectedBackgroundView1;

   public final View selectedBackgroundView2;

   public final View selectedBackgroundView3;

   /**
    * The last group bind resolves, filled from image17 to image20. A missing subElementImage id is
    * reported only after all 28 earlier lookups have succeeded.
    */
   public final CacheImageView subElementImage0;

   public final CacheImageView subElementImage1;

   public final CacheImageView subElementImage2;

   public final CacheImageView subElementImage3;

   /**
    * Parameters are positional, and most share the type CacheImageView, so passing them in the
    * wrong order still compiles. The imageN numbering runs on across groups: image1..4 arrowImage,
    * image5..8 e3ElementImage, image9..12 iconImage, image13..16 mainElementImage, image17..20
    * subElementImage. frame1..4, label1..4 and view1..4 fill the other groups. Being private, it
    * is reached only through bind.
    */
   private ImageGridItemBinding2(AspectView rootView, CacheImageView image1, CacheImageView image2, CacheImageView image3, CacheImageView image4, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, CacheImageView image5, CacheImageView image6, CacheImageView image7, CacheImageView image8, CacheImageView image9, CacheImageView image10, CacheImageView image11, CacheImageView image12, CacheImageView image13, CacheImageView image14, CacheImageView image15, CacheImageView image16, AutoShrinkTextView label1, AutoShrinkTextView label2, AutoShrinkTextView label3, AutoShrinkTextView label4, View view1, View view2, View view3, View view4, CacheImageView image17, CacheImageView image18, CacheImageView image19, CacheImageView image20) {
      this.rootView = rootView;
      this.arrowImage0 = image1;
      this.arrowImage1 = image2;
      this.arrowImage2 = image3;
      this.arrowImage3 = image4;
      this.charRootView0 = frame1;
      this.charRootView1 = frame2;
      this.charRootView2 = frame3;
      this.charRootView3 = frame4;
      this.e3ElementImage0 = image5;
      this.e3ElementImage1 = image6;
      this.e3ElementImage2 = image7;
      this.e3ElementImage3 = image8;
      this.iconImage0 = image9;
      this.iconImage1 = image10;
      this.iconImage2 = image11;
      this.iconImage3 = image12;
      this.mainElementImage0 = image13;
      this.mainElementImage1 = image14;
      this.mainElementImage2 = image15;
      this.mainElementImage3 = image16;
      this.positionLabel0 = label1;
      this.positionLabel1 = label2;
      this.positionLabel2 = label3;
      this.positionLabel3 = label4;
      this.selectedBackgroundView0 = view1;
      this.selectedBackgroundView1 = view2;
      this.selectedBackgroundView2 = view3;
      this.selectedBackgroundView3 = view4;
      this.subElementImage0 = image17;
      this.subElementImage1 = image18;
      this.subElementImage2 = image19;
      this.subElementImage3 = image20;
   }

   /**
    * Each lookup is nested inside the success branch of the one before it, so reaching the
    * innermost return means all 32 were found. missingId is overwritten before every lookup. On
    * the first null, control drops out of every enclosing if to the throw, and missingId still
    * holds the id just tried. Example: if arrowImage0 and arrowImage1 are present but arrowImage2
    * is absent, the exception names arrowImage2.
    */
   public static ImageGridItemBinding2 bind(View root) {
      // Id of the view being looked up, named in the exception if it is missing.
      int missingId = R.id.arrowImage0;
      // findChildViewById searches the root's descendants. The cast means a view of the wrong
      // class fails here with ClassCastException, not with the missing-view message.
      CacheImageView image1 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.arrowImage0);
      if (image1 != null) {
         missingId = R.id.arrowImage1;
         CacheImageView image2 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.arrowImage1);
         if (image2 != null) {
            missingId = R.id.arrowImage2;
            CacheImageView image3 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.arrowImage2);
            if (image3 != null) {
               missingId = R.id.arrowImage3;
               CacheImageView image4 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.arrowImage3);
               if (image4 != null) {
                  missingId = R.id.charRootView0;
                  FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.charRootView0);
                  if (frame1 != null) {
                     missingId = R.id.charRootView1;
                     FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.charRootView1);
                     if (frame2 != null) {
                        missingId = R.id.charRootView2;
                        FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.charRootView2);
                        if (frame3 != null) {
                           missingId = R.id.charRootView3;
                           FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.charRootView3);
                           if (frame4 != null) {
                              missingId = R.id.e3ElementImage0;
                              CacheImageView image5 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.e3ElementImage0);
                              if (image5 != null) {
                                 missingId = R.id.e3ElementImage1;
                                 CacheImageView image6 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.e3ElementImage1);
                                 if (image6 != null) {
                                    missingId = R.id.e3ElementImage2;
                                    CacheImageView image7 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.e3ElementImage2);
                                    if (image7 != null) {
                                       missingId = R.id.e3ElementImage3;
                                       CacheImageView image8 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.e3ElementImage3);
                                       if (image8 != null) {
                                          missingId = R.id.iconImage0;
                                          CacheImageView image9 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.iconImage0);
                                          if (image9 != null) {
                                             missingId = R.id.iconImage1;
                                             CacheImageView image10 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.iconImage1);
                                             if (image10 != null) {
                                                missingId = R.id.iconImage2;
                                                CacheImageView image11 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.iconImage2);
                                                if (image11 != null) {
                                                   missingId = R.id.iconImage3;
                                                   CacheImageView image12 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.iconImage3);
                                                   if (image12 != null) {
                                                      missingId = R.id.mainElementImage0;
                                                      CacheImageView image13 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.mainElementImage0);
                                                      if (image13 != null) {
                                                         missingId = R.id.mainElementImage1;
                                                         CacheImageView image14 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.mainElementImage1);
                                                         if (image14 != null) {
                                                            missingId = R.id.mainElementImage2;
                                                            CacheImageView image15 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.mainElementImage2);
                                                            if (image15 != null) {
                                                               missingId = R.id.mainElementImage3;
                                                               CacheImageView image16 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.mainElementImage3);
                                                               if (image16 != null) {
                                                                  missingId = R.id.positionLabel0;
                                                                  AutoShrinkTextView label1 = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.positionLabel0);
                                                                  if (label1 != null) {
                                                                     missingId = R.id.positionLabel1;
                                                                     AutoShrinkTextView label2 = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.positionLabel1);
                                                                     if (label2 != null) {
                                                                        missingId = R.id.positionLabel2;
                                                                        AutoShrinkTextView label3 = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.positionLabel2);
                                                                        if (label3 != null) {
                                                                           missingId = R.id.positionLabel3;
                                                                           AutoShrinkTextView label4 = (AutoShrinkTextView) ViewBindings.findChildViewById(root, R.id.positionLabel3);
                                                                           if (label4 != null) {
                                                                              missingId = R.id.selectedBackgroundView0;
                                                                              // No cast here, matching the plain View type of the
                                                                              // selectedBackgroundView fields.
                                                                              View view1 = ViewBindings.findChildViewById(root, R.id.selectedBackgroundView0);
                                                                              if (view1 != null) {
                                                                                 missingId = R.id.selectedBackgroundView1;
                                                                                 View view2 = ViewBindings.findChildViewById(root, R.id.selectedBackgroundView1);
                                                                                 if (view2 != null) {
                                                                                    missingId = R.id.selectedBackgroundView2;
                                                                                    View view3 = ViewBindings.findChildViewById(root, R.id.selectedBackgroundView2);
                                                                                    if (view3 != null) {
                                                                                       missingId = R.id.selectedBackgroundView3;
                                                                                       View view4 = ViewBindings.findChildViewById(root, R.id.selectedBackgroundView3);
                                                                                       if (view4 != null) {
                                                                                          missingId = R.id.subElementImage0;
                                                                                          CacheImageView image17 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.subElementImage0);
                                                                                          if (image17 != null) {
                                                                                             missingId = R.id.subElementImage1;
                                                                                             CacheImageView image18 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.subElementImage1);
                                                                                             if (image18 != null) {
                                                                                                missingId = R.id.subElementImage2;
                                                                                                CacheImageView image19 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.subElementImage2);
                                                                                                if (image19 != null) {
                                                                                                   missingId = R.id.subElementImage3;
                                                                                                   CacheImageView image20 = (CacheImageView) ViewBindings.findChildViewById(root, R.id.subElementImage3);
                                                                                                   if (image20 != null) {
                                                                                                      // The root cast runs only after all 32 children are
                                                                                                      // found. A root that is not an AspectView therefore
                                                                                                      // throws ClassCastException here, even though every
                                                                                                      // child lookup succeeded.
                                                                                                      return new ImageGridItemBinding2((AspectView) root, image1, image2, image3, image4, frame1, frame2, frame3, frame4, image5, image6, image7, image8, image9, image10, image11, image12, image13, image14, image15, image16, label1, label2, label3, label4, view1, view2, view3, view4, image17, image18, image19, image20);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the integer id in
      // missingId into its full resource name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      // A missing view is reported by throwing, never by returning null, so callers never get a
      // partly filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates image_grid_item2 and returns its binding. parent may be null only when
    * attachToParent is false, because otherwise parent.addView is called on it.
    */
   public static ImageGridItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that the inflater returns the layout's own root rather than
      // parent, while parent can still shape its layout params.
      View root = inflater.inflate(R.layout.image_grid_item2, parent, false);
      // The view is added before bind runs, so if bind throws, the inflated view stays attached to
      // parent.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Narrows the ViewBinding.getRoot return type to AspectView, so callers get the root's own
    * class without a cast.
    */
   @Override
   public AspectView getRoot() {
      return this.rootView;
   }
}
