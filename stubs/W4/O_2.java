// Stand-in name for kotlinx.coroutines.CoroutineScope, as the project's code calls it (only in
// ads/banner/BannerView, as the type of the ads SDK's scope).
package W4;

import kotlinx.coroutines.CoroutineScope;

public interface O_2 extends CoroutineScope {
}
