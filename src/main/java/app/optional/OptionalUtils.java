/*
 * Static helpers that unwrap a java.util.Optional to its value, or else to a given default or to
 * null.
 */
package app.optional;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public abstract class OptionalUtils {
    public static final <T> T getOrDefault(Optional<T> thiz, T defaultValue) {
        Intrinsics.checkNotNullParameter(thiz, "<this>");
        // An empty Optional yields defaultValue, which may itself be null.
        return (thiz.isPresent()) ? thiz.get() : defaultValue;
    }

    public static final <T> T getOrNull(Optional<T> thiz) {
        Intrinsics.checkNotNullParameter(thiz, "<this>");
        return thiz.orElse(null);
    }
}
