/*
 * Callbacks the party dialog makes: bind the view, attach, clear, finish.
 */
package enhance;

import android.content.Context;

public interface Presenter {
    void attach(Context context);

    void bindView(DialogView view);

    void clear();

    void finish();
}
