/*
 * Marks a selectable item that belongs to a category; SelectionAdapter groups such items under
 * category headers. DefaultImpls forwards bitmap and fallback-icon lookups to the SelectItem
 * defaults.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import ui.select.SelectItem;

public interface CategorizedItem extends SelectItem {
	CategoryItem getCategory();

	public abstract class DefaultImpls {
		public static Bitmap getBitmap(CategorizedItem item, Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			return SelectItem.SelectItemDefaults.defaultBitmap(item, context);
		}

		public static Integer getFallbackIconRes(CategorizedItem item) {
			return SelectItem.SelectItemDefaults.defaultFallbackIconRes(item);
		}
	}
}
