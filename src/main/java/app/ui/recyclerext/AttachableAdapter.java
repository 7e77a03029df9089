/*
 * Wrapper that exposes a ConcatAdapter and can bind itself to a RecyclerView.
 */
package app.ui.recyclerext;

import androidx.recyclerview.widget.RecyclerView;

public interface AttachableAdapter {
    void attachTo(RecyclerView recyclerView);
    androidx.recyclerview.widget.ConcatAdapter getAdapter();
}
