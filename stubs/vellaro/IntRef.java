// Stand-in name for kotlin.jvm.internal.Ref.IntRef (a final class; field value = element), as the project's code calls it.
package vellaro;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;
}
