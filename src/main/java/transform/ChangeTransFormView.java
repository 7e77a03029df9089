package transform;

import app.charlist.CharListAdapter;

/**
 * The transform change dialog as its presenter sees it.
 */
public interface ChangeTransFormView {
    void setPresenter(ChangeTransFormPresenter presenter);

    void showAdapter(CharListAdapter adapter);
}
