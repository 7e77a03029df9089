package monstermenu;

/**
 * The character menu dialog as its presenter sees it.
 */
public interface MainMonsterMenuView {
    void setBindButtonState(String text, boolean enabled);

    void setChangeAssistStatusEnabled(boolean enabled);

    void setName(String name);

    void setPresenter(MainMonsterMenuPresenter presenter);

    void setTransformButtonEnabled(boolean enabled);
}
