/*
 * Binds the card layout's views to typed final fields, so callers can use them without doing their
 * own lookups. inflate builds R.layout.card, can add it to a parent, and hands the root to bind.
 * bind finds each of the 32 child views in one fixed order. Only when every one is present does it
 * pass them, with the root, to the private constructor. One missing view stops the chain and ends
 * in a NullPointerException that names the resource ID being looked up at that moment. All fields
 * are final, so a binding never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and is called only from bind, so every instance comes from a
 * complete, successful lookup pass and holds 33 non-null views, the root included. A caller that
 * already has an inflated tree calls bind directly. A caller that needs a fresh tree calls
 * inflate, which inflates and then calls bind.
 */
public final class CardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its static type AspectView comes from the
     * cast that bind applies to the view it was given.
     */
    @NonNull
    private final AspectView rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CacheImageView iconImage;
    @NonNull
    public final AspectView aspectView1;
    @NonNull
    public final CacheImageView kakuseiframe;
    @NonNull
    public final AutoShrinkTextView kakuseitext;
    @NonNull
    public final AspectView limitSolvavik;
    @NonNull
    public final CacheImageView limitSolvavikImage;
    @NonNull
    public final AspectView aspectView3;
    @NonNull
    public final CacheImageView mainElementImage;
    /**
     * Filled from the lookup of R.id.textView2, not from an ID named lvText. Renaming either this
     * field or that layout ID therefore needs a matching change in bind.
     */
    @NonNull
    public final AutoShrinkTextView lvText;
    /**
     * The ten plusImage fields, with suffixes 00 to 03, 10 to 12 and 20 to 22, each hold the view
     * whose resource ID has the same name. There is no 13 or 23 suffix.
     */
    @NonNull
    public final CacheImageView plusImage00;
    @NonNull
    public final CacheImageView plusImage01;
    @NonNull
    public final CacheImageView plusImage02;
    @NonNull
    public final CacheImageView plusImage03;
    @NonNull
    public final CacheImageView plusImage10;
    @NonNull
    public final CacheImageView plusImage11;
    @NonNull
    public final CacheImageView plusImage12;
    @NonNull
    public final CacheImageView plusImage20;
    @NonNull
    public final CacheImageView plusImage21;
    @NonNull
    public final CacheImageView plusImage22;
    @NonNull
    public final AutoShrinkTextView simpleLabel;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AspectView skill2frame;
    @NonNull
    public final CacheImageView skill2iconImage;
    @NonNull
    public final CacheImageView skill2mainElementImage;
    @NonNull
    public final CacheImageView skill2subElementImage;
    @NonNull
    public final CacheImageView skill2thirdElementImage;
    /**
     * subElementImage is declared here, after the skill2 fields, which matches its late position
     * in the constructor parameters and in the lookup order.
     */
    @NonNull
    public final CacheImageView subElementImage;
    @NonNull
    public final AspectView synchroSolvavik;
    @NonNull
    public final CacheImageView synchroSolvavikImage;
    @NonNull
    public final CacheImageView thirdElementImage;

    /**
     * Parameters are matched to fields by position only, and most share a type. Swapping two
     * CacheImageView arguments in the call from bind would still compile but would store the wrong
     * views. The generic parameter names do not match the fields: imageView2 becomes kakuseiframe,
     * textView1 becomes kakuseitext, and aspectView2 becomes limitSolvavik.
     */
    private CardBinding(@NonNull AspectView rootView, @NonNull LinearLayout linearLayout,
            @NonNull Guideline guideline, @NonNull CacheImageView imageView1,
            @NonNull AspectView aspectView1, @NonNull CacheImageView imageView2,
            @NonNull AutoShrinkTextView textView1, @NonNull AspectView aspectView2,
            @NonNull CacheImageView imageView3, @NonNull AspectView aspectView3,
            @NonNull CacheImageView imageView4, @NonNull AutoShrinkTextView textView2,
            @NonNull CacheImageView imageView5, @NonNull CacheImageView imageView6,
            @NonNull CacheImageView imageView7, @NonNull CacheImageView imageView8,
            @NonNull CacheImageView imageView9, @NonNull CacheImageView imageView10,
            @NonNull CacheImageView imageView11, @NonNull CacheImageView imageView12,
            @NonNull CacheImageView imageView13, @NonNull CacheImageView imageView14,
            @NonNull AutoShrinkTextView textView3, @NonNull ConstraintLayout constraintLayout,
            @NonNull AspectView aspectView4, @NonNull CacheImageView imageView15,
            @NonNull CacheImageView imageView16, @NonNull CacheImageView imageView17,
            @NonNull CacheImageView imageView18, @NonNull CacheImageView imageView19,
            @NonNull AspectView aspectView5, @NonNull CacheImageView imageView20,
            @NonNull CacheImageView imageView21) {
        // Each assignment stores the reference it is given, so every field is the same view object
        // that sits in the tree under rootView. Changes made through a field show up in that tree.
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.guideline = guideline;
        this.iconImage = imageView1;
        this.aspectView1 = aspectView1;
        this.kakuseiframe = imageView2;
        this.kakuseitext = textView1;
        this.limitSolvavik = aspectView2;
        this.limitSolvavikImage = imageView3;
        this.aspectView3 = aspectView3;
        this.mainElementImage = imageView4;
        this.lvText = textView2;
        // imageView5 through imageView14 fill plusImage00, 01, 02, 03, 10, 11, 12, 20, 21 and 22
        // in that order. This is the same order in which bind looks them up and passes them.
        this.plusImage00 = imageView5;
        this.plusImage01 = imageView6;
        this.plusImage02 = imageView7;
        this.plusImage03 = imageView8;
        this.plusImage10 = imageView9;
        this.plusImage11 = imageView10;
        this.plusImage12 = imageView11;
        this.plusImage20 = imageView12;
        this.plusImage21 = imageView13;
        this.plusImage22 = imageView14;
        // textView3 is the third AutoShrinkTextView parameter. It fills simpleLabel, while
        // textView2 fills lvText and textView1 fills kakuseitext.
        this.simpleLabel = textView3;
        this.constraintLayout = constraintLayout;
        // aspectView4 and imageView15 to imageView18 make up the skill2 group. Its three element
        // images come in the order main, sub, third, the same order as mainElementImage,
        // subElementImage and thirdElementImage.
        this.skill2frame = aspectView4;
        this.skill2iconImage = imageView15;
        this.skill2mainElementImage = imageView16;
        this.skill2subElementImage = imageView17;
        this.skill2thirdElementImage = imageView18;
        // subElementImage takes imageView19, which is looked up after the skill2 views. That puts
        // it far from mainElementImage (imageView4) in the parameter list, even though the field
        // names form a group.
        this.subElementImage = imageView19;
        this.synchroSolvavik = aspectView5;
        this.synchroSolvavikImage = imageView20;
        this.thirdElementImage = imageView21;
    }

    /**
     * Returns the same root object on every call. The return type narrows the View declared by
     * ViewBinding to AspectView, so callers can use AspectView members without a cast.
     */
    @Override
    @NonNull
    public AspectView getRoot() {
        return rootView;
    }

    /**
     * Builds a new card view tree and binds it. With attachToParent false, parent may be null and
     * the tree is not added anywhere, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false lets the inflater build the root's layout
        // params from that parent, while still returning the layout's own root. With true,
        // LayoutInflater would return parent instead, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.card, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it. The root
        // is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here and attachToParent was true, the unbound root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Binds an existing tree whose root is the card layout's root. Each lookup is nested inside
     * the success branch of the one before it, so the first missing view ends the search and later
     * views are never looked up.
     */
    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // Holds the resource ID of the lookup in progress. It is read only after the nested chain
        // falls through to the exception.
        int id;
        // Each ID is stored before its lookup, not after. For example, if linearLayout and
        // guideline are found but the lookup for imageView1 returns null, id is still R.id.iconImage,
        // and the message names that resource.
        id = R.id.linearLayout;
        // findChildViewById searches the views below rootView and returns null when none has the
        // ID. The cast runs before the null check, so a view with the right ID but a different
        // class throws ClassCastException here rather than producing the missing-view message.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
        if (linearLayout != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline != null) {
                id = R.id.iconImage;
                CacheImageView imageView1 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
                if (imageView1 != null) {
                    id = R.id.aspectView1;
                    AspectView aspectView1 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.aspectView1);
                    if (aspectView1 != null) {
                        id = R.id.kakuseiframe;
                        CacheImageView imageView2 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.kakuseiframe);
                        if (imageView2 != null) {
                            id = R.id.kakuseitext;
                            AutoShrinkTextView textView1 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.kakuseitext);
                            if (textView1 != null) {
                                id = R.id.limitSolvavik;
                                AspectView aspectView2 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.limitSolvavik);
                                if (aspectView2 != null) {
                                    id = R.id.limitSolvavikImage;
                                    CacheImageView imageView3 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.limitSolvavikImage);
                                    if (imageView3 != null) {
                                        id = R.id.aspectView3;
                                        AspectView aspectView3 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.aspectView3);
                                        if (aspectView3 != null) {
                                            id = R.id.mainElementImage;
                                            CacheImageView imageView4 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.mainElementImage);
                                            if (imageView4 != null) {
                                                // The lookup for lvText uses R.id.textView2, so a
                                                // failure at this step produces a message that names
                                                // textView2.
                                                id = R.id.textView2;
                                                AutoShrinkTextView textView2 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView2);
                                                if (textView2 != null) {
                                                    // The ten plusImage lookups run in suffix order. If
                                                    // plusImage11 is absent, plusImage00 through
                                                    // plusImage10 have already been found and the
                                                    // message names plusImage11.
                                                    id = R.id.plusImage00;
                                                    CacheImageView imageView5 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage00);
                                                    if (imageView5 != null) {
                                                        id = R.id.plusImage01;
                                                        CacheImageView imageView6 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage01);
                                                        if (imageView6 != null) {
                                                            id = R.id.plusImage02;
                                                            CacheImageView imageView7 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage02);
                                                            if (imageView7 != null) {
                                                                id = R.id.plusImage03;
                                                                CacheImageView imageView8 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage03);
                                                                if (imageView8 != null) {
                                                                    id = R.id.plusImage10;
                                                                    CacheImageView imageView9 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage10);
                                                                    if (imageView9 != null) {
                                                                        id = R.id.plusImage11;
                                                                        CacheImageView imageView10 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage11);
                                                                        if (imageView10 != null) {
                                                                            id = R.id.plusImage12;
                                                                            CacheImageView imageView11 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage12);
                                                                            if (imageView11 != null) {
                                                                                id = R.id.plusImage20;
                                                                                CacheImageView imageView12 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage20);
                                                                                if (imageView12 != null) {
                                                                                    id = R.id.plusImage21;
                                                                                    CacheImageView imageView13 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage21);
                                                                                    if (imageView13 != null) {
                                                                                        id = R.id.plusImage22;
                                                                                        CacheImageView imageView14 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.plusImage22);
                                                                                        if (imageView14 != null) {
                                                                                            id = R.id.simpleLabel;
                                                                                            AutoShrinkTextView textView3 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.simpleLabel);
                                                                                            if (textView3 != null) {
                                                                                                // linearLayout, guideline and constraintLayout are
                                                                                                // each looked up from rootView the same way. Their
                                                                                                // nesting inside the tree does not matter to bind,
                                                                                                // as long as each one sits somewhere below the root.
                                                                                                id = R.id.constraintLayout;
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
                                                                                                if (constraintLayout != null) {
                                                                                                    id = R.id.skill2frame;
                                                                                                    AspectView aspectView4 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.skill2frame);
                                                                                                    if (aspectView4 != null) {
                                                                                                        id = R.id.skill2iconImage;
                                                                                                        CacheImageView imageView15 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.skill2iconImage);
                                                                                                        if (imageView15 != null) {
                                                                                                            id = R.id.skill2mainElementImage;
                                                                                                            CacheImageView imageView16 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.skill2mainElementImage);
                                                                                                            if (imageView16 != null) {
                                                                                                                id = R.id.skill2subElementImage;
                                                                                                                CacheImageView imageView17 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.skill2subElementImage);
                                                                                                                if (imageView17 != null) {
                                                                                                                    id = R.id.skill2thirdElementImage;
                                                                                                                    CacheImageView imageView18 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.skill2thirdElementImage);
                                                                                                                    if (imageView18 != null) {
                                                                                                                        id = R.id.subElementImage;
                                                                                                                        CacheImageView imageView19 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.subElementImage);
                                                                                                                        if (imageView19 != null) {
                                                                                                                            id = R.id.synchroSolvavik;
                                                                                                                            AspectView aspectView5 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.synchroSolvavik);
                                                                                                                            if (aspectView5 != null) {
                                                                                                                                id = R.id.synchroSolvavikImage;
                                                                                                                                CacheImageView imageView20 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.synchroSolvavikImage);
                                                                                                                                if (imageView20 != null) {
                                                                                                                                    id = R.id.thirdElementImage;
                                                                                                                                    CacheImageView imageView21 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.thirdElementImage);
                                                                                                                                    if (imageView21 != null) {
                                                                                                                                        // Reached only after all 32 lookups succeed. The
                                                                                                                                        // cast of rootView to AspectView comes last, so a
                                                                                                                                        // root of another class throws ClassCastException
                                                                                                                                        // only when every child was found.
                                                                                                                                        return new CardBinding((AspectView) rootView, linearLayout, guideline,
                                                                                                                                            imageView1, aspectView1, imageView2, textView1, aspectView2, imageView3,
                                                                                                                                            aspectView3, imageView4, textView2, imageView5, imageView6, imageView7,
                                                                                                                                            imageView8, imageView9, imageView10, imageView11, imageView12, imageView13,
                                                                                                                                            imageView14, textView3, constraintLayout, aspectView4, imageView15,
                                                                                                                                            imageView16, imageView17, imageView18, imageView19, aspectView5, imageView20,
                                                                                                                                            imageView21);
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
        // Reached whenever any lookup returned null. getResourceName turns the int ID into
        // package:type/entry form, so a missing kakuseitext gives a message ending in
        // ":id/kakuseitext" after the app's package name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to handle it. bind never
        // returns null: it either returns a full binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
