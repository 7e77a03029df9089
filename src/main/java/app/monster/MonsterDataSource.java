/*
 * Builds a TransFormCharInfo for a monster from the monsterlist table, read through
 * MonsterContentProvider's raw-query URI with the SQL text passed in the selection slot.
 * loadBaseMonster first reads the tfflow string for a given No and hands it to loadMonster.
 * loadMonster looks up the row for the first ID of that comma-separated list and converts its
 * type, max-level, solvavik and expansion columns. Both methods return null rather than throw when
 * the context, resolver, cursor or row is missing, or when the query raises SQLException, and both
 * close their own cursor in finally.
 */
package app.monster;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterContentProvider;

import java.util.ArrayList;
import java.util.List;

import app.charlist.TransFormCharInfo;
import app.charselect.CharQueryBuilder;
import app.common.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class MonsterDataSource {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /*
        カンマ区切りの ID 列の先頭の No でモンスター情報を取得する
         */
        public final TransFormCharInfo loadMonster(Context context, String idList) {
            if (idList == null) return null;
            if (context == null) return null;

            // Split has no limit and keeps empty entries, so "5,,6" gives ["5","","6"]; the list
            // is mutable because its last entry may be removed below and the same list goes into
            // the result.
            List<String> idArray = CollectionsKt.toMutableList(StringsKt.split(idList, new String[]{","}, false, 0));

            String baseVersion = CollectionsKt.getOrNull(idArray, 0);
            if (baseVersion == null) return null;
            String query = "";
            query = "select ";
            query += CharQueryBuilder.Column.type1.getColumnName() + ",";
            query += CharQueryBuilder.Column.type2.getColumnName() + ",";
            query += CharQueryBuilder.Column.type3.getColumnName() + ",";
            query += CharQueryBuilder.Column.maxlv.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik1.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik2.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik3.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik4.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik5.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik6.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik7.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik8.getColumnName() + ",";
            query += CharQueryBuilder.Column.solvavik9.getColumnName() + ",";
            query += CharQueryBuilder.Column.isSenzaiExpansion.getColumnName();
            query += " from monsterlist";
            // baseVersion is concatenated unquoted, so the first entry must be a plain numeric No
            // for the statement to match a row.
            query += " where " + CharQueryBuilder.Column.no.getColumnName() + " = " + baseVersion;

            Cursor cursor = null;
            try {
                // Uses the application context's resolver; projection, selection arguments and
                // sort order are all left null, and the whole statement travels as the selection.
                cursor = context.getApplicationContext().getContentResolver().query(
                        MonsterContentProvider.rawQueryUri,
                        null, query, null, null
                );
                if (cursor == null) return null;
                // Only the first row is read; no matching row yields null.
                if (!cursor.moveToFirst()) return null;

                List<String> typeColumns = CollectionsKt.listOf(
                        CharQueryBuilder.Column.type1.getColumnName(),
                        CharQueryBuilder.Column.type2.getColumnName(),
                        CharQueryBuilder.Column.type3.getColumnName()
                );

                // Types keep the column order type1..type3 and skip values that findByKeyName does
                // not recognise, so the list holds zero to three entries.
                List<God> elementList = new ArrayList<>();
                for (String typeColumn : typeColumns) {
                    God god = God.companion.findByKeyName(ExtensionsKt.getStringOrNull(cursor, typeColumn));
                    if (god == null) continue;
                    elementList.add(god);
                }

                // Any positive flag value counts as expanded; a null column reads as zero and
                // therefore false.
                boolean isSenzaiExpand = (ExtensionsKt.getIntOrZero(cursor, CharQueryBuilder.Column.isSenzaiExpansion.getColumnName()) > 0);

                Integer removeLastResult;
                int lastIndex = idArray.size() - 1;
                String lastVer = idArray.get(lastIndex);
                // indexOf gives the first position of the last ID, so it equals lastIndex unless
                // that ID also appears earlier in the list.
                int removeIndex = idArray.indexOf(lastVer);
                // 0から始まるので、0も削除対象となるのに注意
                if (removeIndex < 0 || removeIndex == lastIndex) {
                    removeLastResult = null;
                } else {
                    // A repeated last ID is dropped and the position of its first occurrence is
                    // reported; for example "10,11,12,11" leaves [10,11,12] with removeLastResult
                    // 1, while a list with no repeat stays whole and the result is null.
                    idArray.remove(lastIndex);
                    removeLastResult = removeIndex;
                }

                // A null maxlv column reads as 0.
                int maxLv = ExtensionsKt.getIntOrZero(cursor, CharQueryBuilder.Column.maxlv.getColumnName());
                List<SolvavikInfo> solvavikList = new ArrayList<>();
                String[] solvavikTypeColumns = {
                        CharQueryBuilder.Column.solvavik1.getColumnName(),
                        CharQueryBuilder.Column.solvavik2.getColumnName(),
                        CharQueryBuilder.Column.solvavik3.getColumnName(),
                        CharQueryBuilder.Column.solvavik4.getColumnName(),
                        CharQueryBuilder.Column.solvavik5.getColumnName(),
                        CharQueryBuilder.Column.solvavik6.getColumnName(),
                        CharQueryBuilder.Column.solvavik7.getColumnName(),
                        CharQueryBuilder.Column.solvavik8.getColumnName(),
                        CharQueryBuilder.Column.solvavik9.getColumnName(),
                };
                for (String column : solvavikTypeColumns) {
                    // Values that find no Solvavik are dropped, so the list keeps column order
                    // solvavik1..9 without gaps.
                    SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.companion).findByValue(ExtensionsKt.getIntOrNull(cursor, column));
                    if (solvavik != null) {
                        solvavikList.add(solvavik);
                    }
                }

                // idArray is the split list, shortened by at most one entry, and still starts with
                // the queried No.
                return new TransFormCharInfo(
                        idArray,
                        elementList,
                        solvavikList,
                        maxLv, isSenzaiExpand, removeLastResult
                );
            } catch (SQLException e) {
                // SQL failures are logged and reported as null, the same as a missing row.
                e.printStackTrace();
                return null;
            } finally {
                // Closing in finally also covers the early null returns made after the cursor was
                // obtained.
                if (cursor != null) cursor.close();
            }
        }

        /*
        No の tfflow を取得し、loadMonster で読み込む
         */
        public final TransFormCharInfo loadBaseMonster(Context context, String baseNo) {
            // baseNo is concatenated unquoted and is not null-checked, so a null baseNo becomes
            // the literal text null in the condition.
            String query =
                    "select tfflow" + " from monsterlist" + " where No = " + baseNo;

            Cursor cursor = null;
            try {
                // Unlike loadMonster, this uses the given context's own resolver; a null context
                // or resolver leaves cursor null, so the method returns null.
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        cursor = contentResolver.query(
                                MonsterContentProvider.rawQueryUri,
                                null, query, null, null
                        );
                    }
                }
                if (cursor == null) return null;
                if (!cursor.moveToFirst()) return null;

                String tfString = ExtensionsKt.getStringOrNull(cursor, "tfflow");
                if (tfString == null) return null;
                // The tfflow value is the comma-separated ID list whose first entry loadMonster
                // queries; this cursor stays open until that nested lookup returns and finally
                // runs.
                return loadMonster(context, tfString);

            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) cursor.close();
            }
        }

    }
}
