// Stand-in name for kotlin.Function, as the project's code calls it.
package w4;

public interface c_2<R> extends kotlin.Function<R> {
}
