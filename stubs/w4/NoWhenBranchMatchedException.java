// Stand-in name for kotlin.NoWhenBranchMatchedException, as the project's code calls it.
package w4;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
