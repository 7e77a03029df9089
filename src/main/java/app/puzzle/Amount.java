/*
 * Amount lists four selectable amount levels, each holding an int from 0 to 3 that getLevel
 * returns and the companion's findByValue matches against. getText gives each constant its fixed
 * label, getIconRes returns null for every constant, and getBitmap and getFallbackIconRes pass
 * this constant to SelectItem.SelectItemDefaults. The companion's lookups go through
 * EnumLookup.EnumLookupHelper, and its getColumnType supplies values() as the candidates.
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

public enum Amount implements SelectItem {
	just_a_little(0),
	a_little(1),
	only(2),
	normal(3);

	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	/**
	 * Built once with a null marker; the public marker constructor only forwards to the private
	 * one, so the marker is ignored.
	 */
	public static final AmountCompanion companion = new AmountCompanion( null);
	private final int value;
	Amount(int value) {
		this.value = value;
	}

	public static final class AmountCompanion implements EnumLookup {
		@Override
		public Amount[] getColumnType() {
			return Amount.values();
		}

		@Override
		public Amount findByValue(Integer value) {
			return (Amount) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public Amount fromName(String name) {
			return (Amount) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			return fromName(str);
		}

		private AmountCompanion() {
		}

		public AmountCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		// The default branch is reached only if a constant is added without a case here.
		switch (this) {
			case just_a_little:
				return "ほんの少し";
			case a_little:
				return "少し";
			case only:
				return "のみ";
			case normal:
				return "普通（中くらい)";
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
			case just_a_little: 
				return null;
			case a_little :
				return null;
			case only :
				return null;
			case normal :
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
