package app.puzzle;

import java.util.Comparator;

import z4.a_2;

/**
 * Goes through toTarget, so scopes and targets always sort in the same order.
 */
public final class TargetScopeComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return a_2.d(((TargetScope)a).toTarget().getPriority(), ((TargetScope)b).toTarget().getPriority());
	}
}
