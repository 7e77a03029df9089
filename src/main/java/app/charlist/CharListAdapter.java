/*
 * Feeds a RecyclerView in which each row shows up to four items, taken in order from one flat
 * list, and tracks which flat index is selected. bindHolder cuts the list into one row's slice and
 * hands it to CharViewHolder.bind. Each holder reports taps back through onItemSelected, which
 * redraws the old and new cells through holders looked up by adapter position. The RecyclerView is
 * held weakly from onAttachedToRecyclerView until onDetachedFromRecyclerView, and findHolder finds
 * nothing outside that window.
 */
package app.charlist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageGridItemBinding2;
import app.common.ExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CharListAdapter extends RecyclerView.Adapter implements OnCharSelectListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Items per row; row count, row offsets and the holders' cell loops are all derived from it.
     */
    private static final int columns = 4;
    private final WeakReference contextRef;
    private final List items;
    private WeakReference recyclerRef;
    /**
     * A flat index into items, not a row position; it starts from the constructor argument.
     */
    private int selectedIndex;

    public static final class Companion {
        private Companion() {
        }

        public final int getColumns() {
            return CharListAdapter.getColumnCount();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CharListAdapter(Context context, int selectedIndex, List dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.items = dataList;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
        this.selectedIndex = selectedIndex;
    }

    public static final int getColumnCount() {
        return columns;
    }

    /**
     * Maps a flat item index to its row by truncating division, e.g. index 9 with 4 columns gives
     * row 2.
     */
    private final int toPageIndex(final int index) {
        return (int) (index / (double) columns);
    }

    /**
     * Returns null when no RecyclerView is attached, when the reference has been cleared, or when
     * the row holding the index is not currently laid out.
     */
    private final CharViewHolder findHolder(int index) {
        CharViewHolder charViewHolder = null;
        if (this.recyclerRef != null) {
            RecyclerView recyclerView = (RecyclerView) recyclerRef.get();
            if (recyclerView != null) {
                RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(toPageIndex(index));
                if (view instanceof CharViewHolder) {
                    charViewHolder = (CharViewHolder) view;
                }
            }
        }
        return charViewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerRef = ExtensionsKt.weakReferenceOf(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        WeakReference<RecyclerView> weakReference = this.recyclerRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.recyclerRef = null;
    }

    /**
     * Throws if selectedIndex lies outside items, e.g. when the list is empty.
     */
    public final CharItem getSelected() {
        return (CharItem) this.items.get(this.selectedIndex);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int i) {
        bindHolder((CharViewHolder) view, i);
    }

    /**
     * Collects indices first through first+3 for the row and stops at the end of the list. For
     * example, row 2 of 10 items spans 8 to 11 and yields only items 8 and 9.
     */
    public void bindHolder(CharViewHolder holder, final int pageIndex) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final List pageItems = new ArrayList();
        int i = columns;
        final int first = pageIndex * i;
        final int last = (i + first) - 1;
        if (first <= last) {
            int i3 = first;
            while (true) {
                final CharItem charItemWithIndex = (CharItem) CollectionsKt.getOrNull(this.items, i3);
                if (charItemWithIndex == null) {
                    break;
                }
                pageItems.add(charItemWithIndex);
                if (i3 == last) {
                    break;
                } else {
                    i3++;
                }
            }
        }
        // first becomes the holder's page offset, so its cells can turn their positions back into
        // flat indices.
        holder.bind(first, pageItems, this.selectedIndex);
    }

    @Override
    public int getItemCount() {
        final int itemCount = this.items.size();
        // Rows needed for every item, rounded up: 10 items give ceil(2.5) = 3, and an empty list
        // gives 0.
        return (int) Math.ceil(itemCount / (double) columns);
    }

    @Override
    public CharViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageGridItemBinding2 imageGridItemBindingInflate = ImageGridItemBinding2.inflate(LayoutInflater.from((Context) this.contextRef.get()), parent, false);
        Intrinsics.checkNotNullExpressionValue(imageGridItemBindingInflate, "inflate(...)");
        return new CharViewHolder(imageGridItemBindingInflate, this);
    }

    @Override // app.charlist.OnCharSelectListener
    public void onItemSelected(CharItem item, int index) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Selecting the already selected index does nothing.
        if (index == this.selectedIndex) {
            return;
        }
        // The old cell returns to its normal label before the new one is marked. A null holder
        // means that row is off screen and will redraw from selectedIndex on its next bind.
        CharViewHolder charViewHolderFindHolder = findHolder(this.selectedIndex);
        if (charViewHolderFindHolder != null) {
            charViewHolderFindHolder.showReturnLabel(this.selectedIndex);
        }
        CharViewHolder charViewHolderFindHolder2 = findHolder(index);
        // selectedIndex is only updated when the holder for the new index is found.
        if (charViewHolderFindHolder2 == null) {
            return;
        }
        charViewHolderFindHolder2.showSelected(index);
        this.selectedIndex = index;
    }
}
