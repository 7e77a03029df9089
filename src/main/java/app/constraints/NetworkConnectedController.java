package app.constraints;

import android.content.Context;

import c0.l_2;

import k0.p_2;

/**
 * Applies only to work whose network type is exactly CONNECTED. Every other network type fails
 * matchesState and is not checked here.
 */
public class NetworkConnectedController
        extends ConstraintController<g0.b_2> {

    public NetworkConnectedController(Context context, m0.a_2 taskExecutor) {
        super(i0.g_2.c(context, taskExecutor).d());
    }

    /**
     * Returns {@code true} when the work spec requires a network connected.
     *
     * @param workSpec The work spec to test
     * @return {@code true} When the work spec requires a network connected.
     */
    @Override
    boolean matchesState(p_2 workSpec) {
        return workSpec.j.b() == l_2.CONNECTED;
    }

    /**
     * @param value The current {@link g0.b_2}
     * @return {@code true} If the constraint is being broken
     */
    @Override
    boolean isConstrained(g0.b_2 value) {
        return isNetworkSatisfied(value);
    }

    /**
     * @param state The current {@link g0.b_2}
     * @return {@code true} If the constraint is being broken
     */
    boolean isNetworkSatisfied(g0.b_2 state) {
        // From API 26 the state must pass both a() and d(). Earlier levels test a() alone. Any
        // failure returns true, which means the constraint is breached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return !(state.a() && state.d());
        } else {
            return !state.a();
        }
    }
}
