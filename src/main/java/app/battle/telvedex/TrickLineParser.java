/*
 * Reads an enemy's trick text into TrickData objects and adds them to the enemy. The text is split
 * into entries on "][", and each entry is split into columns by the TrickFormat separator. Each
 * column is matched to a TrickFormat.Column by its position and fed to one reused Builder. The
 * enemy's HP is the base for the percentages. The element is the enemy's main or sub origin
 * element, depending on the sub flag column.
 */
package app.battle.telvedex;

import java.util.List;

import kotlin.text.StringsKt;

import app.common.Element;
import app.master.data.TrickFormat;
import app.monster.SlotType;
import com.teltatec.damage2.EnumLookup;

public final class TrickLineParser implements TrickParser {

    public TrickLineParser() {
    }

    @Override
    public void parse(EnemyData enemyData, String data) {
        // If no main element is stored, a trick without a sub element builds to null and is
        // dropped.
        Element defaultElement = (Element) enemyData.getOriginElements().get(SlotType.main);
        Element subElement = (Element) enemyData.getOriginElements().get(SlotType.sub);
        long baseValue = enemyData.getHp();
		List par = StringsKt.split(data, new String[]{"]["}, false, 0);
        TrickData.Builder builder = new TrickData.Builder();
        int index = 0;
        for (int size = par.size(); index < size; ++index) {
			String text = (String) par.get(index);
            // The builder is shared across entries, so it is reset and given the base value again
            // for each one.
            builder.reset();
            builder.setBaseValue(baseValue);
			List par2 = StringsKt.split(text, new String[]{TrickFormat.Column.Companion.getSeparator()}, false, 0);
			boolean isMainElement = true;
            int k = 0;
            for (int columnCount = par2.size(); k < columnCount; ++k) {
                // The position decides the column's meaning; positions with no matching Column are
                // skipped.
                TrickFormat.Column lookup = (TrickFormat.Column) ((EnumLookup) TrickFormat.Column.Companion).findByValue(k);
                if (lookup != null) {
					String value = (String) par2.get(k);
                    switch (lookup) {
                        case trickName:
                            builder.setName(value);
                            break;
                        case attackPercent1:
                            // Text that does not parse as a number counts as 0, here and in the
                            // other numeric columns.
                            builder.setDamage1(StringsKt.toDoubleOrNull(value) != null ? StringsKt.toDoubleOrNull(value) : 0.0);
                            break;
                        case attackCount1:
							int count1 = StringsKt.toIntOrNull(value) != null ? StringsKt.toIntOrNull(value) : 0;
                            builder.setCount1(count1);
                            break;
                        case attackPercent2:
							double damage2 = StringsKt.toDoubleOrNull(value) != null ? StringsKt.toDoubleOrNull(value) : 0.0;
                            builder.setDamage2(damage2);
                            break;
                        case attackCount2:
							int count2 = StringsKt.toIntOrNull(value) != null ? StringsKt.toIntOrNull(value) : 0;
                            builder.setCount2(count2);
                            break;
                        case powerUp:
							double powerUp = StringsKt.toDoubleOrNull(value) != null ? StringsKt.toDoubleOrNull(value) : 0.0;
                            builder.setPowerUp(powerUp);
                            break;
                        case isSubElementFlag:
                            // 0 or unparsable text keeps the main element, and any other integer
                            // switches to the sub element.
                            isMainElement = (StringsKt.toIntOrNull(value) != null ? StringsKt.toIntOrNull(value) : 0) == 0;
                            break;
                        case isFirst:
							// Only a positive value sets first strike; otherwise the false left by
							// reset stays.
							boolean isFirsts = (StringsKt.toIntOrNull(value) != null ? StringsKt.toIntOrNull(value) : 0) > 0;
                            if (isFirsts) {
                                builder.setFirst(isFirsts);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            if (isMainElement) {
                builder.setElement(defaultElement);
            } else {
                builder.markSub();
                // With no sub element stored, a sub-flagged trick falls back to the main element
                // but keeps its sub marker.
                Element element = subElement == null ? defaultElement : subElement;
                builder.setElement(element);
            }
			// A null result means the name or element was missing, and that entry is skipped.
			TrickData trickData = builder.build();
            if (trickData != null) {
                enemyData.addTrick(trickData);
            }
        }
    }
}
