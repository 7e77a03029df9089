/*
 * Shows one row of up to four character cells and reports taps on them. bind must run first: it
 * stores the row's page offset and item list, then fills each cell's icon and element images, or
 * hides a cell when the row has fewer items. Cells are addressed by flat index minus pageOffset.
 * showSelected and showReturnLabel change one cell's highlight and label only when that index
 * falls inside this row. A tap becomes a flat index, or the item's own stored index, and goes to
 * the weakly held listener.
 */
package app.charlist;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageGridItemBinding2;
import app.common.CacheViewFactory;
import app.common.ExtensionsKt;
import app.common.ImageViewSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;
import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CharViewHolder extends RecyclerView.ViewHolder {
    /**
     * Items of the current row, at most four. bind sets it, and getItemList throws if it is read
     * before the first bind.
     */
    public List itemList;
    /**
     * Flat index of this row's first cell.
     */
    private int pageOffset;
    private final ImageGridItemBinding2 binding;
    /**
     * Held weakly so that the holder does not keep the listener reachable.
     */
    private final WeakReference listenerRef;

    public CharViewHolder(ImageGridItemBinding2 binding, OnCharSelectListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listenerRef = ExtensionsKt.weakReferenceOf(listener);
        // All four cell roots share one click handler; the tapped view itself tells which cell was
        // hit.
        for (FrameLayout frameLayout : new FrameLayout[]{binding.charRootView0, binding.charRootView1, binding.charRootView2, binding.charRootView3}) {
            frameLayout.setOnClickListener(view -> CharViewHolder.onRootViewClick(CharViewHolder.this, view));
        }
    }

    /**
     * Picks cell i's main, sub and e3 image views, and falls back to cell 0's views when i lies
     * outside the four-element arrays.
     */
    private final CacheViewFactory makeCharImages(int i) {
        CacheImageView cacheImageView = (CacheImageView) ArraysKt.getOrNull(getMainElementImages(), i);
        if (cacheImageView == null) {
            cacheImageView = getMainElementImages()[0];
        }
        CacheImageView cacheImageView2 = (CacheImageView) ArraysKt.getOrNull(getSubElementImages(), i);
        if (cacheImageView2 == null) {
            cacheImageView2 = getSubElementImages()[0];
        }
        CacheImageView cacheImageView3 = (CacheImageView) ArraysKt.getOrNull(getE3ElementImages(), i);
        if (cacheImageView3 == null) {
            cacheImageView3 = getE3ElementImages()[0];
        }
        return new ImageViewSet(cacheImageView, cacheImageView2, cacheImageView3);
    }

    /**
     * True when targetIndex lies in pageOffset..pageOffset+columns-1, e.g. 4..7 for offset 4,
     * whether or not the row actually holds that many items.
     */
    private final boolean isInRange(int targetIndex) {
        if (targetIndex >= this.pageOffset) {
            return targetIndex <= getLastIndex();
        }
        return false;
    }

    private static final void onRootViewClick(CharViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNull(view);
        holder.onCharClicked(view);
    }

    /**
     * Returns a cell to its unselected look by hiding the highlight and rewriting the label.
     * Indices outside this row, and missing views or items, are ignored.
     */
    public final void showReturnLabel(int index) {
        if (isInRange(index)) {
            int offset = index - this.pageOffset;
            View backgroundView = (View) ArraysKt.getOrNull(getSelectedBackgrounds(), offset);
            if (backgroundView == null) {
                return;
            }
            TextView label = (TextView) ArraysKt.getOrNull(getPositionLabels(), offset);
            if (label == null) {
                return;
            }
            CharItem charItem = (CharItem) CollectionsKt.getOrNull(getItemList(), offset);
            if (charItem == null) {
                return;
            }
            backgroundView.setVisibility(View.INVISIBLE);
            String text;
            // An item with a stored index is labelled with that index plus one followed by に戻る, so
            // index 2 reads 3に戻る.
            if (charItem.hasIndex()) {
                Integer returnIndex = charItem.getIndex();
                Intrinsics.checkNotNull(returnIndex);
                text = (returnIndex.intValue() + 1) + "に戻る";
            } else {
                // Otherwise the label is the flat index plus one, so flat index 5 shows 6.
                text = String.valueOf(index + 1);
            }
            label.setText(text);
            ExtensionsKt.setTextColorRes(label, R.color.textNormal);
        }
    }

    /**
     * This getter and the other view-array getters each build a fresh four-element array from the
     * binding, ordered by cell position, so index i always means the same cell across them.
     */
    public final CacheImageView[] getArrowImages() {
        CacheImageView cacheImageView = this.binding.arrowImage0;
        Intrinsics.checkNotNullExpressionValue(cacheImageView, "arrowImage0");
        CacheImageView cacheImageView2 = this.binding.arrowImage1;
        Intrinsics.checkNotNullExpressionValue(cacheImageView2, "arrowImage1");
        CacheImageView cacheImageView3 = this.binding.arrowImage2;
        Intrinsics.checkNotNullExpressionValue(cacheImageView3, "arrowImage2");
        CacheImageView cacheImageView4 = this.binding.arrowImage3;
        Intrinsics.checkNotNullExpressionValue(cacheImageView4, "arrowImage3");
        return new CacheImageView[]{cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4};
    }

    public final CacheImageView[] getIconImages() {
        CacheImageView cacheImageView = this.binding.iconImage0;
        Intrinsics.checkNotNullExpressionValue(cacheImageView, "iconImage0");
        CacheImageView cacheImageView2 = this.binding.iconImage1;
        Intrinsics.checkNotNullExpressionValue(cacheImageView2, "iconImage1");
        CacheImageView cacheImageView3 = this.binding.iconImage2;
        Intrinsics.checkNotNullExpressionValue(cacheImageView3, "iconImage2");
        CacheImageView cacheImageView4 = this.binding.iconImage3;
        Intrinsics.checkNotNullExpressionValue(cacheImageView4, "iconImage3");
        return new CacheImageView[]{cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4};
    }

    public final View[] getCharRootViews() {
        FrameLayout frameLayout = this.binding.charRootView0;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "charRootView0");
        FrameLayout frameLayout2 = this.binding.charRootView1;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "charRootView1");
        FrameLayout frameLayout3 = this.binding.charRootView2;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "charRootView2");
        FrameLayout frameLayout4 = this.binding.charRootView3;
        Intrinsics.checkNotNullExpressionValue(frameLayout4, "charRootView3");
        return new View[]{frameLayout, frameLayout2, frameLayout3, frameLayout4};
    }

    /**
     * Last flat index this row can hold, e.g. offset 8 gives 11, even when the row is only partly
     * filled.
     */
    public final int getLastIndex() {
        return (this.pageOffset + CharListAdapter.Companion.getColumns()) - 1;
    }

    public final List getItemList() {
        List list = this.itemList;
        if (list != null) {
            return list;
        }
        // throwUninitializedPropertyAccessException always throws, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("itemList");
        return null;
    }

    public final CacheImageView[] getMainElementImages() {
        CacheImageView cacheImageView = this.binding.mainElementImage0;
        Intrinsics.checkNotNullExpressionValue(cacheImageView, "mainElementImage0");
        CacheImageView cacheImageView2 = this.binding.mainElementImage1;
        Intrinsics.checkNotNullExpressionValue(cacheImageView2, "mainElementImage1");
        CacheImageView cacheImageView3 = this.binding.mainElementImage2;
        Intrinsics.checkNotNullExpressionValue(cacheImageView3, "mainElementImage2");
        CacheImageView cacheImageView4 = this.binding.mainElementImage3;
        Intrinsics.checkNotNullExpressionValue(cacheImageView4, "mainElementImage3");
        return new CacheImageView[]{cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4};
    }

    public final TextView[] getPositionLabels() {
        AutoShrinkTextView autoShrinkTextView = this.binding.positionLabel0;
        Intrinsics.checkNotNullExpressionValue(autoShrinkTextView, "positionLabel0");
        AutoShrinkTextView autoShrinkTextView2 = this.binding.positionLabel1;
        Intrinsics.checkNotNullExpressionValue(autoShrinkTextView2, "positionLabel1");
        AutoShrinkTextView autoShrinkTextView3 = this.binding.positionLabel2;
        Intrinsics.checkNotNullExpressionValue(autoShrinkTextView3, "positionLabel2");
        AutoShrinkTextView autoShrinkTextView4 = this.binding.positionLabel3;
        Intrinsics.checkNotNullExpressionValue(autoShrinkTextView4, "positionLabel3");
        return new TextView[]{autoShrinkTextView, autoShrinkTextView2, autoShrinkTextView3, autoShrinkTextView4};
    }

    public final View[] getSelectedBackgrounds() {
        View view = this.binding.selectedBackgroundView0;
        Intrinsics.checkNotNullExpressionValue(view, "selectedBackgroundView0");
        View view2 = this.binding.selectedBackgroundView1;
        Intrinsics.checkNotNullExpressionValue(view2, "selectedBackgroundView1");
        View view3 = this.binding.selectedBackgroundView2;
        Intrinsics.checkNotNullExpressionValue(view3, "selectedBackgroundView2");
        View view4 = this.binding.selectedBackgroundView3;
        Intrinsics.checkNotNullExpressionValue(view4, "selectedBackgroundView3");
        return new View[]{view, view2, view3, view4};
    }

    public final CacheImageView[] getSubElementImages() {
        CacheImageView cacheImageView = this.binding.subElementImage0;
        Intrinsics.checkNotNullExpressionValue(cacheImageView, "subElementImage0");
        CacheImageView cacheImageView2 = this.binding.subElementImage1;
        Intrinsics.checkNotNullExpressionValue(cacheImageView2, "subElementImage1");
        CacheImageView cacheImageView3 = this.binding.subElementImage2;
        Intrinsics.checkNotNullExpressionValue(cacheImageView3, "subElementImage2");
        CacheImageView cacheImageView4 = this.binding.subElementImage3;
        Intrinsics.checkNotNullExpressionValue(cacheImageView4, "subElementImage3");
        return new CacheImageView[]{cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4};
    }

    public final CacheImageView[] getE3ElementImages() {
        CacheImageView cacheImageView = this.binding.e3ElementImage0;
        Intrinsics.checkNotNullExpressionValue(cacheImageView, "e3ElementImage0");
        CacheImageView cacheImageView2 = this.binding.e3ElementImage1;
        Intrinsics.checkNotNullExpressionValue(cacheImageView2, "e3ElementImage1");
        CacheImageView cacheImageView3 = this.binding.e3ElementImage2;
        Intrinsics.checkNotNullExpressionValue(cacheImageView3, "e3ElementImage2");
        CacheImageView cacheImageView4 = this.binding.e3ElementImage3;
        Intrinsics.checkNotNullExpressionValue(cacheImageView4, "e3ElementImage3");
        return new CacheImageView[]{cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4};
    }

    /**
     * Must run before showSelected, showReturnLabel or a tap, because those read the pageOffset
     * and itemList stored here.
     */
    public final void bind(int pageOffset, List itemList, int selectedIndex) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.pageOffset = pageOffset;
        setItemList(itemList);
        int columns = CharListAdapter.Companion.getColumns();
        // Loops over every column, not just the items given, so that cells past the end of the
        // list are hidden instead of keeping a previous row's content.
        for (int i = 0; i < columns; i++) {
            CharItem charItem = (CharItem) CollectionsKt.getOrNull(itemList, i);
            if (charItem != null) {
                CacheImageView arrowImage = getArrowImages()[i];
                // i2 is the flat index of cell i.
                int i2 = i + pageOffset;
                // No arrow in front of the very first item.
                arrowImage.setVisibility(i2 == 0 ? View.INVISIBLE : View.VISIBLE);
                getCharRootViews()[i].setVisibility(View.VISIBLE);
                CacheImageView cacheImageView = getIconImages()[i];
                // The icon view is tagged with the item's key before the image load starts.
                cacheImageView.setTag(charItem.getNo());
                ImageLoader.display(charItem.getNo(), cacheImageView, arrowImage.getContext(), true, null);
                // The element map fills the three element views that makeCharImages picks for this
                // cell.
                ImageLoader.bindElements(charItem.getElementList(), false, makeCharImages(i));
                // Each filled cell is fully redrawn as selected or unselected, since a recycled
                // holder may still show another row's state.
                if (i2 == selectedIndex) {
                    showSelected(i2);
                } else {
                    showReturnLabel(i2);
                }
            } else {
                getArrowImages()[i].setVisibility(View.INVISIBLE);
                getCharRootViews()[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does nothing if the listener is gone, the view is not a cell root, or the cell has no item.
     */
    public final void onCharClicked(View view) {
        CharItem charItem;
        Intrinsics.checkNotNullParameter(view, "view");

        final OnCharSelectListener listener = (OnCharSelectListener) this.listenerRef.get();
        if (listener == null) {
            return;
        }

        // -1 when the view is not one of the four cell roots.
        final int indexOfClickView = ArraysKt.indexOf(getCharRootViews(), view);
        if (indexOfClickView < 0) {
            return;
        }

        charItem = (CharItem) CollectionsKt.getOrNull(getItemList(), indexOfClickView);
        if (charItem == null) {
            return;
        }

        int index;
        // An item's stored index takes priority over its position.
        if (charItem.hasIndex()) {
            Integer itemIndex = charItem.getIndex();
            Intrinsics.checkNotNull(itemIndex);
            index = itemIndex;
        } else {
            // Flat position of the tapped cell; cell 2 at offset 8 reports 10.
            index = indexOfClickView + this.pageOffset;
        }
        listener.onItemSelected(charItem, index);
    }

    public final void setItemList(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemList = list;
    }

    /**
     * Marks a cell as selected: shows its highlight and sets the label to 選択中 in the hpMid colour.
     * Unlike showReturnLabel, it needs only the views and not the item.
     */
    public final void showSelected(int index) {
        if (isInRange(index)) {
            int offset = index - this.pageOffset;
            View backgroundView = (View) ArraysKt.getOrNull(getSelectedBackgrounds(), offset);
            if (backgroundView == null) {
                return;
            }
            TextView label = (TextView) ArraysKt.getOrNull(getPositionLabels(), offset);
            if (label == null) {
                return;
            }
            backgroundView.setVisibility(View.VISIBLE);
            label.setText("選択中");
            ExtensionsKt.setTextColorRes(label, R.color.hpMid);
        }
    }
}
