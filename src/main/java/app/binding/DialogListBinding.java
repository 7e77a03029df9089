/*
 * Gives callers typed, final references to eleven views of the dialog_list layout and to its
 * ConstraintLayout root, among them a DialogSpinner, a RecyclerView and four CacheImageView views.
 * inflate builds the tree and hands it to bind, which looks up each id in turn and calls the
 * private constructor only when all eleven are found. Fields are set once and are not looked up
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backgroundImage, iconImage, bannerImage and avatarImage hold the views found under
   * button_background, button_logo, button_mask and button_thumbnail.
   */
  @NonNull
  public final CacheImageView backgroundImage;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final CacheImageView iconImage;

  @NonNull
  public final CacheImageView bannerImage;

  /**
   * Holds the view found under R.id.button_text.
   */
  @NonNull
  public final AutoShrinkTextView nameText;

  @NonNull
  public final CacheImageView avatarImage;

  /**
   * Holds the view found under R.id.dialog_summary_text.
   */
  @NonNull
  public final AutoShrinkTextView captionText;

  @NonNull
  public final DialogSpinner spinner;

  @NonNull
  public final FrameLayout spinnerFrame;

  /**
   * Holds the view found under R.id.dialog_list.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Holds the view found under R.id.bottom_frame.
   */
  @NonNull
  public final ConstraintLayout bottomFrame;

  /**
   * Arguments land in fields by position in bind's lookup order; with four CacheImageView and two
   * FrameLayout parameters, a swapped pair compiles but binds the wrong view.
   */
  private DialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CacheImageView buttonBackground, @NonNull FrameLayout buttonFrame,
      @NonNull CacheImageView buttonLogo, @NonNull CacheImageView buttonMask,
      @NonNull AutoShrinkTextView buttonText, @NonNull CacheImageView buttonThumbnail,
      @NonNull AutoShrinkTextView summaryText, @NonNull DialogSpinner spinner,
      @NonNull FrameLayout spinnerFrame, @NonNull RecyclerView list,
      @NonNull ConstraintLayout bottomFrame) {
    this.rootView = rootView;
    this.backgroundImage = buttonBackground;
    this.buttonFrame = buttonFrame;
    this.iconImage = buttonLogo;
    this.bannerImage = buttonMask;
    this.nameText = buttonText;
    this.avatarImage = buttonThumbnail;
    this.captionText = summaryText;
    this.spinner = spinner;
    this.spinnerFrame = spinnerFrame;
    this.itemList = list;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it takes layout params from it; the addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_background;
      // Each found view is cast to its declared type, so a view with this id but another class
      // throws ClassCastException instead of being reported as missing.
      CacheImageView buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_frame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.button_logo;
      CacheImageView buttonLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogo == null) {
        break missingId;
      }

      id = R.id.button_mask;
      CacheImageView buttonMask = ViewBindings.findChildViewById(rootView, id);
      if (buttonMask == null) {
        break missingId;
      }

      id = R.id.button_text;
      AutoShrinkTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_thumbnail;
      CacheImageView buttonThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (buttonThumbnail == null) {
        break missingId;
      }

      id = R.id.dialog_summary_text;
      AutoShrinkTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.spinner;
      DialogSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_frame;
      FrameLayout spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      ConstraintLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // The root cast comes last, after all eleven lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new DialogListBinding((ConstraintLayout) rootView, buttonBackground, buttonFrame,
          buttonLogo, buttonMask, buttonText, buttonThumbnail, summaryText, spinner,
          spinnerFrame, list, bottomFrame);
    }
    // id holds the id that failed; a missing spinner_frame, for example, gives a message ending in
    // a resource name of the form package:id/spinner_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
