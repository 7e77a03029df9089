package solvavik.presenter;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.Solvavik;

/**
 * isAppear is false when a condition fails; onReset follows clearState.
 */
public interface PalletObserver {
    void onSolvavikChanged(Solvavik solvavik, boolean isAppear);

    void onReset();

    void onSenzaiChanged(BattleSkill senzai, boolean isAppear);
}
