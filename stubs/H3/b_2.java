// Stand-in name for com.google.zxing.common.BitMatrix (m()=getWidth, j()=getHeight, f(x,y)=get), as vision.finder calls it; hands on to a real BitMatrix.
package H3;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    private final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** getWidth */
    public int m() {
        return matrix.getWidth();
    }

    /** getHeight */
    public int j() {
        return matrix.getHeight();
    }

    /** get */
    public boolean f(int x, int y) {
        return matrix.get(x, y);
    }
}
