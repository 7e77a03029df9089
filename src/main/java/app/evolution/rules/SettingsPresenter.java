/*
 * Declares the presenter contract for the evolution settings screen: separate setters for the
 * normal and loop settings, load and save against a Context, reset, refresh to repaint, and attach
 * to bind a SettingsView.
 */
package app.evolution.rules;

import android.content.Context;

import java.util.List;

import app.skill.logic.MatchMode;

public interface SettingsPresenter {

    void reset();

    void refresh();

    void load(Context context);

    void save(Context context);

    void setNormalStages(List<EvolutionStage> stages);

    void setNormalAndOr(MatchMode andOr);

    void setNormalTurnType(TurnType turnType);

    void setNormalStrict(TurnStrictness strict);

    void setLoopStages(List<EvolutionStage> stages);

    void setLoopAndOr(MatchMode andOr);

    void setLoopTurnType(TurnType turnType);

    void setLoopStrict(TurnStrictness strict);

    void attach (SettingsView view);

}
