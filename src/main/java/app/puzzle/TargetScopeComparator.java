/*
 * Orders TargetScope values by the getPriority of their Target through toTarget, the same ordering
 * that TargetComparator gives Target.
 */
package app.puzzle;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TargetScopeComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues(((TargetScope)a).toTarget().getPriority(), ((TargetScope)b).toTarget().getPriority());
	}
}
