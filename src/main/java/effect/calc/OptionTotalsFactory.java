/*
 * Holds one shared static Factory whose create method checks the subject type for null and returns
 * a new SubjectTotals bound to it on each call.
 */
package effect.calc;

import app.search.PowerType;

import kotlin.jvm.internal.Intrinsics;

public abstract class OptionTotalsFactory {

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {}

        public final OptionTotals create(PowerType subjectType) {
            Intrinsics.checkNotNullParameter(subjectType, "subjectType");
            return new SubjectTotals(subjectType);
        }
    }
}
