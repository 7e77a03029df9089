/*
 * Holds typed references to the views of the R.layout.layout tree so callers reach them through
 * fields instead of repeated id lookups. Either inflate builds the tree with a LayoutInflater and
 * hands its top view to bind, or a caller passes an already inflated view straight to bind. bind
 * looks up ninety required children one id at a time, in a fixed order. Only when all of them are
 * found does it pass them, with the root, to the private constructor, so an instance never holds a
 * null reference. The first absent id stops the lookup with a NullPointerException that names that
 * id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;

/**
 * View binding for the layout inflated from R.layout.layout.
 */
public final class LayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed through getRoot. bind casts whatever view it
   * receives to ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Set from R.id.rb_1h. The numeric suffixes on these fields follow the order of the lookups in
   * bind, not any order in the ids, so check bind before assuming which view a field holds.
   */
  @NonNull
  public final MyRadioButton radioButton1;
  /**
   * Set from R.id.rb_1m, the second lookup in bind.
   */
  @NonNull
  public final MyRadioButton radioButton2;
  /**
   * The AutoShrinkTextView fields textView1 to textView18 are all set in bind from ids that start
   * with text_. This one comes from R.id.text_bonusmultinum.
   */
  @NonNull
  public final AutoShrinkTextView textView1;
  /**
   * Set from R.id.rg_12h. The sixteen RadioGroup fields are found by id like any other view, and
   * nothing in bind ties a group to the MyRadioButton fields declared near it.
   */
  @NonNull
  public final RadioGroup radioGroup1;
  /**
   * Set from R.id.fl_12h. Each of the seven FrameLayout fields comes from an id starting with fl_.
   */
  @NonNull
  public final FrameLayout frameLayout1;
  /**
   * Set from R.id.coordinator. This is a different view from root, because root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  /**
   * Typed as plain View and set from R.id.dmg_auto. Any view class with that id satisfies the
   * lookup, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;
  @NonNull
  public final MyRadioButton radioButton3;
  @NonNull
  public final RadioGroup radioGroup2;
  @NonNull
  public final MyRadioButton radioButton4;
  @NonNull
  public final MyRadioButton radioButton5;
  @NonNull
  public final MyRadioButton radioButton6;
  @NonNull
  public final AutoShrinkTextView textView2;
  @NonNull
  public final FrameLayout frameLayout2;
  /**
   * Set from R.id.buttonarea_main.
   */
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final RadioGroup radioGroup3;
  /**
   * Set from R.id.av_3. It is the only AspectView the binding holds.
   */
  @NonNull
  public final AspectView aspectView;
  @NonNull
  public final AutoShrinkTextView textView3;
  @NonNull
  public final MyRadioButton radioButton7;
  @NonNull
  public final RadioGroup radioGroup4;
  @NonNull
  public final AutoShrinkTextView textView4;
  @NonNull
  public final MyRadioButton radioButton8;
  @NonNull
  public final MyRadioButton radioButton9;
  @NonNull
  public final MyRadioButton radioButton10;
  @NonNull
  public final MyRadioButton radioButton11;
  @NonNull
  public final RadioGroup radioGroup5;
  @NonNull
  public final MyRadioButton radioButton12;
  @NonNull
  public final FrameLayout frameLayout3;
  @NonNull
  public final MyRadioButton radioButton13;
  @NonNull
  public final RadioGroup radioGroup6;
  @NonNull
  public final AutoShrinkTextView textView5;
  @NonNull
  public final AutoShrinkTextView textView6;
  @NonNull
  public final AutoShrinkTextView textView7;
  @NonNull
  public final AutoShrinkTextView textView8;
  @NonNull
  public final MyRadioButton radioButton14;
  @NonNull
  public final AutoShrinkTextView textView9;
  /**
   * Set from R.id.toolbar. The type is the androidx appcompat Toolbar, so a view of a different
   * Toolbar class under that id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final MyRadioButton radioButton15;
  /**
   * Set from R.id.fl_regamepot.
   */
  @NonNull
  public final FrameLayout frameLayout4;
  @NonNull
  public final AutoShrinkTextView textView10;
  @NonNull
  public final MyRadioButton radioButton16;
  @NonNull
  public final MyRadioButton radioButton17;
  @NonNull
  public final RadioGroup radioGroup7;
  @NonNull
  public final AutoShrinkTextView textView11;
  @NonNull
  public final MyRadioButton radioButton18;
  @NonNull
  public final MyRadioButton radioButton19;
  @NonNull
  public final MyRadioButton radioButton20;
  @NonNull
  public final MyRadioButton radioButton21;
  @NonNull
  public final RadioGroup radioGroup8;
  /**
   * Set from R.id.svtoutar.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final MyRadioButton radioButton22;
  @NonNull
  public final MyRadioButton radioButton23;
  @NonNull
  public final MyRadioButton radioButton24;
  @NonNull
  public final RadioGroup radioGroup9;
  /**
   * view2 to view5 come from R.id.splithorizontalline, bottoml_vertlinedmg, splithorizontalline2
   * and bottoml_vertlinegp, in that order. Like view1, they are held as plain View.
   */
  @NonNull
  public final View view2;
  @NonNull
  public final View view3;
  @NonNull
  public final View view4;
  @NonNull
  public final View view5;
  @NonNull
  public final MyRadioButton radioButton25;
  @NonNull
  public final MyRadioButton radioButton26;
  @NonNull
  public final RadioGroup radioGroup10;
  @NonNull
  public final AutoShrinkTextView textView12;
  @NonNull
  public final MyRadioButton radioButton27;
  @NonNull
  public final MyRadioButton radioButton28;
  @NonNull
  public final RadioGroup radioGroup11;
  @NonNull
  public final AutoShrinkTextView textView13;
  @NonNull
  public final MyRadioButton radioButton29;
  @NonNull
  public final MyRadioButton radioButton30;
  @NonNull
  public final RadioGroup radioGroup12;
  @NonNull
  public final AutoShrinkTextView textView14;
  @NonNull
  public final AutoShrinkTextView textView15;
  @NonNull
  public final MyRadioButton radioButton31;
  @NonNull
  public final MyRadioButton radioButton32;
  @NonNull
  public final RadioGroup radioGroup13;
  @NonNull
  public final AutoShrinkTextView textView16;
  /**
   * Set from R.id.fl_302l.
   */
  @NonNull
  public final FrameLayout frameLayout5;
  @NonNull
  public final MyRadioButton radioButton33;
  @NonNull
  public final RadioGroup radioGroup14;
  @NonNull
  public final AutoShrinkTextView textView17;
  @NonNull
  public final MyRadioButton radioButton34;
  /**
   * Set from R.id.fl_411l.
   */
  @NonNull
  public final FrameLayout frameLayout6;
  @NonNull
  public final MyRadioButton radioButton35;
  @NonNull
  public final MyRadioButton radioButton36;
  @NonNull
  public final MyRadioButton radioButton37;
  @NonNull
  public final RadioGroup radioGroup15;
  @NonNull
  public final MyRadioButton radioButton38;
  /**
   * Set from R.id.fl_341h, the last FrameLayout that bind looks up.
   */
  @NonNull
  public final FrameLayout frameLayout7;
  @NonNull
  public final MyRadioButton radioButton39;
  @NonNull
  public final RadioGroup radioGroup16;
  /**
   * Set from R.id.text_341, the last view bind looks up, and also the last constructor argument.
   */
  @NonNull
  public final AutoShrinkTextView textView18;

  /**
   * Private, so instances come only from bind, which passes views only after every null check has
   * passed. The constructor does no checking of its own and relies on that. Its parameter order
   * must match the argument list in bind position by position, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private LayoutBinding(@NonNull ConstraintLayout root, @NonNull MyRadioButton radioButton1,
      @NonNull MyRadioButton radioButton2, @NonNull AutoShrinkTextView textView1,
      @NonNull RadioGroup radioGroup1, @NonNull FrameLayout frameLayout1,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View view1,
      @NonNull MyRadioButton radioButton3, @NonNull RadioGroup radioGroup2,
      @NonNull MyRadioButton radioButton4, @NonNull MyRadioButton radioButton5,
      @NonNull MyRadioButton radioButton6, @NonNull AutoShrinkTextView textView2,
      @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout,
      @NonNull RadioGroup radioGroup3, @NonNull AspectView aspectView,
      @NonNull AutoShrinkTextView textView3, @NonNull MyRadioButton radioButton7,
      @NonNull RadioGroup radioGroup4, @NonNull AutoShrinkTextView textView4,
      @NonNull MyRadioButton radioButton8, @NonNull MyRadioButton radioButton9,
      @NonNull MyRadioButton radioButton10, @NonNull MyRadioButton radioButton11,
      @NonNull RadioGroup radioGroup5, @NonNull MyRadioButton radioButton12,
      @NonNull FrameLayout frameLayout3, @NonNull MyRadioButton radioButton13,
      @NonNull RadioGroup radioGroup6, @NonNull AutoShrinkTextView textView5,
      @NonNull AutoShrinkTextView textView6, @NonNull AutoShrinkTextView textView7,
      @NonNull AutoShrinkTextView textView8, @NonNull MyRadioButton radioButton14,
      @NonNull AutoShrinkTextView textView9, @NonNull Toolbar toolbar,
      @NonNull MyRadioButton radioButton15, @NonNull FrameLayout frameLayout4,
      @NonNull AutoShrinkTextView textView10, @NonNull MyRadioButton radioButton16,
      @NonNull MyRadioButton radioButton17, @NonNull RadioGroup radioGroup7,
      @NonNull AutoShrinkTextView textView11, @NonNull MyRadioButton radioButton18,
      @NonNull MyRadioButton radioButton19, @NonNull MyRadioButton radioButton20,
      @NonNull MyRadioButton radioButton21, @NonNull RadioGroup radioGroup8,
      @NonNull NestedScrollView nestedScrollView, @NonNull MyRadioButton radioButton22,
      @NonNull MyRadioButton radioButton23, @NonNull MyRadioButton radioButton24,
      @NonNull RadioGroup radioGroup9, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull MyRadioButton radioButton25,
      @NonNull MyRadioButton radioButton26, @NonNull RadioGroup radioGroup10,
      @NonNull AutoShrinkTextView textView12, @NonNull MyRadioButton radioButton27,
      @NonNull MyRadioButton radioButton28, @NonNull RadioGroup radioGroup11,
      @NonNull AutoShrinkTextView textView13, @NonNull MyRadioButton radioButton29,
      @NonNull MyRadioButton radioButton30, @NonNull RadioGroup radioGroup12,
      @NonNull AutoShrinkTextView textView14, @NonNull AutoShrinkTextView textView15,
      @NonNull MyRadioButton radioButton31, @NonNull MyRadioButton radioButton32,
      @NonNull RadioGroup radioGroup13, @NonNull AutoShrinkTextView textView16,
      @NonNull FrameLayout frameLayout5, @NonNull MyRadioButton radioButton33,
      @NonNull RadioGroup radioGroup14, @NonNull AutoShrinkTextView textView17,
      @NonNull MyRadioButton radioButton34, @NonNull FrameLayout frameLayout6,
      @NonNull MyRadioButton radioButton35, @NonNull MyRadioButton radioButton36,
      @NonNull MyRadioButton radioButton37, @NonNull RadioGroup radioGroup15,
      @NonNull MyRadioButton radioButton38, @NonNull FrameLayout frameLayout7,
      @NonNull MyRadioButton radioButton39, @NonNull RadioGroup radioGroup16,
      @NonNull AutoShrinkTextView textView18) {
    // Plain assignments in parameter order. Every field is final, so these references cannot be
    // pointed at other views after construction.
    this.root = root;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
    this.radioGroup1 = radioGroup1;
    this.frameLayout1 = frameLayout1;
    this.coordinatorLayout = coordinatorLayout;
    this.view1 = view1;
    this.radioButton3 = radioButton3;
    this.radioGroup2 = radioGroup2;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.textView2 = textView2;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.radioGroup3 = radioGroup3;
    this.aspectView = aspectView;
    this.textView3 = textView3;
    this.radioButton7 = radioButton7;
    this.radioGroup4 = radioGroup4;
    this.textView4 = textView4;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.radioButton10 = radioButton10;
    this.radioButton11 = radioButton11;
    this.radioGroup5 = radioGroup5;
    this.radioButton12 = radioButton12;
    this.frameLayout3 = frameLayout3;
    this.radioButton13 = radioButton13;
    this.radioGroup6 = radioGroup6;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.radioButton14 = radioButton14;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.radioButton15 = radioButton15;
    this.frameLayout4 = frameLayout4;
    this.textView10 = textView10;
    this.radioButton16 = radioButton16;
    this.radioButton17 = radioButton17;
    this.radioGroup7 = radioGroup7;
    this.textView11 = textView11;
    this.radioButton18 = radioButton18;
    this.radioButton19 = radioButton19;
    this.radioButton20 = radioButton20;
    this.radioButton21 = radioButton21;
    this.radioGroup8 = radioGroup8;
    this.nestedScrollView = nestedScrollView;
    this.radioButton22 = radioButton22;
    this.radioButton23 = radioButton23;
    this.radioButton24 = radioButton24;
    this.radioGroup9 = radioGroup9;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.radioButton25 = radioButton25;
    this.radioButton26 = radioButton26;
    this.radioGroup10 = radioGroup10;
    this.textView12 = textView12;
    this.radioButton27 = radioButton27;
    this.radioButton28 = radioButton28;
    this.radioGroup11 = radioGroup11;
    this.textView13 = textView13;
    this.radioButton29 = radioButton29;
    this.radioButton30 = radioButton30;
    this.radioGroup12 = radioGroup12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.radioButton31 = radioButton31;
    this.radioButton32 = radioButton32;
    this.radioGroup13 = radioGroup13;
    this.textView16 = textView16;
    this.frameLayout5 = frameLayout5;
    this.radioButton33 = radioButton33;
    this.radioGroup14 = radioGroup14;
    this.textView17 = textView17;
    this.radioButton34 = radioButton34;
    this.frameLayout6 = frameLayout6;
    this.radioButton35 = radioButton35;
    this.radioButton36 = radioButton36;
    this.radioButton37 = radioButton37;
    this.radioGroup15 = radioGroup15;
    this.radioButton38 = radioButton38;
    this.frameLayout7 = frameLayout7;
    this.radioButton39 = radioButton39;
    this.radioGroup16 = radioGroup16;
    this.textView18 = textView18;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without casting. It returns the same view object that
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates R.layout.layout and binds the result. The parent is given to the inflater with
   * attachToRoot false, so the parent supplies layout params for the new top view without the view
   * being added. Attaching is then done by addView when requested. Passing attachToParent true
   * with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater is avoided because, with attachToRoot true, inflate returns
    // the parent rather than the new top view, and bind needs the new top view.
    View root = inflater.inflate(R.layout.layout, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if bind then throws, the view stays in the parent.
      parent.addView(root);
    }
    // With attachToParent false, the caller gets a binding of a detached tree and must add
    // getRoot() to a parent itself.
    return bind(root);
  }

  /**
   * Binds a tree whose top view is rootView and that is already inflated. It fails with
   * NullPointerException when a required id is absent. It fails with ClassCastException when a
   * found view has a different class, or when rootView is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the exception below
    // with id still holding the id that failed. Completing every check returns from inside the
    // block instead.
    missingId: {
      // Each step writes id before its lookup, so on a break id names exactly the view that was
      // not found. For example, if rb_1h is found and rb_1m is not, id equals R.id.rb_1m when the
      // break runs, and the message names that resource.
      id = R.id.rb_1h;
      // findChildViewById is generic in its return type, so this assignment casts to
      // MyRadioButton. A view with this id but a different class throws ClassCastException here
      // instead of taking the missing-view path.
      MyRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. Breaking at the first
      // null skips every later lookup, so only the first absent id in this order is reported.
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_1m;
      MyRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.text_bonusmultinum;
      AutoShrinkTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.rg_12h;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.fl_12h;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Held as View, so no class check applies and only the presence of R.id.dmg_auto is
      // required.
      id = R.id.dmg_auto;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.rb_2h;
      MyRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rg_21h;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.rb_21m;
      MyRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rb_21s;
      MyRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.rb_211stest;
      MyRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.text_21hpot;
      AutoShrinkTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.fl_21hpot;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when several are absent. The result
      // is built only after all lookups succeed, so the order has no other effect.
      id = R.id.buttonarea_main;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rg_3h;
      RadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      // AspectView is a custom view class, so a plain View or any other class under R.id.av_3
      // fails the cast on assignment.
      id = R.id.av_3;
      AspectView aspectView = ViewBindings.findChildViewById(rootView, id);
      if (aspectView == null) {
        break missingId;
      }

      id = R.id.text_bonusmulticnt;
      AutoShrinkTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.rb_3h;
      MyRadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.rg_31h;
      RadioGroup radioGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.text_31Hnmpot;
      AutoShrinkTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.rb_31m;
      MyRadioButton radioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.rb_31s;
      MyRadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      id = R.id.rb_311s;
      MyRadioButton radioButton10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton10 == null) {
        break missingId;
      }

      id = R.id.rb_3111s;
      MyRadioButton radioButton11 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton11 == null) {
        break missingId;
      }

      // Group lookups are placed among their buttons in this list, but bind never checks that a
      // button sits inside a given group. Moving a button to another group in the layout still
      // binds.
      id = R.id.rg_311s;
      RadioGroup radioGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup5 == null) {
        break missingId;
      }

      id = R.id.rb_multinumh;
      MyRadioButton radioButton12 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton12 == null) {
        break missingId;
      }

      id = R.id.fl_multinumh;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.rb_multicount;
      MyRadioButton radioButton13 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton13 == null) {
        break missingId;
      }

      id = R.id.rg_bonusmulti;
      RadioGroup radioGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup6 == null) {
        break missingId;
      }

      id = R.id.text_302h;
      AutoShrinkTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_302m;
      AutoShrinkTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_3021n;
      AutoShrinkTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_3022n;
      AutoShrinkTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.rb_bonusempot;
      MyRadioButton radioButton14 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton14 == null) {
        break missingId;
      }

      id = R.id.text_regame_rate_num;
      AutoShrinkTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rb_regamepot;
      MyRadioButton radioButton15 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton15 == null) {
        break missingId;
      }

      id = R.id.fl_regamepot;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.text_311sh;
      AutoShrinkTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // rb_group1 to rb_group4 are bound as radioButton16, 17, 20 and 21. The gap in the numbering
      // comes from the two rb_ lookups placed between them.
      id = R.id.rb_group1;
      MyRadioButton radioButton16 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton16 == null) {
        break missingId;
      }

      id = R.id.rb_group2;
      MyRadioButton radioButton17 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton17 == null) {
        break missingId;
      }

      id = R.id.rg_group34;
      RadioGroup radioGroup7 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup7 == null) {
        break missingId;
      }

      id = R.id.text_321nh;
      AutoShrinkTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.rb_321t16;
      MyRadioButton radioButton18 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton18 == null) {
        break missingId;
      }

      id = R.id.rb_341t16;
      MyRadioButton radioButton19 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton19 == null) {
        break missingId;
      }

      id = R.id.rb_group3;
      MyRadioButton radioButton20 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton20 == null) {
        break missingId;
      }

      id = R.id.rb_group4;
      MyRadioButton radioButton21 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton21 == null) {
        break missingId;
      }

      id = R.id.rg_group56;
      RadioGroup radioGroup8 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup8 == null) {
        break missingId;
      }

      // Views nested inside this scroll container are still found from rootView, because each
      // lookup searches below rootView rather than only inside one container.
      id = R.id.svtoutar;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rb_561t39;
      MyRadioButton radioButton22 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton22 == null) {
        break missingId;
      }

      id = R.id.rb_561t8;
      MyRadioButton radioButton23 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton23 == null) {
        break missingId;
      }

      id = R.id.rb_561t16;
      MyRadioButton radioButton24 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton24 == null) {
        break missingId;
      }

      id = R.id.rg_561t849;
      RadioGroup radioGroup9 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup9 == null) {
        break missingId;
      }

      // view2 to view5 are plain View like view1, so these four checks test presence only.
      id = R.id.splithorizontalline;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.bottoml_vertlinedmg;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.splithorizontalline2;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.bottoml_vertlinegp;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.rb_561t1;
      MyRadioButton radioButton25 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton25 == null) {
        break missingId;
      }

      id = R.id.rb_561t2;
      MyRadioButton radioButton26 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton26 == null) {
        break missingId;
      }

      id = R.id.rg_5618t12;
      RadioGroup radioGroup10 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup10 == null) {
        break missingId;
      }

      id = R.id.text_302ml;
      AutoShrinkTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.rb_121t16;
      MyRadioButton radioButton27 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton27 == null) {
        break missingId;
      }

      id = R.id.rb_341t8;
      MyRadioButton radioButton28 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton28 == null) {
        break missingId;
      }

      id = R.id.rg_12341214;
      RadioGroup radioGroup11 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup11 == null) {
        break missingId;
      }

      id = R.id.text_36ml;
      AutoShrinkTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.rb_211t15;
      MyRadioButton radioButton29 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton29 == null) {
        break missingId;
      }

      id = R.id.rb_342t16;
      MyRadioButton radioButton30 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton30 == null) {
        break missingId;
      }

      id = R.id.rg_342111;
      RadioGroup radioGroup12 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup12 == null) {
        break missingId;
      }

      id = R.id.text_411nh;
      AutoShrinkTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.text_411ml;
      AutoShrinkTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.rb_422t16;
      MyRadioButton radioButton31 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton31 == null) {
        break missingId;
      }

      id = R.id.rb_413t16;
      MyRadioButton radioButton32 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton32 == null) {
        break missingId;
      }

      id = R.id.rg_413422;
      RadioGroup radioGroup13 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup13 == null) {
        break missingId;
      }

      id = R.id.text_302l;
      AutoShrinkTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.fl_302l;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.rb_412t16;
      MyRadioButton radioButton33 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton33 == null) {
        break missingId;
      }

      id = R.id.rg_412413;
      RadioGroup radioGroup14 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup14 == null) {
        break missingId;
      }

      id = R.id.text_411l;
      AutoShrinkTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.rb_411t16;
      MyRadioButton radioButton34 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton34 == null) {
        break missingId;
      }

      id = R.id.fl_411l;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.rb_211t16;
      MyRadioButton radioButton35 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton35 == null) {
        break missingId;
      }

      id = R.id.rb_216s;
      MyRadioButton radioButton36 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton36 == null) {
        break missingId;
      }

      id = R.id.rb_517t2;
      MyRadioButton radioButton37 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton37 == null) {
        break missingId;
      }

      id = R.id.rg_211216517;
      RadioGroup radioGroup15 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup15 == null) {
        break missingId;
      }

      id = R.id.rb_341h;
      MyRadioButton radioButton38 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton38 == null) {
        break missingId;
      }

      id = R.id.fl_341h;
      FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout7 == null) {
        break missingId;
      }

      id = R.id.rb_341m;
      MyRadioButton radioButton39 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton39 == null) {
        break missingId;
      }

      id = R.id.rg_3411;
      RadioGroup radioGroup16 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup16 == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every local above is non-null and the binding can
      // be built.
      id = R.id.text_341;
      AutoShrinkTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A layout whose children are
      // all present but whose top view is not a ConstraintLayout therefore fails here with
      // ClassCastException, not with the missing-view exception.
      return new LayoutBinding((ConstraintLayout) rootView, radioButton1, radioButton2, textView1,
          radioGroup1, frameLayout1, coordinatorLayout, view1, radioButton3, radioGroup2,
          radioButton4, radioButton5, radioButton6, textView2, frameLayout2, linearLayout,
          radioGroup3, aspectView, textView3, radioButton7, radioGroup4, textView4, radioButton8,
          radioButton9, radioButton10, radioButton11, radioGroup5, radioButton12, frameLayout3,
          radioButton13, radioGroup6, textView5, textView6, textView7, textView8, radioButton14,
          textView9, toolbar, radioButton15, frameLayout4, textView10, radioButton16, radioButton17,
          radioGroup7, textView11, radioButton18, radioButton19, radioButton20, radioButton21,
          radioGroup8, nestedScrollView, radioButton22, radioButton23, radioButton24, radioGroup9,
          view2, view3, view4, view5, radioButton25, radioButton26, radioGroup10, textView12,
          radioButton27, radioButton28, radioGroup11, textView13, radioButton29, radioButton30,
          radioGroup12, textView14, textView15, radioButton31, radioButton32, radioGroup13,
          textView16, frameLayout5, radioButton33, radioGroup14, textView17, radioButton34,
          frameLayout6, radioButton35, radioButton36, radioButton37, radioGroup15, radioButton38,
          frameLayout7, radioButton39, radioGroup16, textView18);
    }
    // Reached only through a break. getResourceName gives the full name in the form
    // package:type/entry, so for the case traced above the name ends in id/rb_1m.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get the same exception type for a null parent in inflate and for an absent view
    // here. Only the message tells the two apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
