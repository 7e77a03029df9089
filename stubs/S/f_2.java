// Stand-in name for androidx.sqlite.db.SupportSQLiteStatement (k0=executeInsert, y=executeUpdateDelete), as the T.* copies implement it.
package S;

public interface f_2 extends d_2 {
    /** executeInsert */
    long k0();

    /** executeUpdateDelete */
    int y();
}
