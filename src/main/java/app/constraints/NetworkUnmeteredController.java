package app.constraints;

import android.content.Context;
import android.os.Build;

import c0.l_2;

import k0.p_2;

public class NetworkUnmeteredController
        extends ConstraintController<g0.b_2> {

    public NetworkUnmeteredController(Context context, m0.a_2 taskExecutor) {
        super(i0.g_2.c(context, taskExecutor).d());
    }

    /**
     * Returns {@code true} when the work spec requires an {@code UNMETERED} network,
     * or a {@code TEMPORARILY_UNMETERED} one from API 30.
     *
     * @param workSpec The work spec to test
     * @return {@code true} When the work spec requires an unmetered network.
     */
    @Override
    boolean matchesState(p_2 workSpec) {
        // TEMPORARILY_UNMETERED is accepted only from API 30. On older levels such work is not
        // matched by this controller.
        return workSpec.j.b() == l_2.UNMETERED || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && workSpec.j.b() == l_2.TEMPORARILY_UNMETERED);
    }

    /**
     * @param value The current {@link g0.b_2}
     * @return {@code true} If the constraint is being breached.
     */
    @Override
    boolean isConstrained(g0.b_2 value) {
        return isNetworkSatisfied(value);
    }

    /**
     * @param state The current {@link g0.b_2}
     * @return {@code true} if the constraint is being breached.
     */
    boolean isNetworkSatisfied(g0.b_2 state) {
        // Holds only when a() is true and b() is false, the inverse of the metered check on b().
        // Any other state returns true, which means breached.
        return !(state.a() && !state.b());
    }
}
