/*
 * Opens one SQLite database through helper objects held in two static slots, and builds or
 * migrates its schema. getInstance hands out the helper in the slot chosen by usePrimary, after
 * closing and clearing the other slot; toggleInstance flips that choice, and closeInstances
 * empties both slots. On a new file SQLiteOpenHelper calls onCreate, which assembles the full
 * myset statement from createTableSql plus generated columns and then creates the side tables. On
 * an older file it calls onUpgrade, which treats versions 1 to 4 specially and otherwise runs
 * upgradeStep once per version, each case adding the columns or tables of one version step.
 */
package app.common;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.monster.MaxLevel;
import com.teltatec.damage2.PtMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens myset.db, which holds the saved sets table (myset) and the limitover, limitkakusei and
 * synchroSolvavik tables. onCreate builds the current schema in one go, and onUpgrade reaches the
 * same columns through numbered steps, so both must change together.
 */
public class MySetDbHelper extends SQLiteOpenHelper {
    /**
     * After getInstance returns, at most one of these two slots is non-null, because the slot not
     * being served is closed and set to null first.
     */
    private static MySetDbHelper primaryInstance;
    private static MySetDbHelper secondaryInstance;

    /**
     * Read by getInstance to pick a slot; only toggleInstance changes it, and closeInstances
     * leaves it as it is.
     */
    private static boolean usePrimary = true;

    /**
     * Only the opening part of the myset statement, with no closing parenthesis: onCreate appends
     * the B2 to B5 groups, the append, ptMode and badge columns, and finally the ')'. Running this
     * string by itself would fail.
     */
    private static String createTableSql = "create table  myset (_id integer primary key autoincrement"
            + ", name text"
            + ", memo text"
            + ",memoTitle text"
            + ",mob1iconcheck text"
            + ", mob1no text DEFAULT 0"
            + ", mob1hp integer"
            + ", mob1ap integer"
            + ", mob1cp integer"
            + ", mob1hs integer"
            + ", mob1as integer"
            + ", mob1cs integer"
            + ", mob1main text"
            + ", mob1sub text"
            + ", mob1skill2no text"
            + ", mob1skill2main text"
            + ", mob1skill2sub text"
            + ", mob1skill2ic text"
            + ", mob1nowkakusei integer DEFAULT -1"
            + ", mob2no text DEFAULT 0"
            + ", mob2iconcheck text"
            + ", mob2hp integer"
            + ", mob2ap integer"
            + ", mob2cp integer"
            + ", mob2hs integer"
            + ", mob2as integer"
            + ", mob2cs integer"
            + ", mob2main text"
            + ", mob2sub text"
            + ", mob2skill2no text"
            + ", mob2skill2main text"
            + ", mob2skill2sub text"
            + ", mob2skill2ic text"
            + ", mob2nowkakusei integer DEFAULT -1"
            + ", mob3no text DEFAULT 0"
            + ", mob3iconcheck text"
            + ", mob3hp integer"
            + ", mob3ap integer"
            + ", mob3cp integer"
            + ", mob3hs integer"
            + ", mob3as integer"
            + ", mob3cs integer"
            + ", mob3main text"
            + ", mob3sub text"
            + ", mob3skill2no text"
            + ", mob3skill2main text"
            + ", mob3skill2sub text"
            + ", mob3skill2ic text"
            + ", mob3nowkakusei integer DEFAULT -1"
            + ", mob4no text DEFAULT 0"
            + ", mob4iconcheck text"
            + ", mob4hp integer"
            + ", mob4ap integer"
            + ", mob4cp integer"
            + ", mob4hs integer"
            + ", mob4as integer"
            + ", mob4cs integer"
            + ", mob4main text"
            + ", mob4sub text"
            + ", mob4skill2no text"
            + ", mob4skill2main text"
            + ", mob4skill2sub text"
            + ", mob4skill2ic text"
            + ", mob4nowkakusei integer DEFAULT -1"
            + ", mob5no text DEFAULT 0"
            + ", mob5iconcheck text"
            + ", mob5hp integer"
            + ", mob5ap integer"
            + ", mob5cp integer"
            + ", mob5hs integer"
            + ", mob5as integer"
            + ", mob5cs integer"
            + ", mob5main text"
            + ", mob5sub text"
            + ", mob5skill2no text"
            + ", mob5skill2main text"
            + ", mob5skill2sub text"
            + ", mob5skill2ic text"
            + ", mob5nowkakusei integer DEFAULT -1"
            + ", mob6no text DEFAULT 0"
            + ", mob6iconcheck text"
            + ", mob6hp integer"
            + ", mob6ap integer"
            + ", mob6cp integer"
            + ", mob6hs integer"
            + ", mob6as integer"
            + ", mob6cs integer"
            + ", mob6main text"
            + ", mob6sub text"
            + ",mob6skill2no text"
            + ", mob6skill2main text"
            + ", mob6skill2sub text"
            + ", mob6skill2ic text"
            + ", mob6nowkakusei integer DEFAULT -1"
            + ", mob1lv integer NOT NULL DEFAULT 0"
            + ",mob2lv integer NOT NULL DEFAULT 0"
            + ",mob3lv integer NOT NULL DEFAULT 0"
            + ",mob4lv integer NOT NULL DEFAULT 0"
            + ",mob5lv integer NOT NULL DEFAULT 0"
            + ",mob6lv integer NOT NULL DEFAULT 0"
            + ",mob1limitkakusei integer NOT NULL DEFAULT 0"
            + ",mob2limitkakusei integer NOT NULL DEFAULT 0"
            + ",mob3limitkakusei integer NOT NULL DEFAULT 0"
            + ",mob4limitkakusei integer NOT NULL DEFAULT 0"
            + ",mob5limitkakusei integer NOT NULL DEFAULT 0"
            + ",mob6limitkakusei integer NOT NULL DEFAULT 0"
            + ",mob1s text"
            + ",mob2s text"
            + ",mob3s text"
            + ",mob4s text"
            + ",mob5s text"
            + ",mob6s text"
            + ",B1s text"
            + ",B2s text"
            + ",B3s text"
            + ",B4s text"
            + ",B5s text"
            + ",B6s text"
            + ",mob1skill2lv integer DEFAULT 0"
            + ",mob2skill2lv integer DEFAULT 0"
            + ",mob3skill2lv integer DEFAULT 0"
            + ",mob4skill2lv integer DEFAULT 0"
            + ",mob5skill2lv integer DEFAULT 0"
            + ",mob6skill2lv integer DEFAULT 0"
            + ",mob1skill2hp integer DEFAULT 99"
            + ",mob2skill2hp integer DEFAULT 99"
            + ",mob3skill2hp integer DEFAULT 99"
            + ",mob4skill2hp integer DEFAULT 99"
            + ",mob5skill2hp integer DEFAULT 99"
            + ",mob6skill2hp integer DEFAULT 99"
            + ",mob1skill2ap integer DEFAULT 99"
            + ",mob2skill2ap integer DEFAULT 99"
            + ",mob3skill2ap integer DEFAULT 99"
            + ",mob4skill2ap integer DEFAULT 99"
            + ",mob5skill2ap integer DEFAULT 99"
            + ",mob6skill2ap integer DEFAULT 99"
            + ",mob1skill2cp integer DEFAULT 99"
            + ",mob2skill2cp integer DEFAULT 99"
            + ",mob3skill2cp integer DEFAULT 99"
            + ",mob4skill2cp integer DEFAULT 99"
            + ",mob5skill2cp integer DEFAULT 99"
            + ",mob6skill2cp integer DEFAULT 99"
            + ",mob1skill2nowkakusei integer DEFAULT -1"
            + ",mob2skill2nowkakusei integer DEFAULT -1"
            + ",mob3skill2nowkakusei integer DEFAULT -1"
            + ",mob4skill2nowkakusei integer DEFAULT -1"
            + ",mob5skill2nowkakusei integer DEFAULT -1"
            + ",mob6skill2nowkakusei integer DEFAULT -1"
            + ",B1skill2lv integer DEFAULT 0"
            + ",B2skill2lv integer DEFAULT 0"
            + ",B3skill2lv integer DEFAULT 0"
            + ",B4skill2lv integer DEFAULT 0"
            + ",B5skill2lv integer DEFAULT 0"
            + ",B6skill2lv integer DEFAULT 0"
            + ",isPt3 integer DEFAULT 0"
            + ",mob1Cstr text"
            + ",mob2Cstr text"
            + ",mob3Cstr text"
            + ",mob4Cstr text"
            + ",mob5Cstr text"
            + ",mob6Cstr text"
            + ",mob1Bstr text"
            + ",mob2Bstr text"
            + ",mob3Bstr text"
            + ",mob4Bstr text"
            + ",mob5Bstr text"
            + ",mob6Bstr text";

    private MySetDbHelper(Context context) {
        // Version 19 is the target of every upgrade; upgradeStep's highest case, 18, is the step
        // that brings a file up to 19.
        super(context, "myset.db", null, 19);
    }

    private void addBColumns(SQLiteDatabase sqlDb) {
        // Rows whose six mob slots all hold 0 are removed before the columns are added. mobNno has
        // text affinity, so SQLite compares the literal 0 as text and stored '0' values match;
        // rows holding NULL there do not match and are kept.
        sqlDb.execSQL("DELETE FROM myset WHERE mob1no = 0 AND mob2no = 0 AND mob3no = 0 AND mob4no = 0 AND mob5no = 0 AND mob6no = 0");

        ArrayList<String> sqlList = new ArrayList<String>();
        // Only slots B2 to B5 get these fifteen base columns. onCreate appends the same columns
        // for the same range, so a new file and an upgraded file end with the same B base columns.
        for (int i = 2; i <= 5; i++) {
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "no text DEFAULT 0");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "iconcheck text");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "hp integer");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "ap integer");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "cp integer");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "hs integer");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "as integer");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "cs integer");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "lv integer NOT NULL DEFAULT 0");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "main text");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "sub text");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2no text");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2main text");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2sub text");
            sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2ic text");

        }
        // Each ALTER runs unguarded; if one fails, the exception leaves the method and the rest of
        // the list is not run.
        for (String sql : sqlList) {
            sqlDb.execSQL(sql);
        }
    }

    private void addNowSolvavikColumns(SQLiteDatabase sqlDb) {
        ArrayList<String> sqlList = new ArrayList<String>();
        for (int i = 1; i <= 6; i++) {
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "nowkakusei integer DEFAULT -1");
            // Both tests cannot be true for one value of i, so the else branch runs on every pass
            // and a B nowkakusei column is added for each index from 1 to 6.
            if (i == 6 && i == 1) {
            } else {
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "nowkakusei integer DEFAULT -1");
            }
        }
        for (String sql : sqlList) {
            sqlDb.execSQL(sql);
        }
    }

    private void addSkillColumns(SQLiteDatabase sqlDb) {
        ArrayList<String> sqlList = new ArrayList<String>();
        for (int i = 1; i <= 6; i++) {
            // The mob and B text and skill2lv columns for indexes 1 to 6 line up with the mob1s to
            // mob6s, B1s to B6s and skill2lv columns that createTableSql declares for a new file.
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "s text");
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "skill2lv integer default 0");
            if (i == 6 && i == 1) {
            } else {
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "s text");
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2lv integer default 0");
            }
        }
        for (String sql : sqlList) {
            sqlDb.execSQL(sql);
        }
    }

    private void addSkillStatColumns(SQLiteDatabase sqlDb) {
        ArrayList<String> sqlList = new ArrayList<String>();
        for (int i = 1; i <= 6; i++) {
            // The default of 99 fills these three stat columns in existing rows, matching the
            // DEFAULT 99 that createTableSql gives new files.
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "skill2hp integer default 99");
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "skill2ap integer default 99");
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "skill2cp integer default 99");
            if (i == 6 && i == 1) {
            } else {
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2hp integer default 99");
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2ap integer default 99");
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2cp integer default 99");
            }
        }
        for (String sql : sqlList) {
            sqlDb.execSQL(sql);
        }
    }

    private void addIsPt3AndStrColumns(SQLiteDatabase sqlDb) {
        ArrayList<String> sqlList = new ArrayList<String>();
        // isPt3 starts at 0 in existing rows; addPtModeColumns later reads it to fill ptMode.
        sqlList.add("ALTER TABLE myset ADD isPt3 integer DEFAULT 0");
        for (int i = 1; i <= 6; i++) {
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "Bstr text");
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "Cstr text");
        }
        for (String sql : sqlList) {
            sqlDb.execSQL(sql);
        }
    }

    public static void closeInstances() {
        // Both slots are closed and cleared, so the next getInstance builds a new helper in
        // whichever slot usePrimary selects.
        if (primaryInstance != null) {
            primaryInstance.close();
            primaryInstance = null;
        }
        if (secondaryInstance != null) {
            secondaryInstance.close();
            secondaryInstance = null;
        }
    }

    private void upgradeStep(SQLiteDatabase sqlDb, int oldVersion) {
        // Each case takes the schema from version oldVersion to oldVersion + 1, and onUpgrade
        // calls it once per version in ascending order. Versions below 5 have no case and fall to
        // default. A new schema version needs a new case here, a higher version in the
        // constructor, and the same change made in onCreate.
        switch (oldVersion) {
            case 5:
                addBColumns(sqlDb);
                break;
            case 6:
                addNowSolvavikColumns(sqlDb);
                break;
            case 7:
                addSkillColumns(sqlDb);
                break;
            case 8:
                addSkillStatColumns(sqlDb);
                break;
            case 9:
                addIsPt3AndStrColumns(sqlDb);
                break;
            case 10:
                addSkill2NowSolvavikColumns(sqlDb);
                break;
            case 11:
                createLimitOverTable(sqlDb);
                break;
            case 12:
                createLimitSolvavikTable(sqlDb);
                break;
            case 13:
                // The work repeats step 12, but a failing ALTER does not stop the upgrade. That
                // lets a file that already has the limitkakusei columns pass this step, since
                // SQLite rejects adding a column name that already exists.
                createLimitSolvavikTableSafe(sqlDb); // try-catchで例外を無視
                break;
            case 14:
                addMemoColumn(sqlDb);
                break;
            case 15:
                addMemoTitleColumn(sqlDb);
                break;
            case 16:
                addPtModeColumns(sqlDb);
                break;
            case 17:
                addLimitOverColumn(sqlDb);
                break;
            case 18:
                createSynchroSolvavikTable(sqlDb);
                break;
            default:
                break;
        }
    }

    /**
     * The context is used only when a slot is empty. A later call with a different context returns
     * the existing helper. Example: with usePrimary true and only secondaryInstance open, the call
     * closes the secondary, creates the primary and returns it.
     */
    public synchronized static MySetDbHelper getInstance(Context _context) {
        if (usePrimary) {
            if (secondaryInstance != null) {
                secondaryInstance.close();
            }
            secondaryInstance = null;
            if (primaryInstance == null) {
                primaryInstance = new MySetDbHelper(_context);
            }
            return primaryInstance;
        } else {
            if (primaryInstance != null) {
                primaryInstance.close();
            }
            primaryInstance = null;
            if (secondaryInstance == null) {
                secondaryInstance = new MySetDbHelper(_context);
            }
            return secondaryInstance;
        }
    }

    public synchronized static void toggleInstance() {
        // Nothing is closed here; the helper that is no longer chosen is closed by the next
        // getInstance call.
        usePrimary = !usePrimary;
    }

    private void addSkill2Columns(SQLiteDatabase sqlDb, int i) {
        String num = String.valueOf(i);
        String sqlCtStr = "ALTER TABLE myset ADD mob" + num + "skill2no text";
        String sqlCtMain = "ALTER TABLE myset ADD mob" + num + "skill2main text";
        String sqlCtSub = "ALTER TABLE myset ADD mob" + num + "skill2sub text";
        String sqlCtIc = "ALTER TABLE myset ADD mob" + num + "skill2ic text";

        // All four ALTERs share one try, so if one fails with an SQLException, the ones after it
        // in this group are skipped and the upgrade goes on.
        try {
            sqlDb.execSQL(sqlCtStr);
            sqlDb.execSQL(sqlCtMain);
            sqlDb.execSQL(sqlCtSub);
            sqlDb.execSQL(sqlCtIc);
        } catch (SQLException e) {
        }
    }

    private String lvColumnSql(int index) {
        // Used only by the version-2 path of onUpgrade, which runs it without a guard, so a
        // failure there aborts the upgrade.
        return "ALTER TABLE myset ADD mob" + String.valueOf(index) + "lv integer NOT NULL DEFAULT 0";
    }

    private void addSkill2NowSolvavikColumns(SQLiteDatabase sqlDb) {
        ArrayList<String> sqlList = new ArrayList<String>();
        for (int i = 1; i <= 6; i++) {
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "skill2nowkakusei integer default -1");
            if (i == 6 && i == 1) {
            } else {
                // As in addNowSolvavikColumns, the else branch runs for every index, so B1 to B6
                // each get this column.
                sqlList.add("ALTER TABLE myset ADD B" + CommonUtils.intToString(i) + "skill2nowkakusei integer default -1");
            }
        }
        for (String sql : sqlList) {
            sqlDb.execSQL(sql);
        }
    }

    private void createLimitOverTable(SQLiteDatabase sqlDb) {
        // This early form of limitover has no mlt column; step 17 adds it through
        // addLimitOverColumn, while onCreate creates the table with mlt already in place.
        String sql = "CREATE TABLE IF NOT EXISTS limitover (_id integer primary key autoincrement"
                + ",No integer not null"
                + ")";
        sqlDb.execSQL(sql);
    }

    private void createLimitSolvavikTable(SQLiteDatabase sqlDb) {
        // UNIQUE ON CONFLICT REPLACE makes an insert with an existing No delete the old row first,
        // so the table keeps at most one row per No.
        String sql = "CREATE TABLE IF NOT EXISTS limitkakusei (_id integer primary key autoincrement"
                + ",No integer not null UNIQUE ON CONFLICT REPLACE,limitkakusei integer default 0"
                + ")";
        sqlDb.execSQL(sql);

        ArrayList<String> sqlList = new ArrayList<String>();
        for (int i = 1; i <= 6; i++) {
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "limitkakusei integer DEFAULT 0");
        }
        // Unlike step 13, these ALTERs are unguarded, so a column that already exists makes the
        // step throw.
        for (String sqlText : sqlList) {
            sqlDb.execSQL(sqlText);
        }
    }

    private void createLimitSolvavikTableSafe(SQLiteDatabase sqlDb) {
        String sql = "CREATE TABLE IF NOT EXISTS limitkakusei (_id integer primary key autoincrement"
                + ",No integer not null UNIQUE ON CONFLICT REPLACE,limitkakusei integer default 0"
                + ")";
        // The CREATE stays outside the try; IF NOT EXISTS lets it pass when the table is already
        // there. Only the ALTERs are guarded, and the first failure skips the rest of the six.
        sqlDb.execSQL(sql);
        ArrayList<String> sqlList = new ArrayList<String>();
        for (int i = 1; i <= 6; i++) {
            sqlList.add("ALTER TABLE myset ADD mob" + CommonUtils.intToString(i) + "limitkakusei integer DEFAULT 0");
        }
        try {
            for (String sqlGot : sqlList) {
                sqlDb.execSQL(sqlGot);
            }
        } catch (Exception e) {
            Utils.log("MysetUpdate13to14 Skip!");
            e.printStackTrace();
        }
    }

    private void addMemoColumn(SQLiteDatabase sqlDb) {
        String sqlCtSub = "ALTER TABLE myset ADD memo text";
        sqlDb.execSQL(sqlCtSub);
    }

    private void addMemoTitleColumn(SQLiteDatabase sqlDb) {
        String sqlCtSub = "ALTER TABLE myset ADD memoTitle text";
        sqlDb.execSQL(sqlCtSub);
    }

    private void addPtModeColumns(SQLiteDatabase sqlDb) {
        // Statements are collected first and then run in order, so the ptMode column exists before
        // the two updates below fill it.
        List<String> columns = new ArrayList<>();
        for (String a : new String[]{
                "a1", "a2", "a3", "a4", "a5", "a6",
                "b2", "b3", "b4", "b5",
        }) {
            columns.add("ALTER TABLE myset ADD " + a + "append text");
        }
        columns.add("ALTER TABLE myset ADD ptMode integer not null default 0"); // add with default
        for (String a : new String[]{
                "badgeA",
                "badgeB",
                "badgeC",
        }) {
            // SQLite accepts adding a NOT NULL column only with a non-null default, which here
            // also fills existing rows with 0.
            columns.add("ALTER TABLE myset ADD " + a + " integer not null default 0"); // add with default
        }
        for (String a : columns) {
            sqlDb.execSQL(a);
        }
        // Rows with isPt3 greater than 0 are marked multi3 first; all other rows keep the default
        // 0 unless the next update matches them.
        sqlDb.execSQL("update myset set ptMode = " + PtMode.multi3.getCode() + " where isPt3 > 0");
        // This update runs second, so it overrides the earlier one. Example: a row with isPt3 = 1
        // and B3no = '12' ends as multi2, while a row with isPt3 = 1 and all of B2no to B5no at
        // '0' stays multi3.
        String sql = "update myset set ptMode = " + PtMode.multi2.getCode() + " where ";
        StringBuilder where = new StringBuilder();
        for (String a : new String[]{
                "B2no",
                "B3no",
                "B4no",
                "B5no",
        }) {
            // The separator goes only between terms, giving "B2no != 0 or B3no != 0 or B4no != 0
            // or B5no != 0". Rows where all four are NULL do not match, because NULL != 0 is not
            // true.
            if (where.length() > 0) {
                where.append(" or ");
            }
            where.append(a + " != 0");
        }
        sqlDb.execSQL(sql + where.toString());
    }

    private void addLimitOverColumn(SQLiteDatabase sqlDb) {
        String sql;
        // Existing limitover rows receive the default level index in mlt, and the NOT NULL needs
        // that default to be accepted by ALTER TABLE ADD.
        sql = "ALTER TABLE limitover ADD mlt"
                + " integer"
                + " not null"
                + " default " + MaxLevel.limitOver1.getLevelIndex()
        ;
        sqlDb.execSQL(sql);
    }

    /**
     * Step 18→19. This is the same statement as synchroSolvavikSql used by onCreate, and the two
     * must stay identical.
     */
    private void createSynchroSolvavikTable(SQLiteDatabase sqlDb) {
        String sql;
        sql = "CREATE TABLE IF NOT EXISTS synchroSolvavik ("
                + "_id integer primary key autoincrement"
                + ",No integer not null UNIQUE ON CONFLICT REPLACE"
                + ",solvavik integer default 0"
                + ")"
        ;
        sqlDb.execSQL(sql);
    }

    @Override
    public void onCreate(SQLiteDatabase sqlDb) {
        // Builds the schema of the current version in one statement, so a new file never runs
        // upgradeStep; every column that a step adds needs a matching entry here.
        StringBuilder sb = new StringBuilder();
        sb.append(createTableSql);

        // These B2 to B5 groups carry both the base columns from addBColumns and the skill2 stat,
        // skill2nowkakusei and nowkakusei columns from later steps.
        for (int i = 2; i <= 5; i++) {
            sb.append(",B" + CommonUtils.intToString(i) + "no text DEFAULT 0");
            sb.append(",B" + CommonUtils.intToString(i) + "iconcheck text");
            sb.append(",B" + CommonUtils.intToString(i) + "hp integer");
            sb.append(",B" + CommonUtils.intToString(i) + "ap integer");
            sb.append(",B" + CommonUtils.intToString(i) + "cp integer");
            sb.append(",B" + CommonUtils.intToString(i) + "hs integer");
            sb.append(",B" + CommonUtils.intToString(i) + "as integer");
            sb.append(",B" + CommonUtils.intToString(i) + "cs integer");
            sb.append(",B" + CommonUtils.intToString(i) + "lv integer NOT NULL DEFAULT 0");
            sb.append(",B" + CommonUtils.intToString(i) + "main text");
            sb.append(",B" + CommonUtils.intToString(i) + "sub text");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2no text");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2main text");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2sub text");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2ic text");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2hp integer DEFAULT 99");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2ap integer DEFAULT 99");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2cp integer DEFAULT 99");
            sb.append(",B" + CommonUtils.intToString(i) + "skill2nowkakusei integer DEFAULT -1");
            sb.append(",B" + CommonUtils.intToString(i) + "nowkakusei integer DEFAULT -1");
        }
        // The append, ptMode and badge columns use the same names and defaults that
        // addPtModeColumns adds, so both paths give the same columns.
        for (String a : new String[]{
                "a1append", "a2append", "a3append", "a4append", "a5append", "a6append",
                "b2append", "b3append", "b4append", "b5append",
        }) {
            sb.append("," + a + " text");
        }
        sb.append(", ptMode integer not null default 0");
        for (String a : new String[]{
                "badgeA",
                "badgeB",
                "badgeC",
        }) {
            sb.append("," + a + " integer not null default 0");
        }

        // The closing parenthesis is added only here, which completes the statement begun by
        // createTableSql.
        sqlDb.execSQL(sb.append(")").toString());
        // Creates limitover with mlt included from the start, which an upgraded file reaches
        // through steps 11 and 17.
        sqlDb.execSQL("CREATE TABLE IF NOT EXISTS limitover ("
                + "_id integer primary key autoincrement"
                + ",No integer not null"
                + ",mlt"
                + " integer"
                + " not null"
                + " default " + MaxLevel.limitOver1.getLevelIndex()
                + ")"
        );
        sqlDb.execSQL("CREATE TABLE IF NOT EXISTS limitkakusei ("
                + "_id integer primary key autoincrement"
                + ",No integer not null UNIQUE ON CONFLICT REPLACE,limitkakusei integer default 0"
                + ")"
        );
        // synchroSolvavikSql is an instance field declared below. It is set during construction,
        // before SQLiteOpenHelper calls onCreate on first open.
        sqlDb.execSQL(synchroSolvavikSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlDb, int oldVersion,
                          int newVersion) {
        // Version 1 drops myset and rebuilds everything through onCreate, so saved sets from that
        // version are lost; the IF NOT EXISTS clauses let onCreate run even if a side table
        // already exists.
        if (oldVersion == 1) {
            sqlDb.execSQL("drop table if exists myset");
            onCreate(sqlDb);
        } else if (oldVersion == 2) {
            for (int index = 1; index <= 6; index++) {
                // Version 2 lacks both the lv and skill2 columns for every slot, so each slot gets
                // both before the numbered steps run.
                sqlDb.execSQL(lvColumnSql(index));
                addSkill2Columns(sqlDb, index);
            }
            // The steps start at 5 because versions 2 to 4 have no upgradeStep case. Example: from
            // version 3 to 19, steps 5 to 18 run, which is 14 steps.
            for (int i = 5; i < newVersion; i++) {
                upgradeStep(sqlDb, i);
            }
        } else if (oldVersion == 3 || oldVersion == 4) {
            // Versions 3 and 4 get only the skill2 columns, not the lv columns. addSkill2Columns
            // ignores its own failures, so a column that already exists does not stop the upgrade.
            for (int i = 1; i <= 6; i++) {
                addSkill2Columns(sqlDb, i);
            }
            for (int i = 5; i < newVersion; i++) {
                upgradeStep(sqlDb, i);
            }

        } else {
            Utils.log("WillMySetDB UPGrade");

            int currentVersion = oldVersion;
            // Example: oldVersion 16 and newVersion 19 run steps 16, 17 and 18, adding the ptMode
            // columns, then limitover's mlt column, then the synchroSolvavik table.
            while (currentVersion < newVersion) {
                upgradeStep(sqlDb, currentVersion);
                currentVersion++;
            }
            Utils.log("MySetDB UPGrade Done!!");
        }
    }

    /**
     * Must match the statement in createSynchroSolvavikTable exactly.
     */
    private final String synchroSolvavikSql = "CREATE TABLE IF NOT EXISTS synchroSolvavik ("
            + "_id integer primary key autoincrement"
            + ",No integer not null UNIQUE ON CONFLICT REPLACE"
            + ",solvavik integer default 0"
            + ")"
            ;

}
