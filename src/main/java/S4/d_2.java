package S4;

import kotlin.reflect.KCallable;

/**
 * Declares nothing itself; it only joins KCallable and kotlin.Function into one type.
 */
public interface d_2 extends KCallable, kotlin.Function {
}
