// Stand-in name for kotlin.NoWhenBranchMatchedException, as the project's code calls it.
package errors;

public class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchException() {
        super();
    }
}
