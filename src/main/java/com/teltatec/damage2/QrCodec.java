/*
 * Turns party state into a compact text payload, renders that text as a QR bitmap, and parses such
 * text back into a ParsedQr. The payload is split by "]": first a comma-separated header whose
 * columns are HeaderField values indexed by id, then one segment per team holding a badge part and
 * "}"-separated unit states. encodeData writes teams A, B and C in that order and stops after the
 * last team the mode uses. parseQrText rebuilds the mode from the header and fills per-team badges
 * and position-keyed unit states, so both sides must keep separators, field ids and team order in
 * step. The bitmap size comes from the QrVersions table, chosen by text length.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.badge.Badge;
import app.badge.BadgeRegistry;
import app.selrelor.BattleScreen;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import app.common.ExtensionsKt;
import app.common.IdProvider;
import app.common.Utils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.monster.UnitState;
import party.presenter.PartyPresenterContract;

public final class QrCodec {

    public static final Companion Companion = new Companion(null);

    //region QR
    public final Bitmap createQrBitmap(String text, int width, int height) {
        // A null text yields a null bitmap instead of an exception.
        if(text == null) return null;
        try {
            // The side length depends on text length only: 30 characters fit version3 (capacity
            // 42), giving 29 modules times 2 = 58 pixels; text longer than 2331 characters gives
            // 0.
            int qrSize = QrVersions.Companion.getPixelSize(text.length(), 5, width, height);
            Map<EncodeHintType, Object> hashMap = new LinkedHashMap<>();
            // 誤り訂正M
            hashMap.put(EncodeHintType.ERROR_CORRECTION, "M");
            // 余白
            hashMap.put(EncodeHintType.MARGIN, 0);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // The bitmap is square, qrSize by qrSize, and uses the error correction and zero
            // margin hints set above.
            return barcodeEncoder.encodeBitmap(text, BarcodeFormat.QR_CODE, qrSize, qrSize, hashMap);
        } catch(Exception e) {
            // Any encoding failure is printed and turned into a null return, so callers must
            // handle a missing bitmap.
            e.printStackTrace();
            return null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Header columns, identified by their position in the comma-separated header; getLevel returns
     * the id that parseQrText and encodeData both use as that position.
     */
    public enum HeaderField implements IdProvider {
        qrVersion(0),
        ptMode(1);

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion(null);

        private final int id;
        HeaderField(int id) {
            this.id = id;
        }
        @Override public int getLevel() {
            return this.id;
        }
        public static final class Companion implements EnumLookup {
            private Companion() {
            }
            @Override
            public HeaderField[] getColumnType() {
                return values();
            }
            /**
             * Resolves an id through EnumLookupHelper over getColumnType's values. The header loop
             * in encodeData ends only when this returns null for the next id, and parseQrText
             * skips header columns that resolve to null.
             */
            @Override
            public HeaderField findByValue(Integer integer) {
                return (HeaderField) EnumLookup.EnumLookupHelper.findByIntValue(this, integer);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Columns of the comma-separated first part of a team segment; only id 0, the badge id, is
     * defined, so parseQrText skips any further columns.
     */
    public enum BadgeKind implements IdProvider {
        badge(0)

        ;
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion(null);

        @Override public int getLevel() {
            return id;
        }
        private final int id;
        BadgeKind(int id) {
            this.id = id;
        }

        public static final class Companion implements EnumLookup {
            private Companion() {
            }
            @Override
            public BadgeKind[] getColumnType() {
                return values();
            }
            @Override
            public BadgeKind findByValue(Integer integer) {
                return (BadgeKind) EnumLookup.EnumLookupHelper.findByIntValue(this, integer);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Result of parseQrText: the mode plus, for each of teams A, B and C, a badge and a map from
     * screen position to UnitState.
     */
    public static final class ParsedQr {
        private final PtMode mode;
        private Badge badgeA;
        private Badge badgeB;
        private Badge badgeC;
        private Map dataA;
        private Map dataB;
        private Map dataC;

        public final PtMode getMode() {
            return this.mode;
        }

        public final Badge getBadgeA() {
            return this.badgeA;
        }
        public final Badge getBadgeB() {
            return this.badgeB;
        }
        public final Badge getBadgeC() {
            return this.badgeC;
        }

        public final Map getDataA() {
            return this.dataA;
        }
        public final Map getDataB() {
            return this.dataB;
        }
        /**
         * Team values other than A, B and C are ignored here and in putData, while getData throws
         * for them.
         */
        public final void setBadge(PtTeam ptAbc, Badge badge) {
            switch(ptAbc) {
                case A:
                    this.badgeA = badge;
                    break;
                case B:
                    this.badgeB = badge;
                    break;
                case C:
                    this.badgeC = badge;
                    break;
                default:
                    break;
            }
        }

        public final Map getData(PtTeam ptAbc) {
            switch(ptAbc) {
                case A:
                    return this.dataA;
                case B:
                    return this.dataB;
                case C:
                    return this.dataC;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * A repeated position replaces the earlier state, and the LinkedHashMap keeps positions in
         * first-insertion order.
         */
        public final void putData(PtTeam ptAbc, int position, UnitState data) {
            switch(ptAbc) {
                case A:
                    dataA.put(position, data);
                    break;
                case B:
                    dataB.put(position, data);
                    break;
                case C:
                    dataC.put(position, data);
                    break;
                default:
                    break;
            }
        }

        /**
         * Every team starts with a fresh badge from Badge.factory and an empty map, so teams
         * absent from the text still have non-null values.
         */
        public ParsedQr(PtMode ptMode) {
            Intrinsics.checkNotNullParameter(ptMode, "ptMode");
            this.mode = ptMode;
            Badge.BadgeFactory factory = Badge.factory;
            badgeA = factory.create();
            badgeB = factory.create();
            badgeC = factory.create();
            dataA = new LinkedHashMap<>();
            dataB = new LinkedHashMap<>();
            dataC = new LinkedHashMap<>();
        }
    }

    /**
     * Returns null when the text has no "]", when the header has no integer ptMode column, or when
     * PtMode.fromCode rejects the code. Otherwise it returns a ParsedQr even if team segments are
     * missing or malformed.
     */
    public final ParsedQr parseQrText(Context context, String qrText) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(qrText, "qrText");
        // Kotlin's split keeps empty pieces, so "1,2]7}a]" yields "1,2", "7}a" and a trailing
        // empty string.
        List<String> pairList = StringsKt.split(qrText, new String[]{"]"}, false, 0);
        if(pairList.size() > 1) {
            List<String> baseList = StringsKt.split((String)pairList.get(0), new String[]{","}, false, 0);
            int baseListSize = baseList.size();
            ParsedQr ParsedQr = null;
            for(int i = 0; i < baseListSize; i++) {
                HeaderField field = (HeaderField) HeaderField.Companion.findByValue(i);
                if(field != null) {
                    String baseListTextEntry = baseList.get(i);
                    switch(field) {
                        case qrVersion:
                            //ログ
                            int qrVersion = StringsKt.toIntOrNull(baseListTextEntry) != null ? StringsKt.toIntOrNull(baseListTextEntry).intValue() : 0;
                            Utils.log("read qrVersion " + qrVersion);
                            break;
                        case ptMode:
                            Integer pt = StringsKt.toIntOrNull(baseListTextEntry);
                            // A ptMode column that is not an integer rejects the whole text.
                            if(pt == null) {
                                return null;
                            }
                            PtMode mode = PtMode.Companion.fromCode(pt.intValue());
                            if(mode == null) {
                                return null;
                            }
                            ParsedQr = new ParsedQr(mode);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Without a ptMode column there is no mode to build a result from, so the text is
            // rejected.
            if(ParsedQr == null) {
                return null;
            }
            // Starting from C, each step takes nextInMode(PtMode.multi3), and segments 1 to 3 go
            // to the teams it yields. encodeData writes A, B, C, so this order must match. When
            // nextInMode returns null the segment is skipped and team does not advance.
            PtTeam team = PtTeam.C;
            for(int i2 = 0; i2 < 3; i2++) {
                PtTeam nextTeam = team.nextInMode(PtMode.multi3);
                if(nextTeam != null) {
                    String teamText = CollectionsKt.getOrNull(pairList, i2 + 1);
                    // A missing segment ends parsing with what has been read so far, which lets
                    // payloads carrying fewer than three teams parse.
                    if(teamText == null) {
                        return ParsedQr;
                    }
                    // Within a segment "}" separates the badge part from each unit-state entry;
                    // for example "7}p}q" gives badge part "7" and entries "p" and "q".
                    List<String> baseList2 = StringsKt.split(teamText, new String[]{"}"}, false, 0);
                    if(!baseList2.isEmpty()) {
                        BadgeRegistry registry = MyApp.getInstance(context).dataStore;
                        List<String> baseList3 = StringsKt.split((String)baseList2.get(0), new String[]{","}, false, 0);
                        int baseList3Size = baseList3.size();
                        for(int i3 = 0; i3 < baseList3Size; i3++) {
                            BadgeKind badgeKind = (BadgeKind) BadgeKind.Companion.findByValue(i3);
                            if(badgeKind != null) {
                                String badgeText = baseList3.get(i3);
                                switch(badgeKind) {
                                    case badge:
                                        // A non-numeric badge id, or one the registry cannot find,
                                        // leaves the team's default badge in place.
                                        Integer num = StringsKt.toIntOrNull(badgeText);
                                        if(num != null) {
                                            Badge foundBadge = registry.findBadge(num);
                                            if(foundBadge == null) {
                                                break;
                                            }
                                            ParsedQr.setBadge(nextTeam, foundBadge);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        if(baseList2.size() > 1) {
                            int baseList2Size = baseList2.size();
                            // Every piece after the badge part goes to UnitStateCodec. A piece
                            // that fails to parse, has no character position or yields no
                            // UnitState is dropped without rejecting the text.
                            for(int i4 = 1; i4 < baseList2Size; i4++) {
                                String baseList2Entry = baseList2.get(i4);
                                UnitState.UnitStateCodec statusCode = UnitState.UnitStateCodec.Companion.parse(baseList2Entry);
                                if(statusCode != null) {
                                    Integer charPosition = statusCode.getCharPosition();
                                    if(charPosition != null) {
                                        int position = charPosition.intValue();
                                        UnitState data = statusCode.toUnitState();
                                        if(data != null) {
                                            ParsedQr.putData(nextTeam, position, data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    team = nextTeam;
                }
            }
            return ParsedQr;
        }
        return null;
    }

    /**
     * Builds the text parseQrText reads: the header, "]", then for each team its badge id, "}" and
     * serialized unit states joined by "}". For solo it returns right after team A, for multi2
     * after B and for multi3 after C, so no "]" follows the last segment. For example, solo with
     * two states gives "header]badgeA}state}state".
     */
    public final String encodeData(PartyPresenterContract ptDataPresenter) {
        Intrinsics.checkNotNullParameter(ptDataPresenter, "ptDataPresenter");
        StringBuilder stringBuilder = ExtensionsKt.copyToStringBuilder("");
        PtMode ptMode = ptDataPresenter.getPtMode();
        HeaderField field;
        int count = 0;
        // Fields are written in id order until findByValue returns null, so header columns line up
        // with the index-based lookup in parseQrText. The separator added before each field must
        // match the comma that parseQrText splits on.
        while((field=(HeaderField) HeaderField.Companion.findByValue(count)) != null) {
            count++;
            ExtensionsKt.appendSeparatorIfNotEmpty(stringBuilder);
            switch(field) {
                case qrVersion:
                    // The written version is always 1; parseQrText only logs it.
                    stringBuilder.append(1);
                    break;
                case ptMode:
                    stringBuilder.append(String.valueOf(ptMode.getCode()));
                    break;
                default:
                    break;
            }
        }
        stringBuilder.append("]");
        UnitState.UnitStateCodec statusCodec;
        UnitState state;
        for(PtTeam team : (List<PtTeam>) CollectionsKt.listOf(new PtTeam[]{PtTeam.A, PtTeam.B, PtTeam.C})) {
            stringBuilder.append(String.valueOf(ptDataPresenter.getBadge(team).getId()));
            stringBuilder.append("}");
            // count2 lets the separator below be chosen by screen index: each state written for a
            // screen other than the last is followed by "}".
            int count2 = ptDataPresenter.getScreens().size();
            for(int i = 0, ping = ptDataPresenter.getScreens().size(); i < ping; i++) {
                BattleScreen battleScreen = (BattleScreen) ptDataPresenter.getScreens().get(i);
                switch(ptMode) {
                    case solo:
                    case multi2:
                        // In multi2, team B writes nothing for screens that are ready. Otherwise
                        // the team's next monster is written unless it is reset; getNext is told
                        // whether the team is A.
                        if(!battleScreen.isReady() || ptMode != PtMode.multi2 || team != PtTeam.B) {
                            PartyMonster monster = battleScreen.getNext(team == PtTeam.A);
                            if(!monster.reset) {
                                state = new UnitState(monster);
                            }
                            else continue;
                        }
                        else continue;
                        break;
                    case multi3:
                        // In multi3 the state comes from the current monster's effectBank for this
                        // team, and a screen without a stored state for the team is skipped.
                        MonsterSnapshot e = battleScreen.getCurrent().effectBank.getState(team);
                        if(e == null) continue;
                        state = new UnitState(e);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The screen position is encoded with the state, and parseQrText keys each decoded
                // state by the codec's getCharPosition.
                statusCodec = new UnitState.UnitStateCodec(state, battleScreen.getPosition());
                stringBuilder.append(statusCodec.serialize());
                if(i != count2 - 1) stringBuilder.append("}");
            }
            boolean space = false;
            // The last team the mode uses ends the text: A for solo, B for multi2, C for multi3.
            switch(ptMode) {
                case solo:
                    if(team == PtTeam.A) space = true;
                    break;
                case multi2:
                    if(team == PtTeam.B) space = true;
                    break;
                case multi3:
                    if(team == PtTeam.C) space = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if(space) {
                String toString = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(toString, "toString(...)");
                return toString;
            }
            // Teams before the last are closed with "]" so that parseQrText sees the next team as
            // a new segment.
            stringBuilder.append("]");
        }
        String toString = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(toString, "toString(...)");
        return toString;
    }

    //endregion


    private abstract static class QrVersions {

        //QRコードの容量は「バージョン」「エラー補正レベル」「語コードモード」の組み合わせで変わる
        public enum QrVersion {

            /**
             * Each entry holds the symbol's side length in modules, growing by 4 per version from
             * 21 to 177, and the text length it holds. findVersion relies on capacities rising
             * with each entry.
             */
            version1(21, 14),

            version2(25, 26),

            version3(29, 42),

            version4(33, 62),

            version5(37, 84),

            version6(41, 106),

            version7(45, 122),

            version8(49, 152),

            version9(53, 180),

            version10(57, 213),

            version11(61, 251),

            version12(65, 287),

            version13(69, 331),

            version14(73, 362),

            version15(77, 412),

            version16(81, 450),

            version17(85, 504),

            version18(89, 560),

            version19(93, 624),

            version20(97, 666),

            version21(101, 711),

            version22(105, 779),

            version23(109, 857),

            version24(113, 911),

            version25(117, 997),

            version26(121, 1059),

            version27(125, 1125),

            version28(129, 1190),

            version29(133, 1264),

            version30(137, 1370),

            version31(141, 1452),

            version32(145, 1538),

            version33(149, 1628),

            version34(153, 1722),

            version35(157, 1809),

            version36(161, 1911),

            version37(165, 1989),

            version38(169, 2099),

            version39(173, 2213),

            version40(177, 2331);

            private final int modules;

            private final int capacity;
            public static final Companion Companion;

            private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

            public final int getModules() {
                return this.modules;
            }

            public final int getCapacity() {
                return this.capacity;
            }

            QrVersion(int cells, int capacity) {
                this.modules = cells;
                this.capacity = capacity;
            }

            static {
                Companion = new Companion(null);
            }

            public static final class Companion {
                private Companion() {
                }
                /**
                 * Returns the first, and so smallest, version whose capacity is at least
                 * inputLength: 14 gives version1, 15 gives version2, and anything over 2331 gives
                 * null.
                 */
                public final QrVersion findVersion(int inputLength) {
                    QrVersion[] qrVersions = QrVersion.values();
                    for(QrVersion qrVersion : qrVersions) {
                        if (inputLength <= qrVersion.getCapacity())
                            return qrVersion;
                    }
                    return null;
                }

                public Companion(DefaultConstructorMarker marker) {
                    this();
                }
            }
        }

        public static final Companion Companion;
        static {
            Companion = new Companion(null);
        }

        public static final class Companion {
            private Companion() {
            }
            // テキスト長からバージョンを決定する
            public final int getPixelSize(int textLength, int errorCorrectionLevel, int width, int height) {
                // The result is the chosen version's module count doubled, or 0 when the text
                // exceeds every capacity in the table.
                QrVersion qrVersionL = QrVersion.Companion.findVersion(textLength);
                if(qrVersionL == null) return 0;
                int scale = 2;
                return qrVersionL.getModules() * scale;
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
