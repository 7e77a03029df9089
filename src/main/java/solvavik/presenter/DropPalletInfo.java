package solvavik.presenter;

import app.common.Element;
import app.damage.EnemyPresenter;

import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletFragment;

import java.util.List;

/**
 * Inputs a SolvavikTracker reads when it recomputes which solvavik and senzai are active.
 */
public interface DropPalletInfo {
    int getHpPercent();

    int getComboCount();

    EnemyPresenter getEnemyPresenter();

    DropPalletFragment getPallet();

    SolvavikCountCache getParams();

    List<Element> getPtElements();

    boolean isMulticolor();
}
