package solvavik.presenter;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikInfo;

/**
 * Answers which solvavik and senzai are active for the current pallet state.
 */
public interface SolvavikTracker {
    void clearState();

    void disable();

    void enable();

    boolean isSolvavikActive(SolvavikInfo solvavik);

    boolean isSenzaiActive(BattleSkill senzai);

    void refresh(DropPalletInfo info);

    void updateEffects(DropPalletInfo info);
}
