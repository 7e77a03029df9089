/*
 * What a presenter needs from its dialog: a context, a title and an adapter.
 */
package app.choice;

import android.content.Context;

public interface ChoiceView {
    Context getViewContext();

    void setAdapter(BaseItemAdapter baseItemAdapter);

    void setTitle(String str);
}
