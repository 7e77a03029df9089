/*
 * TargetScope mirrors Target constant for constant, with the same names and levels, and converts
 * back through toTarget, so group members, descriptions and priorities all come from Target. The
 * companion's expandScope takes a list of scopes and adds each group scope whose member slots are
 * all present. getAllScopes lists every scope in Target priority order. getText reuses
 * Target.getDescription, so groups and neighbours get a label here even though Target.getText
 * leaves theirs empty.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.teltatec.damage2.EnumLookup;
import ui.select.SelectItem;

public enum TargetScope implements SelectItem {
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
	public static final TargetScopeCompanion companion = new TargetScopeCompanion( null);
	private final int value;
	TargetScope(int value) {
		this.value = value;
	}

	public static EnumEntries getByValue() {
		return byValue;
	}

	public static final class TargetScopeCompanion implements EnumLookup {
		@Override
		public TargetScope[] getColumnType() {
			return TargetScope.values();
		}

		// Adds the group scopes whose members are all present ("all" also implies "allSub"), then sorts by priority
		public final List expandScope(List existList) {
			Intrinsics.checkNotNullParameter(existList, "existList");
			// Works on a copy, so existList itself is not changed; any duplicates in it are kept.
			List result = CollectionsKt.toMutableList((Collection) existList);
			// Iterates in declaration order, so all is tested before allSub and can already be in
			// the result when allSub's shortcut checks for it.
			Iterator iterator = TargetScope.getByValue().iterator();
			while (iterator.hasNext()) {
				TargetScope scope = (TargetScope) iterator.next();
				if (result.contains(scope)) {
					continue;
				}
				switch (scope) {
					case all:
					case leftAndRightNeighbour:
					case allSub: {
						// Maps the group's Target members back to scopes; for all, these are
						// leader, sub1 to sub4 and friend.
						List members = scope.toTarget().getMembers();
						if (members != null) {
							Iterable memberTargets = (Iterable) members;
							ArrayList targetScopes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memberTargets, 10));
							for (Target target : (Iterable<Target>) memberTargets) {
								targetScopes.add(target.toScope());
							}
							boolean allContained = true;
							for (Object member : targetScopes) {
								if (!result.contains((TargetScope) member)) {
									allContained = false;
									break;
								}
							}
							// For example, [leader, sub1, sub2, sub3, sub4, friend] gains all and
							// then allSub, but not leftAndRightNeighbour. [all] alone gains allSub
							// through the shortcut even though no sub slot is present.
							boolean shouldAdd = allContained || (scope == TargetScope.allSub && result.contains(TargetScope.all));
							if (shouldAdd) {
								result.add(scope);
							}
						}
						break;
					}
					default:
						break;
				}
			}
			// Sorted by Target priority, so the first example ends as all, allSub, leader, sub1 to
			// sub4, friend; a list of zero or one entries needs no sort.
			if (result.size() > 1) {
				CollectionsKt.sortWith(result, new TargetScopeComparator());
			}
			return result;
		}

		public final List getAllScopes() {
			// Same order as Target.getSortedTargets, converted scope by scope, so all comes first
			// and leftAndRightNeighbour last.
			Iterable targets = (Iterable) Target.companion.getSortedTargets();
			ArrayList scopes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targets, 10));
			for (Target target : (Iterable<Target>) targets) {
				scopes.add(target.toScope());
			}
			return scopes;
		}

		@Override
		public TargetScope findByValue(Integer value) {
			return (TargetScope) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
		}

		public TargetScope fromName(String name) {
			return (TargetScope) EnumLookup.EnumLookupHelper.parseEnum(this, name);
		}

		public Enum fromName2(String str) {
			return fromName(str);
		}

		private TargetScopeCompanion() {
		}

		public TargetScopeCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public final Target toTarget() {
		// Inverse of Target.toScope; a new constant needs a case in both.
		switch (this) {
			case own:
				return Target.own;
			case leader:
				return Target.leader;
			case sub1:
				return Target.sub1;
			case sub2:
				return Target.sub2;
			case sub3:
				return Target.sub3;
			case sub4:
				return Target.sub4;
			case friend:
				return Target.friend;
			case leftNeighbour:
				return Target.leftNeighbour;
			case righthNeighbour:
				return Target.righthNeighbour;
			case all:
				return Target.all;
			case leftAndRightNeighbour:
				return Target.leftAndRightNeighbour;
			case allSub:
				return Target.allSub;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	@Override
	public String getText() {
		// Unlike Target.getText, this gives every scope a non-empty label, groups included.
		return this.toTarget().getDescription();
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
