/*
 * PowerKind distinguishes attack from cure, with levels 0 and 1, and implements SelectItem and
 * ConversionKind. Its companion resolves a constant from an Integer level through
 * EnumLookup.EnumLookupHelper.findByIntValue over values(). Unlike the similar enums, it has no
 * name lookup. getText gives each kind its fixed label, getIconRes returns null for both, and
 * bitmaps and fallback icons come from SelectItem.SelectItemDefaults.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.teltatec.damage2.EnumLookup;
import ui.select.SelectItem;

public enum PowerKind implements SelectItem,ConversionKind {
	attack(0),
	cure(1);
	
	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final PowerKindCompanion companion = new PowerKindCompanion( null);
	private final int value;
	PowerKind(int value) {
		this.value = value;
	}

	public static final class PowerKindCompanion implements EnumLookup {
		@Override
		public PowerKind[] getColumnType() {
			return PowerKind.values();
		}

		@Override
		public PowerKind findByValue(Integer value) {
			return (PowerKind) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		private PowerKindCompanion() {
		}

		public PowerKindCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		// Both constants have a case; the default throws only for a constant added without one.
		switch (this) {
			case attack:
				return "攻撃力";
			case cure:
				return "回復力";
			default:
				throw new NoWhenBranchMatchedException();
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
		switch (this) {
			case attack: 
				return null;
			case cure :
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
