/*
 * Contract of the info dialog: attachView supplies the view, and show then pushes content into it.
 */
package app.ui.infodialog;

public interface InfoPresenter {
    public void attachView(InfoView view);

    public void show();
}
