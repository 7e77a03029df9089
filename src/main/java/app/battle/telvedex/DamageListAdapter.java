/*
 * Shows a list of EnemyData as rows in a vertical RecyclerView. Each bind first runs the shared
 * DamageCalculator's prepare for that enemy and then hands the enemy to an EnemyCellViewHolder.
 * The list is kept by reference, so changes the caller makes appear after refresh, which rebinds
 * every row and so runs prepare again for each visible enemy.
 */
package app.battle.telvedex;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.DialogListBinding;
import app.common.BaseRecyclerAdapter;
import app.common.ExtensionsKt;

public final class DamageListAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list, not a copy; its size and order set the rows.
     */
    private final List items;
    private final DamageCalculator calculator;

    public DamageListAdapter(Context context, List dataList, DamageCalculator calculator) {
        super(context);
        items = dataList;
        this.calculator = calculator;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Existing decorations are removed first, so attaching the adapter again does not add a
        // second decoration.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext4()));
        // Tells the RecyclerView that item changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.f_2(this.getContext4(), 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		EnemyCellViewHolder cellHolder = (EnemyCellViewHolder) holder;
        this.bindItem(cellHolder, position);
    }

    public void bindItem(EnemyCellViewHolder holder, int position) {
		EnemyData enemyData = (EnemyData) items.get(position);
		Context context = this.getContext4();
        // Without a context prepare is skipped, but the row is still bound with the enemy data.
        if (context != null) {
            calculator.prepare(context, enemyData);
        }

        holder.bindData(enemyData);
    }

    @Override
    public EnemyCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		DialogListBinding viewBinding = DialogListBinding.inflate(this.getInflater(), parent, false);
        return new EnemyCellViewHolder(viewBinding);
    }

    public final void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = items.size();
        return itemCount;
    }
}
