// Stand-in name for kotlin.jvm.internal.Ref.IntRef (a final class; field a = element), as the project's code calls it.
package K4;

import java.io.Serializable;

public final class y_2 implements Serializable {
    public int a;
}
