package app.constraints;

import android.content.Context;

import c0.k_2;
import c0.l_2;

import k0.p_2;

public class NetworkMeteredController
        extends ConstraintController<g0.b_2> {

    private static final String meteredTag = k_2.f("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, m0.a_2 taskExecutor) {
        super(i0.g_2.c(context, taskExecutor).d());
    }

    /**
     * Returns {@code true} when the work spec requires a {@code METERED} network.
     *
     * @param workSpec The work spec to test
     * @return {@code true} When the work spec requires a {@code METERED} network.
     */
    @Override
    boolean matchesState(p_2 workSpec) {
        return workSpec.j.b() == l_2.METERED;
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
     * Before API 26 only the connected state is checked.
     */
    boolean isNetworkSatisfied(g0.b_2 state) {
        // From API 26 the constraint holds only when a() and b() are both true. Any other state
        // returns true, which means breached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return !(state.a() && state.b());
        } else {
            // This is logged on every evaluation below API 26, not just once.
            k_2.c().a(meteredTag, "Metered network constraint is not supported before API 26, only"
                    + " checking for connected state.");
            // Below API 26 b() is ignored, so any state with a() true satisfies this constraint.
            return !state.a();
        }
    }
}
