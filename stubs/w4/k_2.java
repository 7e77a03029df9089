// Stand-in name for kotlin.NoWhenBranchMatchedException, as the project's code calls it.
package w4;

public class k_2 extends kotlin.NoWhenBranchMatchedException {
    public k_2() {
        super();
    }
}
