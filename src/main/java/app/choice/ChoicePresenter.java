/*
 * Operations a choice dialog calls on its presenter: attach, clear, close and confirm.
 */
package app.choice;

public interface ChoicePresenter {
    void attachView(ChoiceView choiceView);

    void clearSelection();

    void close();

    void confirm();
}
