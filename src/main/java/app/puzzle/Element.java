/*
 * Element lists the five attack elements with levels 0 to 4, plus main with level 999, which is
 * kept apart from that range. Unlike the other select enums, its companion offers no lookup, only
 * getAttackElements, which lists the five elements and leaves out main. getText is empty for every
 * element except main. getIconRes takes the five elements' icons from background resources of
 * app.common.Element constants and gives main none.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ui.select.SelectItem;

public enum Element implements SelectItem {
	fire(0),
	water(1),
	wood(2),
	light(3),
	dark(4),
	main(999);
	
	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final ElementCompanion companion = new ElementCompanion( null);
	private final int value;
	Element(int value) {
		this.value = value;
	}

	public static final class ElementCompanion {
		public final List getAttackElements() {
			// Built on each call, ordered fire, water, wood, light, dark.
			return CollectionsKt.listOf(new Element[]{Element.fire, Element.water, Element.wood, Element.light, Element.dark});
		}

		private ElementCompanion() {
		}

		public ElementCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		switch (this) {
			case main:
				return "主";
			default:
				return "";
		}
	}

	@Override
	public Bitmap getBitmap(Context context) {
		return SelectItem.SelectItemDefaults.defaultBitmap(this, context);
	}

	@Override
	public Integer getFallbackIconRes() {
		return SelectItem.SelectItemDefaults.defaultFallbackIconRes(this);
	}
	
	@Override
	public Integer getIconRes() {
		// main returns null; any constant added without a case falls through to the throw.
		switch (this) {
			case fire : 
				return app.common.Element.火.getBackgroundResId();
			case water : 
				return app.common.Element.水.getBackgroundResId();
			case wood : 
				return app.common.Element.木.getBackgroundResId();
			case light : 
				return app.common.Element.光.getBackgroundResId();
			case dark : 
				return app.common.Element.闇.getBackgroundResId();
			case main : 
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
