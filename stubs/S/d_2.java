// Stand-in name for androidx.sqlite.db.SupportSQLiteProgram (D=bindNull, H=bindDouble, Z=bindLong, f0=bindBlob, u=bindString), as the T.* copies implement it.
package S;

import java.io.Closeable;

public interface d_2 extends Closeable {
    /** bindNull */
    void D(int index);

    /** bindDouble */
    void H(int index, double value);

    /** bindLong */
    void Z(int index, long value);

    /** bindBlob */
    void f0(int index, byte[] value);

    /** bindString */
    void u(int index, String value);
}
