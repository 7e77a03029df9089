// Stand-in name for com.google.zxing.ResultPoint (c()=getX, d()=getY), as vision.finder calls it.
package z3;

import com.google.zxing.ResultPoint;

public class t_2 extends ResultPoint {
    public t_2(float x, float y) {
        super(x, y);
    }

    /** getX */
    public final float c() {
        return getX();
    }

    /** getY */
    public final float d() {
        return getY();
    }
}
