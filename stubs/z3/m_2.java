// Stand-in name for com.google.zxing.NotFoundException (a()=getNotFoundInstance), as vision.finder calls it; the real exception is its cause.
package z3;

import com.google.zxing.NotFoundException;

public final class m_2 extends Exception {
    private m_2(NotFoundException cause) {
        super(cause);
    }

    /** getNotFoundInstance */
    public static m_2 a() {
        return new m_2(NotFoundException.getNotFoundInstance());
    }
}
