/*
 * Shows a single character row in a RecyclerView and answers the view holder's questions about the
 * user's limit, limit-awakening and synchro settings. The constructor reads those settings once
 * from the user tables into three maps keyed by the number as a string. After that, only a synchro
 * toggle changes a map, through applySynchro. Taps are not handled here; they become EventBus
 * posts (SortLockedEvent, KakuseiLockedEvent, BaseNoHolder, FilterState) for the list and the
 * screen to act on.
 */
package app.charselect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.MySetContentProvider;
import com.teltatec.damage2.SolvavikInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ContentBinding;
import app.monster.MaxLevel;
import charselect.KakuseiLockedEvent;
import charselect.SortLockedEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Shows one character row read-only in CharSelectFragment (the transform origin of a list row).
 * The limit-over, limit-awakening and synchro buttons stay usable and write through
 * MySetContentProvider like the list's rows.
 */
public final class CharSelectAdapter extends RecyclerView.Adapter<CharSelectViewHolder>
        implements CharSelectViewHolder.Companion.SelectionListener {
    /**
     * The single Companion instance holds the helpers that need no adapter state, so the list's
     * rows can reuse them on their own maps.
     */
    public static final Companion Companion = new Companion();
    private final Context context;
    private final CharRow row;
    /**
     * Number string to its limit-over MaxLevel; a number with no stored row has no key.
     */
    private final HashMap<String, MaxLevel> limitMap = new HashMap<>();
    private final HashMap<String, Integer> limitSolvavikMap = new HashMap<>();
    /**
     * Number string to the synchro level set for it; every form of a transform flow gets the same
     * entry.
     */
    private final HashMap<String, Integer> synchroMap = new HashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public final CharSelectAdapter create(Context context, CharRow row) {
            return new CharSelectAdapter(context, row);
        }

        /**
         * Fills the three maps from the user tables (limitover, limitkakusei, synchroSolvavik),
         * keyed by No as a string.
         */
        public final void readUserMaps(Context context, HashMap<String, MaxLevel> limitMap,
                                       HashMap<String, Integer> limitSolvavikMap,
                                       HashMap<String, Integer> synchroMap) {
            // Clearing first makes a second read replace the maps rather than merge old keys into
            // them.
            limitMap.clear();
            limitSolvavikMap.clear();
            synchroMap.clear();
            // A null cursor skips this table, so limitMap stays empty while the other two tables
            // are still read.
            Cursor cursor = context.getContentResolver().query(MySetContentProvider.limitOverUri,
                    new String[]{"No", "mlt"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A level index that findByLevelIndex does not know gives null, and that row
                    // is left out.
                    MaxLevel level = MaxLevel.companion.findByLevelIndex(cursor.getInt(cursor.getColumnIndexOrThrow("mlt")));
                    if (level != null) {
                        // If the table holds one number twice, the later row overwrites the
                        // earlier one.
                        limitMap.put(cursor.getString(cursor.getColumnIndexOrThrow("No")), level);
                    }
                }
                cursor.close();
            }
            readIntMap(context, MySetContentProvider.limitSolvavikUri, "limitkakusei", limitSolvavikMap);
            readIntMap(context, MySetContentProvider.synchroSolvavikUri, "solvavik", synchroMap);
        }

        /**
         * Same reading pattern for an integer column; a null cursor returns early and leaves the
         * already cleared map empty.
         */
        private void readIntMap(Context context, Uri uri, String column, HashMap<String, Integer> map) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"No", column}, null, null, null);
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(cursor.getColumnIndexOrThrow("No")), cursor.getInt(cursor.getColumnIndexOrThrow(column)));
            }
            cursor.close();
        }

        /**
         * The numbers of every form in the row's transform flow ("1003,1006"), or the row's own
         * number when it has no flow. The synchro setting is shared by all of them.
         */
        public final List<Integer> flowNumbers(CharRow row) {
            List<Integer> flow = new ArrayList<>();
            // The transform flow wins over the row's own number, so a form inside a flow gets all
            // its forms. Example: tfflow "1003, 1006" gives [1003, 1006]; no tfflow and no "1003"
            // gives [1003].
            String tfFlow = row.getString(CharQueryBuilder.Column.tfflow);
            String source = tfFlow != null ? tfFlow : row.getString(CharQueryBuilder.Column.no);
            // A row with neither column yields an empty list, so applySynchro changes no key.
            if (source == null) {
                return flow;
            }
            for (String part : source.split(",")) {
                try {
                    // Trimming lets "1003, 1006" parse as well as "1003,1006".
                    flow.add(Integer.valueOf(part.trim()));
                } catch (NumberFormatException e) {
                    // Not a number, so not a form.
                }
            }
            return flow;
        }

        /**
         * Mirrors a synchro toggle into the map for every form and tells the list, which updates
         * the sort state of those forms.
         */
        public final void applySynchro(HashMap<String, Integer> synchroMap, CharRow row,
                                       SolvavikInfo solvavik, boolean on) {
            List<Integer> flow = flowNumbers(row);
            for (Integer n : flow) {
                // Turning on stores the chosen level under every form; turning off removes the
                // key, so lookupSynchroSolvavikValue then gives null.
                if (on) {
                    synchroMap.put(String.valueOf(n), solvavik.getLevel());
                } else {
                    synchroMap.remove(String.valueOf(n));
                }
            }
            // Posted after the map is updated, carrying the same flow list, so subscribers see the
            // new state.
            EventBus.getDefault().post(new FilterState(flow, solvavik, on));
        }
    }

    public CharSelectAdapter(Context context, CharRow row) {
        this.context = context;
        this.row = row;
        // The three tables are read through the content resolver on the thread that builds the
        // adapter.
        Companion.readUserMaps(context, limitMap, limitSolvavikMap, synchroMap);
    }

    @Override
    public int getItemCount() {
        // Always one item: the row passed in.
        return 1;
    }

    @Override
    public CharSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentBinding binding = ContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The adapter passes itself as the holder's SelectionListener, which is how the holder
        // reaches the maps and the event methods below.
        return new CharSelectViewHolder(context, binding, this, true);
    }

    @Override
    public void onBindViewHolder(CharSelectViewHolder holder, int position) {
        // The leader-skill preference is read on each bind, so a change shows the next time the
        // row is bound.
        holder.bindItem(row, new CharSelectPreference(context,
                CharSelectPreference.CharSelectSetting.leaderSkillVisible).isChecked());
    }

    @Override
    public void onItemChanged(CharRow changed) {
        // Rebinds the one row so it shows the values just changed.
        notifyDataSetChanged();
    }

    @Override
    public void onLimitTapped() {
        EventBus.getDefault().post(new SortLockedEvent());
    }

    @Override
    public void onSolvavikChanged(CharRow changed, SolvavikInfo solvavik, boolean on) {
        Companion.applySynchro(synchroMap, changed, solvavik, on);
    }

    @Override
    public void openTransForm(String no) {
        // Asks for the screen of the transform form with this number.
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

    @Override
    public BattleSkill findCharacter(String no) {
        return null;
    }

    @Override
    public Integer findLimitSolvavikValue(String no) {
        return null;
    }

    @Override
    public HashMap<String, Integer> getLimitSolvavikMap() {
        return limitSolvavikMap;
    }

    @Override
    public Integer lookupSynchroId(int no) {
        return null;
    }

    @Override
    public Integer lookupSynchroSolvavikValue(int no) {
        // Looked up by the number as a string, the same key applySynchro writes.
        return synchroMap.get(String.valueOf(no));
    }
}
