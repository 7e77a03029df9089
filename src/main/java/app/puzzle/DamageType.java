/*
 * DamageType lists eight damage kinds with int levels 0 to 7 in declaration order, and implements
 * both SelectItem and ConversionKind. getLevel exposes the level, which the companion's
 * findByValue matches through EnumLookup.EnumLookupHelper. fromName parses a constant by name
 * through the same helper. getText maps every constant to a fixed label, and getIconRes yields
 * null for each one, leaving bitmaps and fallback icons to SelectItem.SelectItemDefaults.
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

public enum DamageType implements SelectItem,ConversionKind {
	normal(0),
	fixed(1),
	dependPtAttack(2),
	dependPtHp(3),
	constant(4),
	absorption(5),
	grudge(6),
	random(7);

	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final DamageTypeCompanion companion = new DamageTypeCompanion( null);
	/**
	 * Stored level returned by getLevel; each constant has a distinct level from 0 to 7, so an
	 * Integer in that range matches exactly one constant.
	 */
	private final int value;
	DamageType(int value) {
		this.value = value;
	}

	public static final class DamageTypeCompanion implements EnumLookup {
		@Override
		public DamageType[] getColumnType() {
			return DamageType.values();
		}

		@Override
		public DamageType findByValue(Integer value) {
			return (DamageType) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public DamageType fromName(String name) {
			return (DamageType) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			return fromName(str);
		}

		private DamageTypeCompanion() {
		}

		public DamageTypeCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public String getText() {
		switch (this) {
			case normal:
				return "通常";
			case fixed:
				return "固定";
			case dependPtAttack:
				return "PTの総攻撃力";
			case dependPtHp:
				return "PTの総HP";
			case constant:
				return "一定ダメージ";
			case absorption:
				return "ダメージ分のHP回復";
			case grudge:
				return "恨み";
			case random:
				return "ランダムダメージ";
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
		// Every constant returns null; the throw after the switch is reached only by a constant
		// with no case.
		switch (this) {
			case normal:
				return null;
			case fixed:
				return null;
			case dependPtAttack:
				return null;
			case dependPtHp:
				return null;
			case constant:
				return null;
			case absorption:
				return null;
			case grudge:
				return null;
			case random:
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
