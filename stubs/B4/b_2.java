// Stand-in name for kotlin.coroutines.intrinsics.IntrinsicsKt, as the project's code calls it (only
// in ads/banner/ShowBannerAdContinuation): e = COROUTINE_SUSPENDED.
package B4;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class b_2 {
    private b_2() {
    }

    public static Object e() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
