// Stand-in name for kotlin.coroutines.Continuation, as the project's code calls it (only in
// ads/banner/ShowBannerAdContinuation and the left-out c5 copies).
package A4;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
