package solvavik.presenter;

import android.content.Context;

import com.teltatec.damage2.monster.enable_damage_solvavik.EnableDamageSolvavikListAdapter;

/**
 * The presenter holds this weakly; a null getContext makes setSolvavik do nothing.
 */
public interface SolvavikListView {
    Context getContext();

    void setSolvavikListAdapter(EnableDamageSolvavikListAdapter adapter);

    void setPresenter(SolvavikListPresenter presenter);
}
