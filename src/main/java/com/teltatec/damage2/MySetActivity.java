/*
 * An Android activity that lists saved parties from a content provider and lets the user store the
 * party passed in by the caller, manage one saved row, or hand that row back. onCreate reads the
 * caller's party mode, badges, memo and two mob lists from the intent, then starts a cursor loader
 * whose name filter follows the search box. Tapping a row posts an ItemSelectedEvent through
 * EventBus, which sets the activity's selectedId and the adapter's selectedId together and enables
 * the buttons. saveParty writes the held party to the provider, and select copies the chosen row's
 * columns into extras, sets the result and finishes.
 */
package com.teltatec.damage2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads2.AdSize;
import ads2.BannerAdManager;
import app.common.CommonUtils;
import app.common.CursorHelper;
import app.common.ExtensionsKt;
import app.melrebex.ElementGridAdapter;
import app.badge.Badge;
import app.badge.BadgeRegistry;
import app.mob.MobEncoder;
import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the loader callback, so onCreateLoader, onLoadFinished and onLoaderReset feed
 * cursors to the list adapter.
 */
public class MySetActivity extends app.base.BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    ListView listView;
    PtListAdapter adapter;
    /**
     * Row id of the selected party, used by saveParty, renameParty, deleteParty, save and select.
     * It is set to -1 when the selection is cleared, and adapter.selectedId is cleared to null at
     * the same moments.
     */
    private long selectedId;
    EditText searchEdit;

    Button selectButton;
    Button saveButton;
    /**
     * The memo and memoTitle values come from the caller's intent and are written unchanged into
     * every saved row.
     */
    String memo;
    String memoTitle;

    boolean flag = false;

    /**
     * Replaced in onCreate by the caller's mode. saveParty stores its code and uses it to decide
     * whether per-team snapshot strings are written.
     */
    public PtMode ptMode = PtMode.solo;
    Badge badgeA;
    Badge badgeB;
    Badge badgeC;

    /**
     * Column names for the encoded mob strings. Indexes 0 to 5 belong to A slots 1 to 6 and
     * indexes 6 to 9 to B slots 2 to 5. select copies every entry from the row into a same-named
     * extra.
     */
    private static final String[] Append = {
            "a1append",
            "a2append",
            "a3append",
            "a4append",
            "a5append",
            "a6append",
            "b2append",
            "b3append",
            "b4append",
            "b5append"
    };

    /**
     * Any edit to the search text drops the current selection and requeries, so a selected row
     * that the new filter hides can't stay acted upon.
     */
    private class NameWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // Clears both selection copies and disables select and save before the new cursor
            // arrives.
            setButtonsEnabled(false);
            adapter.selectedId = null;
            selectedId = -1;
            // Restarts loader 0, so onCreateLoader runs again and reads the new search text.
            reloadList();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Posted by a row's click listener and received by onListItemSelected. It carries only the
     * row's _id.
     */
    static class ItemSelectedEvent {
        public long id;
        public ItemSelectedEvent(long id) {
            this.id = id;
        }
    }

    /**
     * Binds each saved row to a name, a background colour, mode markers and two grids of elements.
     * Its own selectedId marks which row is highlighted.
     */
    private class PtListAdapter extends SimpleCursorAdapter {

        /**
         * Null means no row is highlighted. It is kept equal to the activity's selectedId by
         * onListItemSelected, NameWatcher and deleteParty.
         */
        Long selectedId = null;
        /**
         * Loaded once in the constructor and passed to buildPartyData for every row bound.
         */
        Map m;

        public PtListAdapter(Context context, int layout, Cursor c,
                             String[] from, int[] to, int flags) {
            super(context, layout, c, from, to, flags);
            m = MySetHelper.Companion.loadElementDataMap(context);
        }



        /**
         * Called for every row shown, including recycled views, so each branch sets visibility and
         * colour explicitly. Otherwise a reused view would keep the previous row's state.
         */
        @Override
        public void bindView(View v, Context context, Cursor c) {
            long id = ExtensionsKt.getLongOrZero(c, "_id");

            ViewHolder holder = (ViewHolder) v.getTag();
            // The click listener attached in newView is shared per view. It recovers the row from
            // this tag, so the tag must be refreshed on every bind.
            holder.clickArea.setTag(id);

            boolean selected = (selectedId != null && id == selectedId);

            // A code that fromCode maps to null is treated as solo.
            PtMode ptMode = PtMode.Companion.fromCode(CursorHelper.getIntByName(c, "ptMode"));
            if (ptMode == null) {
                ptMode = PtMode.solo;
            }
            boolean multi = ptMode == PtMode.multi3;

            // The selection colour wins over the multi3 colour. For example, a selected multi3 row
            // is painted with the selected colour.
            if (selected) {
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.MySetListSelected));
            }
            else if (multi) {
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.MySetListMulti));
            }
            else {
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.MySetListNormal));
            }
            // A row without a name shows the same default name that the save dialogs substitute
            // for empty input.
            String name = CursorHelper.getStringByName(c, "name");
            if (name == null) {
                name = "PT名未登録";
            }
            // Underlines the whole name, from offset 0 to its length.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(name);
            UnderlineSpan span = new UnderlineSpan();
            spannable.setSpan(span, 0, name.length(), spannable.getSpanFlags(span));
            holder.nameView.setText(spannable, TextView.BufferType.SPANNABLE);

            // multi3 rows show the pt tag and multi2 rows show the badge view. Solo rows show
            // neither.
            if (multi) {
                holder.ptTag.setVisibility(View.VISIBLE);
            }
            else {
                holder.ptTag.setVisibility(View.GONE);
            }

            if (ptMode == PtMode.multi2) {
                holder.multiBadge.setVisibility(View.VISIBLE);
            }
            else {
                holder.multiBadge.setVisibility(View.GONE);
            }

            // Builds the A and B element lists from the row's columns under its resolved mode. The
            // first list feeds the A grid and the second feeds the B grid.
            Pair mobLists = MySetHelper.Companion.buildPartyData(c, ptMode, m);
            holder.aMobsAdapter.setItems((List) mobLists.getFirst());
            holder.bMobsAdapter.setItems((List) mobLists.getSecond());
        }

        /**
         * Creates a row view once, together with its holder, its two grid adapters and its click
         * listener. bindView later only refills these.
         */
        @Override
        public View newView(Context context, Cursor c, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With a null parent the attach flag has no effect, so the inflated row itself is
            // returned.
            View v = inflater.inflate(R.layout.myset_row, null, true);

            View clickArea = v.findViewById(R.id.clickArea);
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tag that yields no id posts no event, so the selection stays unchanged.
                    Long id = MySetHelper.Companion.parseIdFromTag(view);
                    if (id == null) return;
                    ItemSelectedEvent ev = new ItemSelectedEvent(id);
                    EventBus.getDefault().post(ev);
                }
            });

            // Stored as the view's tag so bindView can reach the child views and grid adapters
            // without looking them up again.
            ViewHolder holder = new ViewHolder();
            holder.clickArea = clickArea;
            holder.ptTag = (TextView) v.findViewById(R.id.pt_tag);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            holder.background = v.findViewById(R.id.row_pt_background);
            holder.aMobsView = (RecyclerView) v.findViewById(R.id.a_mobs_recycler);
            holder.bMobsView = (RecyclerView) v.findViewById(R.id.b_mobs_recycler);

            holder.aMobsAdapter = new ElementGridAdapter(context);
            holder.bMobsAdapter = new ElementGridAdapter(context);

            holder.aMobsView.setAdapter(holder.aMobsAdapter);
            holder.bMobsView.setAdapter(holder.bMobsAdapter);

            holder.multiBadge = v.findViewById(R.id.multi_badge);

            v.setTag(holder);

            return v;
        }
    }

    /**
     * Per-row cache of child views and the two element grid adapters, created in newView and read
     * in bindView.
     */
    static class ViewHolder {
        View clickArea;

        TextView ptTag;
        TextView nameView;
        View background;
        View multiBadge;
        RecyclerView aMobsView;
        RecyclerView bMobsView;
        ElementGridAdapter aMobsAdapter;
        ElementGridAdapter bMobsAdapter;
    }

    /**
     * Filled from the intent in loadMobs. saveParty casts each entry to PartyMonster, reading six
     * entries from aMobs and four from bMobs.
     */
    public ArrayList aMobs;
    public ArrayList bMobs;
    Intent intent;
    Button deleteButton;
    Button confirmButton;
    Button renameButton;
    private BannerAdManager adManager;
    Button cancelButton;
    EditText nameEdit;
    AlertDialog menuDialog;
    View dialogView;

    /**
     * Writes the held party as one row, either inserted as a new row or written over the selected
     * row. Only the name comes from the caller. Every other value comes from the activity's
     * fields, and every column below is put on both paths.
     */
    private void saveParty(boolean insert, String name) {

        // Used only on the update path. On insert the provider assigns the new id and selectedId
        // is ignored.
        Uri mySetUri = ContentUris.withAppendedId(MySetContentProvider.mySetUri, selectedId);
        ContentValues values = new ContentValues();

        values.put("ptMode", ptMode.getCode());
        values.put("memo", memo);
        values.put("memoTitle", memoTitle);
        values.put("badgeA", badgeA.getValue());
        values.put("badgeB", badgeB.getValue());
        values.put("badgeC", badgeC.getValue());

        // Same names as the static Append array, so the columns saved here match the extras that
        // select reads back.
        String[] Append = {"a1append","a2append","a3append","a4append","a5append","a6append",
                "b2append","b3append","b4append","b5append"} ;

        // A slots 1 to 6 read aMobs positions 0 to 5, and each encoded string goes to Append[i -
        // 1]. For example, slot 1 maps to a1append.
        for (int i =1; i<=6; i++) {
            PartyMonster mob = (PartyMonster) aMobs.get(i - 1);
            // A reset mob is stored with number "0" and not its monsterNo.
            String no = mob.reset ? "0" :  mob.monsterNo ;
            values.put("name", name);
            values.put("mob" + CommonUtils.intToString(i) + "no" , no);
            values.put("mob" + CommonUtils.intToString(i) +
                    "skill2no",mob.getDataState().getMobNo());
            values.put("mob" + CommonUtils.intToString(i) + "skill2ic",
                    mob.getDataState().getIconCheck());

            values.put("mob" + CommonUtils.intToString(i)+ "hp", mob.levelCapHp);
            values.put("mob" + CommonUtils.intToString(i)+ "ap", mob.levelCapAttack);
            values.put("mob" + CommonUtils.intToString(i)+ "cp", mob.levelCapCure);
            // The hs, as and cs columns are written as 0 for every slot. select still reads them
            // back.
            values.put("mob" + CommonUtils.intToString(i)+ "hs", 0);
            values.put("mob" + CommonUtils.intToString(i)+ "as", 0);
            values.put("mob" + CommonUtils.intToString(i)+ "cs", 0);
            //関連数値格納
            values.put("mob" + CommonUtils.intToString(i)+ "nowkakusei", mob.selectedSolvavik);
            // Only A slots store the solvavik limit; the B loop writes no limitkakusei column.
            values.put("mob" + CommonUtils.intToString(i)+ "limitkakusei", mob.solvavikHolder.getMatchValue());
            int mobLv = mob.currentLevel;
            values.put("mob" + CommonUtils.intToString(i)+ "lv", mobLv);
            // An empty data state stores skill level 0 without calling getLevel.
            int skill2Lv = mob.getDataState().isEmpty() ? 0 : mob.getDataState().getLevel();
            values.put("mob" + CommonUtils.intToString(i)+ "skill2lv", skill2Lv);
            values.put("mob" + CommonUtils.intToString(i)+ "skill2hp",mob.getDataState().getHpPlus());
            values.put("mob" + CommonUtils.intToString(i)+ "skill2ap",mob.getDataState().getAttackPlus());
            values.put("mob" + CommonUtils.intToString(i)+ "skill2cp",mob.getDataState().getCurePlus());
            values.put("mob" + CommonUtils.intToString(i)+ "skill2nowkakusei", mob.getDataState().getChosen());
            values.put("mob" + CommonUtils.intToString(i)+ "s", mob.getMemberCodes());

            // Only multi3 stores per-team snapshot strings, one each for teams B and C. A team
            // with no state in the bank gets null.
            if (ptMode == PtMode.multi3) {
                PtTeam[] allBc = {PtTeam.B, PtTeam.C};

                for (int j = 0; j < allBc.length; j++) {
                    PtTeam team = allBc[j];

                    MonsterSnapshot bf = mob.effectBank.getState(team);
                    String bstr = bf != null ? bf.toSnapshot().toSaveString() : null;
                    // The column name uses the enum constant's name, giving the Bstr and Cstr
                    // columns that the else branch clears and select reads.
                    values.put("mob" + CommonUtils.intToString(i)+ team.name() + "str", bstr);
                }
            }
            else {
                // Outside multi3 these columns are set to null explicitly, so an update removes
                // snapshot strings left from an earlier multi3 save.
                values.put("mob" + CommonUtils.intToString(i) + "Bstr", (String)null);
                values.put("mob" + CommonUtils.intToString(i) + "Cstr", (String)null);
            }

            String encoded = (new MobEncoder(mob)).encode();
            values.put(Append[i -1], encoded);
        }

        // B slots 2 to 5 read bMobs positions 0 to 3. They write the same fields as A slots, but
        // under a B prefix, without the name, limitkakusei or snapshot columns.
        for (int i =2; i<=5; i++) {
            PartyMonster mob = (PartyMonster) bMobs.get(i - 2);
            String no = mob.reset ? "0" : mob.monsterNo ;
            values.put("B" + CommonUtils.intToString(i) + "no", no);
            values.put("B" + CommonUtils.intToString(i) +
                    "skill2no", mob.getDataState().getMobNo());
            values.put("B" + CommonUtils.intToString(i) + "skill2ic",
                    mob.getDataState().getIconCheck());

            values.put("B" + CommonUtils.intToString(i) + "hp",mob.levelCapHp);
            values.put("B" + CommonUtils.intToString(i) + "ap", mob.levelCapAttack);
            values.put("B" + CommonUtils.intToString(i) + "cp", mob.levelCapCure);
            values.put("B" + CommonUtils.intToString(i) + "hs", 0);
            values.put("B" + CommonUtils.intToString(i) + "as", 0);
            values.put("B" + CommonUtils.intToString(i) + "cs", 0);
            //関連数値格納
            values.put("B" + CommonUtils.intToString(i) + "nowkakusei", mob.selectedSolvavik);
            int mobLv = mob.currentLevel;
            values.put("B" + CommonUtils.intToString(i) + "lv", mobLv);
            int skill2Lv = mob.getDataState().isEmpty() ? 0 : mob.getDataState().getLevel();
            values.put("B" + CommonUtils.intToString(i) + "skill2lv",skill2Lv);
            values.put("B" + CommonUtils.intToString(i) + "skill2hp",mob.getDataState().getHpPlus());
            values.put("B" + CommonUtils.intToString(i) + "skill2ap",mob.getDataState().getAttackPlus());
            values.put("B" + CommonUtils.intToString(i) + "skill2cp",mob.getDataState().getCurePlus());
            values.put("B" + CommonUtils.intToString(i) + "skill2nowkakusei", mob.getDataState().getChosen());
            values.put("B" + CommonUtils.intToString(i) + "s",mob.getMemberCodes());

            String encoded = (new MobEncoder(mob)).encode();
            // For i from 2 to 5 the index i + 4 runs from 6 to 9. For example, slot 2 writes
            // Append[6], which is b2append.
            values.put(Append[i + 4], encoded);
        }

        ContentResolver cr = getContentResolver();
        if (insert) {
            // 挿入
            cr.insert(MySetContentProvider.mySetUri, values);
        }
        else {
            // The update targets the row through both the id-appended URI and the _id selection.
            cr.update(mySetUri, values, "_id = ?", new String[] { Long.toString(selectedId) });
        }
    }

    /**
     * Asks for a name and inserts the held party as a new row. An empty name is saved as the
     * default unregistered name.
     */
    public void insertPT(View view) {
        final EditText edit = new EditText(this);
        edit.setSingleLine();
        edit.setHint("PT名入力");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("PT新規登録")
                .setMessage("現在のPTをマイセットに登録します。")
                .setView(edit)
                .setPositiveButton("キャンセル", null)
                .setNegativeButton("登録", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        String name = edit.getText().toString();
                        if (name.equals("")) name = "PT名未登録";
                        saveParty(true, name);
                    }
                })
                .create();
        // When the name field gains focus, the dialog's soft input mode is set so the keyboard is
        // shown.
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Gives all three badges a factory-made value at construction. onCreate then replaces them
     * with the caller's extras.
     */
    public MySetActivity() {
        badgeA = Badge.factory.create();
        badgeB = Badge.factory.create();
        badgeC = Badge.factory.create();
    }

    /**
     * Must run after intent is assigned. The activity is passed to bindPartyAdapters only after
     * aMobs and bMobs are set and after onCreate has found recyclerA and recyclerB.
     */
    private void loadMobs() {
        aMobs =(ArrayList) intent.getSerializableExtra("amobs");
        bMobs =(ArrayList) intent.getSerializableExtra("bmobs");

        MySetHelper.Companion.bindPartyAdapters(this);
    }

    public RecyclerView recyclerA;
    public RecyclerView recyclerB;

    /**
     * The order matters. The views and ad are set up first, then the intent state is read, then
     * the mob lists are bound, and last the list adapter, the EventBus registration and the loader
     * start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myset);

        listView = (ListView) findViewById(R.id.list);
        recyclerA = (RecyclerView) findViewById(R.id.a_mobs_recycler);
        recyclerB = (RecyclerView) findViewById(R.id.b_mobs_recycler);
        FrameLayout adView = (FrameLayout)this.findViewById(R.id.myset_ad_view);
        // Create an ad.
        adManager = new BannerAdManager(
                this,
                adView,
                getString(R.string.banner_ad_unit_id),
                false,
                AdSize.adaptive);
        BannerAdManager.Companion.startLoad(this, adManager);

        // Kept in a field because loadMobs reads the mob lists from it.
        intent = getIntent();
        // A missing extra makes getSerializableExtra return null, so these fields hold whatever
        // the caller supplied or null.
        ptMode = (PtMode) intent.getSerializableExtra("myset.ptmode_key");
        badgeA = (Badge) intent.getSerializableExtra("myset.badge_a_key");
        badgeB = (Badge) intent.getSerializableExtra("myset.badge_b_key");
        badgeC = (Badge) intent.getSerializableExtra("myset.badge_c_key");

        // For multi3 the activity's own pt tag is shown, in addition to the per-row tags set in
        // bindView.
        if (ptMode == PtMode.multi3) {
            findViewById(R.id.pt_tag).setVisibility(View.VISIBLE);
        }

        memo = intent.getStringExtra("com.sampledev.toptshowactivity.tempmemo");
        memoTitle = intent.getStringExtra("com.sampledev.toptshowactivity.temptitle");
        loadMobs();

        // Starts with no cursor. The first cursor arrives through onLoadFinished after initLoader.
        adapter = new PtListAdapter(
                this, R.layout.myset_row, null,
                new String[] { "mob1hp" },
                new int[] { R.id.name }, 0);

        listView.setAdapter(adapter);

        // Registration has to happen before any row can be tapped, or onListItemSelected would
        // receive nothing. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Loader id 0 is the only one used. reloadList restarts the same id.
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Runs on the first load and again after every restart. The null check looks up the search box
     * and attaches its listeners only once.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        if (searchEdit == null) {
            searchEdit = (EditText) findViewById(R.id.searchEdit);
            searchEdit.addTextChangedListener(new NameWatcher());
            searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Hides the keyboard when the search box loses focus.
                    if (!b) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });
        }

        String name = searchEdit.getText().toString();

        // Filters with LIKE on the search text wrapped in percent signs, so typing "ab" queries
        // "%ab%" and empty text becomes "%%". Rows come back highest _id first.
        return new CursorLoader(
                this, MySetContentProvider.mySetUri, null,
                "name like ?",
                new String[] { "%" + name + "%" },
                "_id DESC");
    }

    /**
     * Detaches the cursor the loader is about to close, so the list no longer reads from it.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        adapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        adapter.swapCursor(data);
    }

    private void reloadList() {
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Destroys the banner and dismisses the reused menu dialog, then detaches the list adapter and
     * unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        adManager.destroy();
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
        super.onDestroy();

        listView.setAdapter(null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus's default posting mode runs this on the posting thread. Here that is the click
     * listener's UI thread.
     */
    @Subscribe
    public void onListItemSelected(ItemSelectedEvent e) {
        // A tap on the already selected row does nothing. After a clear sets selectedId to -1, any
        // row's id passes this check.
        if (selectedId == e.id) return;

        selectedId = e.id;
        adapter.selectedId = e.id;
        // Redraws the rows so the old highlight is removed and the new one is drawn.
        adapter.notifyDataSetChanged();
        setButtonsEnabled(true);
    }

    /**
     * Finds the select and save buttons on first use and then enables or disables both together.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (selectButton == null) {
            selectButton = (Button) findViewById(R.id.select);
            saveButton = (Button) findViewById(R.id.save);
        }
        selectButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    @Override
    public void onPause() {
        adManager.requestReload();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        BannerAdManager.Companion.startResume(this, adManager);
    }

    /**
     * Opens the menu for the selected row only. The dialog and its views are built once and
     * reused, and only the name field is refreshed on each opening.
     */
    public void save(View view) {
        if (adapter.selectedId != null) {
            if (menuDialog == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                dialogView = inflater.inflate(R.layout.myset_menu,null);

                deleteButton = (Button) dialogView.findViewById(R.id.menuDelete);
                renameButton = (Button) dialogView.findViewById(R.id.menuRename);
                confirmButton = (Button) dialogView.findViewById(R.id.ConfirmButton);
                nameEdit = (EditText) dialogView.findViewById(R.id.menuName);
                cancelButton = (Button) dialogView.findViewById(R.id.CancelButton);

                menuDialog = new AlertDialog.Builder(this)
                        .setTitle("マイセットメニュー")
                        .setView(dialogView)
                        .create();

                // Delete and overwrite act on long click only. Confirm and cancel act on a normal
                // click.
                deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        deleteParty();
                        menuDialog.hide();
                        return false;
                    }
                });

                // Overwrites the selected row with the held party and the typed name, through
                // saveParty's update path.
                renameButton.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String name = nameEdit.getText().toString();
                        if (name.equals("")) name = "PT名未登録";

                        saveParty(false, name);
                        menuDialog.hide();
                        return false;
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuDialog.hide();
                    }
                });
                // Changes only the row's name and leaves its party columns as they are.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = nameEdit.getText().toString();
                        if (name.equals("")) name = "PT名未登録";
                        renameParty(name);
                        menuDialog.hide();
                    }
                });
            }
            // Reads the selected row's name so the menu's name field opens prefilled with it.
            Cursor c = getContentResolver().query(
                    MySetContentProvider.mySetUri, new String[] {
                            "_id",
                            "name" },
                    "_id = ?",
                    new String[] { CommonUtils.longToString(selectedId) }, null);
            c.moveToFirst();

            String name = CursorHelper.getStringByName(c, "name");
            c.close();
            nameEdit.setText(name);
            menuDialog.show();
        }
    }

    private void renameParty(String rename) {

        ContentValues values = new ContentValues();
        values.put("name", rename);

        ContentResolver cr = getContentResolver();
        cr.update(MySetContentProvider.mySetUri, values,
                "_id = ?", new String[] { CommonUtils.longToString(selectedId) });
    }

    /**
     * Deletes the selected row, then clears both selection copies and disables the buttons. This
     * stops later actions from targeting the removed id.
     */
    private void deleteParty() {
        ContentResolver cr = getContentResolver();
        cr.delete(
                MySetContentProvider.mySetUri,
                "_id = ?",
                new String[] { CommonUtils.longToString(selectedId) });
        adapter.selectedId = null;
        selectedId = -1;
        setButtonsEnabled(false);
    }

    /**
     * Copies the selected row into result extras, sets RESULT_OK and finishes. Many keys are
     * renamed on the way, for example column mob1no becomes extra No1.
     */
    public void select(View view) {
        if (adapter.selectedId != null) {
            Intent intent = new Intent(this, MainActivity.class);
            Uri mySetUri = ContentUris.withAppendedId(MySetContentProvider.mySetUri, selectedId);

            Cursor c = getContentResolver().query(
                    mySetUri, null,
                    "_id = ?", new String[] { Long.toString(selectedId) }, null );
            c.moveToFirst();

            intent.putExtra("com.sampledev.toptshowactivity.tempmemo", CursorHelper.getStringByName(c, "memo"));
            intent.putExtra("com.sampledev.toptshowactivity.temptitle", CursorHelper.getStringByName(c, "memoTitle"));
            // As in bindView, a mode code that fromCode maps to null is returned as solo.
            int ptModeCode = CursorHelper.getIntByName(c, "ptMode");
            PtMode ptMode = PtMode.Companion.fromCode(ptModeCode);
            if (ptMode == null) {
                ptMode = PtMode.solo;
            }
            intent.putExtra("ptMode", ptMode);
            String[] badgeKeys = {
                    "badgeA",
                    "badgeB",
                    "badgeC"
            };

            // Each badge column holds an int that is looked up in the app's registry. An id the
            // registry doesn't find is replaced by a fresh factory badge, so every badge extra is
            // non-null.
            BadgeRegistry badgeRegistry = MyApp.from(this).badgeRegistry;
            for (int i = 0; i < 3; i++) {
                String key = badgeKeys[i];
                Badge badge = badgeRegistry.find(CursorHelper.getIntByName(c, key));
                if (badge == null) {
                    badge = Badge.factory.create();
                }
                intent.putExtra(key, badge);
            }

            // These extras keep their column names, for example a1append is read and put under
            // a1append.
            for (String key : Append) {
                intent.putExtra(key, CursorHelper.getStringByName(c, key));
            }

            // The Bstr and Cstr strings are copied for all six A slots. They are null in rows
            // saved outside multi3.
            for (int i = 1; i <= 6; i++) {
                intent.putExtra("mob" + CommonUtils.intToString(i) + "Bstr", CursorHelper.getStringByName(c, "mob" + CommonUtils.intToString(i) + "Bstr"));
                intent.putExtra("mob" + CommonUtils.intToString(i) + "Cstr", CursorHelper.getStringByName(c, "mob" + CommonUtils.intToString(i) + "Cstr"));
            }

                        // The mob1nowkakusei to mob6nowkakusei columns are put under the same
                        // names. The mob1no to mob6no columns become the extras No1 to No6.
                        int Aka1 = CursorHelper.getIntByName(c,"mob1nowkakusei");
                        int Aka2 = CursorHelper.getIntByName(c,"mob2nowkakusei");
                        int Aka3 = CursorHelper.getIntByName(c,"mob3nowkakusei");
                        int Aka4 = CursorHelper.getIntByName(c,"mob4nowkakusei");
                        int Aka5 = CursorHelper.getIntByName(c,"mob5nowkakusei");
                        int Aka6 = CursorHelper.getIntByName(c,"mob6nowkakusei");

            intent.putExtra("mob1nowkakusei" ,Aka1);
            intent.putExtra("mob2nowkakusei" ,Aka2);
            intent.putExtra("mob3nowkakusei" ,Aka3);
            intent.putExtra("mob4nowkakusei" ,Aka4);
            intent.putExtra("mob5nowkakusei" ,Aka5);
            intent.putExtra("mob6nowkakusei" ,Aka6);
            String No1 = c.getString(c.getColumnIndex("mob1no"));
            String No2 = c.getString(c.getColumnIndex("mob2no"));
            String No3 = c.getString(c.getColumnIndex("mob3no"));
            String No4 = c.getString(c.getColumnIndex("mob4no"));
            String No5 = c.getString(c.getColumnIndex("mob5no"));
            String No6 = c.getString(c.getColumnIndex("mob6no"));

            intent.putExtra("No1",No1);
            intent.putExtra("No2",No2);
            intent.putExtra("No3",No3);
            intent.putExtra("No4",No4);
            intent.putExtra("No5",No5);
            intent.putExtra("No6",No6);

            // Per A slot, the skill2no column is put under skill2no plus the slot number. The
            // other columns keep their names, including limitkakusei.
            for (int i = 1; i <= 6; i++) {
                String skill = CursorHelper.getStringByName(c, "mob" + CommonUtils.intToString(i) + "skill2no");
                intent.putExtra("skill2no" + CommonUtils.intToString(i), skill);
                String mobS = CursorHelper.getStringByName(c, "mob" + CommonUtils.intToString(i) + "s");
                intent.putExtra("mob" + CommonUtils.intToString(i) + "s", mobS);
                int slk2lv = CursorHelper.getIntByName(c, "mob" + CommonUtils.intToString(i)+ "skill2lv");
                intent.putExtra("mob" + CommonUtils.intToString(i)+ "skill2lv", slk2lv);

                intent.putExtra("mob" + CommonUtils.intToString(i)+ "skill2hp",CursorHelper.getIntByName(c, "mob" + CommonUtils.intToString(i)+ "skill2hp"));
                intent.putExtra("mob" + CommonUtils.intToString(i)+ "skill2ap",CursorHelper.getIntByName(c, "mob" + CommonUtils.intToString(i)+ "skill2ap"));
                intent.putExtra("mob" + CommonUtils.intToString(i)+ "skill2cp",CursorHelper.getIntByName(c, "mob" + CommonUtils.intToString(i)+ "skill2cp"));
                intent.putExtra("mob" + CommonUtils.intToString(i)+ "skill2nowkakusei", CursorHelper.getIntByName(c, "mob" + CommonUtils.intToString(i)+ "skill2nowkakusei"));

                intent.putExtra("mob" + CommonUtils.intToString(i)+ "limitkakusei", CursorHelper.getIntByName(c, "mob" + CommonUtils.intToString(i)+ "limitkakusei"));

            }

            // The level and cap columns mob1lv through mob6cp are read with getColumnIndex and put
            // under their own names.
            int lv1 = c.getInt(c.getColumnIndex("mob1lv"));
            int lv2 = c.getInt(c.getColumnIndex("mob2lv"));
            int lv3 = c.getInt(c.getColumnIndex("mob3lv"));
            int lv4 = c.getInt(c.getColumnIndex("mob4lv"));
            int lv5 = c.getInt(c.getColumnIndex("mob5lv"));
            int lv6 = c.getInt(c.getColumnIndex("mob6lv"));

            intent.putExtra("mob1lv",lv1);
            intent.putExtra("mob2lv",lv2);
            intent.putExtra("mob3lv",lv3);
            intent.putExtra("mob4lv",lv4);
            intent.putExtra("mob5lv",lv5);
            intent.putExtra("mob6lv",lv6);

            int hp1 = c.getInt(c.getColumnIndex("mob1hp"));
            int hp2 = c.getInt(c.getColumnIndex("mob2hp"));
            int hp3 = c.getInt(c.getColumnIndex("mob3hp"));
            int hp4 = c.getInt(c.getColumnIndex("mob4hp"));
            int hp5 = c.getInt(c.getColumnIndex("mob5hp"));
            int hp6 = c.getInt(c.getColumnIndex("mob6hp"));

            intent.putExtra("mob1hp",hp1);
            intent.putExtra("mob2hp",hp2);
            intent.putExtra("mob3hp",hp3);
            intent.putExtra("mob4hp",hp4);
            intent.putExtra("mob5hp",hp5);
            intent.putExtra("mob6hp",hp6);

            int ap1 = c.getInt(c.getColumnIndex("mob1ap"));
            int ap2 = c.getInt(c.getColumnIndex("mob2ap"));
            int ap3 = c.getInt(c.getColumnIndex("mob3ap"));
            int ap4 = c.getInt(c.getColumnIndex("mob4ap"));
            int ap5 = c.getInt(c.getColumnIndex("mob5ap"));
            int ap6 = c.getInt(c.getColumnIndex("mob6ap"));

            intent.putExtra("mob1ap",ap1);
            intent.putExtra("mob2ap",ap2);
            intent.putExtra("mob3ap",ap3);
            intent.putExtra("mob4ap",ap4);
            intent.putExtra("mob5ap",ap5);
            intent.putExtra("mob6ap",ap6);

            int cp1 = c.getInt(c.getColumnIndex("mob1cp"));
            int cp2 = c.getInt(c.getColumnIndex("mob2cp"));
            int cp3 = c.getInt(c.getColumnIndex("mob3cp"));
            int cp4 = c.getInt(c.getColumnIndex("mob4cp"));
            int cp5 = c.getInt(c.getColumnIndex("mob5cp"));
            int cp6 = c.getInt(c.getColumnIndex("mob6cp"));

            intent.putExtra("mob1cp",cp1);
            intent.putExtra("mob2cp",cp2);
            intent.putExtra("mob3cp",cp3);
            intent.putExtra("mob4cp",cp4);
            intent.putExtra("mob5cp",cp5);
            intent.putExtra("mob6cp",cp6);

            // The hs, as and cs columns are copied too, even though saveParty writes them as 0.
            int hs1 = c.getInt(c.getColumnIndex("mob1hs"));
            int hs2 = c.getInt(c.getColumnIndex("mob2hs"));
            int hs3 = c.getInt(c.getColumnIndex("mob3hs"));
            int hs4 = c.getInt(c.getColumnIndex("mob4hs"));
            int hs5 = c.getInt(c.getColumnIndex("mob5hs"));
            int hs6 = c.getInt(c.getColumnIndex("mob6hs"));

            int as1 = c.getInt(c.getColumnIndex("mob1as"));
            int as2 = c.getInt(c.getColumnIndex("mob2as"));
            int as3 = c.getInt(c.getColumnIndex("mob3as"));
            int as4 = c.getInt(c.getColumnIndex("mob4as"));
            int as5 = c.getInt(c.getColumnIndex("mob5as"));
            int as6 = c.getInt(c.getColumnIndex("mob6as"));

            intent.putExtra("mob1hs",hs1);
            intent.putExtra("mob2hs",hs2);
            intent.putExtra("mob3hs",hs3);
            intent.putExtra("mob4hs",hs4);
            intent.putExtra("mob5hs",hs5);
            intent.putExtra("mob6hs",hs6);

            intent.putExtra("mob1as",as1);
            intent.putExtra("mob2as",as2);
            intent.putExtra("mob3as",as3);
            intent.putExtra("mob4as",as4);
            intent.putExtra("mob5as",as5);
            intent.putExtra("mob6as",as6);

            int cs1 = c.getInt(c.getColumnIndex("mob1cs"));
            int cs2 = c.getInt(c.getColumnIndex("mob2cs"));
            int cs3 = c.getInt(c.getColumnIndex("mob3cs"));
            int cs4 = c.getInt(c.getColumnIndex("mob4cs"));
            int cs5 = c.getInt(c.getColumnIndex("mob5cs"));
            int cs6 = c.getInt(c.getColumnIndex("mob6cs"));

            intent.putExtra("mob1cs",cs1);
            intent.putExtra("mob2cs",cs2);
            intent.putExtra("mob3cs",cs3);
            intent.putExtra("mob4cs",cs4);
            intent.putExtra("mob5cs",cs5);
            intent.putExtra("mob6cs",cs6);


            // B slots 2 to 5 are renamed. The B prefix becomes bmob, the slot's no column becomes
            // bNo, and skill2no becomes bskill2no, in each case followed by the slot number.
            for (int i = 2; i <= 5; i++) {
                String bNo = CursorHelper.getStringByName(c, "B" + CommonUtils.intToString(i) + "no");
                intent.putExtra("bNo" + CommonUtils.intToString(i), bNo);
                int b_nowkakusei = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i) + "nowkakusei");
                intent.putExtra("bmob" + CommonUtils.intToString(i) + "nowkakusei", b_nowkakusei);
                String bst2No = CursorHelper.getStringByName(c, "B" + CommonUtils.intToString(i) + "skill2no");
                intent.putExtra("bskill2no" + CommonUtils.intToString(i), bst2No);
                int blv = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "lv");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "lv", blv);
                int bhp = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "hp");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "hp", bhp);
                int bap = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "ap");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "ap", bap);
                int bcp = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "cp");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "cp", bcp);

                int bhs = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "hs");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "hs", bhs);
                int bas = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "as");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "as", bas);
                int bcs = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "cs");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "cs", bcs);

                String bs = CursorHelper.getStringByName(c, "B" + CommonUtils.intToString(i)+ "s");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "s", bs);

                int st2lv = CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "skill2lv");
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "skill2lv", st2lv);
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "skill2hp",CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "skill2hp"));
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "skill2ap",CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "skill2ap"));
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "skill2cp",CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "skill2cp"));
                intent.putExtra("bmob" + CommonUtils.intToString(i)+ "skill2nowkakusei",CursorHelper.getIntByName(c, "B" + CommonUtils.intToString(i)+ "skill2nowkakusei"));
            }

            // The result is set before the cursor is closed and the activity finishes.
            setResult(Activity.RESULT_OK, intent);
            c.close();
            finish();
        }
    }
}
