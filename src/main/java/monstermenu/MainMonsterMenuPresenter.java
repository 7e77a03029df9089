package monstermenu;

/**
 * The actions of the character menu; start fills the dialog.
 */
public interface MainMonsterMenuPresenter {
    void start();

    void onClickBind();

    void onClickChangeAssistStatus();

    void onClickChangeElement();

    void onClickCheckSkill();

    void onClickSolvavikChange();

    void onClickPlusChange();

    void onClickSkillAdd();

    void onClickTransform();

    void onLongClickPlusChange();

    void onLongClickSkillAdd();
}
