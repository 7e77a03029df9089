package S4;

import J4.l_2;

public interface g_2 extends i_2, l_2 {
    a_2 c();
    /**
     * The one-argument form; h_2 declares the two-argument i instead.
     */
    Object get(Object target);

    public interface a_2 extends d_2, l_2 {
    }
}
