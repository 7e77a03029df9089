/*
 * Gives typed access to the views of the aspect_grid layout: nine AspectView cells, a cover image
 * with its title, two radio choices inside a radio group, and a label. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required id under
 * the root and, only if all fifteen are found, passes them to the private constructor, whose final
 * fields then hold them. bind can also wrap a tree inflated elsewhere, provided its root is a
 * LinearLayout and every id is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and is non-null by the time a caller sees it.
 */
public final class AspectGridBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; typed LinearLayout because bind casts the root
     * to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * aspectOne to aspectNine hold the views with ids of the same names; bind looks them up in
     * that order, so a missing aspectOne is reported before any later cell.
     */
    @NonNull
    public final AspectView aspectOne;

    @NonNull
    public final AspectView aspectTwo;

    @NonNull
    public final AspectView aspectThree;

    @NonNull
    public final AspectView aspectFour;

    @NonNull
    public final AspectView aspectFive;

    @NonNull
    public final AspectView aspectSix;

    @NonNull
    public final AspectView aspectSeven;

    @NonNull
    public final AspectView aspectEight;

    @NonNull
    public final AspectView aspectNine;

    @NonNull
    public final CacheImageView imageCover;

    /**
     * Filled from the view with id textCoverTitle, so this field name and its layout id differ.
     */
    @NonNull
    public final AutoShrinkTextView textTitle;

    /**
     * radioFirst, radioSecond, radioGroup and textLabel are filled from the ids choiceFirst,
     * choiceSecond, choiceGroup and choiceLabel.
     */
    @NonNull
    public final MyRadioButton radioFirst;

    @NonNull
    public final MyRadioButton radioSecond;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AutoShrinkTextView textLabel;

    /**
     * Only stores references; all lookups and null checks happen in bind before this runs, which
     * is what lets every parameter be NonNull.
     */
    private AspectGridBinding(@NonNull LinearLayout rootView, @NonNull AspectView aspectOne,
            @NonNull AspectView aspectTwo, @NonNull AspectView aspectThree,
            @NonNull AspectView aspectFour, @NonNull AspectView aspectFive,
            @NonNull AspectView aspectSix, @NonNull AspectView aspectSeven,
            @NonNull AspectView aspectEight, @NonNull AspectView aspectNine,
            @NonNull CacheImageView imageCover, @NonNull AutoShrinkTextView textTitle,
            @NonNull MyRadioButton radioFirst, @NonNull MyRadioButton radioSecond,
            @NonNull RadioGroup radioGroup, @NonNull AutoShrinkTextView textLabel) {
        this.rootView = rootView;
        this.aspectOne = aspectOne;
        this.aspectTwo = aspectTwo;
        this.aspectThree = aspectThree;
        this.aspectFour = aspectFour;
        this.aspectFive = aspectFive;
        this.aspectSix = aspectSix;
        this.aspectSeven = aspectSeven;
        this.aspectEight = aspectEight;
        this.aspectNine = aspectNine;
        this.imageCover = imageCover;
        this.textTitle = textTitle;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AspectGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the call returns the layout's own root rather than
        // the parent, which is the view bind needs, while parent can still supply layout
        // parameters.
        View root = inflater.inflate(R.layout.aspect_grid, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AspectGridBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // A null lookup breaks out of this block, skipping the constructor and falling through to
        // the throw. With several views missing, only the first in lookup order is reported.
        missingId: {
            id = R.id.aspectOne;
            // findChildViewById returns null when no view with this id is found. A view of another
            // type instead makes this assignment throw ClassCastException.
            AspectView aspectOne = ViewBindings.findChildViewById(rootView, id);
            if (aspectOne == null) {
                break missingId;
            }

            id = R.id.aspectTwo;
            AspectView aspectTwo = ViewBindings.findChildViewById(rootView, id);
            if (aspectTwo == null) {
                break missingId;
            }

            id = R.id.aspectThree;
            AspectView aspectThree = ViewBindings.findChildViewById(rootView, id);
            if (aspectThree == null) {
                break missingId;
            }

            id = R.id.aspectFour;
            AspectView aspectFour = ViewBindings.findChildViewById(rootView, id);
            if (aspectFour == null) {
                break missingId;
            }

            id = R.id.aspectFive;
            AspectView aspectFive = ViewBindings.findChildViewById(rootView, id);
            if (aspectFive == null) {
                break missingId;
            }

            id = R.id.aspectSix;
            AspectView aspectSix = ViewBindings.findChildViewById(rootView, id);
            if (aspectSix == null) {
                break missingId;
            }

            id = R.id.aspectSeven;
            AspectView aspectSeven = ViewBindings.findChildViewById(rootView, id);
            if (aspectSeven == null) {
                break missingId;
            }

            id = R.id.aspectEight;
            AspectView aspectEight = ViewBindings.findChildViewById(rootView, id);
            if (aspectEight == null) {
                break missingId;
            }

            id = R.id.aspectNine;
            AspectView aspectNine = ViewBindings.findChildViewById(rootView, id);
            if (aspectNine == null) {
                break missingId;
            }

            id = R.id.imageCover;
            CacheImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.textCoverTitle;
            AutoShrinkTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.choiceFirst;
            MyRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.choiceSecond;
            MyRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.choiceGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.choiceLabel;
            AutoShrinkTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast requires the root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new AspectGridBinding((LinearLayout) rootView, aspectOne, aspectTwo, aspectThree,
                    aspectFour, aspectFive, aspectSix, aspectSeven, aspectEight, aspectNine,
                    imageCover, textTitle, radioFirst, radioSecond, radioGroup, textLabel);
        }
        // Converts the failing id to its resource name in the form package:id/entry. For example,
        // if only choiceLabel is absent, the entry is choiceLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
