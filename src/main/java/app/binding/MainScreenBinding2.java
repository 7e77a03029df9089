/*
 * Binds the main_screen2 layout to typed view references. inflate builds the view tree from
 * R.layout.main_screen2 and hands its root to bind. bind looks up each required child by resource
 * id, stops at the first lookup that returns null and throws; otherwise it passes every view, in a
 * fixed order, to the private constructor. The constructor copies each argument into a public
 * final field, and getRoot returns the LinearLayout root that bind was given. Instances hold no
 * other state, so a binding stays tied to the single view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * Every field is final and set only in the private constructor, so instances come only from bind,
 * called directly or through inflate, and never hold a partly filled set of views.
 */
public final class MainScreenBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ptShowFrame1, the first id bind checks; this field and the five
   * adAddressAdData1... fields below hold ptShowFrame1 through ptShowFrame6 in that order.
   */
  @NonNull
  public final FrameLayout adAddress;

  @NonNull
  public final FrameLayout adAddressAdData1;

  @NonNull
  public final FrameLayout adAddressAdData1AdData1;

  @NonNull
  public final FrameLayout adAddressAdData1AdData2;

  @NonNull
  public final FrameLayout adAddressAdData1AdData3;

  @NonNull
  public final FrameLayout adAddressAdData1AdData3AdAddress;

  /**
   * firstImage through sixthImage hold ptShowImage1 through ptShowImage6, although the constructor
   * receives them as adAddressAdData1AdData3AdAddressAdData1..5 and adAddressAdData2.
   */
  @NonNull
  public final CacheImageView firstImage;

  @NonNull
  public final CacheImageView secondImage;

  @NonNull
  public final CacheImageView thirdImage;

  @NonNull
  public final CacheImageView fourthImage;

  @NonNull
  public final CacheImageView fifthImage;

  @NonNull
  public final CacheImageView sixthImage;

  /**
   * Bound from R.id.ptShowLinear1; its constructor parameter is named adAddressAdData2AdData1.
   */
  @NonNull
  public final LinearLayout scrollRootLinear;

  /**
   * This field and the four adAddressAdData2AdData3..6 fields below hold ptShowFrame7 through
   * ptShowFrame11 in order.
   */
  @NonNull
  public final FrameLayout adAddressAdData2AdData2;

  @NonNull
  public final FrameLayout adAddressAdData2AdData3;

  @NonNull
  public final FrameLayout adAddressAdData2AdData4;

  @NonNull
  public final FrameLayout adAddressAdData2AdData5;

  @NonNull
  public final FrameLayout adAddressAdData2AdData6;

  /**
   * seventhImage through twelfthImage hold ptShowImage7 through ptShowImage12; their constructor
   * parameters are adAddressAdData3 and adAddressAdData3AdData1..5.
   */
  @NonNull
  public final CacheImageView seventhImage;

  @NonNull
  public final CacheImageView eighthImage;

  @NonNull
  public final CacheImageView ninthImage;

  @NonNull
  public final CacheImageView tenthImage;

  @NonNull
  public final CacheImageView eleventhImage;

  @NonNull
  public final CacheImageView twelfthImage;

  /**
   * Bound from R.id.ptShowFrame12; the five adAddressAdData3AdData6AdData1..5 fields below hold
   * ptShowFrame13 through ptShowFrame17.
   */
  @NonNull
  public final FrameLayout adAddressAdData3AdData6;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData1;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData2;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData3;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData4;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData5;

  /**
   * Bound from R.id.ptShowLinear2 under the constructor parameter adAddressAdData3AdData6AdData6.
   */
  @NonNull
  public final LinearLayout eighthLayout;

  /**
   * These four fields hold ptShowFrame18 through ptShowFrame21 in order.
   */
  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData6AdData1;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData6AdData2;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData6AdData3;

  @NonNull
  public final FrameLayout adAddressAdData3AdData6AdData6AdData4;

  /**
   * Bound from R.id.ptShowText1 and typed as AutoShrinkTextView; its constructor parameter is
   * adData1.
   */
  @NonNull
  public final AutoShrinkTextView imageSaveButton;

  @NonNull
  public final EditText inputText;

  /**
   * Bound from R.id.ptSetChar1 as an AspectView; the five adData1AdData1AdData1..5 FrameLayouts
   * below hold ptSetChar2 through ptSetChar6.
   */
  @NonNull
  public final AspectView adData1AdData1;

  @NonNull
  public final FrameLayout adData1AdData1AdData1;

  @NonNull
  public final FrameLayout adData1AdData1AdData2;

  @NonNull
  public final FrameLayout adData1AdData1AdData3;

  @NonNull
  public final FrameLayout adData1AdData1AdData4;

  @NonNull
  public final FrameLayout adData1AdData1AdData5;

  @NonNull
  public final TextView multiAtext;

  /**
   * Bound from R.id.ptShowLinear3.
   */
  @NonNull
  public final LinearLayout tenthLayout;

  /**
   * Bound from R.id.ptShowText2, an AutoShrinkTextView like imageSaveButton.
   */
  @NonNull
  public final AutoShrinkTextView optionButton;

  /**
   * Bound from R.id.ptShowLinear4.
   */
  @NonNull
  public final LinearLayout adData1AdData5;

  /**
   * Holds the ImageTripleBinding that bind builds from the view with R.id.adData2, so the included
   * layout's children are reached through this object and not as fields of this class.
   */
  @NonNull
  public final ImageTripleBinding includedBinding;

  /**
   * Bound from R.id.iconImage5.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from R.id.ptShowImage13.
   */
  @NonNull
  public final CacheImageView thumbnailImage;

  /**
   * Bound from R.id.ptShowFrame27.
   */
  @NonNull
  public final FrameLayout adData2AdData2;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Bound from R.id.ptShowAspect2, even though the name matches the R.id.adData2 style of the
   * included view.
   */
  @NonNull
  public final AspectView adData3;

  /**
   * Bound from R.id.ptShowFrame28.
   */
  @NonNull
  public final FrameLayout ptShowBarRootFrame;

  /**
   * Bound from R.id.ptShowLinear5; the four adData3AdData2AdData1..4 fields below hold
   * ptShowFrame29 through ptShowFrame32.
   */
  @NonNull
  public final LinearLayout adData3AdData1;

  @NonNull
  public final FrameLayout adData3AdData2AdData1;

  @NonNull
  public final FrameLayout adData3AdData2AdData2;

  @NonNull
  public final FrameLayout adData3AdData2AdData3;

  @NonNull
  public final FrameLayout adData3AdData2AdData4;

  /**
   * Bound from R.id.ptShowLinear6.
   */
  @NonNull
  public final LinearLayout adData3AdData3;

  /**
   * Bound from R.id.searchInput, the last id bind checks before it builds the binding.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Arguments are assigned purely by position, so this parameter order must match the argument
   * list in bind exactly. Swapping two parameters of the same type, such as two CacheImageView
   * ones, still compiles but stores the wrong view. As a trace, the view found for
   * R.id.ptShowImage6 is the local adAddressAdData2 in bind, arrives as parameter adAddressAdData2
   * and is stored in sixthImage.
   */
  private MainScreenBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout adAddress,
      @NonNull FrameLayout adAddressAdData1, @NonNull FrameLayout adAddressAdData1AdData1,
      @NonNull FrameLayout adAddressAdData1AdData2,
      @NonNull FrameLayout adAddressAdData1AdData3,
      @NonNull FrameLayout adAddressAdData1AdData3AdAddress,
      @NonNull CacheImageView adAddressAdData1AdData3AdAddressAdData1,
      @NonNull CacheImageView adAddressAdData1AdData3AdAddressAdData2,
      @NonNull CacheImageView adAddressAdData1AdData3AdAddressAdData3,
      @NonNull CacheImageView adAddressAdData1AdData3AdAddressAdData4,
      @NonNull CacheImageView adAddressAdData1AdData3AdAddressAdData5,
      @NonNull CacheImageView adAddressAdData2, @NonNull LinearLayout adAddressAdData2AdData1,
      @NonNull FrameLayout adAddressAdData2AdData2,
      @NonNull FrameLayout adAddressAdData2AdData3,
      @NonNull FrameLayout adAddressAdData2AdData4,
      @NonNull FrameLayout adAddressAdData2AdData5,
      @NonNull FrameLayout adAddressAdData2AdData6,
      @NonNull CacheImageView adAddressAdData3,
      @NonNull CacheImageView adAddressAdData3AdData1,
      @NonNull CacheImageView adAddressAdData3AdData2,
      @NonNull CacheImageView adAddressAdData3AdData3,
      @NonNull CacheImageView adAddressAdData3AdData4,
      @NonNull CacheImageView adAddressAdData3AdData5,
      @NonNull FrameLayout adAddressAdData3AdData6,
      @NonNull FrameLayout adAddressAdData3AdData6AdData1,
      @NonNull FrameLayout adAddressAdData3AdData6AdData2,
      @NonNull FrameLayout adAddressAdData3AdData6AdData3,
      @NonNull FrameLayout adAddressAdData3AdData6AdData4,
      @NonNull FrameLayout adAddressAdData3AdData6AdData5,
      @NonNull LinearLayout adAddressAdData3AdData6AdData6,
      @NonNull FrameLayout adAddressAdData3AdData6AdData6AdData1,
      @NonNull FrameLayout adAddressAdData3AdData6AdData6AdData2,
      @NonNull FrameLayout adAddressAdData3AdData6AdData6AdData3,
      @NonNull FrameLayout adAddressAdData3AdData6AdData6AdData4,
      @NonNull AutoShrinkTextView adData1, @NonNull EditText adData1AdAddress,
      @NonNull AspectView adData1AdData1, @NonNull FrameLayout adData1AdData1AdData1,
      @NonNull FrameLayout adData1AdData1AdData2,
      @NonNull FrameLayout adData1AdData1AdData3,
      @NonNull FrameLayout adData1AdData1AdData4,
      @NonNull FrameLayout adData1AdData1AdData5, @NonNull TextView adData1AdData2,
      @NonNull LinearLayout adData1AdData3, @NonNull AutoShrinkTextView adData1AdData4,
      @NonNull LinearLayout adData1AdData5,
      @NonNull ImageTripleBinding adData2,
      @NonNull ImageView adData2AdAddress,
      @NonNull CacheImageView adData2AdData1,
      @NonNull FrameLayout adData2AdData2,
      @NonNull ConstraintLayout adData2AdData3, @NonNull AspectView adData3,
      @NonNull FrameLayout adData3AdAddress, @NonNull LinearLayout adData3AdData1,
      @NonNull FrameLayout adData3AdData2AdData1,
      @NonNull FrameLayout adData3AdData2AdData2,
      @NonNull FrameLayout adData3AdData2AdData3,
      @NonNull FrameLayout adData3AdData2AdData4,
      @NonNull LinearLayout adData3AdData3, @NonNull EditText adData3AdData3AdData1) {
    this.rootView = rootView;
    this.adAddress = adAddress;
    this.adAddressAdData1 = adAddressAdData1;
    this.adAddressAdData1AdData1 = adAddressAdData1AdData1;
    this.adAddressAdData1AdData2 = adAddressAdData1AdData2;
    this.adAddressAdData1AdData3 = adAddressAdData1AdData3;
    this.adAddressAdData1AdData3AdAddress = adAddressAdData1AdData3AdAddress;
    this.firstImage = adAddressAdData1AdData3AdAddressAdData1;
    this.secondImage = adAddressAdData1AdData3AdAddressAdData2;
    this.thirdImage = adAddressAdData1AdData3AdAddressAdData3;
    this.fourthImage = adAddressAdData1AdData3AdAddressAdData4;
    this.fifthImage = adAddressAdData1AdData3AdAddressAdData5;
    this.sixthImage = adAddressAdData2;
    this.scrollRootLinear = adAddressAdData2AdData1;
    this.adAddressAdData2AdData2 = adAddressAdData2AdData2;
    this.adAddressAdData2AdData3 = adAddressAdData2AdData3;
    this.adAddressAdData2AdData4 = adAddressAdData2AdData4;
    this.adAddressAdData2AdData5 = adAddressAdData2AdData5;
    this.adAddressAdData2AdData6 = adAddressAdData2AdData6;
    this.seventhImage = adAddressAdData3;
    this.eighthImage = adAddressAdData3AdData1;
    this.ninthImage = adAddressAdData3AdData2;
    this.tenthImage = adAddressAdData3AdData3;
    this.eleventhImage = adAddressAdData3AdData4;
    this.twelfthImage = adAddressAdData3AdData5;
    this.adAddressAdData3AdData6 = adAddressAdData3AdData6;
    this.adAddressAdData3AdData6AdData1 = adAddressAdData3AdData6AdData1;
    this.adAddressAdData3AdData6AdData2 = adAddressAdData3AdData6AdData2;
    this.adAddressAdData3AdData6AdData3 = adAddressAdData3AdData6AdData3;
    this.adAddressAdData3AdData6AdData4 = adAddressAdData3AdData6AdData4;
    this.adAddressAdData3AdData6AdData5 = adAddressAdData3AdData6AdData5;
    this.eighthLayout = adAddressAdData3AdData6AdData6;
    this.adAddressAdData3AdData6AdData6AdData1 = adAddressAdData3AdData6AdData6AdData1;
    this.adAddressAdData3AdData6AdData6AdData2 = adAddressAdData3AdData6AdData6AdData2;
    this.adAddressAdData3AdData6AdData6AdData3 = adAddressAdData3AdData6AdData6AdData3;
    this.adAddressAdData3AdData6AdData6AdData4 = adAddressAdData3AdData6AdData6AdData4;
    this.imageSaveButton = adData1;
    this.inputText = adData1AdAddress;
    this.adData1AdData1 = adData1AdData1;
    this.adData1AdData1AdData1 = adData1AdData1AdData1;
    this.adData1AdData1AdData2 = adData1AdData1AdData2;
    this.adData1AdData1AdData3 = adData1AdData1AdData3;
    this.adData1AdData1AdData4 = adData1AdData1AdData4;
    this.adData1AdData1AdData5 = adData1AdData1AdData5;
    this.multiAtext = adData1AdData2;
    this.tenthLayout = adData1AdData3;
    this.optionButton = adData1AdData4;
    this.adData1AdData5 = adData1AdData5;
    // Stores the nested binding object rather than the raw included view; no field of this class
    // keeps that raw view.
    this.includedBinding = adData2;
    this.iconImage = adData2AdAddress;
    this.thumbnailImage = adData2AdData1;
    this.adData2AdData2 = adData2AdData2;
    this.constraintRoot = adData2AdData3;
    this.adData3 = adData3;
    this.ptShowBarRootFrame = adData3AdAddress;
    this.adData3AdData1 = adData3AdData1;
    this.adData3AdData2AdData1 = adData3AdData2AdData1;
    this.adData3AdData2AdData2 = adData3AdData2AdData2;
    this.adData3AdData2AdData3 = adData3AdData2AdData3;
    this.adData3AdData2AdData4 = adData3AdData2AdData4;
    this.adData3AdData3 = adData3AdData3;
    this.searchInput = adData3AdData3AdData1;
  }

  /**
   * Returns the exact object bind received, already typed as LinearLayout, so callers get its
   * ViewGroup methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater has no parent from which to
   * build LayoutParams for the layout's root.
   */
  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build the root's
    // LayoutParams from parent, while the attaching itself is left to the addView below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.main_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens only in the constructor call, after all lookups
   * succeed. So a missing view is reported before a wrong root type would raise
   * ClassCastException.
   */
  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up by its resource id; the first missing one is reported.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor call, and
    // falls through to the throw below. The lookups run in ascending id order and stop at the
    // first null. So the reported id is the lowest missing one: if both R.id.ptShowFrame2 and R.id.searchInput
    // were absent, only the name for R.id.ptShowFrame2 is reported.
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // whose lookup failed.
      id = R.id.ptShowFrame1;
      // findChildViewById is generic, so the assignment casts its result; a view that has this id
      // but another type fails with ClassCastException, not with the missing-view error.
      FrameLayout adAddress = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame1);
      if (adAddress == null) {
        break missingId;
      }

      id = R.id.ptShowFrame2;
      FrameLayout adAddressAdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame2);
      if (adAddressAdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame3;
      FrameLayout adAddressAdData1AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame3);
      if (adAddressAdData1AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame4;
      FrameLayout adAddressAdData1AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame4);
      if (adAddressAdData1AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame5;
      FrameLayout adAddressAdData1AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame5);
      if (adAddressAdData1AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame6;
      FrameLayout adAddressAdData1AdData3AdAddress = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame6);
      if (adAddressAdData1AdData3AdAddress == null) {
        break missingId;
      }

      id = R.id.ptShowImage1;
      CacheImageView adAddressAdData1AdData3AdAddressAdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage1);
      if (adAddressAdData1AdData3AdAddressAdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowImage2;
      CacheImageView adAddressAdData1AdData3AdAddressAdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage2);
      if (adAddressAdData1AdData3AdAddressAdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowImage3;
      CacheImageView adAddressAdData1AdData3AdAddressAdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage3);
      if (adAddressAdData1AdData3AdAddressAdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowImage4;
      CacheImageView adAddressAdData1AdData3AdAddressAdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage4);
      if (adAddressAdData1AdData3AdAddressAdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowImage5;
      CacheImageView adAddressAdData1AdData3AdAddressAdData5 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage5);
      if (adAddressAdData1AdData3AdAddressAdData5 == null) {
        break missingId;
      }

      id = R.id.ptShowImage6;
      // The view for ptShowImage6 is named adAddressAdData2 here and ends up in the sixthImage
      // field.
      CacheImageView adAddressAdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage6);
      if (adAddressAdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowLinear1;
      // The view for ptShowLinear1 is passed on as adAddressAdData2AdData1 and stored in
      // scrollRootLinear.
      LinearLayout adAddressAdData2AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowLinear1);
      if (adAddressAdData2AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame7;
      FrameLayout adAddressAdData2AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame7);
      if (adAddressAdData2AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame8;
      FrameLayout adAddressAdData2AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame8);
      if (adAddressAdData2AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame9;
      FrameLayout adAddressAdData2AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame9);
      if (adAddressAdData2AdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame10;
      FrameLayout adAddressAdData2AdData5 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame10);
      if (adAddressAdData2AdData5 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame11;
      FrameLayout adAddressAdData2AdData6 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame11);
      if (adAddressAdData2AdData6 == null) {
        break missingId;
      }

      id = R.id.ptShowImage7;
      CacheImageView adAddressAdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage7);
      if (adAddressAdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowImage8;
      CacheImageView adAddressAdData3AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage8);
      if (adAddressAdData3AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowImage9;
      CacheImageView adAddressAdData3AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage9);
      if (adAddressAdData3AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowImage10;
      CacheImageView adAddressAdData3AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage10);
      if (adAddressAdData3AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowImage11;
      CacheImageView adAddressAdData3AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage11);
      if (adAddressAdData3AdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowImage12;
      CacheImageView adAddressAdData3AdData5 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage12);
      if (adAddressAdData3AdData5 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame12;
      FrameLayout adAddressAdData3AdData6 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame12);
      if (adAddressAdData3AdData6 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame13;
      FrameLayout adAddressAdData3AdData6AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame13);
      if (adAddressAdData3AdData6AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame14;
      FrameLayout adAddressAdData3AdData6AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame14);
      if (adAddressAdData3AdData6AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame15;
      FrameLayout adAddressAdData3AdData6AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame15);
      if (adAddressAdData3AdData6AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame16;
      FrameLayout adAddressAdData3AdData6AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame16);
      if (adAddressAdData3AdData6AdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame17;
      FrameLayout adAddressAdData3AdData6AdData5 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame17);
      if (adAddressAdData3AdData6AdData5 == null) {
        break missingId;
      }

      id = R.id.ptShowLinear2;
      LinearLayout adAddressAdData3AdData6AdData6 = ViewBindings.findChildViewById(rootView, R.id.ptShowLinear2);
      if (adAddressAdData3AdData6AdData6 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame18;
      FrameLayout adAddressAdData3AdData6AdData6AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame18);
      if (adAddressAdData3AdData6AdData6AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame19;
      FrameLayout adAddressAdData3AdData6AdData6AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame19);
      if (adAddressAdData3AdData6AdData6AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame20;
      FrameLayout adAddressAdData3AdData6AdData6AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame20);
      if (adAddressAdData3AdData6AdData6AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame21;
      FrameLayout adAddressAdData3AdData6AdData6AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame21);
      if (adAddressAdData3AdData6AdData6AdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowText1;
      // The view for ptShowText1 becomes imageSaveButton, and the EditText found next becomes
      // inputText.
      AutoShrinkTextView adData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowText1);
      if (adData1 == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText adData1AdAddress = ViewBindings.findChildViewById(rootView, R.id.inputText);
      if (adData1AdAddress == null) {
        break missingId;
      }

      id = R.id.ptSetChar1;
      AspectView adData1AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptSetChar1);
      if (adData1AdData1 == null) {
        break missingId;
      }

      id = R.id.ptSetChar2;
      FrameLayout adData1AdData1AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptSetChar2);
      if (adData1AdData1AdData1 == null) {
        break missingId;
      }

      id = R.id.ptSetChar3;
      FrameLayout adData1AdData1AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptSetChar3);
      if (adData1AdData1AdData2 == null) {
        break missingId;
      }

      id = R.id.ptSetChar4;
      FrameLayout adData1AdData1AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptSetChar4);
      if (adData1AdData1AdData3 == null) {
        break missingId;
      }

      id = R.id.ptSetChar5;
      FrameLayout adData1AdData1AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptSetChar5);
      if (adData1AdData1AdData4 == null) {
        break missingId;
      }

      id = R.id.ptSetChar6;
      FrameLayout adData1AdData1AdData5 = ViewBindings.findChildViewById(rootView, R.id.ptSetChar6);
      if (adData1AdData1AdData5 == null) {
        break missingId;
      }

      id = R.id.multiAtext;
      TextView adData1AdData2 = ViewBindings.findChildViewById(rootView, R.id.multiAtext);
      if (adData1AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowLinear3;
      LinearLayout adData1AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowLinear3);
      if (adData1AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowText2;
      AutoShrinkTextView adData1AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowText2);
      if (adData1AdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowLinear4;
      LinearLayout adData1AdData5 = ViewBindings.findChildViewById(rootView, R.id.ptShowLinear4);
      if (adData1AdData5 == null) {
        break missingId;
      }

      id = R.id.adData2;
      // Looked up as a plain View, because only ImageTripleBinding.bind below works with its
      // children.
      View adData2 = ViewBindings.findChildViewById(rootView, R.id.adData2);
      if (adData2 == null) {
        break missingId;
      }
      // Binding the included layout here, before the remaining lookups, means any exception
      // ImageTripleBinding.bind throws surfaces ahead of the checks for iconImage5 and the later
      // ids.
      ImageTripleBinding binding_adData2 = ImageTripleBinding.bind(adData2);

      id = R.id.iconImage5;
      ImageView adData2AdAddress = ViewBindings.findChildViewById(rootView, R.id.iconImage5);
      if (adData2AdAddress == null) {
        break missingId;
      }

      id = R.id.ptShowImage13;
      CacheImageView adData2AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowImage13);
      if (adData2AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame27;
      FrameLayout adData2AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame27);
      if (adData2AdData2 == null) {
        break missingId;
      }

      id = R.id.constraintRoot;
      ConstraintLayout adData2AdData3 = ViewBindings.findChildViewById(rootView, R.id.constraintRoot);
      if (adData2AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowAspect2;
      // The local named adData3 matches the field adData3, but the id it checks is ptShowAspect2.
      AspectView adData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowAspect2);
      if (adData3 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame28;
      FrameLayout adData3AdAddress = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame28);
      if (adData3AdAddress == null) {
        break missingId;
      }

      id = R.id.ptShowLinear5;
      LinearLayout adData3AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowLinear5);
      if (adData3AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame29;
      FrameLayout adData3AdData2AdData1 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame29);
      if (adData3AdData2AdData1 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame30;
      FrameLayout adData3AdData2AdData2 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame30);
      if (adData3AdData2AdData2 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame31;
      FrameLayout adData3AdData2AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame31);
      if (adData3AdData2AdData3 == null) {
        break missingId;
      }

      id = R.id.ptShowFrame32;
      FrameLayout adData3AdData2AdData4 = ViewBindings.findChildViewById(rootView, R.id.ptShowFrame32);
      if (adData3AdData2AdData4 == null) {
        break missingId;
      }

      id = R.id.ptShowLinear6;
      LinearLayout adData3AdData3 = ViewBindings.findChildViewById(rootView, R.id.ptShowLinear6);
      if (adData3AdData3 == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // The last required lookup; its view becomes searchInput.
      EditText adData3AdData3AdData1 = ViewBindings.findChildViewById(rootView, R.id.searchInput);
      if (adData3AdData3AdData1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The return leaves bind, so the
      // throw below runs only after a break.
      return new MainScreenBinding2((LinearLayout) rootView, adAddress, adAddressAdData1,
          adAddressAdData1AdData1, adAddressAdData1AdData2, adAddressAdData1AdData3,
          adAddressAdData1AdData3AdAddress, adAddressAdData1AdData3AdAddressAdData1,
          adAddressAdData1AdData3AdAddressAdData2, adAddressAdData1AdData3AdAddressAdData3,
          adAddressAdData1AdData3AdAddressAdData4, adAddressAdData1AdData3AdAddressAdData5,
          adAddressAdData2, adAddressAdData2AdData1, adAddressAdData2AdData2, adAddressAdData2AdData3,
          adAddressAdData2AdData4, adAddressAdData2AdData5, adAddressAdData2AdData6, adAddressAdData3,
          adAddressAdData3AdData1, adAddressAdData3AdData2, adAddressAdData3AdData3,
          adAddressAdData3AdData4, adAddressAdData3AdData5, adAddressAdData3AdData6,
          adAddressAdData3AdData6AdData1, adAddressAdData3AdData6AdData2,
          adAddressAdData3AdData6AdData3, adAddressAdData3AdData6AdData4,
          adAddressAdData3AdData6AdData5, adAddressAdData3AdData6AdData6,
          adAddressAdData3AdData6AdData6AdData1, adAddressAdData3AdData6AdData6AdData2,
          adAddressAdData3AdData6AdData6AdData3, adAddressAdData3AdData6AdData6AdData4, adData1,
          adData1AdAddress, adData1AdData1, adData1AdData1AdData1, adData1AdData1AdData2,
          adData1AdData1AdData3, adData1AdData1AdData4, adData1AdData1AdData5, adData1AdData2,
          adData1AdData3, adData1AdData4, adData1AdData5, binding_adData2, adData2AdAddress,
          adData2AdData1, adData2AdData2, adData2AdData3, adData3, adData3AdAddress, adData3AdData1,
          adData3AdData2AdData1, adData3AdData2AdData2, adData3AdData2AdData3, adData3AdData2AdData4,
          adData3AdData3, adData3AdData3AdData1);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // the package name followed by :id/searchInput when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate methods, so no partly bound
    // instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
