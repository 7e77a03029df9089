package app.ui.infodialog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passive view that a presenter fills with a title and a list adapter.
 */
public interface InfoView {
    public void setTitle(String title);

    public void setAdapter(RecyclerView.Adapter<?> adapter);
}
