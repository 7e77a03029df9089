/*
 * Forwards each bind call and close to the wrapped Android SQLiteProgram unchanged: D binds null,
 * H a double, Z a long, f0 a blob and u a string, at SQLite's 1-based parameter index.
 */
package T;

import android.database.sqlite.SQLiteProgram;

class d_2 implements S.d_2 {
    private final SQLiteProgram a;

    d_2(SQLiteProgram program) {
        this.a = program;
    }

    @Override
    public void D(int index) {
        a.bindNull(index);
    }

    @Override
    public void H(int index, double value) {
        a.bindDouble(index, value);
    }

    @Override
    public void Z(int index, long value) {
        a.bindLong(index, value);
    }

    @Override
    public void close() {
        a.close();
    }

    @Override
    public void f0(int index, byte[] value) {
        a.bindBlob(index, value);
    }

    /**
     * Android's bindString rejects a null value; D is the call that binds SQL NULL.
     */
    @Override
    public void u(int index, String value) {
        a.bindString(index, value);
    }
}
