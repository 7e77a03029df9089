package S4;

/**
 * Declares nothing itself; it only joins a_2 and w4.c_2 into one type.
 */
public interface d_2 extends a_2, w4.c_2 {
}
