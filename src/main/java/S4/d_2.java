package S4;

/**
 * Declares nothing itself; it only joins a_2 and kotlin.Function into one type.
 */
public interface d_2 extends a_2, kotlin.Function {
}
