/*
 * Loads the enemies of one difficulty through raw SQL on the monster content provider. Floor rows
 * arrive in floor order; each row's data is decrypted with the key pair taken at construction and
 * yields the enemy's HP and detail id, which a second query joins across the element and detail
 * tables to get the enemy number, elements, decrypted name and encrypted skill data. The skill
 * data is decrypted and parsed into tricks, and only enemies with at least one trick are returned.
 * Rows with a missing or unparsable field are skipped, an SQLException on a detail query skips
 * that floor, and one on the floor query ends with the enemies found so far.
 */
package app.battle.telvedex;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.common.CipherKeys;
import app.common.ExtensionsKt;
import app.database.ColumnCursor;
import app.master.data.EnemyDetailTable;
import app.master.data.EnemyDetailTable.EnemyDetailColumn;
import app.master.data.EnemyDetailTable.EnemyDetailTableSpec;
import app.master.data.EnemyElementTable;
import app.master.data.EnemyElementTable.EnemyDataKey;
import app.master.data.EnemyElementTable.EnemyElementColumn;
import app.master.data.EnemyElementTable.EnemyElementTableSpec;
import app.master.data.FloorTable;
import app.master.data.FloorTable.FloorColumn;
import app.master.data.FloorTable.FloorDataKey;
import app.master.data.FloorTable.FloorTableSpec;
import app.monster.SlotType;
import com.teltatec.damage2.MonsterContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EnemyDbQuery implements EnemyQuery {
   /**
    * Key and IV shared by every decrypt in query, for both floor data and enemy detail data.
    */
   private final String key;
   private final String iv;

   public EnemyDbQuery(EnemyRepositoryFactory factory) {
      super();
      CipherKeys.KeyPair keyPair = CipherKeys.Companion.getKeyPair();
      this.key = keyPair.getKey();
      this.iv = keyPair.getIv();
   }

   @Override
   public List query(Context context, long difficultId) {
      ArrayList enemyList = new ArrayList();
      FloorTableSpec fs = FloorTable.spec;
      FloorColumn[] floorColumns = new FloorColumn[]{FloorColumn.floor, FloorColumn.data};
      // Selects floor and encrypted data for the difficulty, ordered by floor; the order matters
      // because the floor name and the last normal floor carry over from earlier rows.
      StringBuilder query = ExtensionsKt.toStringBuilder(fs.joinNames(CollectionsKt.listOf(floorColumns)))
            .append(" WHERE " + fs.aliasOf(FloorColumn.difficultId) + " = " + difficultId)
            .append(" ORDER BY " + fs.aliasOf(FloorColumn.floor));
      Uri uri = MonsterContentProvider.rawQueryUri;
      String querySql = query.toString();

      try {
         Cursor floorCursor = context.getApplicationContext().getContentResolver().query(uri, null, querySql, null, null);
         // A null cursor yields an empty list.
         if (floorCursor == null) {
            return enemyList;
         }

         Throwable floorCause = null;
         try {
            ColumnCursor iterator = new ColumnCursor(floorCursor);
            // One parser serves every enemy of this call.
            TrickParser trickParser = TrickParserFactory.Companion.create();
            // Floor that carries its own name, and that name
            int namedFloor = -1;
            // Last floor number below 9999 seen so far, starting at 0.
            int loopCount = 0;
            String floorName = null;

            while (iterator.moveToNext()) {
               String encData = iterator.readString(FloorColumn.data);
               if (encData == null) {
                  continue;
               }

               Double floorValue = iterator.readDoubleOrNull(FloorColumn.floor);
               if (floorValue == null) {
                  continue;
               }

               double floorNo = floorValue;
               String decData = ExtensionsKt.decryptAes(encData, this.key, this.iv);
               if (decData == null) {
                  continue;
               }

               Map floorData = FloorDataKey.companion.parseMap(decData);
               // 3.0 is whole and 3.5 is not; only whole floors can set the floor name.
               boolean isWholeFloor = floorNo % 1.0 == 0.0;
               int elementFloor = (int) floorNo;
               String elementFloorName = (String) floorData.get(FloorDataKey.floorName);
               // A name recorded on a whole floor is reused by later rows with the same truncated
               // floor, so 10.5 after a named 10 gets 10's name.
               if (isWholeFloor && elementFloorName != null) {
                  floorName = elementFloorName;
                  namedFloor = elementFloor;
               }

               // Boss floors (9999 and above) count as the floor after the last normal one
               int displayFloor;
               if (elementFloor < 9999) {
                  loopCount = elementFloor;
                  displayFloor = loopCount;
               } else {
                  // With rows 29, 30 and 9999 the display floors are 29, 30 and 31; a boss row
                  // before any normal floor gets 1.
                  displayFloor = loopCount + 1;
               }

               String statusData = (String) floorData.get(FloorDataKey.status);
               if (statusData == null) {
                  continue;
               }

               // HP is the third comma-separated field of the status value; fewer than three
               // fields or a non-numeric third field skips the floor.
               String hpText = (String) CollectionsKt.getOrNull(StringsKt.split(statusData, new String[]{","}, false, 0), 2);
               if (hpText == null) {
                  continue;
               }

               Long enemyHpValue = StringsKt.toLongOrNull(hpText);
               if (enemyHpValue == null) {
                  continue;
               }

               long enemyHp = enemyHpValue;
               String enemyDetailId = (String) floorData.get(FloorDataKey.enemyDetailDataId);
               if (enemyDetailId == null) {
                  continue;
               }

               Long enemyDetailIdValue = StringsKt.toLongOrNull(enemyDetailId);
               if (enemyDetailIdValue == null) {
                  continue;
               }

               long detailId = enemyDetailIdValue;
               EnemyElementTableSpec es = EnemyElementTable.spec;
               EnemyDetailTableSpec ds = EnemyDetailTable.spec;
               EnemyElementColumn idColumn = EnemyElementColumn.id;
               // The left outer join keeps an element row with no detail row, but its detail data
               // is then null and the later check skips the floor.
               StringBuilder query2 = ExtensionsKt.toStringBuilder(new StringBuilder().append("SELECT ")
                           .append(es.getTableName()).append(".*,")
                           .append(ds.nameOf(EnemyDetailColumn.data)).toString())
                     .append(" FROM " + es.getTableName())
                     .append(" LEFT OUTER JOIN " + ds.getTableName())
                     .append(" ON " + es.nameOf(idColumn) + " = " + ds.nameOf(EnemyDetailColumn.id))
                     .append(" WHERE " + es.nameOf(idColumn) + " = " + detailId);
               Uri uri2 = MonsterContentProvider.rawQueryUri;
               String querySql2 = query2.toString();

               try {
                  Cursor detailCursor = context.getApplicationContext().getContentResolver().query(uri2, null, querySql2, null, null);
                  if (detailCursor == null) {
                     continue;
                  }

                  Throwable detailCause = null;
                  try {
                     ColumnCursor detailIterator = new ColumnCursor(detailCursor);
                     // Only the first joined row is used.
                     if (!detailIterator.moveToFirst()) {
                        continue;
                     }

                     String no = detailIterator.readString(EnemyElementColumn.no);
                     if (no == null) {
                        continue;
                     }

                     String elementData = detailIterator.readString(EnemyElementColumn.elementId);
                     if (elementData == null) {
                        continue;
                     }

                     String data = detailIterator.readString(EnemyElementColumn.data);
                     if (data == null) {
                        continue;
                     }

                     String decDetailData = ExtensionsKt.decryptAes(data, this.key, this.iv);
                     if (decDetailData == null) {
                        continue;
                     }

                     String enemyName = (String) EnemyDataKey.companion.parseMap(decDetailData).get(EnemyDataKey.enemyName);
                     if (enemyName == null) {
                        continue;
                     }

                     // Read by alias name because the joined detail column is not one of the
                     // element table's own columns.
                     String skillDetail = detailIterator.readStringByName(ds.aliasOf(EnemyDetailColumn.data));
                     if (skillDetail == null) {
                        continue;
                     }

                     // Priority is the named floor's name, then "BOSS" for floors at 9999 and above,
                     // then "<floor>F".
                     String label = elementFloor == namedFloor && floorName != null ? floorName
                           : floorNo >= 9999.0 ? "BOSS"
                           : elementFloor + "F";
                     Map elementList = SlotType.companion.parseCsv(elementData);
                     // The display floor, not the raw floor, becomes the enemy's floor number, so
                     // boss rows get the number after the last normal floor.
                     EnemyData enemy = new EnemyData(no, elementList, enemyName, label, enemyHp, displayFloor);
                     String decDetail2Data = ExtensionsKt.decryptAes(skillDetail, this.key, this.iv);
                     if (decDetail2Data != null) {
                        // Parsing fills the enemy's trick list; an enemy whose skill data fails to
                        // decrypt or yields no tricks is dropped.
                        trickParser.parse(enemy, decDetail2Data);
                        if (!enemy.isTrickListEmpty()) {
                           ExtensionsKt.addToList(enemyList, enemy);
                        }
                     }
                  } catch (Throwable e) {
                     detailCause = e;
                     throw e;
                  } finally {
                     // Closes the cursor on every exit, including each continue; if the body
                     // threw, a close failure is attached to that error as suppressed.
                     kotlin.io.CloseableKt.closeFinally(detailCursor, detailCause);
                  }
               } catch (SQLException e) {
                  // Printed and the floor skipped; the scan goes on with the next floor row.
                  e.printStackTrace();
               }
            }
         } catch (Throwable e) {
            floorCause = e;
            throw e;
         } finally {
            kotlin.io.CloseableKt.closeFinally(floorCursor, floorCause);
         }
      } catch (SQLException e) {
         // Printed; the list holds whatever was collected before the failure.
         e.printStackTrace();
      }

      return enemyList;
   }
}
