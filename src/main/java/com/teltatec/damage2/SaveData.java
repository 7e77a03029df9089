/*
 * Holds a monster's save record as a map from SaveKey to string, and converts it to and from a
 * single line. toSaveString writes the values of all twenty keys in index order, joined by ",.,",
 * with "$NULL$" for missing values. The string constructor splits such a line back by position and
 * turns that marker into null. The MonsterSnapshot constructor fills each key from a snapshot.
 * getString and getInt read the values back, and getInt falls back to the key's default.
 */
package com.teltatec.damage2;

import app.common.CommonUtils;
import app.common.Element;
import app.common.Utils;
import app.monster.SlotType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class SaveData {
    private Map fields;
    public static final SaveData.Companion Companion = new SaveData.Companion();


    public final String toSaveString() {
        String saveString = "";
        String deli = ",.,";

        //enum 順に実行（indexが小さい順）して保存する
        int idx = 0;
        // idx counts up from 0 until fromIndex finds no key. A new SaveKey must take the next
        // unused index, or it and any later keys are never written.
        while (true) {
            SaveData.SaveKey key = (SaveData.SaveKey) SaveData.SaveKey.Companion.fromIndex(idx);
            if (key == null) //idxが一致するkeyがなくなればループ終了。
                break;
            //最初は区切り文字を付けない。
            String current = (String) this.fields.get(key);
            // Example: with no="12", ic missing and lv="5", the line begins "12,.,$NULL$,.,5".
            if (current == null) current = "$NULL$";
            saveString += (idx == 0 ? "" : deli) + current;
            ++idx;
        }

        Utils.log(saveString);
        return saveString;
    }

    public final String getString(SaveData.SaveKey key) {
        String ret = (String)this.fields.get(key);
        // Both an absent key and a stored "$NULL$" read back as null.
        return ret != null && !ret.equals("$NULL$") ? ret : null;
    }

    public final int getInt(SaveData.SaveKey key) {
        String value = (String)this.fields.get(key);
        Integer result = null;
        if (value != null) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                result = null;
            }
        }
        // Example: if lv is missing or holds "abc", this returns lv's default of 1. If hPlus holds
        // "50", it returns 50.
        return result != null ? result.intValue() : key.getDefaultValue();
    }

    public SaveData(String saveStr) {
        super();
        this.fields = (Map)(new HashMap());
        Utils.log("ConvertStart:" + saveStr);
        // Pattern.quote is needed because split takes a regex in which "." matches any character.
        // The limit of -1 keeps trailing empty segments, so an empty last value is read as an
        // empty string.
        List list = Arrays.asList(saveStr.split(Pattern.quote(",.,"), -1));
        Utils.log(list.toString());
        int i = 0;

        for (int size = list.size(); i < size; ++i) {
            SaveData.SaveKey saveKey = (SaveData.SaveKey) SaveData.SaveKey.Companion.fromIndex(i);
            // Segments after index 19 are ignored. Keys with no segment stay absent, so they read
            // as null or as their default.
            if (saveKey == null) break;
            String value = (String) list.get(i);
            value =
                    "$NULL$".equals(value) ? null : value;

            this.fields.put(saveKey, value);
        }
    }

    public SaveData(MonsterSnapshot data) {
        this.fields = (Map)(new HashMap());
        this.fields.put(SaveData.SaveKey.no, data.getName());
        // ic is always stored as null, so it is saved as "$NULL$".
        this.fields.put(SaveData.SaveKey.ic, null);
        this.fields.put(SaveData.SaveKey.lv, String.valueOf(data.getCurrentLevel()));
        Element element = (Element)data.getStatusMap().get(SlotType.main);
        this.fields.put(SaveData.SaveKey.mainElement, element != null ? element.getEnumName() : null);
        element = (Element)data.getStatusMap().get(SlotType.sub);
        this.fields.put(SaveData.SaveKey.subElement, element != null ? element.getEnumName() : null);
        this.fields.put(SaveData.SaveKey.hPlus, CommonUtils.intToString(data.getLevelCapHp()));
        this.fields.put(SaveData.SaveKey.aPlus, CommonUtils.intToString(data.getLevelCapAttack()));
        this.fields.put(SaveData.SaveKey.cPlus, CommonUtils.intToString(data.getLevelCapCure()));
        String solvavik;
        // Example: with a count of 3, choosing 3 stores "-1". Choosing 1 stores intToString(1).
        if(data.getSolvavikCount() == data.getSelectedSolvavik()){
            solvavik = "-1";
        } else {
            solvavik = CommonUtils.intToString(data.getSelectedSolvavik());
        }

        this.fields.put(SaveData.SaveKey.solvavik, solvavik);
        this.fields.put(SaveData.SaveKey.senzaiStr, data.getSkillCodes());
        this.fields.put(SaveData.SaveKey.s2no, data.getPatternSize());
        this.fields.put(SaveData.SaveKey.s2lv, CommonUtils.intToString(data.getCost()));
        this.fields.put(SaveData.SaveKey.s2plus, CommonUtils.intToString(data.getIdValue()));
        Map extras = data.getExtras();
        // If the snapshot has no extras, both s2main and s2sub are stored as null.
        Element s2Element = extras != null ? (Element)extras.get(SlotType.main) : null;
        this.fields.put(SaveData.SaveKey.s2main, s2Element != null ? s2Element.getEnumName() : null);
        extras = data.getExtras();
        s2Element = extras != null ? (Element)extras.get(SlotType.sub) : null;
        this.fields.put(SaveData.SaveKey.s2sub, s2Element != null ? s2Element.getEnumName() : null);
        this.fields.put(SaveData.SaveKey.s2ic, data.getKillerType());
        this.fields.put(SaveData.SaveKey.s2nowSolvavik, CommonUtils.intToString(data.getKillerKind()));
        this.fields.put(SaveData.SaveKey.limitSolvavik, String.valueOf(data.getUpdateDuration()));
        this.fields.put(SaveData.SaveKey.transFormBaseNo, data.getDescription());
        Integer rank = data.getRank();
        int rankval = 0;
        // A null rank is saved as "0".
        if(rank != null){
            rankval = rank;
        }
        this.fields.put(SaveData.SaveKey.synchroSolvavikId, String.valueOf(rankval));
    }

    public enum SaveKey {
        /**
         * The first number is the key's position in the saved line and the second is getInt's
         * default. Indexes must stay unique and unchanged, or saved lines load into the wrong
         * keys.
         */
        no(0, 0),
        ic(1, 0),
        lv(2, 1),
        mainElement(3, 0),
        subElement(4, 0),
        hPlus(5, 99),
        aPlus(6, 99),
        cPlus(7, 99),
        solvavik(8, -1),
        senzaiStr(9, 0),
        s2no(10, 0),
        s2lv(11, 1),
        s2plus(12, 297),
        s2main(13, 0),
        s2sub(14, 0),
        s2ic(15, 0),
        s2nowSolvavik(16, -1),
        limitSolvavik(17, 0),
        transFormBaseNo(18, 0),
        synchroSolvavikId(19, 0);

        public static final SaveData.SaveKey.Companion Companion = new SaveData.SaveKey.Companion();
        private final int index;
        private final int defaultValue;

        public final int getDefaultValue() {
            return defaultValue;
        }

        public final int getIndex() {
            return index;
        }

        private SaveKey(int index, int defaultValue) {
            this.index = index;
            this.defaultValue = defaultValue;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Scans every key and returns null when none has the index. Both conversion loops use
             * that null as their end marker.
             */
            public final SaveData.SaveKey fromIndex(int index) {
                SaveData.SaveKey[] keys = SaveData.SaveKey.values();

                for (SaveData.SaveKey it : keys) {
                    if (it.getIndex() == index) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
