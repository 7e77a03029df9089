// Stands for androidx.recyclerview.widget.ItemTouchHelper under its obfuscated name: H=startDrag, m=attachToRecyclerView; h_2 = SimpleCallback (B=onSwiped, y=onMove).
package androidx.recyclerview.widget;

public class i_2 extends ItemTouchHelper {
    public i_2(h_2 callback) {
        super(callback);
    }

    public void H(RecyclerView.ViewHolder viewHolder) {
        startDrag(viewHolder);
    }

    public void m(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    /**
     * Unlike the library's SimpleCallback, onSwiped and onMove are final here and hand on to B and
     * y, which subclasses must implement.
     */
    public abstract static class h_2 extends ItemTouchHelper.SimpleCallback {
        public h_2(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        public abstract void B(RecyclerView.ViewHolder viewHolder, int direction);

        public abstract boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            B(viewHolder, direction);
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return y(recyclerView, viewHolder, target);
        }
    }
}
