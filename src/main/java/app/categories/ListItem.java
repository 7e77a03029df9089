/*
 * Row data for ItemListAdapter: a title and a description, both required non-null and shown as the
 * row's text, plus two display flags fixed at construction. A mutable selected flag makes the
 * adapter hide the row's content while it is true.
 */
package app.categories;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListItem {
	public static final Companion companion = new Companion((DefaultConstructorMarker) null);
	private final String title;
	private final String description;
	private final boolean dividerHidden;
	private final boolean iconVisible;
	/**
	 * Defaults to false; ItemListAdapter hides the row container while this is true.
	 */
	private boolean selected;

	public ListItem(String title, String description, boolean dividerHidden, boolean iconVisible) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(description, "description");

		this.title = title;
		this.description = description;
		this.dividerHidden = dividerHidden;
		this.iconVisible = iconVisible;
	}

	public final String getDescription() {
		return description;
	}

	public final String getTitle() {
		return title;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final boolean isDividerHidden() {
		return dividerHidden;
	}

	public final boolean isIconVisible() {
		return iconVisible;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
