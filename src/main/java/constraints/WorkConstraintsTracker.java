package constraints;

import android.content.Context;

import c0.k_2;

import constraints.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines seven trackers and reports to the callback only the ids that no tracker constrains.
 * Every entry point holds the same lock.
 */
public class WorkConstraintsTracker implements h0.c_2.a_2 {

    private static final String TAG = k_2.f("WorkConstraintsTracker");

    private final c_2 callback;
    private final h0.c_2[] trackers;
    private final Object lock;

    public WorkConstraintsTracker(Context context, m0.a_2 taskExecutor,
            c_2 callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Order matters only for logging: areConstraintsMet stops at the first tracker that
        // constrains the work, so that tracker is the one named.
        trackers = new h0.c_2[]{
                new h0.a_2(appContext, taskExecutor),
                new h0.b_2(appContext, taskExecutor),
                new h0.h_2(appContext, taskExecutor),
                new h0.d_2(appContext, taskExecutor),
                new h0.g_2(appContext, taskExecutor),
                new h0.f_2(appContext, taskExecutor),
                new h0.e_2(appContext, taskExecutor)};
        lock = new Object();
    }

    /**
     * Passes on to the callback those of the given ids for which no tracker reports a constraint.
     */
    @Override
    public void a(List workSpecIds) {
        synchronized (lock) {
            // Collects the ids that pass every tracker. The callback receives the list even when
            // it is empty.
            List<String> constrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : (List<String>) workSpecIds) {
                // This nested synchronized call re-enters a lock the thread already holds, which
                // Java monitors allow.
                if (areConstraintsMet(workSpecId)) {
                    k_2.c().a(TAG, String.format("Constraints met for %s", workSpecId));
                    constrainedWorkSpecIds.add(workSpecId);
                }
            }
            // With a null callback, the results are dropped.
            if (callback != null) {
                callback.e(constrainedWorkSpecIds);
            }
        }
    }

    /**
     * Passes the given ids straight on to the callback.
     */
    @Override
    public void b(List workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                callback.d(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The WorkSpec id for which to test constraints.
     * @return {@code false} as soon as one tracker reports the work as constrained
     */
    public boolean areConstraintsMet(String workSpecId) {
        // An empty tracker array would make every id count as met.
        synchronized (lock) {
            for (h0.c_2 tracker : trackers) {
                if (tracker.d(workSpecId)) {
                    k_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId,
                            tracker.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void resetTracking(Iterable workSpecs) {
        // Don't allow any callbacks to trigger any tracking changes when we are batch replacing
        // anything.
        synchronized (lock) {
            // Detach the callback from every tracker while the work specs are replaced.
            for (h0.c_2 trackers : this.trackers) {
                // All trackers are detached before any is updated, so none can call back while the
                // others still hold the old work specs.
                trackers.g(null);
            }
            // Replace work specs and update.
            for (h0.c_2 trackers : this.trackers) {
                trackers.e(workSpecs);
            }
            // Swap back in the callback again.
            for (h0.c_2 trackers : this.trackers) {
                trackers.g(this);
            }
        }
    }

    /**
     * Every tracker gets f under the lock, so this cannot interleave with a reset.
     */
    public void stopTracking() {
        synchronized (lock) {
            for (h0.c_2 trackers : this.trackers) {
                trackers.f();
            }
        }
    }

}
