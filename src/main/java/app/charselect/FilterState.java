package app.charselect;

import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.SolvavikInfo;

import java.util.List;

/**
 * Holds a list of numbers, a synchro Solvavik and a flag exposed through isEnabled. The list and
 * the Solvavik must be non-null.
 */
public final class FilterState {
    private final List tfNoList;
    private final SolvavikInfo synchroSolvavik;
    private final boolean flag;

    public FilterState(List tfNoList, SolvavikInfo synchroSolvavik, boolean flag) {
        Intrinsics.checkNotNullParameter(tfNoList, "tfNoList");
        Intrinsics.checkNotNullParameter(synchroSolvavik, "synchroSolvavik");
        this.tfNoList = tfNoList;
        this.synchroSolvavik = synchroSolvavik;
        this.flag = flag;
    }

    public final SolvavikInfo getSynchroSolvavik() {
        return this.synchroSolvavik;
    }

    public final List getTfNoList() {
        return this.tfNoList;
    }

    public final boolean isEnabled() {
        return this.flag;
    }

}
