/*
 * Shows one SeriesItem as a thumbnail card in a RecyclerView. bind stores the item, loads its
 * cover image, lets ImageLoader.bindElements fill the extra image slots, and sets the caption.
 * createImageView maps each SlotType slot to one of the card's image views, and a tap posts a
 * CharWrapper of the bound item to EventBus.
 */
package app.charselect;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThumbnailCardBinding;

import app.common.CacheViewFactory;

import app.monster.SlotType;

import app.series.SeriesItem;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;

import icon.IconHelper;
import icon.IconType;
import icon.IconStyle;

import kotlin.NoWhenBranchMatchedException;
import org.greenrobot.eventbus.EventBus;

public final class CharSelectViewHolder2 extends RecyclerView.ViewHolder implements CacheViewFactory {
    private final ThumbnailCardBinding binding;
    /**
     * Null until the first bind; after that it always holds the item most recently bound.
     */
    private SeriesItem item;

    /**
     * Passes a CharWrapper for the bound item to EventBus.getDefault().post. A click that arrives before bind
     * does nothing.
     */
    private static final void onItemClick(CharSelectViewHolder2 holder, View view) {
        SeriesItem current = holder.item;
        if (current != null) {
            EventBus.getDefault().post(new CharWrapper(current));
        }
    }

    @Override
    public CacheImageView createImageView(SlotType elementType) {
        // main maps to iconImage, sub to badgeImage and third to thumbImage.
        switch (elementType) {
            case main:
                return this.binding.iconImage;
            case sub:
                return this.binding.badgeImage;
            case third:
                return this.binding.thumbImage;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public CharSelectViewHolder2(ThumbnailCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        AutoShrinkTextView autoShrinkTextView = binding.rightIconLabel;
        // The chevron is set once here because it is the same for every item the holder shows.
        IconHelper.setIcon(autoShrinkTextView, IconStyle.solid, IconType.chevron_right, null, null);
        // The listener is set once and reads item at click time, so a reused holder posts
        // whichever item it was last bound to.
        this.itemView.setOnClickListener(view -> onItemClick(this, view));
    }

    public final void bind(Context context, SeriesItem item) {
        this.item = item;
        // The cover view is tagged with the item's icon number before ImageLoader.display is
        // called on it.
        this.binding.coverImage.setTag(item.getIconNo());
        ImageLoader.display(item.getIconNo(), this.binding.coverImage, context, true, null);
        // Passes this holder as the CacheViewFactory, so element images land in the views chosen
        // by createImageView.
        ImageLoader.bindElements(item.getExtras(), false, this);
        this.binding.captionText.setText(item.getName());
    }
}
