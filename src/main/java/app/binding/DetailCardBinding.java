/*
 * Gives callers typed, final references to nine views of the detail_card layout and to its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each id in
 * a fixed order and reaches the private constructor only when all nine are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.character_name.
   */
  @NonNull
  public final AutoShrinkTextView dateText;

  /**
   * coverImage and thumbnailImage hold the CacheImageView views found under R.id.banner and
   * R.id.cost_kind_icon.
   */
  @NonNull
  public final CacheImageView coverImage;

  /**
   * Holds the view found under R.id.cost_kind.
   */
  @NonNull
  public final AutoShrinkTextView priceText;

  @NonNull
  public final CacheImageView thumbnailImage;

  /**
   * titleText, subtitleText and totalDamageLabel hold the views found under event_name,
   * series_name and spell_card_title.
   */
  @NonNull
  public final AutoShrinkTextView titleText;

  @NonNull
  public final AutoShrinkTextView subtitleText;

  @NonNull
  public final AutoShrinkTextView totalDamageLabel;

  /**
   * Holds the view found under R.id.cost_count.
   */
  @NonNull
  public final AutoShrinkTextView ratingText;

  /**
   * Declared as a plain TextView and found under R.id.cost_count_prefix.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Called only from bind; arguments map to fields by position, and several share
   * AutoShrinkTextView, so a swapped pair compiles but wires the wrong views.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoShrinkTextView characterName, @NonNull CacheImageView banner,
      @NonNull AutoShrinkTextView costKind, @NonNull CacheImageView costKindIcon,
      @NonNull AutoShrinkTextView eventName, @NonNull AutoShrinkTextView seriesName,
      @NonNull AutoShrinkTextView spellCardTitle, @NonNull AutoShrinkTextView costCount,
      @NonNull TextView costCountPrefix) {
    this.rootView = rootView;
    this.dateText = characterName;
    this.coverImage = banner;
    this.priceText = costKind;
    this.thumbnailImage = costKindIcon;
    this.titleText = eventName;
    this.subtitleText = seriesName;
    this.totalDamageLabel = spellCardTitle;
    this.ratingText = costCount;
    this.footerText = costCountPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params and is attached only by the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.character_name;
      AutoShrinkTextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.banner;
      CacheImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cost_kind;
      AutoShrinkTextView costKind = ViewBindings.findChildViewById(rootView, id);
      if (costKind == null) {
        break missingId;
      }

      id = R.id.cost_kind_icon;
      CacheImageView costKindIcon = ViewBindings.findChildViewById(rootView, id);
      if (costKindIcon == null) {
        break missingId;
      }

      id = R.id.event_name;
      AutoShrinkTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.series_name;
      AutoShrinkTextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.spell_card_title;
      AutoShrinkTextView spellCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (spellCardTitle == null) {
        break missingId;
      }

      id = R.id.cost_count;
      AutoShrinkTextView costCount = ViewBindings.findChildViewById(rootView, id);
      if (costCount == null) {
        break missingId;
      }

      id = R.id.cost_count_prefix;
      // The target type here is TextView, so any TextView subclass with this id is accepted,
      // unlike the lookups above that require AutoShrinkTextView or CacheImageView.
      TextView costCountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (costCountPrefix == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all nine lookups, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new DetailCardBinding((ConstraintLayout) rootView, characterName, banner, costKind,
          costKindIcon, eventName, seriesName, spellCardTitle, costCount, costCountPrefix);
    }
    // id holds the id that failed; if banner is missing, character_name has already been found,
    // and the message ends with a resource name of the form package:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
