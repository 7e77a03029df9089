/*
 * Keeps the distinct values added under each conversion kind: add makes a kind's list on first use
 * and appends only unseen values, get returns that list, and clear drops every kind, so get gives
 * null again.
 */
package app.evolution.repo;

import app.common.ExtensionsKt;
import app.puzzle.ConversionKind;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Values per kind, each kept once in the order they were first added.
 */
public final class ValueStore implements Serializable {
    /**
     * The kinds keep the order in which each was first added.
     */
    private final Map<ConversionKind, List<String>> values = new LinkedHashMap<>();

    public final void add(ConversionKind kind, String value) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(value, "value");
        List<String> list = values.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            values.put(kind, list);
        }
        ExtensionsKt.addIfAbsent(list, value);
    }

    /**
     * Null when nothing was added under this kind.
     */
    public final List<String> get(ConversionKind kind) {
        return values.get(kind);
    }

    public final boolean isEmpty() {
        // Tests each list rather than the map, so kinds holding only empty lists count as empty.
        for (List<String> list : values.values()) {
            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final void clear() {
        values.clear();
    }
}
