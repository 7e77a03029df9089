/*
 * Tells a GridLayoutManager how many columns each adapter position spans. It reads a list of
 * ItemType values that runs parallel to the adapter: headers take the full span count and items
 * take one column.
 */
package app.picker;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private final int spanCount;
	private final List itemTypes;

	public SpanSizeLookup(int spanCount, List itemTypeList) {
		super();
		Intrinsics.checkNotNullParameter(itemTypeList, "itemTypeList");
		this.spanCount = spanCount;
		this.itemTypes = itemTypeList;
	}

	@Override
	public int getSpanSize(int position) {
		ItemType itemType = (ItemType) CollectionsKt.getOrNull(this.itemTypes, position);
		if (itemType == null) {
			// Positions past the end of the list fall back to a single column instead of throwing.
			return 1;
		}

		int spanSize;
		switch (itemType) {
			case item:
				spanSize = 1;
				break;
			case category:
				// With spanCount 3 a header fills a whole row, so the next item starts on a new
				// row.
				spanSize = this.spanCount;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		return spanSize;
	}

	public static enum ItemType {
		item,
		category;

		private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
	}
}
