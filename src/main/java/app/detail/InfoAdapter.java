/*
 * Shows a list of monster entries, each one a pair of a monster number and a flag for whether it
 * is the assist monster. For each row, the view holder looks up that number in the monster table.
 * It then shows the avatar and the element badges, and shows the header and description only for
 * the base monster. It also fills a nested list with skill entries, or shows a loading footer
 * while SkillManager is still loading. The context is held weakly and read at each use, so binding
 * is skipped once the context is gone.
 */
package app.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageDetailBinding;
import app.categories.ItemListAdapter;
import app.categories.ListItem;
import app.common.CacheViewFactory;
import app.common.ExtensionsKt;
import app.common.DividerItemDecoration;
import app.database.ColumnCursor;
import app.effect.EffectSet;
import app.selravex.DescriptionBuilder;
import app.monster.MonsterTable;
import app.monster.SlotType;
import app.evolution.repo.SkillManager;
import app.db.tables.StoreFactoryProvider;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;
import com.teltatec.damage2.MobDatabaseHelper;

import java.lang.ref.WeakReference;
import android.database.SQLException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class InfoAdapter extends RecyclerView.Adapter {
    /**
     * Every use calls get(), which returns null once the context has been collected.
     */
    private final WeakReference contextRef;
    /**
     * Each element is cast to a kotlin.Pair of (monster number String, Boolean isAssist). The list
     * is stored as given, so rows added by its owner appear after a notify.
     */
    private final List items;

    public InfoAdapter(Context context, List dataList) {
        this.items = dataList;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager and divider are installed at attach time, so the RecyclerView needs
        // neither set beforehand.
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this.contextRef.get()));
        recyclerView.addItemDecoration(new DividerItemDecoration((Context) this.contextRef.get()));
        // Rows change height as the header, footer, panel and nested skill list are shown or
        // hidden.
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InfoViewHolder) holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * If the context is null, the holder is left showing whatever it was last bound to.
     */
    public void bindItem(InfoViewHolder holder, int position) {
        kotlin.Pair item = (kotlin.Pair) this.items.get(position);
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            holder.bind((String) item.getFirst(), (Boolean) item.getSecond(), context);
        }
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        PageDetailBinding binding = PageDetailBinding.inflate(LayoutInflater.from((Context) this.contextRef.get()), parent, false);
        LinearLayout root = binding.getRoot();
        return new InfoViewHolder(root, binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Also serves as the CacheViewFactory that ImageLoader.bindElements asks for the three element
     * badge views.
     */
    public static final class InfoViewHolder extends RecyclerView.ViewHolder implements CacheViewFactory {
        private final PageDetailBinding binding;
        private final ItemListAdapter elementAdapter;

        public InfoViewHolder(View view, PageDetailBinding bindings) {
            super(view);
            this.binding = bindings;
            Context context = view.getContext();
            // One nested adapter per holder, reused across binds; bindSkills replaces its items
            // each time.
            this.elementAdapter = new ItemListAdapter(context);
            bindings.list.setAdapter(this.elementAdapter);
        }

        private final void hideLoading() {
            this.binding.footer.setVisibility(View.GONE);
        }

        private final void bindIcon(String no, Context context, ColumnCursor result) {
            CacheImageView iconImage = this.binding.avatar;
            // The tag records which monster number this avatar was last asked to show.
            iconImage.setTag(no);
            ImageLoader.display(no, iconImage, context, true, null);
            // result must already be on a row; bind calls this only after moveToFirst succeeds.
            ImageLoader.bindElements(SlotType.companion.readValues(result), false, this);
        }

        private final void bindDescription(Context context, String no) {
            // The store is opened anew on every bind of a base row, and its items feed
            // DescriptionBuilder.
            EffectSet store = new StoreFactoryProvider().getFactory().openStore(context, no);
            String text = new DescriptionBuilder(store.getItems(), context).getText().toString();
            this.binding.label.setText(text);
        }

        private final void setHeaderHidden(boolean hidden) {
            // 8 and 0 are View.GONE and View.VISIBLE.
            int i2 = hidden ? 8 : 0;
            this.binding.header.setVisibility(i2);
        }

        private final void bindSkills(String no) {
            SkillManager skillManager = SkillManager.INSTANCE;
            // While skills are not ready, the footer shows and the panel hides.
            // InfoDialogFragment.onSkillDataReloaded later calls notifyDataSetChanged, so this
            // runs again and takes the branch below.
            if (!skillManager.isInitialized() || skillManager.isLoading()) {
                showLoading();
                this.binding.panel.setVisibility(View.GONE);
                return;
            }
            hideLoading();
            this.binding.panel.setVisibility(View.VISIBLE);
            // A null result becomes a single placeholder row, so the panel is never left empty.
            // Both arms of the ternary pick the same adapter.
            List listOrNull = skillManager.buildDescription(no);
            (listOrNull != null ? this.elementAdapter : this.elementAdapter).setItems(listOrNull != null ? listOrNull : CollectionsKt.listOf(new ListItem("スキル", "無し", false, false)));
        }

        private final void showLoading() {
            this.binding.footer.setVisibility(View.VISIBLE);
        }

        @Override
        public CacheImageView createImageView(SlotType elementType) {
            CacheImageView view;
            // main, sub and third map to badge, icon and cover; any other value throws
            // NoWhenBranchMatchedException.
            switch (elementType) {
                case main:
                    view = this.binding.badge;
                    break;
                case sub:
                    view = this.binding.icon;
                    break;
                case third:
                    view = this.binding.cover;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return view;
        }

        public final void bind(String no, boolean isAssist, Context context) {
            this.binding.title.setText(isAssist ? "アシスト" : "ベース");
            MonsterTable.MonsterSchema schema = MonsterTable.SCHEMA;
            // Selects the text and three element columns of the row whose number column equals no.
            StringBuilder builder = ExtensionsKt.toStringBuilder(schema.selectColumns(CollectionsKt.listOf(new MonsterTable.MonsterColumn[]{MonsterTable.MonsterColumn.lsText, MonsterTable.MonsterColumn.mainElement,
                    MonsterTable.MonsterColumn.subElement, MonsterTable.MonsterColumn.thirdElementId}))).append(" WHERE " + schema.getNameOf(MonsterTable.MonsterColumn.no) + " = " + no);
            SQLiteDatabase database = MobDatabaseHelper.getInstance(context).getReadableDatabase();
            try {
                ColumnCursor cursor = new ColumnCursor(database, builder.toString());
                try {
                    // With no matching row nothing is bound, so a recycled holder keeps its
                    // previous content.
                    if (cursor.moveToFirst()) {
                        bindIcon(no, context, cursor);
                        // An assist row hides the header and skips the description; a base row
                        // shows the header and fills it.
                        if (isAssist) {
                            setHeaderHidden(true);
                        } else {
                            setHeaderHidden(false);
                            bindDescription(context, no);
                        }
                        bindSkills(no);
                    }
                } catch (Throwable e) {
                    // Closes the cursor with the pending exception as cause, then rethrows that
                    // same exception.
                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                // Normal path: the cursor is closed with no cause.
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            } catch (Exception e) {
                // Only SQL errors are reported; anything else propagates.
                if (!(e instanceof SQLException)) {
                    throw e;
                }
                // After a logged SQL error, the row keeps whatever was bound before the failure.
                e.printStackTrace();
            }
        }
    }
}
