/*
 * Sorts a list of effect items into views by their DamageAttribute type: items whose type reports
 * absorbing, the first mt item, passive guard items and part items. The constructor makes a
 * separate pass over the input for each view, so every list keeps input order and one item can
 * appear in more than one view. buildSummary turns the passive guard items into one text of their
 * condition titles and rates. It caches that text on the first successful call.
 */
package app.effects;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ExtensionsKt;
import app.params.ParamKey;
import app.params.StringParam;
import app.skill.Attribute;

public final class EffectGroup {
    private final List<EffectItem> enabledItems;
    private final List<EffectItem> passiveGuardItems;
    private final List<EffectItem> partItems;
    /**
     * Stays null until buildSummary produces a text; a null result is not cached, so it is
     * recomputed on every call.
     */
    private String cachedText;
    /**
     * First item of type mt in input order, or null when the input has none.
     */
    private final EffectItem mtItem;

    public EffectGroup(List<? extends EffectItem> sgDataList) {
        Intrinsics.checkNotNullParameter(sgDataList, "sgDataList");
        Iterable iterable = (Iterable) sgDataList;
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            Object item1;
            Object item2 = item1 = (EffectItem) item;
            // Membership here depends on the type's isAbsorbing flag, not on a single attribute
            // value.
            if (((EffectItem) item1).getType().isAbsorbing()) {
                list.add(item2);
            }
        }
        this.enabledItems = list;
        Iterator iterator = iterable.iterator();
        Object obj;
        // Stops at the first match, so any later mt items are ignored.
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((EffectItem) obj).getType() == DamageAttribute.mt) {
                break;
            }
        } while (true);
        this.mtItem = (EffectItem) obj;
        ArrayList list2 = new ArrayList();
        for (Object item2 : iterable) {
            Object item1;
            Object item3 = item1 = (EffectItem) item2;
            if (((EffectItem) item1).getType() == DamageAttribute.passiveGuard) {
                list2.add(item3);
            }
        }
        this.passiveGuardItems = list2;
        ArrayList list3 = new ArrayList();
        for (Object item3 : iterable) {
            Object item1;
            Object item4 = item1 = (EffectItem) item3;
            if (((EffectItem) item1).getType() == DamageAttribute.parts) {
                list3.add(item4);
            }
        }
        this.partItems = list3;
    }

    public final List<EffectItem> getEnabledItems() {
        return this.enabledItems;
    }

    public final EffectItem getMtItem() {
        return this.mtItem;
    }

    public final List<EffectItem> getPartItems() {
        return this.partItems;
    }

    public final List<EffectItem> getPassiveGuardItems() {
        return this.passiveGuardItems;
    }

    /**
     * Builds and caches the summary of the passive guard items: their conditions separated by "/",
     * followed by the shared rate, or each item's own rate when the rates differ.
     */
    public final String buildSummary() {
        // The lists are fixed after construction, so the cached text is only reused and never
        // rebuilt.
        String cached = this.cachedText;
        if (cached != null) {
            return cached;
        }
        if (this.passiveGuardItems.isEmpty()) {
            return null;
        }
        List<EffectItem> guardItems = this.passiveGuardItems;
        boolean hasDifferentRates = false;
        // The first guard item's rate is the reference. If that item has no rate option, or its
        // value is null, the method returns null even when other items carry rates.
        StringParam firstRate = guardItems.get(0).findOption(ParamKey.doubleValue);
        if (firstRate != null) {
            String rate = firstRate.getValue();
            if (rate != null) {
                for (EffectItem item : this.passiveGuardItems) {
                    StringParam itemRate = item.findOption(ParamKey.doubleValue);
                    if (itemRate == null) {
                        continue;
                    }
                    String value = itemRate.getValue();
                    // Items with a missing rate or a null value never count as differing; a single
                    // different non-null value switches to per-item rates.
                    if (value != null && !Intrinsics.areEqual(value, rate)) {
                        hasDifferentRates = true;
                        break;
                    }
                }
                StringBuilder builder = ExtensionsKt.toStringBuilder("");
                for (EffectItem item : this.passiveGuardItems) {
                    // Puts a "/" between item entries once the builder already holds text.
                    ExtensionsKt.appendIfNotEmpty(builder, "/");
                    StringBuilder conditions = ExtensionsKt.toStringBuilder("");
                    List<Attribute> conditionList = item.getConditionList();
                    // An item with no condition option adds no conditions and no rate of its own.
                    if (conditionList == null) {
                        continue;
                    }
                    for (Attribute attribute : conditionList) {
                        ExtensionsKt.appendSeparatorIfNotEmpty(conditions);
                        conditions.append(attribute.getTitle());
                    }
                    builder.append(conditions);
                    // When rates differ, each item's own rate follows its conditions. For example,
                    // condition A at "10" and condition B at "20" gives "A10%/B20%" plus the fixed
                    // suffix. If both rates are "10", it gives "A/B10%" plus the suffix.
                    if (hasDifferentRates) {
                        StringParam itemRate = item.findOption(ParamKey.doubleValue);
                        if (itemRate != null) {
                            String value = itemRate.getValue();
                            if (value == null) {
                                continue;
                            }
                            builder.append(value);
                            builder.append("%");
                        }
                    }
                }
                if (!hasDifferentRates) {
                    builder.append(rate);
                    builder.append("%");
                }
                // The fixed suffix is appended in both cases before the text is cached.
                String summary = builder.append("\u6e1b\u5c11").toString();
                Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
                this.cachedText = summary;
                return summary;
            }
        }
        return null;
    }
}
