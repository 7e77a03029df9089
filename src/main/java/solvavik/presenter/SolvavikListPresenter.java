/*
 * Presenter contract for a solvavik list: attach a view, init the adapter, then show a monster,
 * set single counts or clear.
 */
package solvavik.presenter;

import android.content.Context;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.PartyMonster;

public interface SolvavikListPresenter {
    void attach(SolvavikListView view);

    void clear();

    void init(Context context);

    void setSolvavik(SolvavikInfo solvavik, boolean isActive, int count);

    void showMob(PartyMonster mob);
}
