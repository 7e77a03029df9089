package S4;

public interface f_2 extends i_2, J4.a_2 {
    /**
     * Takes no argument, unlike get in g_2, which takes one target.
     */
    Object get();
}
