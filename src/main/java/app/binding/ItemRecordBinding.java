/*
 * Gives typed access to the item_record layout: an icon, four labels, seven text fields, six
 * further cached images and three inner layouts under a LinearLayout root. inflate builds the
 * layout and passes its root to bind. bind looks up twenty ids in a fixed order and casts the root
 * once more for layoutContent, then hands all twenty-one views plus the root to the private
 * constructor. The first id not found stops bind with a NullPointerException naming it, so a
 * returned binding has every field set. The root must be a LinearLayout, or the cast throws
 * ClassCastException before binding completes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * Every public field is final and set once by the constructor, which only bind can call.
 */
public final class ItemRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * imageIcon and the imageFirst to imageSixth fields are CacheImageView and come from ids of
     * the same names.
     */
    @NonNull
    public final CacheImageView imageIcon;

    /**
     * labelOne to labelFour are typed TextView, so any view of that type or a subclass with these
     * ids is accepted.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final CacheImageView imageFirst;

    /**
     * Refers to the root view itself, not to a child found by id; bind fills it by casting
     * rootView.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final CacheImageView imageSecond;

    /**
     * textFirst to textSixth need AutoShrinkTextView; a plain TextView under one of these ids
     * makes bind throw ClassCastException at the assignment.
     */
    @NonNull
    public final AutoShrinkTextView textFirst;

    @NonNull
    public final AutoShrinkTextView textSecond;

    @NonNull
    public final AutoShrinkTextView textThird;

    @NonNull
    public final AutoShrinkTextView textFourth;

    @NonNull
    public final AutoShrinkTextView textFifth;

    @NonNull
    public final AutoShrinkTextView textSixth;

    /**
     * layoutFirst and layoutSecond are found by id under the root, unlike layoutContent.
     */
    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final CacheImageView imageThird;

    /**
     * Typed TextView, unlike textFirst to textSixth, so a plain TextView under this id is
     * accepted.
     */
    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final CacheImageView imageFourth;

    @NonNull
    public final CacheImageView imageFifth;

    @NonNull
    public final CacheImageView imageSixth;

    /**
     * Takes the root plus twenty-one views in the exact order bind passes them; only the field
     * assignments below happen here.
     */
    private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull CacheImageView imageIcon,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull CacheImageView imageFirst,
            @NonNull LinearLayout layoutContent, @NonNull CacheImageView imageSecond,
            @NonNull AutoShrinkTextView textFirst, @NonNull AutoShrinkTextView textSecond,
            @NonNull AutoShrinkTextView textThird, @NonNull AutoShrinkTextView textFourth,
            @NonNull AutoShrinkTextView textFifth, @NonNull AutoShrinkTextView textSixth,
            @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
            @NonNull CacheImageView imageThird, @NonNull TextView textSeventh,
            @NonNull CacheImageView imageFourth, @NonNull CacheImageView imageFifth,
            @NonNull CacheImageView imageSixth) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.imageFirst = imageFirst;
        this.layoutContent = layoutContent;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.imageThird = imageThird;
        this.textSeventh = textSeventh;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind casts. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below; the first null breaks out with id naming that view, and
        // later views are never searched.
        missingId: {
            id = R.id.imageIcon;
            // findChildViewById returns null when no view with this id is found, which sends
            // control to the throw after the block.
            CacheImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.imageFirst;
            CacheImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            // Cast instead of lookup: it cannot trigger the missing-id path, but a root that is
            // not a LinearLayout throws ClassCastException here, after six lookups and before the
            // rest.
            LinearLayout layoutContent = (LinearLayout) rootView;

            id = R.id.imageSecond;
            CacheImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.textFirst;
            AutoShrinkTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.textSecond;
            AutoShrinkTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.textThird;
            AutoShrinkTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.textFourth;
            AutoShrinkTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.textFifth;
            AutoShrinkTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = R.id.textSixth;
            AutoShrinkTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = R.id.layoutFirst;
            // If a view with id layoutFirst exists but is not a LinearLayout, this assignment
            // throws ClassCastException instead of taking the missing-id path.
            LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.layoutSecond;
            LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.imageThird;
            CacheImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.textSeventh;
            TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = R.id.imageFourth;
            CacheImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = R.id.imageFifth;
            CacheImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifth == null) {
                break missingId;
            }

            id = R.id.imageSixth;
            CacheImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
            if (imageSixth == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed; the same root object is passed as
            // rootView and as layoutContent.
            return new ItemRecordBinding((LinearLayout) rootView, imageIcon, labelOne, labelTwo,
                    labelThree, labelFour, imageFirst, layoutContent, imageSecond, textFirst,
                    textSecond, textThird, textFourth, textFifth, textSixth, layoutFirst,
                    layoutSecond, imageThird, textSeventh, imageFourth, imageFifth, imageSixth);
        }
        // Resolves the failed id to its resource name, in the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
