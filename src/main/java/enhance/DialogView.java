/*
 * Calls a presenter makes to fill in the dialog's title and list.
 */
package enhance;

import androidx.recyclerview.widget.RecyclerView;

public interface DialogView {
    void setTitle(String text);

    void setAdapter(RecyclerView.Adapter adapter);
}
