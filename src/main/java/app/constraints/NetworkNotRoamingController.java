package app.constraints;

import android.content.Context;

import c0.k_2;
import c0.l_2;

import k0.p_2;

/**
 * Matches only work whose network type is exactly NOT_ROAMING.
 */
public class NetworkNotRoamingController
        extends ConstraintController<g0.b_2> {

    private static final String notRoamingTag = k_2.f("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, m0.a_2 taskExecutor) {
        super(i0.g_2.c(context, taskExecutor).d());
    }

    /**
     * Returns {@code true} when the work spec requires an {@code NOT_ROAMING} network.
     *
     * @param workSpec The work spec to test
     * @return {@code true} When the work spec requires an {@code NOT_ROAMING} network.
     */
    @Override
    boolean matchesState(p_2 workSpec) {
        return workSpec.j.b() == l_2.NOT_ROAMING;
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
        // There is no API-level branch here, unlike the metered check. The constraint holds only
        // when a() and c() are both true. Otherwise the result is true, which means breached.
        return !(state.a() && state.c());
    }
}
