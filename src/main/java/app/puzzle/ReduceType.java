/*
 * ReduceType picks between two reductions, percent with level 0 and constant with level 1, and
 * implements SelectItem and ConversionKind. The companion maps an Integer level or a name back to
 * a constant through EnumLookup.EnumLookupHelper, using values() from getColumnType. getText
 * returns a fixed label for each constant, while getIconRes returns null for both.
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

public enum ReduceType implements SelectItem,ConversionKind {
	percent(0),
	constant(1);

	@Override
	public int getLevel() {
		return value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final ReduceTypeCompanion companion = new ReduceTypeCompanion( null);
	/**
	 * Level returned by getLevel and matched by the companion's findByValue.
	 */
	private final int value;
	ReduceType(int _value) {
		value = _value;
	}

	public static final class ReduceTypeCompanion implements EnumLookup {
		@Override
		public ReduceType[] getColumnType() {
			return ReduceType.values();
		}

		@Override
		public ReduceType findByValue(Integer value) {
			return (ReduceType) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public ReduceType fromName(String name) {
			return (ReduceType) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			return fromName(str);
		}

		private ReduceTypeCompanion() {
		}

		public ReduceTypeCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		switch (this) {
			case percent:
				return "%減少";
			case constant:
				return "一定値にする";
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
		// Here the throw sits in the default branch instead of after the switch; either way it
		// runs only for a constant without a case.
		switch (this) {
			case percent:
				return null;
			case constant:
				return null;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

}
