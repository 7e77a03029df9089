/*
 * Receives solvavik and senzai on/off changes, and reset notices, from a tracker.
 */
package solvavik.presenter;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikInfo;

public interface PalletObserver {
    void onSolvavikChanged(SolvavikInfo solvavik, boolean isAppear);

    void onReset();

    void onSenzaiChanged(BattleSkill senzai, boolean isAppear);
}
