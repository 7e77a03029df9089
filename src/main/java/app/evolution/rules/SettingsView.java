/*
 * Receives each of the eight stored settings, normal and loop mode separately, for display;
 * SettingsPresenterImpl calls every method on refresh and reset.
 */
package app.evolution.rules;

import java.util.List;

import app.skill.logic.MatchMode;

public interface SettingsView {

    void showNormalStages(List<EvolutionStage> stages);
    void showNormalAndOr(MatchMode andOr);
    void showNormalTurnType(TurnType turnType);
    void showNormalStrict(TurnStrictness strictness);

    void showLoopStages(List<EvolutionStage> stages);
    void showLoopAndOr(MatchMode andOr);
    void showLoopTurnType(TurnType turnType);
    void showLoopStrict(TurnStrictness strictness);

}
