/*
 * Turns party data into two lists of ShowItem cells for element grids. loadElementDataMap reads
 * each monster's number and three element columns through MonsterContentProvider into a map keyed
 * by monster number. buildPartyData takes such a map and one cursor row holding six A slots and
 * four B slots, and returns the A and B lists as a Pair. bindPartyAdapters builds the same
 * two-list layout from an activity's PartyMonster lists and installs ElementGridAdapters on its
 * recycler views. In both builders the second list is filled only in multi2 mode, where the sixth
 * A slot moves to the end of the B list.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.ExtensionsKt;
import app.database.ColumnCursor;
import app.melrebex.ElementGridAdapter;
import app.melrebex.ShowItem;
import app.io.CloseableKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.mob.MobEncoder;
import app.mob.MobEncoderKey;
import app.monster.LimitLevel;
import app.monster.MonsterTable;
import app.monster.SlotType;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Has no instance state of its own; every helper lives on the static Companion and is reached as
 * MySetHelper.Companion.
 */
public abstract class MySetHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only forwards to the private one, so
         * the Companion field can be created with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the view's tag text parsed as a Long. It returns null when there is no tag or
         * when the text is not a whole number in Long range. For example, a tag of 42 or "42"
         * gives 42, while "4a" gives null.
         */
        public final Long parseIdFromTag(View v) {
            Object tag = v.getTag();
            if (tag != null) {
                String s = tag.toString();
                if (s != null) {
                    return StringsKt.toLongOrNull(s);
                }
            }
            return null;
        }

        // Maps each monster number to its element data.
        public final Map loadElementDataMap(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Map builder = new LinkedHashMap();
            // Selects the number, main, sub and third element columns. The SQL text built here
            // goes in the selection argument of query(), and projection, selection arguments and
            // sort order are all null.
            String query = MonsterTable.INSTANCE.buildSelection(CollectionsKt.listOf(MonsterTable.MonsterColumn.no, MonsterTable.MonsterColumn.mainElement, MonsterTable.MonsterColumn.subElement, MonsterTable.MonsterColumn.thirdElementId));
            Uri uri = MonsterContentProvider.RAWQUERY_URI;
            Intrinsics.checkNotNullExpressionValue(uri, "RAWQUERY_URI");
            try {
                // Only the application context's resolver is used from the Context passed in. A
                // null cursor ends the method with the empty map.
                Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, null, query, null, null);
                if (cursor == null) {
                    return builder;
                }
                try {
                    ColumnCursor c = new ColumnCursor(cursor);
                    // Rows whose number column is null are skipped. A number seen twice keeps the
                    // values from its last row, while LinkedHashMap keeps the position of its
                    // first insertion.
                    while (c.moveToNext()) {
                        String id = c.readStringOrNull(MonsterTable.MonsterColumn.no);
                        if (id != null) {
                            builder.put(id, SlotType.companion.readValues(c));
                        }
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return builder;
        }

        /**
         * Reads only the cursor's current row, so the caller must position the cursor first.
         * elementDataList is looked up by monster-number strings, both for each slot and for each
         * slot's skill2 number. An id that is not in the map gives null element data rather than
         * an error.
         */
        public final Pair buildPartyData(Cursor c, PtMode ptMode, Map elementDataList) {
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(ptMode, "ptMode");
            Intrinsics.checkNotNullParameter(elementDataList, "elementDataList");
            // Each A list holds six values in slot order, so index i describes columns mob(i+1)
            // and a(i+1)append. Each boss list holds four values, so index j describes B(j+2) and
            // b(j+2)append. The loops below index these lists in parallel, so each must stay the
            // same length as its id list.
            List idList = CollectionsKt.listOf(ExtensionsKt.getStringOrNull(c, "mob1no"), ExtensionsKt.getStringOrNull(c, "mob2no"), ExtensionsKt.getStringOrNull(c, "mob3no"), ExtensionsKt.getStringOrNull(c, "mob4no"), ExtensionsKt.getStringOrNull(c, "mob5no"), ExtensionsKt.getStringOrNull(c, "mob6no"));
            List bossIdList = CollectionsKt.listOf(ExtensionsKt.getStringOrNull(c, "B2no"), ExtensionsKt.getStringOrNull(c, "B3no"), ExtensionsKt.getStringOrNull(c, "B4no"), ExtensionsKt.getStringOrNull(c, "B5no"));
            List hpList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob1hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob2hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob3hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob4hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob5hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob6hp")));
            List cpList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob1cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob2cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob3cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob4cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob5cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob6cp")));
            List apList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob1ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob2ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob3ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob4ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob5ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob6ap")));
            List hpBossList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B2hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B3hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B4hp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B5hp")));
            List cpBossList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B2cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B3cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B4cp")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B5cp")));
            List apBossList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B2ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B3ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B4ap")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B5ap")));
            List lvList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob1lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob2lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob3lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob4lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob5lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob6lv")));
            List lvBossList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B2lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B3lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B4lv")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B5lv")));
            List nowSolvavikList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob1nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob2nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob3nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob4nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob5nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob6nowkakusei")));
            List nowSolvavikBossList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B2nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B3nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B4nowkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "B5nowkakusei")));
            List skill2NoList = CollectionsKt.listOf(ExtensionsKt.getStringOrNull(c, "mob1skill2no"), ExtensionsKt.getStringOrNull(c, "mob2skill2no"), ExtensionsKt.getStringOrNull(c, "mob3skill2no"), ExtensionsKt.getStringOrNull(c, "mob4skill2no"), ExtensionsKt.getStringOrNull(c, "mob5skill2no"), ExtensionsKt.getStringOrNull(c, "mob6skill2no"));
            List skill2NoBossList = CollectionsKt.listOf(ExtensionsKt.getStringOrNull(c, "B2skill2no"), ExtensionsKt.getStringOrNull(c, "B3skill2no"), ExtensionsKt.getStringOrNull(c, "B4skill2no"), ExtensionsKt.getStringOrNull(c, "B5skill2no"));
            List limitSolvavikList = CollectionsKt.listOf(Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob1limitkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob2limitkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob3limitkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob4limitkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob5limitkakusei")), Integer.valueOf(ExtensionsKt.getIntOrZero(c, "mob6limitkakusei")));
            List appendList = CollectionsKt.listOf(ExtensionsKt.getStringOrNull(c, "a1append"), ExtensionsKt.getStringOrNull(c, "a2append"), ExtensionsKt.getStringOrNull(c, "a3append"), ExtensionsKt.getStringOrNull(c, "a4append"), ExtensionsKt.getStringOrNull(c, "a5append"), ExtensionsKt.getStringOrNull(c, "a6append"));
            List appendBossList = CollectionsKt.listOf(ExtensionsKt.getStringOrNull(c, "b2append"), ExtensionsKt.getStringOrNull(c, "b3append"), ExtensionsKt.getStringOrNull(c, "b4append"), ExtensionsKt.getStringOrNull(c, "b5append"));
            List mobA = new ArrayList();
            int size = idList.size();
            // Each of the six ids yields exactly one item, so mobA always has six entries. A null
            // id or the string "0" marks an empty slot, which becomes ShowItem.empty().
            for (int index = 0; index < size; index++) {
                String id = (String) idList.get(index);
                if (id != null && !Intrinsics.areEqual(id, "0")) {
                    Map elementData = (Map) elementDataList.get(id);
                    int hpPt = ((Number) hpList.get(index)).intValue();
                    int ap = ((Number) apList.get(index)).intValue();
                    int cp = ((Number) cpList.get(index)).intValue();
                    int lv = ((Number) lvList.get(index)).intValue();
                    // The limit level comes from the level read for the same slot, not from a
                    // separate column.
                    LimitLevel limitLevel = LimitLevel.companion.forValue(lv);
                    int nowSolvavikId = ((Number) nowSolvavikList.get(index)).intValue();
                    int limitSolvavikId = ((Number) limitSolvavikList.get(index)).intValue();
                    // In multi2 mode the limit solvavik is dropped. Boss slots always pass null for
                    // it.
                    SolvavikInfo limitSolvavik = ptMode == PtMode.multi2 ? null : SolvavikInfo.Companion.findByIdOrNull(limitSolvavikId);
                    String skill2No = (String) skill2NoList.get(index);
                    // The skill2 number is looked up in the same element map as monster numbers. A
                    // null skill2 number skips the lookup and passes null data.
                    Map skill2DataList = skill2No == null ? null : (Map) elementDataList.get(skill2No);
                    String append = (String) CollectionsKt.getOrNull(appendList, index);
                    // With no append string, parseName receives null for the synchro solvavik.
                    MobEncoder me = append == null ? null : new MobEncoder(append);
                    ShowItem it = new ShowItem(false, id, elementData, false, hpPt, ap, cp, lv, limitLevel, nowSolvavikId, 9, limitSolvavik, skill2No, skill2DataList, (SolvavikInfo) SolvavikInfo.Companion.fromName(me == null ? null : me.get(MobEncoderKey.synchroSolvavikId)));
                    ExtensionsKt.addToList(mobA, it);
                } else {
                    ExtensionsKt.addToList(mobA, ShowItem.Companion.empty());
                }
            }
            List mobB = new ArrayList();
            int bossSize = bossIdList.size();
            // The ptMode test sits in the loop condition. Outside multi2, no boss column becomes
            // an item and mobB stays empty. In multi2, mobB gets four items, one for each of B2 to
            // B5.
            for (int index2 = 0; index2 < bossSize && ptMode == PtMode.multi2; index2++) {
                String id2 = (String) bossIdList.get(index2);
                ShowItem it2;
                if (id2 != null && !Intrinsics.areEqual(id2, "0")) {
                    Map elementData2 = (Map) elementDataList.get(id2);
                    int hpPt2 = ((Number) hpBossList.get(index2)).intValue();
                    int ap2 = ((Number) apBossList.get(index2)).intValue();
                    int cp2 = ((Number) cpBossList.get(index2)).intValue();
                    int lv2 = ((Number) lvBossList.get(index2)).intValue();
                    LimitLevel limitLevel2 = LimitLevel.companion.forValue(lv2);
                    int nowSolvavikId2 = ((Number) nowSolvavikBossList.get(index2)).intValue();
                    String skill2No2 = (String) skill2NoBossList.get(index2);
                    Map skill2DataList2 = skill2No2 == null ? null : (Map) elementDataList.get(skill2No2);
                    String append2 = (String) CollectionsKt.getOrNull(appendBossList, index2);
                    MobEncoder me2 = append2 == null ? null : new MobEncoder(append2);
                    it2 = new ShowItem(false, id2, elementData2, false, hpPt2, ap2, cp2, lv2, limitLevel2, nowSolvavikId2, 9, null, skill2No2, skill2DataList2, (SolvavikInfo) SolvavikInfo.Companion.fromName(me2 == null ? null : me2.get(MobEncoderKey.synchroSolvavikId)));
                } else {
                    it2 = ShowItem.Companion.empty();
                }
                ExtensionsKt.addToList(mobB, it2);
            }
            // In multi2 mode the first B entry is a label and the last A entry moves to the B list.
            List a0 = new ArrayList();
            List b0 = new ArrayList();
            // Outside multi2, a0 is a copy of mobA and b0 stays empty. In multi2, with A items A1
            // to A6 and boss items B2 to B5, the result is a0 = [A1, A2, A3, A4, A5, label A] and
            // b0 = [label B, B2, B3, B4, B5, A6]. Index 5 is taken as the sixth A slot, and
            // indexes 1 to 4 read mobB[0] to mobB[3].
            int mobASize = mobA.size();
            for (int index3 = 0; index3 < mobASize; index3++) {
                boolean isFirst = index3 == 0;
                boolean isLast = index3 == 5;
                ExtensionsKt.addToList(a0, (isLast && ptMode == PtMode.multi2) ? ShowItem.Companion.withLabel("マルチ\nA", R.color.palletFire) : mobA.get(index3));
                if (ptMode == PtMode.multi2) {
                    if (isFirst) {
                        ExtensionsKt.addToList(b0, ShowItem.Companion.withLabel("マルチ\nB", R.color.selectedAccent));
                    } else if (!isLast) {
                        ExtensionsKt.addToList(b0, mobB.get(index3 - 1));
                    } else {
                        ExtensionsKt.addToList(b0, mobA.get(index3));
                    }
                }
            }
            // The first element of the Pair is the A grid list and the second is the B grid list,
            // which is empty outside multi2.
            return new Pair(a0, b0);
        }

        /**
         * Reads the mode and both PartyMonster lists straight from the activity's fields, so they
         * must be filled before this runs. When the B list is shown, mobsB needs at least four
         * entries, because slots 1 to 4 read mobsB[0] to mobsB[3].
         */
        public final void bindPartyAdapters(MySetActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            PtMode ptMode = activity.ptMode;
            ArrayList mobs = activity.aMobs;
            ArrayList mobsB = activity.bMobs;
            boolean isMulti2 = ptMode == PtMode.multi2;
            // The second list is shown only in multi2 mode when some B slot is not reset.
            boolean isMulti2B = false;
            // The scan stops at the first B monster whose reset flag is false. An empty mobsB
            // leaves isMulti2B false.
            if (isMulti2) {
                Iterator it = mobsB.iterator();
                while (it.hasNext()) {
                    PartyMonster monster = (PartyMonster) it.next();
                    if (!monster.reset) {
                        isMulti2B = true;
                        break;
                    }
                }
            }
            List a0 = new ArrayList();
            List b0 = new ArrayList();
            int size = mobs.size();
            // Follows the same arrangement as buildPartyData but is driven by isMulti2B. In multi2
            // with every B slot reset, the A list keeps its sixth monster and gets no label. With
            // monsters M1 to M6 and B monsters N1 to N4 shown, the result is a0 = [M1 .. M5, label
            // A] and b0 = [label B, N1 .. N4, M6].
            for (int index = 0; index < size; index++) {
                boolean isFirst = index == 0;
                boolean isLast = index == 5;
                PartyMonster slot = (PartyMonster) mobs.get(index);
                if (isFirst) {
                    ExtensionsKt.addToList(a0, ShowItem.Companion.fromMob$default(ShowItem.Companion, slot, false, 2, null));
                    if (isMulti2B) {
                        ExtensionsKt.addToList(b0, ShowItem.Companion.withLabel("マルチ\nB", R.color.selectedAccent));
                    }
                } else if (isLast) {
                    // The sixth monster's item is built once. When the B list is shown, that item
                    // goes to the end of b0 and the A list gets the label in its place.
                    ShowItem item = ShowItem.Companion.fromMob$default(ShowItem.Companion, slot, false, 2, null);
                    if (isMulti2B) {
                        ExtensionsKt.addToList(b0, item);
                        item = ShowItem.Companion.withLabel("マルチ\nA", R.color.palletFire);
                    }
                    ExtensionsKt.addToList(a0, item);
                } else {
                    ExtensionsKt.addToList(a0, ShowItem.Companion.fromMob$default(ShowItem.Companion, slot, false, 2, null));
                    if (isMulti2B) {
                        ExtensionsKt.addToList(b0, ShowItem.Companion.fromMob$default(ShowItem.Companion, (PartyMonster) mobsB.get(index - 1), false, 2, null));
                    }
                }
            }
            // The A adapter is always replaced. The B adapter is set only when the B list is
            // shown. Otherwise the sub tab layout is hidden and recyclerB is left as it was.
            ElementGridAdapter adapterA = new ElementGridAdapter(activity, a0);
            activity.recyclerA.setAdapter(adapterA);
            if (isMulti2B) {
                ElementGridAdapter adapterB = new ElementGridAdapter(activity, b0);
                activity.recyclerB.setAdapter(adapterB);
            } else {
                View findViewById = activity.findViewById(R.id.ptLayoutSubTab);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                findViewById.setVisibility(View.GONE);
            }
        }
    }
}
