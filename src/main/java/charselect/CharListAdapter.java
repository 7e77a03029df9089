package charselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.ListActivity;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.charSelectFunction.SortHelper;
import com.teltatec.damage2.charSelectFunction.SortSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ContentBinding;
import app.binding.ThumbnailCardBinding;
import app.charselect.BaseNoHolder;
import app.charselect.CharRow;
import app.charselect.CharSelectAdapter;
import app.charselect.CharSelectPreference;
import app.charselect.CharSelectViewHolder;
import app.charselect.CharSelectViewHolder2;
import app.charselect.IdHolder;
import app.monster.MaxLevel;
import app.series.SeriesItem;
import app.skill.logic.SkillFilter;
import org.greenrobot.eventbus.EventBus;

/**
 * The character list of ListActivity. Series cards matching the search word come first, then one
 * CharSelectViewHolder per character row. The per-character limit-over, limit-awakening and
 * synchro choices are kept in maps read from MySetContentProvider; the rows write them back.
 */
public final class CharListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CharSelectViewHolder.Companion.SelectionListener {
    private static final int seriesType = 0;
    private static final int charType = 1;
    private static final String selectedSeriesKey = "com.sampledev.charlist.adapter.selected_series";

    private final WeakReference<ListActivity> activityRef;
    private final SortSettings sortSettings;
    private final SkillFilter filter;
    private List<CharRow> items = new ArrayList<>();
    private List<SeriesItem> seriesList = new ArrayList<>();
    private SeriesItem selectedSeries;
    private boolean leaderSkillVisible;
    private final HashMap<String, MaxLevel> limitMap = new HashMap<>();
    private final HashMap<String, Integer> limitSolvavikMap = new HashMap<>();
    private final HashMap<String, Integer> synchroMap = new HashMap<>();

    public CharListAdapter(ListActivity activity, SortSettings sortSettings, SkillFilter filter) {
        this.activityRef = new WeakReference<>(activity);
        this.sortSettings = sortSettings;
        this.filter = filter;
        this.leaderSkillVisible = new CharSelectPreference(activity,
                CharSelectPreference.CharSelectSetting.leaderSkillVisible).isChecked();
        CharSelectAdapter.Companion.readUserMaps(activity, limitMap, limitSolvavikMap, synchroMap);
    }

    public final MaxLevel getMaxLvType(String no) {
        MaxLevel level = limitMap.get(no);
        return level == null ? MaxLevel.normalMax : level;
    }

    public final int getLimitSolvavikValue(String no) {
        Integer value = limitSolvavikMap.get(no);
        return value == null ? 0 : value;
    }

    public final int getSynchroSolvavikId(String no) {
        Integer value = synchroMap.get(no);
        return value == null ? 0 : value;
    }

    public final SeriesItem getSelectedSeries() {
        return selectedSeries;
    }

    public final void setSelectedSeries(SeriesItem series) {
        this.selectedSeries = series;
    }

    /**
     * While a series is chosen its cards are not shown again; the rows are already narrowed to it.
     */
    public final void applyLoadResult(List<CharRow> items, List seriesList) {
        this.items = new ArrayList<>(items);
        this.seriesList = selectedSeries != null || seriesList == null
                ? new ArrayList<>() : new ArrayList<SeriesItem>(seriesList);
        notifyDataSetChanged();
    }

    /**
     * Returns true when a chosen series came back, so the caller shows its label again.
     */
    public final boolean restoreState(Bundle state) {
        if (state == null) {
            return false;
        }
        selectedSeries = (SeriesItem) state.getSerializable(selectedSeriesKey);
        return selectedSeries != null;
    }

    public final void saveState(Bundle state) {
        state.putSerializable(selectedSeriesKey, selectedSeries);
    }

    /**
     * After the user data was restored the stored choices are read again.
     */
    public final void reloadAfterRestore() {
        ListActivity activity = activityRef.get();
        if (activity != null) {
            CharSelectAdapter.Companion.readUserMaps(activity, limitMap, limitSolvavikMap, synchroMap);
        }
        notifyDataSetChanged();
    }

    public final List<CharRow> getFilterItems() {
        return items;
    }

    public final void setLeaderSkillVisible(boolean visible) {
        this.leaderSkillVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < seriesList.size() ? seriesType : charType;
    }

    @Override
    public int getItemCount() {
        return seriesList.size() + items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == seriesType) {
            return new CharSelectViewHolder2(ThumbnailCardBinding.inflate(inflater, parent, false));
        }
        return new CharSelectViewHolder(parent.getContext(), ContentBinding.inflate(inflater, parent, false),
                this, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CharSelectViewHolder2) {
            ((CharSelectViewHolder2) holder).bind(holder.itemView.getContext(), seriesList.get(position));
        } else {
            ((CharSelectViewHolder) holder).bindItem(items.get(position - seriesList.size()), leaderSkillVisible);
        }
    }

    // --- CharSelectViewHolder.Companion.SelectionListener

    /**
     * The sort's target changed on the row, so the list is sorted again with the same settings.
     */
    @Override
    public void onItemChanged(CharRow row) {
        SortHelper.Companion.sort(items, sortSettings);
        notifyDataSetChanged();
        // The row may have moved with the new order; the list scrolls to where it went.
        int index = items.indexOf(row);
        if (index >= 0) {
            EventBus.getDefault().post(new IdHolder(seriesList.size() + index));
        }
    }

    @Override
    public void onLimitTapped() {
        EventBus.getDefault().post(new SortLockedEvent());
    }

    @Override
    public void onSolvavikChanged(CharRow row, SolvavikInfo solvavik, boolean on) {
        CharSelectAdapter.Companion.applySynchro(synchroMap, row, solvavik, on);
    }

    @Override
    public void openTransForm(String no) {
        EventBus.getDefault().post(new BaseNoHolder(no));
    }

    @Override
    public void onLimitReached() {
        EventBus.getDefault().post(new KakuseiLockedEvent());
    }

    @Override
    public HashMap<String, MaxLevel> getLimitMap() {
        return limitMap;
    }

    /**
     * The latent awakening the condition search picked for this character, if any.
     */
    @Override
    public BattleSkill findCharacter(String no) {
        return (BattleSkill) filter.getExtraMap().get(no);
    }

    /**
     * The limit awakening fixed by the condition search; a value here locks the row's choice.
     */
    @Override
    public Integer findLimitSolvavikValue(String no) {
        SolvavikInfo solvavik = (SolvavikInfo) filter.getCountMap().get(no);
        return solvavik == null ? null : solvavik.getIdValue();
    }

    /**
     * The row's limit-awakening choices, keyed by No.
     */
    @Override
    public HashMap<String, Integer> getLimitSolvavikMap() {
        return limitSolvavikMap;
    }

    /**
     * The synchro awakening fixed by the condition search, as a level.
     */
    @Override
    public Integer lookupSynchroId(int no) {
        SolvavikInfo solvavik = (SolvavikInfo) filter.getSkillMap().get(String.valueOf(no));
        return solvavik == null ? null : solvavik.getLevel();
    }

    @Override
    public Integer lookupSynchroSolvavikValue(int no) {
        return synchroMap.get(String.valueOf(no));
    }
}
