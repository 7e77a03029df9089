/*
 * Position lists nine positions with int levels 0 to 8, which getLevel returns. The companion
 * turns an Integer level, a name or a list of values into constants through
 * EnumLookup.EnumLookupHelper, and getColumnType supplies values() as the candidates. getText maps
 * each position to a fixed label, and getIconRes returns null for all nine. getBitmap and
 * getFallbackIconRes defer to SelectItem.SelectItemDefaults.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.teltatec.damage2.EnumLookup;
import ui.select.SelectItem;

public enum Position implements SelectItem {
	left(0),
	right(1),
	top(2),
	bottom(3),
	center(4),
	leftTop(5),
	rightTop(6),
	leftBottom(7),
	rightBottom(8);

	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final PositionCompanion companion = new PositionCompanion( null);
	private final int value;
	Position(int value) {
		this.value = value;
	}

	public static final class PositionCompanion implements EnumLookup {
		@Override
		public Position[] getColumnType() {
			return Position.values();
		}

		/**
		 * Converts a whole list in one call by passing this companion to
		 * EnumLookupHelper.parseEnumList; the helper's list is returned as is.
		 */
		public List parseList(List values) {
			return EnumLookup.EnumLookupHelper.parseEnumList(this, values);
		}

		@Override
		public Position findByValue(Integer value) {
			return (Position) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public Position fromName(String name) {
			return (Position) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			return fromName(str);
		}

		private PositionCompanion() {
		}

		public PositionCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		// The default branch throws only if a constant is added without a label here.
		switch (this) {
			case left:
				return "左端";
			case right:
				return "右端";
			case top:
				return "上";
			case bottom:
				return "下";
			case center:
				return "中央";
			case leftTop:
				return "左上角";
			case rightTop:
				return "右上角";
			case leftBottom:
				return "左下角";
			case rightBottom:
				return "右下角";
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
		// All nine constants return null; the trailing throw is reached only by a constant left
		// out of this switch.
		switch (this) {
			case left: 
				return null;
			case right:
				return null;
			case top:
				return null;
			case bottom:
				return null;
			case center:
				return null;
			case leftTop:
				return null;
			case rightTop:
				return null;
			case leftBottom:
				return null;
			case rightBottom:
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
