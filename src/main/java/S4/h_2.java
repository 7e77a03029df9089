package S4;

import J4.p_2;

public interface h_2 extends i_2, p_2 {
    a_2 c();
    /**
     * Two-argument counterpart of the one-target get in g_2.
     */
    Object i(Object first, Object second);

    public interface a_2 extends d_2, p_2 {
    }
}
