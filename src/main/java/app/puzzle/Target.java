/*
 * Target names the slots and slot groups an effect can aim at: own at level -1, leader to friend
 * at 0 to 5, the neighbours at 100 and 101, and the groups all, allSub and leftAndRightNeighbour
 * at 1000 to 1002. toScope maps each constant to the TargetScope of the same name. getMembers
 * expands a group into its targets. The companion's findRelativeTarget adds a neighbour's
 * getNeighbourOffset to a slot's level and looks the sum up again through findByValue. getPriority
 * sets a display order apart from the level, which TargetComparator and getSortedTargets use.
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
import kotlin.jvm.internal.Intrinsics;
import com.teltatec.damage2.EnumLookup;
import ui.select.SelectItem;

public enum Target implements SelectItem {
	own(-1),
	leader(0),
	sub1(1),
	sub2(2),
	sub3(3),
	sub4(4),
	friend(5),
	leftNeighbour(100),
	righthNeighbour(101),
	all(1000),
	allSub(1001),
	leftAndRightNeighbour(1002);

	@Override
	public int getLevel() {
		return this.value;
	}

	private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
	public static final TargetCompanion companion = new TargetCompanion( null);
	private final int value;
	Target(int value) {
		this.value = value;
	}

	/**
	 * Exposes the entries in declaration order; getSortedTargets sorts them into a new list and
	 * leaves these as they are.
	 */
	public static EnumEntries getByValue() {
		return byValue;
	}

	public static final class TargetCompanion implements EnumLookup {
		@Override
		public Target[] getColumnType() {
			return Target.values();
		}

		@Override
		public Target findByValue(Integer value) {
			return (Target) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public Target fromName(String name) {
			return (Target) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			return fromName(str);
		}

		// Resolves a neighbour slot from the own slot; null when the result is not a party member slot
		public final Target findRelativeTarget(Target ownPosition, Target relativePosition) {
			Intrinsics.checkNotNullParameter(ownPosition, "ownPosition");
			Intrinsics.checkNotNullParameter(relativePosition, "relativePosition");
			// Only leftNeighbour and righthNeighbour have an offset; any other relativePosition
			// returns null without a lookup.
			Integer offset = relativePosition.getNeighbourOffset();
			if (offset != null) {
				int offsetValue = offset.intValue();
				// Adds the offset to the own slot's level. For example, sub2 (2) with
				// leftNeighbour (-1) looks up 1 and gets sub1, while leader (0) with leftNeighbour
				// looks up -1 and gets own.
				Target target = (Target)((EnumLookup)Target.companion).findByValue(ownPosition.getLevel() + offsetValue);
				if (target == null) {
					return null;
				}

				// Rejects any result outside leader through friend, such as own from leader plus
				// -1, so only a party slot comes back.
				if (!CollectionsKt.listOf(new Target[]{Target.leader, Target.sub1, Target.sub2, Target.sub3, Target.sub4, Target.friend}).contains(target)) {
					return null;
				}

				return target;
			} else {
				return null;
			}
		}

		public final Target[] getSubSlots() {
			// Returns own with sub1 to sub4 and leaves out leader and friend; a new array is built
			// on each call.
			return new Target[]{Target.own, Target.sub1, Target.sub2, Target.sub3, Target.sub4};
		}

		public final List getSortedTargets() {
			// Sorts by getPriority, giving the order all, allSub, own, leader, sub1 to sub4,
			// friend, leftNeighbour, righthNeighbour, leftAndRightNeighbour. In level order, by
			// contrast, all comes after the neighbours.
			return CollectionsKt.sortedWith(Target.getByValue(), new TargetComparator());
		}

		private TargetCompanion() {
		}

		public TargetCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public final TargetScope toScope() {
		// A name-for-name mapping; TargetScope.toTarget is its inverse, so adding a constant needs
		// a case on both sides.
		switch (this) {
			case own:
				return TargetScope.own;
			case leader:
				return TargetScope.leader;
			case sub1:
				return TargetScope.sub1;
			case sub2:
				return TargetScope.sub2;
			case sub3:
				return TargetScope.sub3;
			case sub4:
				return TargetScope.sub4;
			case friend:
				return TargetScope.friend;
			case leftNeighbour:
				return TargetScope.leftNeighbour;
			case righthNeighbour:
				return TargetScope.righthNeighbour;
			case all:
				return TargetScope.all;
			case allSub:
				return TargetScope.allSub;
			case leftAndRightNeighbour:
				return TargetScope.leftAndRightNeighbour;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	// Single slots return null; group targets return the slots they cover
	public final List getMembers() {
		// all covers the six slots from leader to friend without own. allSub covers sub1 to sub4.
		// leftAndRightNeighbour covers the two neighbour targets, not resolved slots.
		switch (this) {
			case own:
				return null;
			case leader:
				return null;
			case sub1:
				return null;
			case sub2:
				return null;
			case sub3:
				return null;
			case sub4:
				return null;
			case friend:
				return null;
			case leftNeighbour:
				return null;
			case righthNeighbour:
				return null;
			case all:
				return CollectionsKt.listOf(new Target[] { leader, sub1, sub2, sub3, sub4, friend });
			case allSub:
				return CollectionsKt.listOf(new Target[] { sub1, sub2, sub3, sub4 });
			case leftAndRightNeighbour:
				return CollectionsKt.listOf(new Target[]{Target.leftNeighbour, Target.righthNeighbour});
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	public final String getDescription() {
		switch (this) {
			case own:
				return "自身";
			case leader:
				return "リーダー";
			case sub1:
				return "一番左のサブ";
			case sub2:
				return "左から二番目のサブ";
			case sub3:
				return "右から二番目のサブ";
			case sub4:
				return "一番右のサブ";
			case friend:
				return "フレンド";
			case leftNeighbour:
				return "左隣";
			case righthNeighbour:
				return "右隣";
			case all:
				return "全員";
			case allSub:
				return "サブ全員";
			case leftAndRightNeighbour:
				return "両隣";
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	public final boolean hasGroup() {
		// True only for all, allSub and leftAndRightNeighbour, the constants for which getMembers
		// gives a list.
		return this.getMembers() != null;
	}

	public final Integer getNeighbourOffset() {
		switch (this) {
			case own:
				return null;
			case leader:
				return null;
			case sub1:
				return null;
			case sub2:
				return null;
			case sub3:
				return null;
			case sub4:
				return null;
			case friend:
				return null;
			case all:
				return null;
			case allSub:
				return null;
			case leftAndRightNeighbour:
				return null;
			case leftNeighbour:
				return -1;
			case righthNeighbour:
				return 1;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	public final int getPriority() {
		// All priorities differ, so sorting by them never ties: the groups come first at 100 and
		// 150, then own through leftAndRightNeighbour rise by 100 each.
		switch (this) {
			case all:
				return 100;
			case allSub:
				return 150;
			case own:
				return 200;
			case leader:
				return 300;
			case sub1:
				return 400;
			case sub2:
				return 500;
			case sub3:
				return 600;
			case sub4:
				return 700;
			case friend:
				return 800;
			case leftNeighbour:
				return 900;
			case righthNeighbour:
				return 1000;
			case leftAndRightNeighbour:
				return 1100;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	public final Target getOpposite() {
		// Swaps leader and friend; every other constant is its own opposite.
		switch (this) {
			case leader:
				return Target.friend;
			case friend:
				return Target.leader;
			default:
				return this;
		}
	}

	@Override
	public String getText() {
		// Short labels: groups and neighbours get an empty string here, while getDescription gives
		// every constant a label.
		switch (this) {
			case leader:
				return "リーダー";
			case friend:
				return "フレンド";
			case all:
			case allSub:
			case leftNeighbour:
			case righthNeighbour:
			case leftAndRightNeighbour:
				return "";
			case own:
				return "自身";
			case sub1:
				return "サブ1";
			case sub2:
				return "サブ2";
			case sub3:
				return "サブ3";
			case sub4:
				return "サブ4";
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
		// Every constant returns null; the throw after the switch runs only for a constant left
		// out.
		switch (this) {
			case leader:
				return null;
			case friend:
				return null;
			case own:
				return null;
			case all:
				return null;
			case allSub:
				return null;
			case sub1:
				return null;
			case sub2:
				return null;
			case sub3:
				return null;
			case sub4:
				return null;
			case leftNeighbour:
				return null;
			case righthNeighbour:
				return null;
			case leftAndRightNeighbour:
				return null;
		}
		throw new NoWhenBranchMatchedException();
	}

}
