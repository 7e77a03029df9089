/*
 * Builds the ordered list of battle floors for one dungeon difficulty from the content provider's
 * raw-query URI. listEnemies reads each floor row, decrypts its data column with the key and IV
 * from CipherKeys, and builds a DungeonBattleEntry. It then calls fillFloorEnemies, which looks up
 * the linked enemy row, decrypts its name and type ids, and writes them into the entry along with
 * parsed slots and effects. Floors without their own status inherit the last status seen, and the
 * finished list is sorted by floor and then by numeric floor name. A weak context reference is the
 * only state held between calls.
 */
package app.damage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.common.CipherKeys;
import app.common.ExtensionsKt;
import app.database.ColumnCursor;
import app.master.data.EnemyElementTable;
import app.master.data.FloorTable;
import app.effects.DatabaseSchema;
import app.effects.EffectParser;
import app.monster.God;
import app.monster.SlotType;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.MonsterContentProvider;
import com.teltatec.damage2.PtMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class FloorRepository implements EnemyListSource {
    /**
     * Weak, so a collected context makes listEnemies return null and makes fillFloorEnemies leave
     * its entry untouched.
     */
    private final WeakReference<Context> contextRef;

    public FloorRepository(Context context, EnemySourceProvider factory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    private Context getContext() {
        return (Context)this.contextRef.get();
    }

    /**
     * Looks up the enemy element row whose id equals floorId, which listEnemies passes as the
     * floor's enemyDetailDataId, and updates the receiver entry in place. It returns without
     * changes when the context is gone, the cursor is null, no row matches or the no column is
     * empty.
     */
    private void fillFloorEnemies(DungeonBattleEntry $this$fillFloorEnemies, long floorId, EffectParser effectParser, PtMode ptMode, String secretKey, String vectorKey) {
        // Build the query
        String enemyTableName = EnemyElementTable.spec.getTableName();
        // The schema table is joined on id so that its value column, the enemy's effect text,
        // arrives in the same row.
        String extraTableName = DatabaseSchema.schema.getTableName();
        StringBuilder queryBuilder = ExtensionsKt.toStringBuilder(
                "SELECT " + enemyTableName + ".*," + DatabaseSchema.Column.value.getAlias()
        );

        queryBuilder.append(" FROM " + EnemyElementTable.spec.getTableName());
        queryBuilder.append(" LEFT OUTER JOIN " + extraTableName);
        queryBuilder.append(
                " ON " + EnemyElementTable.spec.aliasOf(EnemyElementTable.EnemyElementColumn.id) + " = " + DatabaseSchema.Column.id.getAlias()
        );
        queryBuilder.append(
                " WHERE " + EnemyElementTable.spec.aliasOf(EnemyElementTable.EnemyElementColumn.id) + " = " + floorId
        );

        Context context = this.getContext();
        if (context == null) {
            return;
        }

        // Get the cursor from content resolver
        Uri uri = MonsterContentProvider.RAWQUERY_URI;
        String queryString = queryBuilder.toString();
        Cursor cursor = null;

        try {
            cursor = context.getApplicationContext()
                    .getContentResolver()
                    .query(uri, null, queryString, null, null);

            if (cursor == null) {
                return;
            } else {
                Throwable throwable = null;
                try {
                    ColumnCursor columnCursor = new ColumnCursor(cursor);

                    if (!columnCursor.moveToFirst()) {
                        return;
                    } else {
                        // The no column is the only required field; without it nothing is written
                        // to the entry.
                        String cipherData = columnCursor.readString(EnemyElementTable.EnemyElementColumn.no);
                        if (cipherData == null) {
                            return;
                        }

                        String decryptedData = null;
                        String enemyName = "";
                        List<God> gods = new ArrayList<>();

                        // When data is missing or does not decrypt, enemyName stays empty and gods
                        // stays empty, but update below still runs with the other columns.
                        String rawData = columnCursor.readString(EnemyElementTable.EnemyElementColumn.data);
                        if (rawData != null) {
                            decryptedData = ExtensionsKt.decryptAes(rawData, secretKey, vectorKey);
                        }

                        if (decryptedData != null) {
                            List<String> parts = StringsKt.split(
                                    decryptedData,
                                    new String[]{EnemyElementTable.EnemyDataKey.companion.separator()},
                                    false, 0
                            );

                            // Fields are positional: the index of each separated part is looked up
                            // as an EnemyDataKey value. Parts whose index maps to no key, or to a
                            // key other than enemyName or typeIds, are ignored.
                            for (int i = 0; i < parts.size(); i++) {
                                EnemyElementTable.EnemyDataKey key = (EnemyElementTable.EnemyDataKey)
                                        ((EnumLookup) EnemyElementTable.EnemyDataKey.companion).findByValue(i);
                                if (key != null) {
                                    switch (key) {
                                        case enemyName:
                                            enemyName = parts.get(i);
                                            break;
                                        case typeIds:
                                            List<String> typeIds = StringsKt.split(
                                                    parts.get(i),
                                                    new String[]{","},
                                                    false, 0
                                            );

                                            for (String typeId : typeIds) {
                                                // Type ids that fromName does not recognise are
                                                // dropped.
                                                God god = (God) God.companion.fromName(typeId);
                                                if (god != null) {
                                                    ExtensionsKt.addToList(gods, god);
                                                }
                                            }
                                            break;
                                    }
                                }
                            }
                        }

                        String elementIdStr = columnCursor.readString(EnemyElementTable.EnemyElementColumn.elementId);
                        String effectData = columnCursor.readStringByName(
                                DatabaseSchema.schema.columnName(DatabaseSchema.Column.value)
                        );

                        // Element ids are parsed as CSV into slot types and the effect text is
                        // parsed for the given ptMode, then everything is written in one update
                        // call.
                        $this$fillFloorEnemies.update(cipherData, enemyName, SlotType.companion.parseCsv(elementIdStr), gods,
                                effectParser.parse(effectData, ptMode));
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, throwable);
                }
            }
        } catch (SQLException e) {
            // A SQLException is only logged and leaves the entry as it was.
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when the context is gone; a null cursor or a caught SQLException yields
     * the entries gathered so far.
     */
    @Override
    public List<DungeonBattleEntry> listEnemies(DungeonInfo dungeonData, PtMode ptMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dungeonData, "dungeonData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ptMode, "ptMode");

        Context context = this.getContext();
        if (context == null) {
            return null;
        }

        // Get security keys
        CipherKeys.KeyPair cipherKeys = CipherKeys.Companion.getKeys();
        String secretKey = cipherKeys.getKey();
        String vectorKey = cipherKeys.getIv();

        EffectParser effectParser = new EffectParser();

        // Build query for enemies
        List<DungeonBattleEntry> enemies = new ArrayList<>();
        StringBuilder queryBuilder = ExtensionsKt.toStringBuilder(
                FloorTable.spec.joinNames(null)
        );

        // Floors are selected by difficultId equal to dungeonData.getTimeLimit() and read in floor
        // order, which the index filling and status inheritance below depend on.
        queryBuilder.append(
                " WHERE " + FloorTable.FloorColumn.difficultId.getName() + " = " + dungeonData.getTimeLimit()
        );
        queryBuilder.append(
                " ORDER BY " + FloorTable.FloorColumn.floor.getName()
        );

        Uri uri = MonsterContentProvider.RAWQUERY_URI;
        String queryString = queryBuilder.toString();
        Cursor cursor = null;

        try {
            cursor = context.getApplicationContext()
                    .getContentResolver()
                    .query(uri, null, queryString, null, null);

            if (cursor == null) {
                return enemies;
            } else {
                Throwable throwable = null;
                try {
                    ColumnCursor columnCursor = new ColumnCursor(cursor);
                    DungeonBattleEntry lastEnemy = null;
                    int currentTurn = 0;

                    fetchLoop: {
                        while (true) {
                            if (!columnCursor.moveToNext()) {
                                break fetchLoop;
                            }

                            Long id = columnCursor.readNullableLong(FloorTable.FloorColumn.id);
                            // Rows without an id are skipped before any decryption and affect
                            // neither currentTurn nor the inherited status.
                            if (id == null) {
                                continue;
                            }

                            long floorId = id;
                            Double floorNumberRaw = columnCursor.readDoubleOrNull(FloorTable.FloorColumn.floor);
                            // A missing floor number becomes 0.0.
                            double floorNumber = floorNumberRaw != null ? floorNumberRaw : 0.0;

                            String rawData = columnCursor.readString(FloorTable.FloorColumn.data);
                            String decryptedData = rawData != null ? ExtensionsKt.decryptAes(rawData, secretKey, vectorKey) : null;

                            String enemyName = null;
                            long hpMaskValue = 0L;
                            long hpThreshold = 0L;
                            Long elementId = null;

                            if (decryptedData != null) {
                                // The decrypted text is parsed into a key-to-value map; only three
                                // keys are used and all others are ignored.
                                Map<FloorTable.FloorDataKey, String> dataMap = FloorTable.FloorDataKey.companion.parseMap(decryptedData);

                                for (Map.Entry<FloorTable.FloorDataKey, String> entry : dataMap.entrySet()) {
                                    switch (entry.getKey()) {
                                        case enemyDetailDataId:
                                            // A value that is not a whole number gives null, and
                                            // the enemy lookup below is then skipped for this
                                            // floor.
                                            elementId = StringsKt.toLongOrNull(entry.getValue());
                                            break;
                                        case floorName:
                                            enemyName = entry.getValue();
                                            break;
                                        case status:
                                            FloorTable.FloorDataKey.FloorDataRecord record =
                                                    FloorTable.FloorDataKey.companion.parseRecord(entry.getValue());
                                            hpMaskValue = record.firstValue();
                                            hpThreshold = record.secondValue();
                                            break;
                                    }
                                }
                            }

                            // The last argument truncates the floor number toward zero, so 3.5
                            // becomes 3.
                            DungeonBattleEntry battleEntry = new DungeonBattleEntry(
                                    floorId,
                                    enemyName,
                                    hpMaskValue,
                                    hpThreshold,
                                    floorNumber,
                                    (int) floorNumber
                            );

                            // Floors without an index below 9999 take the one after the last real index
                            if (battleEntry.getFloorIndex() < 9999) {
                                currentTurn = battleEntry.getFloorIndex();
                            } else {
                                // currentTurn moves only on real indices, so indices 1, 2, 9999,
                                // 9999 become 1, 2, 3, 3. A first floor of 9999 becomes 1 because
                                // currentTurn starts at 0.
                                battleEntry.setFloorIndex(currentTurn + 1);
                            }

                            ExtensionsKt.addToList(enemies, battleEntry);

                            if (elementId != null) {
                                this.fillFloorEnemies(
                                        battleEntry,
                                        elementId,
                                        effectParser,
                                        ptMode,
                                        secretKey,
                                        vectorKey
                                );
                            }

                            // hasStatus is checked after fillFloorEnemies, and a floor with no
                            // status copies the last floor that had one. With statuses A, none,
                            // none, the second and third floors both get A; floors before the
                            // first status stay without one.
                            if (battleEntry.hasStatus()) {
                                lastEnemy = battleEntry;
                            } else if (lastEnemy != null) {
                                battleEntry.setStatus(lastEnemy.getStatus());
                            }
                        }
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, throwable);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Entries are sorted by getFloor() and then by the floor name read as an integer, with
        // non-numeric or null names counting as 0. sortWith is stable, so ties keep query order.
        CollectionsKt.sortWith(enemies, ComparisonsKt.compareBy(
                FloorNumberKey.INSTANCE,
                FloorNameKey.INSTANCE
        ));

        return enemies;
    }
}
