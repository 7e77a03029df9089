/*
 * CureType lists four ways a cure value can be given, each holding an int level from 0 to 3, and
 * it also implements ConversionKind. getLevel returns that level, and the companion's findByValue
 * matches it through EnumLookup.EnumLookupHelper.findByIntValue. fromName resolves a constant by
 * name through parseEnum, and getColumnType supplies values() for both lookups. getText maps each
 * constant to its fixed label, and getIconRes returns null for all four.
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

public enum CureType implements SelectItem,ConversionKind {
	dependCureStatus(0),
	percentCure(1),
	fixedCureValue(2),
	juwel(3);

	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final CureTypeCompanion companion = new CureTypeCompanion( null);
	private final int value;
	CureType(int value) {
		this.value = value;
	}

	public static final class CureTypeCompanion implements EnumLookup {
		@Override
		public CureType[] getColumnType() {
			return CureType.values();
		}

		@Override
		public CureType findByValue(Integer value) {
			return (CureType) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public CureType fromName(String name) {
			return (CureType) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			// Same result as fromName, returned as the wider Enum type.
			return fromName(str);
		}

		private CureTypeCompanion() {
		}

		public CureTypeCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		// Each constant has a case, so the default branch throws only after a constant is added
		// without a label.
		switch (this) {
			case dependCureStatus:
				return "回復力×○倍";
			case percentCure:
				return "最大HPの％回復";
			case fixedCureValue:
				return "一定値回復";
			case juwel:
				return "覚醒";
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
			case dependCureStatus: 
				return null;
			case percentCure :
				return null;
			case fixedCureValue :
				return null;
			case juwel :
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
