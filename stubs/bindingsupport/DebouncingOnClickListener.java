// Stands for butterknife.internal.DebouncingOnClickListener under another package (members keep their real names).
package bindingsupport;

public abstract class DebouncingOnClickListener extends butterknife.internal.DebouncingOnClickListener {
}
