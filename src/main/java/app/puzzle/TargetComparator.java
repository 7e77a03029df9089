/*
 * Orders Target objects by ascending getPriority; both arguments must be Target, or the cast
 * throws.
 */
package app.puzzle;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TargetComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues(((Target)a).getPriority(), ((Target)b).getPriority());
	}
}
