// Stand-in name for the kotlinx.coroutines Job that the ads SDK's banner load returns, as the
// project's code calls it (only in ads/banner/BannerView, where it is stored and handed back to the
// SDK): cancel() stops the load before it delivers.
package Y4;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class g_2 {
    private final Job job;

    public g_2(Job job) {
        this.job = job;
    }

    public void cancel() {
        this.job.cancel((CancellationException) null);
    }
}
