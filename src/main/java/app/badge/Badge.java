package app.badge;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.ImageBinding;
import com.teltatec.damage2.SolvavikInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.common.SerializableItem;
import app.monster.ConditionSpec;
import app.monster.ConditionType;
import kotlin.text.StringsKt;
import ui.select.SelectItem;

/**
 * One team badge: its id and the values read from the badge table. Id 0 is the empty badge (no
 * badge chosen), which has no values. Two badges are equal when their ids are.
 */
public final class Badge implements Serializable, SelectItem {
    public static final BadgeFactory factory = new BadgeFactory();
    public static final BadgeFactory companion = factory;
    public static final BadgeFactory Companion = factory;

    private final int id;
    private final EnumMap<BadgeKey, String> values;

    public Badge(int id, Map<BadgeKey, String> values) {
        this.id = id;
        this.values = new EnumMap<>(BadgeKey.class);
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public static Badge empty() {
        return factory.create();
    }

    public static final class BadgeFactory {
        private BadgeFactory() {
        }

        /**
         * A new empty badge.
         */
        public final Badge create() {
            return new Badge(0, null);
        }

        public final Badge getDefault() {
            return create();
        }
    }

    public final int getId() {
        return this.id;
    }

    /**
     * The number stored for the badge in the saved party (the myset badge columns).
     */
    public final int getValue() {
        return this.id;
    }

    public final int getType() {
        Double type = getDouble(BadgeKey.type);
        return type != null ? type.intValue() : 0;
    }

    /**
     * Order in the badge picker; null sorts first.
     */
    public final Integer getSortKey() {
        Double sortKey = getDouble(BadgeKey.sortKey);
        return sortKey != null ? Integer.valueOf(sortKey.intValue()) : null;
    }

    /**
     * True for a badge under which the assists do not count.
     */
    public final boolean isDisabled() {
        Double flag = getDouble(BadgeKey.invalidAssist);
        return flag != null && flag.intValue() > 0;
    }

    public final boolean isAssistDisabled() {
        return isDisabled();
    }

    public final boolean isInvalidAssist() {
        return isDisabled();
    }

    public final boolean isValid() {
        return !isDisabled();
    }

    public final String getString(BadgeKey key) {
        return this.values.get(key);
    }

    /**
     * Null when the badge has no value for the key or the text is not a number.
     */
    public final Double getDouble(BadgeKey key) {
        String text = this.values.get(key);
        return text != null ? StringsKt.toDoubleOrNull(text.trim()) : null;
    }

    public final Double getValue(BadgeKey key) {
        return getDouble(key);
    }

    public final Float getFloat(BadgeKey key) {
        Double value = getDouble(key);
        return value != null ? Float.valueOf(value.floatValue()) : null;
    }

    /**
     * The comma separated ids stored for the key; unparsable parts are skipped. Null when the
     * badge has no value for the key.
     */
    public final List<Integer> getValues(BadgeKey key) {
        String text = this.values.get(key);
        if (text == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String part : text.split(",")) {
            Integer value = StringsKt.toIntOrNull(part.trim());
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * The awakenings named by the ids stored for the key; unknown ids are skipped.
     */
    public final List<SolvavikInfo> getSolvavikList(BadgeKey key) {
        List<Integer> ids = getValues(key);
        if (ids == null) {
            return null;
        }
        List<SolvavikInfo> list = new ArrayList<>();
        for (Integer id : ids) {
            SolvavikInfo solvavik = SolvavikInfo.companion.findByIdOrNull(id);
            if (solvavik != null) {
                list.add(solvavik);
            }
        }
        return list;
    }

    /**
     * The awakenings the badge adds to the party, one entry per awakening with how often it is
     * listed.
     */
    public final List<SerializableItem> getEntries() {
        List<SolvavikInfo> solvaviks = getSolvavikList(BadgeKey.solvavikIds);
        if (solvaviks == null) {
            return Collections.emptyList();
        }
        List<SerializableItem> entries = new ArrayList<>();
        List<SolvavikInfo> seen = new ArrayList<>();
        for (SolvavikInfo solvavik : solvaviks) {
            if (!seen.contains(solvavik)) {
                seen.add(solvavik);
                entries.add(new SerializableItem(solvavik, Collections.frequency(solvaviks, solvavik)));
            }
        }
        return entries;
    }

    /**
     * The element-and-type condition of the badge's status powers, from the names listed under
     * BadgeKey.condition. A badge without that value names nothing, so its condition always holds.
     */
    public final ConditionSpec getSkillInfo() {
        return new ConditionSpec(ConditionType.elementAndType, getString(BadgeKey.condition), 1.0, 1.0, 1.0);
    }

    @Override
    public int getLevel() {
        return this.id;
    }

    @Override
    public String getText() {
        return getString(BadgeKey.badgeName);
    }

    @Override
    public Integer getIconRes() {
        return null;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return ImageBinding.instance.loadBadgeBitmap(context, this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Badge && ((Badge) other).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public String toString() {
        return "Badge(id=" + this.id + ", values=" + this.values + ")";
    }
}
