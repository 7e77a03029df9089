/*
 * Holds typed, final references to the views of the killer_kind layout so callers can reach them
 * without repeated lookups. inflate builds the layout from R.layout.killer_kind, can add it to a
 * parent, and passes the root to bind. bind can also be called directly on a root that is already
 * inflated. It looks up the views by resource id in a fixed order and throws at the first one it
 * cannot find. Otherwise it passes every view to the private constructor in one call, and the
 * references never change after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;
import com.teltatec.damage2.view.OnOffButton;
import com.teltatec.damage2.R;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * shared code reach the root through getRoot without knowing this type.
 */
public final class KillerKind implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to LinearLayout, so bind fails with
     * ClassCastException if the layout root has another type.
     */
    private final LinearLayout rootView;
    /**
     * Each public view reference is assigned once in the constructor. The order of these
     * declarations has no effect; only the order of the constructor parameters matters.
     */
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout listLayout;
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;
    public final FrameLayout badgeFrame;
    public final FrameLayout tipFrame;
    public final FrameLayout dimFrame;
    public final AutoShrinkTextView titleText;
    public final AutoShrinkTextView subtitleText;
    public final AutoShrinkTextView labelText;
    public final AutoShrinkTextView hintText;
    public final AutoShrinkTextView noteText;
    public final AutoShrinkTextView summaryText;
    public final AutoShrinkTextView detailText;
    public final AutoShrinkTextView valueText;
    public final TextView counterText;
    public final TextView captionText;
    public final Button primaryButton;
    public final Button secondButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final Button toolButton;
    public final Button saveButton;
    public final Button deleteButton;
    public final OnOffButton toggleButton;
    public final CacheImageView iconImage;
    public final CacheImageView thumbnailImage;
    public final CacheImageView logoImage;
    public final CacheImageView bannerImage;
    public final CacheImageView avatarImage;
    public final CacheImageView photoImage;
    public final CacheImageView iconBadgeImage;
    /**
     * The DialogSpinner fields and the EditValueDialogSpinner field are distinct types. The
     * edit-value field is looked up under R.id.valueListView, not under a spinner id.
     */
    public final DialogSpinner firstSpinner;
    public final DialogSpinner thirdSpinner;
    public final DialogSpinner fourthSpinner;
    public final DialogSpinner fifthSpinner;
    public final DialogSpinner sixthSpinner;
    public final EditValueDialogSpinner editValueSpinner;
    /**
     * Looked up under R.id.selectGridView. The binding only stores it and sets up nothing on it.
     */
    public final RecyclerView itemList;
    /**
     * The parameters are positional and ordered differently from the field declarations, matching
     * the argument list in bind. Several neighbours share a type, such as the Button or
     * CacheImageView arguments. Swapping two of them still compiles but binds the wrong views.
     */
    private KillerKind(
            LinearLayout rootView, Button primaryButton, EditValueDialogSpinner editValueSpinner,
            FrameLayout contentFrame, LinearLayout headerLayout, AutoShrinkTextView titleText,
            DialogSpinner firstSpinner, AutoShrinkTextView subtitleText, TextView counterText,
            Button secondButton, LinearLayout listLayout, DialogSpinner thirdSpinner,
            Button cancelButton, Button confirmButton, CacheImageView iconImage,
            AutoShrinkTextView labelText, LinearLayout footerLayout, AutoShrinkTextView valueText,
            TextView captionText, FrameLayout overlayFrame, RecyclerView itemList,
            CacheImageView thumbnailImage, Button toolButton, DialogSpinner fourthSpinner,
            FrameLayout badgeFrame, AutoShrinkTextView detailText, CacheImageView avatarImage,
            AutoShrinkTextView hintText, AutoShrinkTextView noteText, CacheImageView bannerImage,
            DialogSpinner fifthSpinner, Button deleteButton, Button saveButton,
            DialogSpinner sixthSpinner, FrameLayout tipFrame, AutoShrinkTextView summaryText,
            OnOffButton toggleButton, FrameLayout dimFrame, CacheImageView photoImage,
            CacheImageView logoImage, CacheImageView iconBadgeImage) {
        // These are plain assignments with no checks. bind has already rejected every null lookup
        // before it calls here, so no field is null through that path.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.editValueSpinner = editValueSpinner;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.firstSpinner = firstSpinner;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.secondButton = secondButton;
        this.listLayout = listLayout;
        this.thirdSpinner = thirdSpinner;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
        this.valueText = valueText;
        this.captionText = captionText;
        this.overlayFrame = overlayFrame;
        this.itemList = itemList;
        this.thumbnailImage = thumbnailImage;
        this.toolButton = toolButton;
        this.fourthSpinner = fourthSpinner;
        this.badgeFrame = badgeFrame;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.noteText = noteText;
        this.bannerImage = bannerImage;
        this.fifthSpinner = fifthSpinner;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.sixthSpinner = sixthSpinner;
        this.tipFrame = tipFrame;
        this.summaryText = summaryText;
        this.toggleButton = toggleButton;
        this.dimFrame = dimFrame;
        this.photoImage = photoImage;
        this.logoImage = logoImage;
        this.iconBadgeImage = iconBadgeImage;
    }

    /**
     * Returns the same root instance on every call. That is the view inflate created, or the one
     * the caller passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null inflater, and a non-null parent whenever attachToParent is true, because
     * parent.addView is then called directly.
     */
    public static KillerKind inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching. As a result, root is the layout's own root view and not the parent.
        View root = inflater.inflate(R.layout.killer_kind, parent, false);
        // When attachToParent is false, root is left detached and the caller must add it to a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the addView call. A missing view therefore still throws even though
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Checks that each required view exists under rootView and returns a binding holding them. It
     * creates no views and accepts any root whose hierarchy carries these ids.
     */
    public static KillerKind bind(View rootView) {
        // Declared outside the labeled block so it is still in scope at the throw. After a break
        // it holds the id of the lookup that failed.
        int id;
        // A break out of this labeled block skips the return and lands on the throw below. The
        // return at the end of the block is the only normal exit.
        missingId: {
            // Each lookup first sets id, then calls findChildViewById and breaks on null. Only the
            // first missing view in this order is reported. For example, if both primaryButton and
            // saveButton are absent, the message names primaryButton.
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The EditValueDialogSpinner field is filled from R.id.valueListView. Renaming that id
            // in the layout means changing this line, not the field.
            id = R.id.valueListView;
            EditValueDialogSpinner editValueSpinner = ViewBindings.findChildViewById(rootView, id);
            if (editValueSpinner == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Field names drop numeric suffixes from ids such as titleText2, cancelButton2 and
            // iconImage4. The lookup always uses the id exactly as written here.
            id = R.id.titleText2;
            AutoShrinkTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.firstSpinner;
            DialogSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AutoShrinkTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.thirdSpinner;
            DialogSpinner thirdSpinner = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpinner == null) {
                break missingId;
            }

            id = R.id.cancelButton2;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.iconImage4;
            CacheImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.labelText;
            AutoShrinkTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.valueText;
            AutoShrinkTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // overlayFrame is read from R.id.frameLayout1, so the field name and the layout id
            // differ.
            id = R.id.frameLayout1;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            // itemList is read from R.id.selectGridView.
            id = R.id.selectGridView;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            CacheImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.toolButton;
            Button toolButton = ViewBindings.findChildViewById(rootView, id);
            if (toolButton == null) {
                break missingId;
            }

            id = R.id.fourthSpinner;
            DialogSpinner fourthSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fourthSpinner == null) {
                break missingId;
            }

            id = R.id.badgeFrame;
            FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
            if (badgeFrame == null) {
                break missingId;
            }

            id = R.id.detailText;
            AutoShrinkTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            CacheImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.hintText;
            AutoShrinkTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.noteText;
            AutoShrinkTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            CacheImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.fifthSpinner;
            DialogSpinner fifthSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fifthSpinner == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.sixthSpinner;
            DialogSpinner sixthSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sixthSpinner == null) {
                break missingId;
            }

            id = R.id.tipFrame;
            FrameLayout tipFrame = ViewBindings.findChildViewById(rootView, id);
            if (tipFrame == null) {
                break missingId;
            }

            id = R.id.summaryText;
            AutoShrinkTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // toggleButton is read from R.id.filterToggle and must be an OnOffButton.
            // findChildViewById returns a generic type, so a view of another class under this id
            // throws ClassCastException at this assignment. It does not go through the
            // missing-view path.
            id = R.id.filterToggle;
            OnOffButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.dimFrame;
            FrameLayout dimFrame = ViewBindings.findChildViewById(rootView, id);
            if (dimFrame == null) {
                break missingId;
            }

            // photoImage, logoImage and iconBadgeImage come from R.id.imageView8, imageView9 and
            // imageView10, in that order.
            id = R.id.imageView8;
            CacheImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.imageView9;
            CacheImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.imageView10;
            CacheImageView iconBadgeImage = ViewBindings.findChildViewById(rootView, id);
            if (iconBadgeImage == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast to LinearLayout, and
            // the arguments follow the constructor's parameter order, not the field order.
            return new KillerKind((LinearLayout) rootView, primaryButton, editValueSpinner,
                    contentFrame, headerLayout, titleText, firstSpinner, subtitleText, counterText,
                    secondButton, listLayout, thirdSpinner, cancelButton, confirmButton, iconImage,
                    labelText, footerLayout, valueText, captionText, overlayFrame, itemList,
                    thumbnailImage, toolButton, fourthSpinner, badgeFrame, detailText, avatarImage,
                    hintText, noteText, bannerImage, fifthSpinner, deleteButton, saveButton,
                    sixthSpinner, tipFrame, summaryText, toggleButton, dimFrame, photoImage,
                    logoImage, iconBadgeImage);
        }
        // The local variable shares its name with the block label, which Java allows because
        // labels and variables are in separate namespaces. getResourceName turns the numeric id
        // into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Views found before the failing one are discarded, and no partial binding is returned.
        // The message ends with the resource name, so the failing id is visible in the stack
        // trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
