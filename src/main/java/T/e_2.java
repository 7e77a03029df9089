/*
 * Extends the bind wrapper with execution: k0 runs executeInsert, returning the new row ID, and y
 * returns the executeUpdateDelete row count.
 */
package T;

import android.database.sqlite.SQLiteStatement;

import S.f_2;

class e_2 extends d_2 implements f_2 {
    private final SQLiteStatement b;

    e_2(SQLiteStatement statement) {
        super(statement);
        this.b = statement;
    }

    @Override
    public long k0() {
        return b.executeInsert();
    }

    @Override
    public int y() {
        return b.executeUpdateDelete();
    }
}
