package app.puzzle;

import java.util.Comparator;

import z4.a_2;

/**
 * Compares getPriority only, not level.
 */
public final class TargetComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return a_2.d(((Target)a).getPriority(), ((Target)b).getPriority());
	}
}
