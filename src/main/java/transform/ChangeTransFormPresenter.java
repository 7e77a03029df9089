package transform;

import android.content.Context;

/**
 * Lists the forms of the slot's transforming monster and switches to the one picked.
 */
public interface ChangeTransFormPresenter {
    void attachView(ChangeTransFormView view);

    void loadData(Context context);

    void onFinish();
}
