/*
 * Binds the views of one layout to typed final fields, so callers reach each child through a field
 * instead of repeated id lookups. Control enters through inflate, which builds a view tree from
 * R.layout.layout_content and hands its root to bind, or directly through bind when a tree already
 * exists. bind looks up 90 child views by id in a fixed order and throws at the first one it
 * cannot find. Otherwise it passes every view, plus the root cast to LinearLayout, to the private
 * constructor. The resulting object never changes its references, and getRoot returns the same
 * root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it without knowing the layout.
 * Instances come only from the static factories, because the constructor is private. Each instance
 * is tied to exactly one view tree and holds strong references to every view it binds, so keeping
 * a binding alive after its views are discarded keeps that whole tree reachable.
 */
public final class ContentBinding implements ViewBinding {

    /**
     * Root of the bound tree, kept private and exposed only through getRoot. It is the view passed
     * to bind, cast to LinearLayout, so a root of any other type fails with ClassCastException
     * before any instance exists.
     */
    private final LinearLayout rootLayout;

    /**
     * Every public field from here on refers to a view found beneath the root by its resource id.
     * None is null in a constructed instance, because bind throws before construction if any
     * lookup returns null.
     */
    public final FrameLayout frameContainer;
    /**
     * Field names repeat their id names exactly, so linearContainer holds the view with
     * R.id.linearContainer. A resource name in a missing-view message therefore maps straight back
     * to a field.
     */
    public final LinearLayout linearContainer;
    /**
     * CacheImageView fields are declared with that exact type, so the view under each such id must
     * be a CacheImageView or a subtype of it. Any other image view there makes bind fail with
     * ClassCastException at that lookup's assignment.
     */
    public final CacheImageView imageFirst;
    public final CacheImageView imageSecond;
    public final CacheImageView imageThird;
    public final CacheImageView imageFourth;
    public final CacheImageView imageFifth;
    public final CacheImageView imageSixth;
    public final CacheImageView imageSeventh;
    public final CacheImageView imageEighth;
    public final CacheImageView imageNinth;
    /**
     * TextView fields use the platform class, so any TextView subclass placed under these ids
     * passes the typed assignment in bind.
     */
    public final TextView textFirst;
    /**
     * AutoShrinkTextView fields follow the same rule as the image fields: the view under the id
     * must be of this type or a subtype, or bind throws ClassCastException.
     */
    public final AutoShrinkTextView autoTextFirst;
    public final AutoShrinkTextView autoTextSecond;
    /**
     * Guidelines take no space on screen, but they are real views with ids. They are looked up and
     * required like any other child, so a layout edit that removes one makes bind throw.
     */
    public final Guideline guidelineMain;
    public final AutoShrinkTextView autoTextThird;
    public final CacheImageView imageTenth;
    public final CacheImageView imageEleventh;
    public final TextView textSecond;
    public final TextView textThird;
    public final CacheImageView imageTwelfth;
    public final TextView textFourth;
    public final CacheImageView imageThirteenth;
    public final TextView textFifth;
    public final CacheImageView imageFourteenth;
    public final TextView textSixth;
    public final CacheImageView imageFifteenth;
    public final TextView textSeventh;
    public final CacheImageView imageSixteenth;
    public final TextView textEighth;
    public final CacheImageView imageSeventeenth;
    public final TextView textNinth;
    public final CacheImageView imageEighteenth;
    public final TextView textTenth;
    public final CacheImageView imageNineteenth;
    public final TextView textEleventh;
    public final CacheImageView imageTwentieth;
    public final Guideline guidelineSecond;
    /**
     * Containers such as this ConstraintLayout are bound as well as leaf views, so callers can
     * change their children or visibility directly. bind requires them exactly as it requires
     * leaves.
     */
    public final ConstraintLayout constraintFirst;
    public final ConstraintLayout constraintSecond;
    public final FrameLayout frameSecond;
    public final FrameLayout frameThird;
    public final CacheImageView imageTwentyFirst;
    public final CacheImageView imageTwentySecond;
    public final CacheImageView imageTwentyThird;
    public final CacheImageView imageTwentyFourth;
    public final CacheImageView imageTwentyFifth;
    public final CacheImageView imageTwentySixth;
    public final CacheImageView imageTwentySeventh;
    public final CacheImageView imageTwentyEighth;
    public final CacheImageView imageTwentyNinth;
    public final CacheImageView imageThirtieth;
    public final CacheImageView imageThirtyFirst;
    public final CacheImageView imageThirtySecond;
    public final CacheImageView imageThirtyThird;
    public final TextView textThirtyFourth;
    /**
     * Footer containers and their text views are independent fields. Changing the visibility of a
     * container affects its children on screen, but every child field still holds its reference.
     */
    public final LinearLayout linearFooter;
    public final TextView textThirtyFifth;
    public final FrameLayout frameFooter;
    public final TextView textThirtySixth;
    public final CacheImageView imageThirtySeventh;
    public final AutoShrinkTextView autoTextFourth;
    public final AutoShrinkTextView autoTextFifth;
    public final AutoShrinkTextView autoTextSixth;
    public final CacheImageView imageThirtyEighth;
    public final AutoShrinkTextView autoTextSeventh;
    public final CacheImageView imageThirtyNinth;
    public final CacheImageView imageFortieth;
    public final AutoShrinkTextView autoTextEighth;
    public final AutoShrinkTextView autoTextNinth;
    /**
     * The platform ProgressBar is required like the custom views. Its visibility in the layout
     * does not matter to bind, only whether its id is present in the tree.
     */
    public final ProgressBar progressBar;
    public final AutoShrinkTextView autoTextTenth;
    public final LinearLayout linearDetails;
    public final CacheImageView imageFortyFirst;
    public final AutoShrinkTextView autoTextEleventh;
    public final LinearLayout linearActions;
    public final CacheImageView imageFortySecond;
    /**
     * Declared as AutoShrinkTextView and filled from R.id.listRecycler. The RecyclerView is the
     * separate recyclerList field, so code that drives the list must use recyclerList.
     */
    public final AutoShrinkTextView listRecycler;
    /**
     * The list view is bound as a reference only. Nothing here sets an adapter or layout manager,
     * so calling code must configure it before it shows items.
     */
    public final RecyclerView recyclerList;
    public final LinearLayout linearBottom;
    public final FrameLayout frameBottom;
    /**
     * Declared as plain View, so a view of any type may carry this id without failing the typed
     * assignment in bind.
     */
    public final View dividerView;
    public final ConstraintLayout constraintBottom;
    public final CacheImageView imageFortyThird;
    public final CacheImageView imageFortyFourth;
    public final FrameLayout frameOverlay;
    public final TextView textFortySixth;
    public final CacheImageView imageFortySeventh;
    public final CacheImageView imageFortyEighth;
    /**
     * Last declared field. The field order, the constructor parameters, the lookups in bind and
     * the arguments in its return all follow one shared sequence.
     */
    public final CacheImageView imageFortyNinth;

    /**
     * Stores each reference as given, with no checks of its own; bind guarantees every argument is
     * non-null. The parameter order must match the argument order in bind exactly. Many
     * neighbouring parameters share a type, so swapping two same-typed arguments would still
     * compile and would bind fields to the wrong views.
     */
    private ContentBinding(
            LinearLayout rootLayout,
            FrameLayout frameContainer,
            LinearLayout linearContainer,
            CacheImageView imageFirst,
            CacheImageView imageSecond,
            CacheImageView imageThird,
            CacheImageView imageFourth,
            CacheImageView imageFifth,
            CacheImageView imageSixth,
            CacheImageView imageSeventh,
            CacheImageView imageEighth,
            CacheImageView imageNinth,
            TextView textFirst,
            AutoShrinkTextView autoTextFirst,
            AutoShrinkTextView autoTextSecond,
            Guideline guidelineMain,
            AutoShrinkTextView autoTextThird,
            CacheImageView imageTenth,
            CacheImageView imageEleventh,
            TextView textSecond,
            TextView textThird,
            CacheImageView imageTwelfth,
            TextView textFourth,
            CacheImageView imageThirteenth,
            TextView textFifth,
            CacheImageView imageFourteenth,
            TextView textSixth,
            CacheImageView imageFifteenth,
            TextView textSeventh,
            CacheImageView imageSixteenth,
            TextView textEighth,
            CacheImageView imageSeventeenth,
            TextView textNinth,
            CacheImageView imageEighteenth,
            TextView textTenth,
            CacheImageView imageNineteenth,
            TextView textEleventh,
            CacheImageView imageTwentieth,
            Guideline guidelineSecond,
            ConstraintLayout constraintFirst,
            ConstraintLayout constraintSecond,
            FrameLayout frameSecond,
            FrameLayout frameThird,
            CacheImageView imageTwentyFirst,
            CacheImageView imageTwentySecond,
            CacheImageView imageTwentyThird,
            CacheImageView imageTwentyFourth,
            CacheImageView imageTwentyFifth,
            CacheImageView imageTwentySixth,
            CacheImageView imageTwentySeventh,
            CacheImageView imageTwentyEighth,
            CacheImageView imageTwentyNinth,
            CacheImageView imageThirtieth,
            CacheImageView imageThirtyFirst,
            CacheImageView imageThirtySecond,
            CacheImageView imageThirtyThird,
            TextView textThirtyFourth,
            LinearLayout linearFooter,
            TextView textThirtyFifth,
            FrameLayout frameFooter,
            TextView textThirtySixth,
            CacheImageView imageThirtySeventh,
            AutoShrinkTextView autoTextFourth,
            AutoShrinkTextView autoTextFifth,
            AutoShrinkTextView autoTextSixth,
            CacheImageView imageThirtyEighth,
            AutoShrinkTextView autoTextSeventh,
            CacheImageView imageThirtyNinth,
            CacheImageView imageFortieth,
            AutoShrinkTextView autoTextEighth,
            AutoShrinkTextView autoTextNinth,
            ProgressBar progressBar,
            AutoShrinkTextView autoTextTenth,
            LinearLayout linearDetails,
            CacheImageView imageFortyFirst,
            AutoShrinkTextView autoTextEleventh,
            LinearLayout linearActions,
            CacheImageView imageFortySecond,
            AutoShrinkTextView listRecycler,
            RecyclerView recyclerList,
            LinearLayout linearBottom,
            FrameLayout frameBottom,
            View dividerView,
            ConstraintLayout constraintBottom,
            CacheImageView imageFortyThird,
            CacheImageView imageFortyFourth,
            FrameLayout frameOverlay,
            TextView textFortySixth,
            CacheImageView imageFortySeventh,
            CacheImageView imageFortyEighth,
            CacheImageView imageFortyNinth
    ) {
        // The root is stored first here, but in bind it is cast only after all 90 child lookups
        // have succeeded.
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.imageEighth = imageEighth;
        this.imageNinth = imageNinth;
        this.textFirst = textFirst;
        this.autoTextFirst = autoTextFirst;
        this.autoTextSecond = autoTextSecond;
        this.guidelineMain = guidelineMain;
        this.autoTextThird = autoTextThird;
        this.imageTenth = imageTenth;
        this.imageEleventh = imageEleventh;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.imageTwelfth = imageTwelfth;
        this.textFourth = textFourth;
        this.imageThirteenth = imageThirteenth;
        this.textFifth = textFifth;
        this.imageFourteenth = imageFourteenth;
        this.textSixth = textSixth;
        this.imageFifteenth = imageFifteenth;
        this.textSeventh = textSeventh;
        this.imageSixteenth = imageSixteenth;
        this.textEighth = textEighth;
        this.imageSeventeenth = imageSeventeenth;
        this.textNinth = textNinth;
        this.imageEighteenth = imageEighteenth;
        this.textTenth = textTenth;
        this.imageNineteenth = imageNineteenth;
        this.textEleventh = textEleventh;
        this.imageTwentieth = imageTwentieth;
        this.guidelineSecond = guidelineSecond;
        this.constraintFirst = constraintFirst;
        this.constraintSecond = constraintSecond;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.imageTwentyFirst = imageTwentyFirst;
        this.imageTwentySecond = imageTwentySecond;
        this.imageTwentyThird = imageTwentyThird;
        this.imageTwentyFourth = imageTwentyFourth;
        this.imageTwentyFifth = imageTwentyFifth;
        this.imageTwentySixth = imageTwentySixth;
        this.imageTwentySeventh = imageTwentySeventh;
        this.imageTwentyEighth = imageTwentyEighth;
        this.imageTwentyNinth = imageTwentyNinth;
        this.imageThirtieth = imageThirtieth;
        this.imageThirtyFirst = imageThirtyFirst;
        this.imageThirtySecond = imageThirtySecond;
        this.imageThirtyThird = imageThirtyThird;
        this.textThirtyFourth = textThirtyFourth;
        this.linearFooter = linearFooter;
        this.textThirtyFifth = textThirtyFifth;
        this.frameFooter = frameFooter;
        this.textThirtySixth = textThirtySixth;
        this.imageThirtySeventh = imageThirtySeventh;
        this.autoTextFourth = autoTextFourth;
        this.autoTextFifth = autoTextFifth;
        this.autoTextSixth = autoTextSixth;
        this.imageThirtyEighth = imageThirtyEighth;
        this.autoTextSeventh = autoTextSeventh;
        this.imageThirtyNinth = imageThirtyNinth;
        this.imageFortieth = imageFortieth;
        this.autoTextEighth = autoTextEighth;
        this.autoTextNinth = autoTextNinth;
        this.progressBar = progressBar;
        this.autoTextTenth = autoTextTenth;
        this.linearDetails = linearDetails;
        this.imageFortyFirst = imageFortyFirst;
        this.autoTextEleventh = autoTextEleventh;
        this.linearActions = linearActions;
        this.imageFortySecond = imageFortySecond;
        this.listRecycler = listRecycler;
        this.recyclerList = recyclerList;
        this.linearBottom = linearBottom;
        this.frameBottom = frameBottom;
        this.dividerView = dividerView;
        this.constraintBottom = constraintBottom;
        this.imageFortyThird = imageFortyThird;
        this.imageFortyFourth = imageFortyFourth;
        this.frameOverlay = frameOverlay;
        this.textFortySixth = textFortySixth;
        this.imageFortySeventh = imageFortySeventh;
        this.imageFortyEighth = imageFortyEighth;
        // After this line every public field is assigned. Because all of them are final, later
        // code cannot repoint them, although the views they refer to remain mutable.
        this.imageFortyNinth = imageFortyNinth;
    }

    /**
     * Returns the exact root given to bind, not a copy or a fresh inflation. The narrowed return
     * type LinearLayout lets callers use it without a cast and still satisfies ViewBinding, whose
     * getRoot is declared to return View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a new view tree from R.layout.layout_content and binds it, so two calls give two
     * independent bindings over separate views. The inflater supplies the context and theme for
     * the new views. parent may be null only when attachToParent is false; with attachToParent
     * true and a null parent, the addView call throws NullPointerException.
     */
    public static ContentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the layout's own root instead of parent, which is the
        // view bind needs. A non-null parent is still used to build the root's layout params, so
        // attaching it afterwards sizes it as attaching during inflation would.
        View root = inflater.inflate(R.layout.layout_content, parent, false);

        if (attachToParent) {
            // addView appends root as the last child of parent, using the layout params that
            // inflate created from parent. This runs before bind, so a later failure in bind
            // leaves the new tree already attached to parent.
            parent.addView(root);
        }

        // Any exception from bind propagates to the caller unchanged, so inflate either returns a
        // complete binding or throws; it never returns null.
        return bind(root);
    }

    /**
     * Binds a tree that already exists, such as one returned by inflate or an item view inflated
     * elsewhere. rootView must be a non-null LinearLayout: a null rootView ends in
     * NullPointerException, and a root of another type fails the final cast. The method either
     * returns a fully populated binding or throws; it never returns a partial result.
     */
    public static ContentBinding bind(View rootView) {
        // id is declared outside the labeled block so that its last value is still readable after
        // a break. It always holds the id of the lookup that ran most recently.
        int id;
        // Any missing view leaves the block with its id for the error message.
        missingId:

        {
            // Each step follows the same three-line pattern: set id, look the view up, and break
            // out on null. Setting id before the lookup is what makes the error name the right
            // view. If the assignment were moved after the null test, the message would name the
            // previous view instead.
            id = R.id.frameContainer;
            // findChildViewById is generic in its return type, so the cast to FrameLayout happens
            // at this assignment. A view of another type under this id throws ClassCastException
            // here instead of producing the missing-view error.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) break missingId;

            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) break missingId;

            // Worked case: the layout lacks imageThird. The steps for frameContainer,
            // linearContainer, imageFirst and imageSecond pass. id becomes R.id.imageThird, its
            // lookup returns null, and control jumps past the return to the throw, whose message
            // ends in id/imageThird.
            id = R.id.imageFirst;
            CacheImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) break missingId;

            id = R.id.imageSecond;
            CacheImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) break missingId;

            id = R.id.imageThird;
            CacheImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) break missingId;

            id = R.id.imageFourth;
            CacheImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) break missingId;

            id = R.id.imageFifth;
            CacheImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifth == null) break missingId;

            id = R.id.imageSixth;
            CacheImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
            if (imageSixth == null) break missingId;

            id = R.id.imageSeventh;
            CacheImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
            if (imageSeventh == null) break missingId;

            id = R.id.imageEighth;
            CacheImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
            if (imageEighth == null) break missingId;

            id = R.id.imageNinth;
            CacheImageView imageNinth = ViewBindings.findChildViewById(rootView, id);
            if (imageNinth == null) break missingId;

            id = R.id.textFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) break missingId;

            id = R.id.autoTextFirst;
            AutoShrinkTextView autoTextFirst = ViewBindings.findChildViewById(rootView, id);
            if (autoTextFirst == null) break missingId;

            id = R.id.autoTextSecond;
            AutoShrinkTextView autoTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (autoTextSecond == null) break missingId;

            // Lookups run in field order, not in the layout's tree order. When several views are
            // absent, only the first one in this sequence is reported, so correcting it may expose
            // the next one on the following run.
            id = R.id.guidelineMain;
            Guideline guidelineMain = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMain == null) break missingId;

            id = R.id.autoTextThird;
            AutoShrinkTextView autoTextThird = ViewBindings.findChildViewById(rootView, id);
            if (autoTextThird == null) break missingId;

            id = R.id.imageTenth;
            CacheImageView imageTenth = ViewBindings.findChildViewById(rootView, id);
            if (imageTenth == null) break missingId;

            id = R.id.imageEleventh;
            CacheImageView imageEleventh = ViewBindings.findChildViewById(rootView, id);
            if (imageEleventh == null) break missingId;

            id = R.id.textSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) break missingId;

            id = R.id.textThird;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) break missingId;

            id = R.id.imageTwelfth;
            CacheImageView imageTwelfth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwelfth == null) break missingId;

            id = R.id.textFourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) break missingId;

            id = R.id.imageThirteenth;
            CacheImageView imageThirteenth = ViewBindings.findChildViewById(rootView, id);
            if (imageThirteenth == null) break missingId;

            id = R.id.textFifth;
            TextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) break missingId;

            id = R.id.imageFourteenth;
            CacheImageView imageFourteenth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourteenth == null) break missingId;

            id = R.id.textSixth;
            TextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) break missingId;

            id = R.id.imageFifteenth;
            CacheImageView imageFifteenth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifteenth == null) break missingId;

            id = R.id.textSeventh;
            TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) break missingId;

            // Image and text lookups alternate through this stretch, but each step stands alone;
            // nothing carries between steps except id. Reordering steps changes only which absent
            // view is reported first, as long as the constructor arguments keep their order.
            id = R.id.imageSixteenth;
            CacheImageView imageSixteenth = ViewBindings.findChildViewById(rootView, id);
            if (imageSixteenth == null) break missingId;

            id = R.id.textEighth;
            TextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) break missingId;

            id = R.id.imageSeventeenth;
            CacheImageView imageSeventeenth = ViewBindings.findChildViewById(rootView, id);
            if (imageSeventeenth == null) break missingId;

            id = R.id.textNinth;
            TextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) break missingId;

            id = R.id.imageEighteenth;
            CacheImageView imageEighteenth = ViewBindings.findChildViewById(rootView, id);
            if (imageEighteenth == null) break missingId;

            id = R.id.textTenth;
            TextView textTenth = ViewBindings.findChildViewById(rootView, id);
            if (textTenth == null) break missingId;

            id = R.id.imageNineteenth;
            CacheImageView imageNineteenth = ViewBindings.findChildViewById(rootView, id);
            if (imageNineteenth == null) break missingId;

            id = R.id.textEleventh;
            TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
            if (textEleventh == null) break missingId;

            id = R.id.imageTwentieth;
            CacheImageView imageTwentieth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentieth == null) break missingId;

            // Adding a view to this binding takes four matching edits: a field, a constructor
            // parameter, a lookup step here, and an argument in the return below, all at the same
            // position in the sequence.
            id = R.id.guidelineSecond;
            Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSecond == null) break missingId;

            id = R.id.constraintFirst;
            ConstraintLayout constraintFirst = ViewBindings.findChildViewById(rootView, id);
            if (constraintFirst == null) break missingId;

            id = R.id.constraintSecond;
            ConstraintLayout constraintSecond = ViewBindings.findChildViewById(rootView, id);
            if (constraintSecond == null) break missingId;

            id = R.id.frameSecond;
            FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
            if (frameSecond == null) break missingId;

            id = R.id.frameThird;
            FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
            if (frameThird == null) break missingId;

            id = R.id.imageTwentyFirst;
            CacheImageView imageTwentyFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentyFirst == null) break missingId;

            id = R.id.imageTwentySecond;
            CacheImageView imageTwentySecond = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentySecond == null) break missingId;

            id = R.id.imageTwentyThird;
            CacheImageView imageTwentyThird = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentyThird == null) break missingId;

            id = R.id.imageTwentyFourth;
            CacheImageView imageTwentyFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentyFourth == null) break missingId;

            id = R.id.imageTwentyFifth;
            CacheImageView imageTwentyFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentyFifth == null) break missingId;

            id = R.id.imageTwentySixth;
            CacheImageView imageTwentySixth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentySixth == null) break missingId;

            id = R.id.imageTwentySeventh;
            CacheImageView imageTwentySeventh = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentySeventh == null) break missingId;

            id = R.id.imageTwentyEighth;
            CacheImageView imageTwentyEighth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentyEighth == null) break missingId;

            id = R.id.imageTwentyNinth;
            CacheImageView imageTwentyNinth = ViewBindings.findChildViewById(rootView, id);
            if (imageTwentyNinth == null) break missingId;

            id = R.id.imageThirtieth;
            CacheImageView imageThirtieth = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtieth == null) break missingId;

            id = R.id.imageThirtyFirst;
            CacheImageView imageThirtyFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtyFirst == null) break missingId;

            id = R.id.imageThirtySecond;
            CacheImageView imageThirtySecond = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtySecond == null) break missingId;

            id = R.id.imageThirtyThird;
            CacheImageView imageThirtyThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtyThird == null) break missingId;

            // Lookups keep going through a mix of types. A type mismatch fails at once with
            // ClassCastException, before later views are checked, so a layout with both a wrong
            // type and a missing view reports whichever comes first in this order.
            id = R.id.textThirtyFourth;
            TextView textThirtyFourth = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyFourth == null) break missingId;

            id = R.id.linearFooter;
            LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
            if (linearFooter == null) break missingId;

            id = R.id.textThirtyFifth;
            TextView textThirtyFifth = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyFifth == null) break missingId;

            id = R.id.frameFooter;
            FrameLayout frameFooter = ViewBindings.findChildViewById(rootView, id);
            if (frameFooter == null) break missingId;

            id = R.id.textThirtySixth;
            TextView textThirtySixth = ViewBindings.findChildViewById(rootView, id);
            if (textThirtySixth == null) break missingId;

            id = R.id.imageThirtySeventh;
            CacheImageView imageThirtySeventh = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtySeventh == null) break missingId;

            id = R.id.autoTextFourth;
            AutoShrinkTextView autoTextFourth = ViewBindings.findChildViewById(rootView, id);
            if (autoTextFourth == null) break missingId;

            id = R.id.autoTextFifth;
            AutoShrinkTextView autoTextFifth = ViewBindings.findChildViewById(rootView, id);
            if (autoTextFifth == null) break missingId;

            id = R.id.autoTextSixth;
            AutoShrinkTextView autoTextSixth = ViewBindings.findChildViewById(rootView, id);
            if (autoTextSixth == null) break missingId;

            id = R.id.imageThirtyEighth;
            CacheImageView imageThirtyEighth = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtyEighth == null) break missingId;

            id = R.id.autoTextSeventh;
            AutoShrinkTextView autoTextSeventh = ViewBindings.findChildViewById(rootView, id);
            if (autoTextSeventh == null) break missingId;

            id = R.id.imageThirtyNinth;
            CacheImageView imageThirtyNinth = ViewBindings.findChildViewById(rootView, id);
            if (imageThirtyNinth == null) break missingId;

            id = R.id.imageFortieth;
            CacheImageView imageFortieth = ViewBindings.findChildViewById(rootView, id);
            if (imageFortieth == null) break missingId;

            id = R.id.autoTextEighth;
            AutoShrinkTextView autoTextEighth = ViewBindings.findChildViewById(rootView, id);
            if (autoTextEighth == null) break missingId;

            id = R.id.autoTextNinth;
            AutoShrinkTextView autoTextNinth = ViewBindings.findChildViewById(rootView, id);
            if (autoTextNinth == null) break missingId;

            // Visibility does not affect the lookup. A view declared as gone or invisible in the
            // layout is still found, so only removing the id from the tree makes this step break
            // out.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.autoTextTenth;
            AutoShrinkTextView autoTextTenth = ViewBindings.findChildViewById(rootView, id);
            if (autoTextTenth == null) break missingId;

            id = R.id.linearDetails;
            LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearDetails == null) break missingId;

            id = R.id.imageFortyFirst;
            CacheImageView imageFortyFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFortyFirst == null) break missingId;

            id = R.id.autoTextEleventh;
            AutoShrinkTextView autoTextEleventh = ViewBindings.findChildViewById(rootView, id);
            if (autoTextEleventh == null) break missingId;

            id = R.id.linearActions;
            LinearLayout linearActions = ViewBindings.findChildViewById(rootView, id);
            if (linearActions == null) break missingId;

            id = R.id.imageFortySecond;
            CacheImageView imageFortySecond = ViewBindings.findChildViewById(rootView, id);
            if (imageFortySecond == null) break missingId;

            // Typed as AutoShrinkTextView to match its field. If the layout places a view of
            // another type under this id, the assignment throws ClassCastException.
            id = R.id.listRecycler;
            AutoShrinkTextView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) break missingId;

            // Only views present in the tree when bind runs can be found. Children added later,
            // such as the items this list shows, are never reached by these lookups.
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) break missingId;

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) break missingId;

            id = R.id.frameBottom;
            FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) break missingId;

            // Typed as plain View, so this step can fail only because the view is absent, never
            // because of its type.
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;

            id = R.id.constraintBottom;
            ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraintBottom == null) break missingId;

            id = R.id.imageFortyThird;
            CacheImageView imageFortyThird = ViewBindings.findChildViewById(rootView, id);
            if (imageFortyThird == null) break missingId;

            id = R.id.imageFortyFourth;
            CacheImageView imageFortyFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFortyFourth == null) break missingId;

            // A view's position in the tree does not matter, including inside nested containers,
            // because each lookup searches the descendants of rootView.
            id = R.id.frameOverlay;
            FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
            if (frameOverlay == null) break missingId;

            id = R.id.textFortySixth;
            TextView textFortySixth = ViewBindings.findChildViewById(rootView, id);
            if (textFortySixth == null) break missingId;

            id = R.id.imageFortySeventh;
            CacheImageView imageFortySeventh = ViewBindings.findChildViewById(rootView, id);
            if (imageFortySeventh == null) break missingId;

            id = R.id.imageFortyEighth;
            CacheImageView imageFortyEighth = ViewBindings.findChildViewById(rootView, id);
            if (imageFortyEighth == null) break missingId;

            // Last lookup. Reaching the return below means all 90 views were found, so none of the
            // constructor arguments is null.
            id = R.id.imageFortyNinth;
            CacheImageView imageFortyNinth = ViewBindings.findChildViewById(rootView, id);
            if (imageFortyNinth == null) break missingId;

            // The root cast runs here, after every lookup. A root that is not a LinearLayout
            // throws ClassCastException only when all children were found; if a child is missing,
            // the missing-view error is raised first.
            return new ContentBinding(
                    (LinearLayout) rootView,
                    frameContainer,
                    linearContainer,
                    imageFirst,
                    imageSecond,
                    imageThird,
                    imageFourth,
                    imageFifth,
                    imageSixth,
                    imageSeventh,
                    imageEighth,
                    imageNinth,
                    textFirst,
                    autoTextFirst,
                    autoTextSecond,
                    guidelineMain,
                    autoTextThird,
                    imageTenth,
                    imageEleventh,
                    textSecond,
                    textThird,
                    imageTwelfth,
                    textFourth,
                    imageThirteenth,
                    textFifth,
                    imageFourteenth,
                    textSixth,
                    imageFifteenth,
                    textSeventh,
                    imageSixteenth,
                    textEighth,
                    imageSeventeenth,
                    textNinth,
                    imageEighteenth,
                    textTenth,
                    imageNineteenth,
                    textEleventh,
                    imageTwentieth,
                    guidelineSecond,
                    constraintFirst,
                    constraintSecond,
                    frameSecond,
                    frameThird,
                    imageTwentyFirst,
                    imageTwentySecond,
                    imageTwentyThird,
                    imageTwentyFourth,
                    imageTwentyFifth,
                    imageTwentySixth,
                    imageTwentySeventh,
                    imageTwentyEighth,
                    imageTwentyNinth,
                    imageThirtieth,
                    imageThirtyFirst,
                    imageThirtySecond,
                    imageThirtyThird,
                    textThirtyFourth,
                    linearFooter,
                    textThirtyFifth,
                    frameFooter,
                    textThirtySixth,
                    imageThirtySeventh,
                    autoTextFourth,
                    autoTextFifth,
                    autoTextSixth,
                    imageThirtyEighth,
                    autoTextSeventh,
                    imageThirtyNinth,
                    imageFortieth,
                    autoTextEighth,
                    autoTextNinth,
                    progressBar,
                    autoTextTenth,
                    linearDetails,
                    imageFortyFirst,
                    autoTextEleventh,
                    linearActions,
                    imageFortySecond,
                    listRecycler,
                    recyclerList,
                    linearBottom,
                    frameBottom,
                    dividerView,
                    constraintBottom,
                    imageFortyThird,
                    imageFortyFourth,
                    frameOverlay,
                    textFortySixth,
                    imageFortySeventh,
                    imageFortyEighth,
                    imageFortyNinth
            );
        }

        // Reached only through a break, with id set to the view that was not found.
        // getResourceName turns that id into the full resource name, of the form package:id/entry.
        // If the id is unknown to the resources, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers never receive a
        // binding with an unset field. The message carries the resource name instead of the
        // numeric id, which lets a log entry be traced back to a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
