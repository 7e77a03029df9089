/*
 * Holds the state of one monster unit in sixteen final fields and turns it to and from a compact
 * string. A UnitState is built from a MonsterSnapshot, from a PartyMonster, or from every value
 * given directly. UnitStateCodec takes a UnitState plus a position and fills an insertion-ordered
 * map from UnitStateKey to text, mostly base 36. serialize writes each entry as a two-character
 * key followed by its value. Parser.parse splits a saved string on commas back into such a map,
 * and toUnitState rebuilds a UnitState from it, or gives null when a required entry is missing or
 * unreadable.
 */
package app.monster;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.MonsterSnapshot;
import com.teltatec.damage2.PartyMonster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.ExtensionsKt;
import app.common.IdProvider;

public final class UnitState {
    private final int nowAttackPlus;
    private final int nowCurePlus;
    private final int nowHpPlus;
    private final int nowSolvavik;
    private final int nowLimitSolvavikId;
    private final int nowLv;
    /**
     * Decimal number text. The codec stores it only when it parses as an int; if it does not, the
     * no entry is absent and toUnitState returns null.
     */
    private final String number;
    /**
     * The codec writes each skill's code as two base-36 characters, and leaves the entry out when
     * the list is empty.
     */
    private final List<BattleSkill> senzaiList;
    private final int skill2AttackPlus;
    private final int skill2CurePlus;
    private final int skill2HpPlus;
    private final int skill2Lv;
    /**
     * The codec writes the five other skill2 values only when this parses as an int. Otherwise
     * they are dropped and decode as 0.
     */
    private final String skill2No;
    private final int skill2NowSolvavik;
    /**
     * Boxed so that a missing value can be null.
     */
    private final Integer synchroSolvavikId;
    private final String transformBaseNo;

    /**
     * Copies values from a snapshot. Unlike the PartyMonster constructor, it takes no skill2
     * values from a separate data state.
     */
    public UnitState(MonsterSnapshot data) {
        this.number = data.getName();
        this.transformBaseNo = data.getDescription();
        this.senzaiList = data.parseSkills();
        this.nowLv = data.getCurrentLevel();
        this.nowHpPlus = data.getLevelCapHp();
        this.nowAttackPlus = data.getLevelCapAttack();
        int skillLv = data.getLevelCapCure();
        this.nowCurePlus = skillLv;
        this.nowSolvavik = data.getSelectedSolvavik();
        this.nowLimitSolvavikId = data.getUpdateDuration();
        this.skill2No = data.getPatternSize();
        this.skill2Lv = data.getCost();
        // The attack and cure plus values below copy this one, so all three are 99 when
        // getIdValue() returns 297, and 0 otherwise.
        this.skill2HpPlus = data.getIdValue() == 297 ? 99 : 0;
        this.skill2AttackPlus = this.skill2HpPlus;
        this.skill2CurePlus = this.skill2AttackPlus;
        this.skill2NowSolvavik = data.getKillerKind();
        this.synchroSolvavikId = data.getRank();
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getTransformBaseNo() {
        return this.transformBaseNo;
    }

    public final List<BattleSkill> getSenzaiList() {
        return this.senzaiList;
    }

    public final int getNowLv() {
        return this.nowLv;
    }

    public final int getNowHpPlus() {
        return this.nowHpPlus;
    }

    public final int getNowAttackPlus() {
        return this.nowAttackPlus;
    }

    public final int getNowCurePlus() {
        return this.nowCurePlus;
    }

    public final int getNowSolvavik() {
        return this.nowSolvavik;
    }

    public final int getNowLimitSolvavikId() {
        return this.nowLimitSolvavikId;
    }

    public final String getSkill2No() {
        return this.skill2No;
    }

    public final int getSkill2Lv() {
        return this.skill2Lv;
    }

    public final int getSkill2HpPlus() {
        return this.skill2HpPlus;
    }

    public final int getSkill2AttackPlus() {
        return this.skill2AttackPlus;
    }

    public final int getSkill2CurePlus() {
        return this.skill2CurePlus;
    }

    public final int getSkill2NowSolvavik() {
        return this.skill2NowSolvavik;
    }

    public final Integer getSynchroSolvavikId() {
        return this.synchroSolvavikId;
    }

    /**
     * Takes the current values from the monster itself and the skill2 values from its data state.
     */
    public UnitState(PartyMonster monster) {
        this.number = monster.monsterNo;
        String str2 = monster.getFirstTransformName();
        this.transformBaseNo = str2;
        // toMutableList builds a new list, so later changes to monster.members do not reach this
        // state.
        this.senzaiList = CollectionsKt.toMutableList(monster.members);
        this.nowLv = monster.currentLevel;
        this.nowHpPlus = monster.levelCapHp;
        this.nowAttackPlus = monster.levelCapAttack;
        this.nowCurePlus = monster.levelCapCure;
        this.nowSolvavik = monster.selectedSolvavik;
        SolvavikInfo solvavik = monster.solvavikHolder.getSelectedItem();
        // Stored as 0 when there is no current solvavik.
        this.nowLimitSolvavikId = solvavik != null ? solvavik.getIdValue() : 0;
        SolvavikInfo assist = monster.getAssistMonster();
        // Stays null without an assist monster. In that case the codec writes no synchroSolvavikId
        // entry.
        this.synchroSolvavikId = assist != null ? Integer.valueOf(assist.getLevel()) : null;
        MonsterData monsterData = monster.getDataState();
        String mobNo = monsterData.getMobNo();
        this.skill2No = mobNo;
        int lv = monsterData.getLevel();
        this.skill2Lv = lv;
        int hpPlus = monsterData.getHpPlus();
        this.skill2HpPlus = hpPlus;
        int attackPlus = monsterData.getAttackPlus();
        this.skill2AttackPlus = attackPlus;
        int curePlus = monsterData.getCurePlus();
        this.skill2CurePlus = curePlus;
        int chosen = monsterData.getChosen();
        this.skill2NowSolvavik = chosen;
    }

    /**
     * Sets every field as given, with no checks. toUnitState uses it with decoded values.
     */
    public UnitState(String number, String transformBaseNo, List<BattleSkill> senzaiList, int nowLv, int nowHpPlus, int nowAttackPlus, int nowCurePlus, int nowSolvavik, int nowLimitSolvavikId, String skill2No, int skill2Lv, int skill2HpPlus, int skill2AttackPlus, int skill2CurePlus, int skill2NowSolvavik, Integer synchroSolvavikId) {
        this.number = number;
        this.transformBaseNo = transformBaseNo;
        this.senzaiList = senzaiList;
        this.nowLv = nowLv;
        this.nowHpPlus = nowHpPlus;
        this.nowAttackPlus = nowAttackPlus;
        this.nowCurePlus = nowCurePlus;
        this.nowSolvavik = nowSolvavik;
        this.nowLimitSolvavikId = nowLimitSolvavikId;
        this.skill2No = skill2No;
        this.skill2Lv = skill2Lv;
        this.skill2HpPlus = skill2HpPlus;
        this.skill2AttackPlus = skill2AttackPlus;
        this.skill2CurePlus = skill2CurePlus;
        this.skill2NowSolvavik = skill2NowSolvavik;
        this.synchroSolvavikId = synchroSolvavikId;
    }

    /* Compact string form of a UnitState: each entry is a two-character base-36 key followed by its value. */
    public static final class UnitStateCodec {
        /**
         * Shared Parser that turns saved strings back into codecs.
         */
        public static final Parser Companion = new Parser(null);
        /**
         * Insertion order fixes the order of serialize's output. Each key holds one value, and a
         * later put replaces the earlier value without moving the key.
         */
        private Map<UnitStateKey, String> map = new LinkedHashMap<>();

        /**
         * Each constant's index is its id inside saved strings. Changing an index would make
         * strings saved earlier decode into different fields.
         */
        public enum UnitStateKey implements IdProvider {
            no(0),
            transFormBaseNo(1),
            senzaiListStr(2),
            nowLv(3),
            nowHpPlus(4),
            nowAttackPlus(5),
            nowCurePlus(6),
            nowSolvavik(7),
            nowLimitSolvavikId(8),
            skill2No(9),
            skill2Lv(10),
            skill2HpPlus(11),
            skill2AttackPlus(12),
            skill2CurePlus(13),
            skill2NowSolvavik(14),
            charPosition(15),
            synchroSolvavikId(16);

            private final int index;
            private static final EnumEntries<UnitStateKey> entries = EnumEntriesKt.enumEntries(values());
            public static final UnitStateKeyLookup Companion = new UnitStateKeyLookup(null);

            @Override
            public int getLevel() {
                return this.index;
            }

            UnitStateKey(int index) {
                this.index = index;
            }

            /* The index in base 36, left-padded with zeros to two characters. */
            public final String getKey() {
                // Example: charPosition has index 15, which is "f" in base 36 and is padded to
                // "0f". Index 16 gives "0g". An index above 1295 would need three characters and
                // would no longer match the parser's two-character key.
                int level = getLevel();
                String str = Integer.toString(level, CharsKt.checkRadix(36));
                String key = str;
                while (key.length() < 2) {
                    key = "0" + key;
                }
                return key;
            }

            /**
             * Resolves ids back to UnitStateKey constants for parseKey.
             */
            public static final class UnitStateKeyLookup implements EnumLookup<UnitStateKey> {
                private UnitStateKeyLookup() {
                }

                public UnitStateKeyLookup(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                @Override
                public UnitStateKey[] getColumnType() {
                    return UnitStateKey.values();
                }

                public final UnitStateKey parseKey(String radix36IdStr) {
                    // Reads the key as base 36. For example, "0g" gives 16, which is then passed
                    // to findByValue. Text that is not base 36 gives null.
                    Integer n = StringsKt.toIntOrNull(radix36IdStr, 36);
                    if (n != null) {
                        return (UnitStateKey) UnitStateKey.Companion.findByValue(n);
                    }
                    return null;
                }

                @Override
                public UnitStateKey findByValue(Integer id) {
                    // Delegates to the EnumLookup default lookup over the constants from
                    // getColumnType.
                    return (UnitStateKey) EnumLookup.DefaultImpls.findByValue(this, id);
                }
            }
        }

        public static final class Parser {
            private Parser() {
            }

            /**
             * Ignores its argument and only reaches the private constructor. Companion is created
             * this way.
             */
            public Parser(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Splits on commas and keeps each piece whose first two characters name a known key.
             */
            public final UnitStateCodec parse(String savedStr) {
                // Starts from an empty map. An empty or unreadable input therefore yields a codec
                // with no entries, and toUnitState on it returns null.
                UnitStateCodec ret = new UnitStateCodec(null);
                Iterator<String> it = StringsKt.split(savedStr, new String[]{","}, false, 0).iterator();
                while (it.hasNext()) {
                    String s = it.next();
                    // Pieces of two characters or fewer are skipped. This covers empty pieces and
                    // a key with an empty value.
                    if (s.length() > 2) {
                        String keyStr = StringsKt.substring(s, new IntRange(0, 1));
                        UnitStateKey key = UnitStateKey.Companion.parseKey(keyStr);
                        if (key == null) {
                            continue;
                        } else {
                            // The value is everything after the two key characters. For example,
                            // "03a" maps nowLv to "a", which toUnitState reads as 10.
                            String v = StringsKt.substring(s, new IntRange(2, s.length() - 1));
                            // If a key appears twice, the later value wins.
                            ret.map.put(key, v);
                        }
                    }
                }
                return ret;
            }
        }

        /**
         * Writes the entries in map order. appendSeparatorIfNotEmpty is called before each entry,
         * and then the key and the stored value follow. Values are written as stored, so
         * charPosition stays decimal.
         */
        public final String serialize() {
            StringBuilder ret = ExtensionsKt.copyToStringBuilder("");
            Iterator<UnitStateKey> it = map.keySet().iterator();
            while (it.hasNext()) {
                UnitStateKey key = it.next();
                String v = map.get(key);
                ExtensionsKt.appendSeparatorIfNotEmpty(ret);
                ret.append(key.getKey());
                ret.append(v);
            }
            String sb = ret.toString();
            return sb;
        }

        /**
         * Reads charPosition as a decimal int. It gives null when the entry is absent or not
         * decimal, and toUnitState ignores this entry.
         */
        public final Integer getCharPosition() {
            String s = map.get(UnitStateKey.charPosition);
            if (s != null) {
                return StringsKt.toIntOrNull(s);
            }
            return null;
        }

        /**
         * Gives lower-case base-36 digits with no padding, and keeps a leading minus sign for
         * negative values. For example, 123 = 3*36 + 15 gives "3f".
         */
        private final String toBase36(int value) {
            String str = Integer.toString(value, CharsKt.checkRadix(36));
            return str;
        }

        private final String encodeSenzaiList(List<? extends BattleSkill> list) {
            // Returning null makes the caller leave the senzaiListStr entry out entirely.
            if (list.isEmpty()) {
                return null;
            }
            StringBuilder sb = ExtensionsKt.copyToStringBuilder("");
            for (BattleSkill battleSkill : list) {
                String it = toBase36(battleSkill.getCode());
                if (it != null) {
                    String str = it;
                    // Pads each code to a fixed width of two so the decoder can read the list in
                    // pairs. For example, code 10 becomes "0a". Only codes from 0 to 1295 fit in
                    // two characters.
                    while (str.length() < 2) {
                        str = "0" + str;
                    }
                    sb.append(str);
                }
            }
            return sb.toString();
        }

        /**
         * Returns null if any of no, nowLv, nowHpPlus, nowAttackPlus, nowCurePlus, nowSolvavik or
         * nowLimitSolvavikId is missing or not valid base 36. The transform base, synchro id and
         * skill2No may be null, the senzai list may be empty, and the other skill2 numbers default
         * to 0.
         */
        public final UnitState toUnitState() {
            // Each required value is read as base 36, and the first one that is missing or
            // unreadable ends the method with null.
            String noStr = map.get(UnitStateKey.no);
            Integer no = noStr != null ? StringsKt.toIntOrNull(noStr, 36) : null;
            if (no == null) {
                return null;
            }
            // The number returns as decimal text. The stored "3f" becomes "123", which is what the
            // encoding constructor started from.
            String number = no.toString();
            String nowLvStr = map.get(UnitStateKey.nowLv);
            Integer nowLv = nowLvStr != null ? StringsKt.toIntOrNull(nowLvStr, 36) : null;
            if (nowLv == null) {
                return null;
            }
            String nowHpPlusStr = map.get(UnitStateKey.nowHpPlus);
            Integer nowHpPlus = nowHpPlusStr != null ? StringsKt.toIntOrNull(nowHpPlusStr, 36) : null;
            if (nowHpPlus == null) {
                return null;
            }
            String nowAttackPlusStr = map.get(UnitStateKey.nowAttackPlus);
            Integer nowAttackPlus = nowAttackPlusStr != null ? StringsKt.toIntOrNull(nowAttackPlusStr, 36) : null;
            if (nowAttackPlus == null) {
                return null;
            }
            String nowCurePlusStr = map.get(UnitStateKey.nowCurePlus);
            Integer nowCurePlus = nowCurePlusStr != null ? StringsKt.toIntOrNull(nowCurePlusStr, 36) : null;
            if (nowCurePlus == null) {
                return null;
            }
            String nowSolvavikStr = map.get(UnitStateKey.nowSolvavik);
            Integer nowSolvavik = nowSolvavikStr != null ? StringsKt.toIntOrNull(nowSolvavikStr, 36) : null;
            if (nowSolvavik == null) {
                return null;
            }
            String nowLimitSolvavikIdStr = map.get(UnitStateKey.nowLimitSolvavikId);
            Integer nowLimitSolvavikId = nowLimitSolvavikIdStr != null ? StringsKt.toIntOrNull(nowLimitSolvavikIdStr, 36) : null;
            if (nowLimitSolvavikId == null) {
                return null;
            }
            String synchroStr = map.get(UnitStateKey.synchroSolvavikId);
            // Unlike the required values, a missing or unreadable synchro value just leaves the
            // field null.
            Integer synchroSolvavikId = synchroStr != null ? StringsKt.toIntOrNull(synchroStr, 36) : null;
            String transformBaseStr = map.get(UnitStateKey.transFormBaseNo);
            Integer transformBaseValue = transformBaseStr != null ? StringsKt.toIntOrNull(transformBaseStr, 36) : null;
            // Handled like number: the base-36 text is turned back into decimal text, and null is
            // kept when the entry is missing or bad.
            String transformBase = transformBaseValue != null ? transformBaseValue.toString() : null;
            List<BattleSkill> senzaiList = new ArrayList<>();
            String senzaiListStr = map.get(UnitStateKey.senzaiListStr);
            if (senzaiListStr != null) {
                // Two base-36 characters per skill code
                int index = 0;
                // Example: "0a1b" decodes to codes 10 and 47 (1*36 + 11). A trailing odd character
                // is ignored.
                while (index + 2 <= senzaiListStr.length()) {
                    Integer code = StringsKt.toIntOrNull(StringsKt.substring(senzaiListStr, new IntRange(index, index + 1)), 36);
                    // A pair that is not base 36, or a code that findByCode does not know, is
                    // skipped, so the list can come back shorter than it was encoded.
                    if (code != null) {
                        BattleSkill skill = BattleSkill.companion.findByCode(code);
                        if (skill != null) {
                            senzaiList.add(skill);
                        }
                    }
                    index += 2;
                }
            }
            String skill2NoStr = map.get(UnitStateKey.skill2No);
            Integer skill2NoValue = skill2NoStr != null ? StringsKt.toIntOrNull(skill2NoStr, 36) : null;
            // Null when the skill2No entry is missing or not base 36. This matches an encoded
            // state whose skill2No did not parse.
            String skill2No = skill2NoValue != null ? skill2NoValue.toString() : null;
            String skill2LvStr = map.get(UnitStateKey.skill2Lv);
            Integer skill2LvValue = skill2LvStr != null ? StringsKt.toIntOrNull(skill2LvStr, 36) : null;
            // Missing or unreadable skill2 numbers become 0 rather than failing the decode, and
            // this holds for the four lines below too.
            int skill2Lv = skill2LvValue != null ? skill2LvValue : 0;
            String skill2HpPlusStr = map.get(UnitStateKey.skill2HpPlus);
            Integer skill2HpPlusValue = skill2HpPlusStr != null ? StringsKt.toIntOrNull(skill2HpPlusStr, 36) : null;
            int skill2HpPlus = skill2HpPlusValue != null ? skill2HpPlusValue : 0;
            String skill2AttackPlusStr = map.get(UnitStateKey.skill2AttackPlus);
            Integer skill2AttackPlusValue = skill2AttackPlusStr != null ? StringsKt.toIntOrNull(skill2AttackPlusStr, 36) : null;
            int skill2AttackPlus = skill2AttackPlusValue != null ? skill2AttackPlusValue : 0;
            String skill2CurePlusStr = map.get(UnitStateKey.skill2CurePlus);
            Integer skill2CurePlusValue = skill2CurePlusStr != null ? StringsKt.toIntOrNull(skill2CurePlusStr, 36) : null;
            int skill2CurePlus = skill2CurePlusValue != null ? skill2CurePlusValue : 0;
            String skill2NowSolvavikStr = map.get(UnitStateKey.skill2NowSolvavik);
            Integer skill2NowSolvavikValue = skill2NowSolvavikStr != null ? StringsKt.toIntOrNull(skill2NowSolvavikStr, 36) : null;
            int skill2NowSolvavik = skill2NowSolvavikValue != null ? skill2NowSolvavikValue : 0;
            return new UnitState(number, transformBase, senzaiList, nowLv, nowHpPlus, nowAttackPlus, nowCurePlus, nowSolvavik, nowLimitSolvavikId, skill2No, skill2Lv, skill2HpPlus, skill2AttackPlus, skill2CurePlus, skill2NowSolvavik, synchroSolvavikId);
        }

        private UnitStateCodec() {
        }

        /**
         * Ignores its argument. parse uses it to get an empty codec.
         */
        public UnitStateCodec(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Encodes data into the map in a fixed insertion order, which becomes the serialized
         * order. Numeric text is read as decimal here and stored in base 36.
         */
        public UnitStateCodec(UnitState data, int position) {
            this();
            String str = data.getNumber();
            // A null or non-int number leaves the no entry out, and toUnitState will then return
            // null.
            if (str != null) {
                Number n = StringsKt.toIntOrNull(str);
                if (n != null) {
                    int intValue = n.intValue();
                    map.put(UnitStateKey.no, toBase36(intValue));
                }
            }
            String str2 = data.getTransformBaseNo();
            if (str2 != null) {
                Number n2 = StringsKt.toIntOrNull(str2);
                if (n2 != null) {
                    int intValue2 = n2.intValue();
                    map.put(UnitStateKey.transFormBaseNo, toBase36(intValue2));
                }
            }
            // Left out when the list is empty, and the decoder then gives an empty list.
            String encodeSenzaiList = encodeSenzaiList(data.getSenzaiList());
            if (encodeSenzaiList != null) {
                map.put(UnitStateKey.senzaiListStr, encodeSenzaiList);
            }
            // These six values are always written, so a codec built here always has the entries
            // that toUnitState requires, apart from no.
            map.put(UnitStateKey.nowLv, toBase36(data.getNowLv()));
            map.put(UnitStateKey.nowHpPlus, toBase36(data.getNowHpPlus()));
            map.put(UnitStateKey.nowAttackPlus, toBase36(data.getNowAttackPlus()));
            map.put(UnitStateKey.nowCurePlus, toBase36(data.getNowCurePlus()));
            map.put(UnitStateKey.nowSolvavik, toBase36(data.getNowSolvavik()));
            map.put(UnitStateKey.nowLimitSolvavikId, toBase36(data.getNowLimitSolvavikId()));
            // Written whenever the value is non-null, whatever skill2No holds.
            Number synchroSolvavikId = data.getSynchroSolvavikId();
            if (synchroSolvavikId != null) {
                int intValue3 = synchroSolvavikId.intValue();
                map.put(UnitStateKey.synchroSolvavikId, toBase36(intValue3));
            }
            String str3 = data.getSkill2No();
            if (str3 != null) {
                // The five skill2 numbers are written only when skill2No parses as an int, so they
                // travel together with a usable skill2No.
                Number n3 = StringsKt.toIntOrNull(str3);
                if (n3 != null) {
                    int intValue4 = n3.intValue();
                    map.put(UnitStateKey.skill2No, toBase36(intValue4));
                    map.put(UnitStateKey.skill2Lv, toBase36(data.getSkill2Lv()));
                    map.put(UnitStateKey.skill2HpPlus, toBase36(data.getSkill2HpPlus()));
                    map.put(UnitStateKey.skill2AttackPlus, toBase36(data.getSkill2AttackPlus()));
                    map.put(UnitStateKey.skill2CurePlus, toBase36(data.getSkill2CurePlus()));
                    map.put(UnitStateKey.skill2NowSolvavik, toBase36(data.getSkill2NowSolvavik()));
                    Number synchroSolvavikId2 = data.getSynchroSolvavikId();
                    if (synchroSolvavikId2 != null) {
                        int intValue5 = synchroSolvavikId2.intValue();
                        map.put(UnitStateKey.synchroSolvavikId, toBase36(intValue5));
                    }
                }
            }
            // Stored as decimal rather than base 36, because getCharPosition reads it back with a
            // decimal parse.
            map.put(UnitStateKey.charPosition, String.valueOf(position));
        }
    }
}
