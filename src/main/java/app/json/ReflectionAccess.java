/*
 * Answers whether a reflective member may be accessed, using AccessibleObject.canAccess when the
 * runtime offers it and allowing everything otherwise. It also supplies a filter policy that
 * returns ALLOW when no filters are given. The checker is picked once, when AccessChecker is first
 * loaded.
 */
package app.json;

import com.google.gson.ReflectionAccessFilter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import support.CastCheck;

public abstract class ReflectionAccess {
    public static boolean canAccess(AccessibleObject object, Object instance) {
        return AccessChecker.checker.canAccess(object, instance);
    }

    /**
     * With an empty list every rawType gets ALLOW, and the type itself is never inspected.
     */
    public static ReflectionAccessFilter.FilterResult policyFor(List filters, Class rawType) {
        Iterator it = filters.iterator();
        if (it.hasNext()) {
            // Filters are not supported here; a non-empty list fails.
            CastCheck.check(it.next());
            throw null;
        }
        return ReflectionAccessFilter.FilterResult.ALLOW;
    }

    private abstract static class AccessChecker {
        static final AccessChecker checker;

        static {
            AccessChecker candidate;
            if (JavaVersions.supportsCanAccess()) {
                try {
                    // The method is looked up reflectively so that this class still loads on
                    // runtimes whose AccessibleObject has no canAccess. If the lookup fails, the
                    // permissive fallback below is used.
                    final Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", new Class[]{Object.class});
                    candidate = new AccessChecker() {
                        @Override
                        boolean canAccess(AccessibleObject accessibleObject, Object instance) {
                            try {
                                return (Boolean) canAccessMethod.invoke(accessibleObject, new Object[]{instance});
                            } catch (Exception e) {
                                // Any reflective failure, including an exception thrown inside
                                // canAccess, is rethrown unchecked rather than treated as a
                                // denial.
                                throw new RuntimeException("Failed invoking canAccess", e);
                            }
                        }
                    };
                } catch (NoSuchMethodException e) {
                    candidate = null;
                }
            } else {
                candidate = null;
            }
            checker = candidate == null ? new AccessChecker() {
                @Override
                boolean canAccess(AccessibleObject accessibleObject, Object instance) {
                    return true;
                }
            } : candidate;
        }

        abstract boolean canAccess(AccessibleObject object, Object instance);
    }
}
