/*
 * Binds the form layout's LinearLayout root and its 46 child views to final typed fields. inflate
 * builds R.layout.form, can add it to a parent, and passes the root to bind. bind looks up the
 * children one at a time in a fixed order and builds the binding only when every lookup succeeds.
 * A null lookup stops the chain, and the resource ID being looked up at that moment goes into the
 * NullPointerException message. Several fields are bound to IDs whose names differ from the field
 * names, so the lookups in bind, not the field names, decide which layout view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * The constructor is private and is called only from bind, so every instance holds a complete set
 * of 47 non-null views, the root included. Nothing can be reassigned after construction, because
 * every field is final.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its LinearLayout type comes from the cast
     * that bind applies to the view it receives.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Declared as a plain View, and bind does not cast it. Any class of view carrying that ID is
     * therefore accepted, and callers get only View members here.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final AutoShrinkTextView textView1;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final CacheImageView imageView1;
    @NonNull
    public final CacheImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout1;
    /**
     * Filled from the lookup of R.id.textView22, not R.id.textView2. Layout edits must keep
     * textView22 for this field to stay bound.
     */
    @NonNull
    public final AutoShrinkTextView textView2;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final AutoShrinkTextView textView3;
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * Filled from the lookup of R.id.aspectView12. Like the other fields, its name does not follow
     * the ID it is bound to.
     */
    @NonNull
    public final AspectView aspectView1;
    /**
     * Looked up by R.id.guideline, an ID that the card layout's binding also uses. Each binding
     * searches only the tree it was given, so the two never collide.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AutoShrinkTextView textView4;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final AutoShrinkTextView textView5;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final CacheImageView imageView3;
    @NonNull
    public final CacheImageView imageView4;
    @NonNull
    public final AutoShrinkTextView textView6;
    /**
     * Filled from R.id.limitSolvavik. In the card binding the same ID holds an AspectView, while
     * here it is cast to FrameLayout. R.id values are shared across an app's layouts, but each
     * binding casts to the class that its own layout uses.
     */
    @NonNull
    public final FrameLayout frameLayout2;
    /**
     * Filled from R.id.limitSolvavikImage, the image that bind looks up right after the
     * limitSolvavik frame.
     */
    @NonNull
    public final CacheImageView imageView5;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final AutoShrinkTextView textView7;
    @NonNull
    public final AutoShrinkTextView textView8;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final AutoShrinkTextView textView9;
    @NonNull
    public final CacheImageView imageView6;
    /**
     * textView10 to textView12 are typed as TextView rather than AutoShrinkTextView. Their casts
     * accept any TextView subclass, which is a looser check than the one applied to the
     * AutoShrinkTextView fields.
     */
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    /**
     * Bound to R.id.button and cast to Button, so a view of another class with that ID throws
     * ClassCastException inside bind.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final FrameLayout frameLayout3;
    /**
     * Filled from R.id.attackListFrame, which is the only source for this field. The name
     * frameLayout4 reflects only its place among the FrameLayout fields.
     */
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * The only field here whose name matches its ID, skill2frame. The constructor still receives
     * it as the parameter aspectView2.
     */
    @NonNull
    public final AspectView skill2frame;
    @NonNull
    public final AutoShrinkTextView textView13;
    @NonNull
    public final AutoShrinkTextView textView14;
    /**
     * Filled from R.id.synchroSolvavik. As with limitSolvavik, the card binding treats this same
     * ID as an AspectView, and here it is a FrameLayout.
     */
    @NonNull
    public final FrameLayout frameLayout5;
    /**
     * Filled from R.id.synchroSolvavikImage, which is looked up directly after the synchroSolvavik
     * frame.
     */
    @NonNull
    public final CacheImageView imageView7;
    @NonNull
    public final AutoShrinkTextView textView15;
    @NonNull
    public final AutoShrinkTextView textView16;
    @NonNull
    public final LinearLayout linearLayout4;
    /**
     * imageView8 to imageView11 come from the same-named IDs and are the last four lookups. Losing
     * any one of them fails the whole bind after 42 to 45 lookups have already succeeded.
     */
    @NonNull
    public final CacheImageView imageView8;
    @NonNull
    public final CacheImageView imageView9;
    @NonNull
    public final CacheImageView imageView10;
    @NonNull
    public final CacheImageView imageView11;

    /**
     * The 47 parameters are matched to fields by position only. Many share a type, such as the 16
     * text views, so a reordered argument list in bind would still compile but would put views in
     * the wrong fields.
     */
    private FormBinding(@NonNull LinearLayout rootLayout, @NonNull View view1,
            @NonNull AutoShrinkTextView textView1, @NonNull EditText editText1,
            @NonNull CacheImageView imageView1, @NonNull CacheImageView imageView2,
            @NonNull LinearLayout linearLayout1, @NonNull AutoShrinkTextView textView2,
            @NonNull EditText editText2, @NonNull AutoShrinkTextView textView3,
            @NonNull LinearLayout linearLayout2, @NonNull AspectView aspectView1,
            @NonNull Guideline guideline, @NonNull AutoShrinkTextView textView4,
            @NonNull EditText editText3, @NonNull AutoShrinkTextView textView5,
            @NonNull FrameLayout frameLayout1, @NonNull CacheImageView imageView3,
            @NonNull CacheImageView imageView4, @NonNull AutoShrinkTextView textView6,
            @NonNull FrameLayout frameLayout2, @NonNull CacheImageView imageView5,
            @NonNull EditText editText4, @NonNull AutoShrinkTextView textView7,
            @NonNull AutoShrinkTextView textView8, @NonNull LinearLayout linearLayout3,
            @NonNull AutoShrinkTextView textView9, @NonNull CacheImageView imageView6,
            @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull Button button, @NonNull FrameLayout frameLayout3,
            @NonNull FrameLayout frameLayout4, @NonNull ConstraintLayout constraintLayout,
            @NonNull AspectView aspectView2, @NonNull AutoShrinkTextView textView13,
            @NonNull AutoShrinkTextView textView14, @NonNull FrameLayout frameLayout5,
            @NonNull CacheImageView imageView7, @NonNull AutoShrinkTextView textView15,
            @NonNull AutoShrinkTextView textView16, @NonNull LinearLayout linearLayout4,
            @NonNull CacheImageView imageView8, @NonNull CacheImageView imageView9,
            @NonNull CacheImageView imageView10, @NonNull CacheImageView imageView11) {
        // Each assignment stores the reference it is given, so the fields are the same objects
        // found in the tree under the root. No view is created or copied here.
        this.rootLayout = rootLayout;
        this.view1 = view1;
        this.textView1 = textView1;
        this.editText1 = editText1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.textView2 = textView2;
        this.editText2 = editText2;
        this.textView3 = textView3;
        this.linearLayout2 = linearLayout2;
        // The parameter aspectView1 carries the view found under R.id.aspectView12.
        this.aspectView1 = aspectView1;
        this.guideline = guideline;
        this.textView4 = textView4;
        this.editText3 = editText3;
        this.textView5 = textView5;
        this.frameLayout1 = frameLayout1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView6 = textView6;
        this.frameLayout2 = frameLayout2;
        // imageView5 carries the view found under R.id.limitSolvavikImage, while frameLayout2 on
        // the line above carries R.id.limitSolvavik.
        this.imageView5 = imageView5;
        this.editText4 = editText4;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.linearLayout3 = linearLayout3;
        this.textView9 = textView9;
        this.imageView6 = imageView6;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.button = button;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.constraintLayout = constraintLayout;
        // Here the parameter name and the field name differ. aspectView2 becomes skill2frame,
        // while aspectView1 keeps its own name.
        this.skill2frame = aspectView2;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.frameLayout5 = frameLayout5;
        this.imageView7 = imageView7;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.linearLayout4 = linearLayout4;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
    }

    /**
     * Returns the same root object on every call. The return type narrows ViewBinding's View to
     * LinearLayout, so callers can use LinearLayout members without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a new form tree and binds it. With attachToParent false, parent may be null and the
     * caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params built from
        // that parent, while still returning the layout's own root. With true, LayoutInflater
        // would return parent instead, and the cast in bind would then see the wrong view.
        View root = inflater.inflate(R.layout.form, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it. The root
        // is added before any lookup takes place.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the inflated root stays attached to parent whenever attachToParent was
        // true.
        return bind(root);
    }

    /**
     * Binds an existing tree whose root is the form layout's root. Each lookup is nested in the
     * success branch of the one before, so the order below decides which ID a failure reports.
     * When two views are missing, only the earlier one in this order is named.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Tracks the resource ID of the lookup in progress. It is used only by the code after the
        // nested chain, where it becomes the name in the exception message.
        int id;
        // Each ID is stored before its lookup, not after. For example, if view1 and textView1 are
        // found but the lookup for editText1 returns null, id is still R.id.editText1, and the message
        // names that resource.
        id = R.id.view1;
        // No cast is applied, unlike every other lookup in this method, so this step can fail only
        // through a null result.
        View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
        if (view1 != null) {
            id = R.id.textView1;
            // findChildViewById searches the views below rootView and returns null when none has
            // the ID. The cast runs first, so a view with the right ID but another class throws
            // ClassCastException at that step instead of the missing-view exception.
            AutoShrinkTextView textView1 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView1);
            if (textView1 != null) {
                id = R.id.editText1;
                EditText editText1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.editText1);
                if (editText1 != null) {
                    id = R.id.imageView1;
                    CacheImageView imageView1 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView1);
                    if (imageView1 != null) {
                        id = R.id.imageView2;
                        CacheImageView imageView2 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                        if (imageView2 != null) {
                            id = R.id.linearLayout1;
                            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
                            if (linearLayout1 != null) {
                                // The lookup for the textView2 field uses R.id.textView22. If it
                                // is missing, the message names textView22, which a maintainer
                                // searching for textView2 would not find.
                                id = R.id.textView22;
                                AutoShrinkTextView textView2 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView22);
                                if (textView2 != null) {
                                    id = R.id.editText2;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.editText2);
                                    if (editText2 != null) {
                                        id = R.id.textView3;
                                        AutoShrinkTextView textView3 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
                                        if (textView3 != null) {
                                            id = R.id.linearLayout2;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
                                            if (linearLayout2 != null) {
                                                // The lookup for the aspectView1 field uses
                                                // R.id.aspectView12, and that is the ID reported if
                                                // this step fails.
                                                id = R.id.aspectView12;
                                                AspectView aspectView1 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.aspectView12);
                                                if (aspectView1 != null) {
                                                    id = R.id.guideline;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                                                    if (guideline != null) {
                                                        id = R.id.textView4;
                                                        AutoShrinkTextView textView4 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
                                                        if (textView4 != null) {
                                                            id = R.id.editText3;
                                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.editText3);
                                                            if (editText3 != null) {
                                                                id = R.id.textView5;
                                                                AutoShrinkTextView textView5 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView5);
                                                                if (textView5 != null) {
                                                                    id = R.id.frameLayout1;
                                                                    FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout1);
                                                                    if (frameLayout1 != null) {
                                                                        id = R.id.imageView3;
                                                                        CacheImageView imageView3 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
                                                                        if (imageView3 != null) {
                                                                            id = R.id.imageView4;
                                                                            CacheImageView imageView4 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView4);
                                                                            if (imageView4 != null) {
                                                                                id = R.id.textView6;
                                                                                AutoShrinkTextView textView6 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView6);
                                                                                if (textView6 != null) {
                                                                                    // This ID is cast to FrameLayout here but to
                                                                                    // AspectView in the card binding. The cast follows
                                                                                    // the class used in the form layout, so changing
                                                                                    // that class in the layout requires changing this
                                                                                    // cast and the field type together.
                                                                                    id = R.id.limitSolvavik;
                                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.limitSolvavik);
                                                                                    if (frameLayout2 != null) {
                                                                                        id = R.id.limitSolvavikImage;
                                                                                        CacheImageView imageView5 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.limitSolvavikImage);
                                                                                        if (imageView5 != null) {
                                                                                            id = R.id.editText4;
                                                                                            EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.editText4);
                                                                                            if (editText4 != null) {
                                                                                                id = R.id.textView7;
                                                                                                AutoShrinkTextView textView7 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView7);
                                                                                                if (textView7 != null) {
                                                                                                    id = R.id.textView8;
                                                                                                    AutoShrinkTextView textView8 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView8);
                                                                                                    if (textView8 != null) {
                                                                                                        id = R.id.linearLayout3;
                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
                                                                                                        if (linearLayout3 != null) {
                                                                                                            id = R.id.textView9;
                                                                                                            AutoShrinkTextView textView9 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView9);
                                                                                                            if (textView9 != null) {
                                                                                                                id = R.id.imageView6;
                                                                                                                CacheImageView imageView6 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView6);
                                                                                                                if (imageView6 != null) {
                                                                                                                    id = R.id.textView10;
                                                                                                                    // These three casts target TextView, so they accept
                                                                                                                    // AutoShrinkTextView only if it extends TextView.
                                                                                                                    // The other text lookups in this method require
                                                                                                                    // AutoShrinkTextView exactly or a subclass of it.
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView10);
                                                                                                                    if (textView10 != null) {
                                                                                                                        id = R.id.textView11;
                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView11);
                                                                                                                        if (textView11 != null) {
                                                                                                                            id = R.id.textView12;
                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView12);
                                                                                                                            if (textView12 != null) {
                                                                                                                                id = R.id.button;
                                                                                                                                // Cast to Button. A failure here, after 30
                                                                                                                                // successful lookups, reports button.
                                                                                                                                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
                                                                                                                                if (button != null) {
                                                                                                                                    id = R.id.frameLayout3;
                                                                                                                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout3);
                                                                                                                                    if (frameLayout3 != null) {
                                                                                                                                        // The frameLayout4 field is filled from
                                                                                                                                        // R.id.attackListFrame, so a missing frame is
                                                                                                                                        // reported under attackListFrame.
                                                                                                                                        id = R.id.attackListFrame;
                                                                                                                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.attackListFrame);
                                                                                                                                        if (frameLayout4 != null) {
                                                                                                                                            id = R.id.constraintLayout;
                                                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
                                                                                                                                            if (constraintLayout != null) {
                                                                                                                                                // The result goes into the local aspectView2, which
                                                                                                                                                // the constructor stores as skill2frame.
                                                                                                                                                id = R.id.skill2frame;
                                                                                                                                                AspectView aspectView2 = (AspectView) ViewBindings.findChildViewById(rootView, R.id.skill2frame);
                                                                                                                                                if (aspectView2 != null) {
                                                                                                                                                    id = R.id.textView13;
                                                                                                                                                    AutoShrinkTextView textView13 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView13);
                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                        id = R.id.textView14;
                                                                                                                                                        AutoShrinkTextView textView14 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView14);
                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                            id = R.id.synchroSolvavik;
                                                                                                                                                            // As with limitSolvavik, this ID is treated as a
                                                                                                                                                            // FrameLayout in this layout and as an AspectView in
                                                                                                                                                            // the card layout.
                                                                                                                                                            FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.synchroSolvavik);
                                                                                                                                                            if (frameLayout5 != null) {
                                                                                                                                                                id = R.id.synchroSolvavikImage;
                                                                                                                                                                CacheImageView imageView7 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.synchroSolvavikImage);
                                                                                                                                                                if (imageView7 != null) {
                                                                                                                                                                    id = R.id.textView15;
                                                                                                                                                                    AutoShrinkTextView textView15 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView15);
                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                        id = R.id.textView16;
                                                                                                                                                                        AutoShrinkTextView textView16 = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, R.id.textView16);
                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                            id = R.id.linearLayout4;
                                                                                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
                                                                                                                                                                            if (linearLayout4 != null) {
                                                                                                                                                                                id = R.id.imageView8;
                                                                                                                                                                                // The last four lookups fetch imageView8 to
                                                                                                                                                                                // imageView11. A tree missing only imageView11 still
                                                                                                                                                                                // runs all 45 earlier lookups before the method
                                                                                                                                                                                // throws.
                                                                                                                                                                                CacheImageView imageView8 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView8);
                                                                                                                                                                                if (imageView8 != null) {
                                                                                                                                                                                    id = R.id.imageView9;
                                                                                                                                                                                    CacheImageView imageView9 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView9);
                                                                                                                                                                                    if (imageView9 != null) {
                                                                                                                                                                                        id = R.id.imageView10;
                                                                                                                                                                                        CacheImageView imageView10 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10);
                                                                                                                                                                                        if (imageView10 != null) {
                                                                                                                                                                                            id = R.id.imageView11;
                                                                                                                                                                                            CacheImageView imageView11 = (CacheImageView) ViewBindings.findChildViewById(rootView, R.id.imageView11);
                                                                                                                                                                                            if (imageView11 != null) {
                                                                                                                                                                                                // Reached only after all 46 lookups succeed. The
                                                                                                                                                                                                // cast of rootView to LinearLayout comes last, so a
                                                                                                                                                                                                // root of another class throws ClassCastException
                                                                                                                                                                                                // only when every child is present.
                                                                                                                                                                                                return new FormBinding((LinearLayout) rootView, view1,
                                                                                                                                                                                                    textView1, editText1, imageView1, imageView2, linearLayout1,
                                                                                                                                                                                                    textView2, editText2, textView3, linearLayout2, aspectView1,
                                                                                                                                                                                                    guideline, textView4, editText3, textView5, frameLayout1,
                                                                                                                                                                                                    imageView3, imageView4, textView6, frameLayout2, imageView5,
                                                                                                                                                                                                    editText4, textView7, textView8, linearLayout3, textView9,
                                                                                                                                                                                                    imageView6, textView10, textView11, textView12, button,
                                                                                                                                                                                                    frameLayout3, frameLayout4, constraintLayout, aspectView2,
                                                                                                                                                                                                    textView13, textView14, frameLayout5, imageView7, textView15,
                                                                                                                                                                                                    textView16, linearLayout4, imageView8, imageView9, imageView10,
                                                                                                                                                                                                    imageView11);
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
        // Reached whenever any lookup returned null. getResourceName gives the package:type/entry
        // form of the ID, so a tree without editText3 produces a message ending in
        // ":id/editText3", and one without the textView2 field's view produces ":id/textView22".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked. bind either returns a complete binding or throws, and never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
