/*
 * Shows a searchable list of monster rows from MonsterContentProvider, filtered into one of six
 * categories, and posts the tapped row as a SelectEvent on the default EventBus together with the
 * target passed to newInstance. The chosen category lives in mSkillType and is also the loader id.
 * Category buttons and each edit of the search text restart that loader. onCreateLoader builds the
 * SQL selection from the category and the text, and onLoadFinished copies the cursor rows into the
 * SkillAdapter. ButterKnife binds the views in onCreateView and clears them in onDestroyView, so
 * every view field may be null and is checked before use.
 */
package com.teltatec.damage2.fragment.skilladd;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.InheritDefaultDialog;
import com.teltatec.damage2.MonsterContentProvider;
import com.teltatec.damage2.R;

import java.util.ArrayList;

import app.common.DisplayItem;
import app.common.SkillAdapter;
import app.common.Utils;
import app.common.WeakTextWatcher;

import org.greenrobot.eventbus.EventBus;
import event.SelectEvent;
import kotlin.text.StringsKt;

/**
 * スキル選択画面
 */
public final class SkillAddFragment
extends Fragment
implements LoaderManager.LoaderCallbacks<Cursor>
, WeakTextWatcher.TextChangeListener {

    /**
     * Static holder through which callers create the fragment and read the argument key.
     */
    public static final Companion Companion = new Companion();

    /**
     * Bundle key under which newInstance stores the target and readMonsterId reads it back.
     */
    private static final String sMonsterKey = "com.example.paddamagecal.skilladdfragment.monsterkey";

    public static final class Companion {
        private Companion() {}

        public final String getMonsterKey() {
            return sMonsterKey;
        }

        /**
         * Builds a fragment whose arguments carry target; without arguments readMonsterId falls
         * back to 1.
         */
        public final SkillAddFragment newInstance(int target){
            SkillAddFragment fragment = new SkillAddFragment();
            Bundle args = new Bundle();
            args.putInt(SkillAddFragment.Companion.getMonsterKey(), target);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Set by SkillAddFragment_ViewBinding and nulled again by its unbind, which is why every use
     * checks for null.
     */
    @BindView(R.id.list)
    public ListView list;
    @BindView(R.id.searchtext)
    public EditText searchText;
    /**
     * Starts as the menu_item_active view and afterwards holds the last category button pressed,
     * so onClickSkillType can restore the old button's colour.
     */
    @BindView(R.id.menu_item_active)
    public Button activeButton;
    @BindView(R.id.option_button)
    public AutoShrinkTextView optionButton;

    /**
     * Created in onActivityCreated; before that, loader results are dropped and taps post a null
     * item.
     */
    private SkillAdapter adapter;
    private Unbinder unbinder;

    /** 引数のBundleから対象の値を読み取る。引数が無ければ1 */
    private int readMonsterId(){
        Bundle bundle = getArguments();
        int id = 1;
        // A bundle without the key yields 0 from getInt, not 1; the default applies only when
        // there are no arguments at all.
        if(bundle != null) {
            id = bundle.getInt(sMonsterKey);
        }
        return id;
    }

    /**
     * Current category, 0 to 5, and the loader id; it stays 0 until a button with another tag is
     * pressed.
     */
    private int mSkillType;

    private void restartLoader(){
        // Loaders of the other categories are dropped first, so only the current one's results
        // reach onLoadFinished; restartLoader then discards this category's loader and queries
        // again with the current search text.
        destroyOtherLoaders();
        LoaderManager.getInstance(this).restartLoader(mSkillType, null, this);
    }

    /** Destroys the loaders of the categories other than mSkillType. */
    private void destroyOtherLoaders(){
        LoaderManager manager = LoaderManager.getInstance(this);
        // Ids 0 to 5 match the six cases of onCreateLoader.
        for(int i = 0; i <= 5; i++){
            if(i != mSkillType && manager.getLoader(i) != null){
                manager.destroyLoader(i);
            }
        }
    }

    private boolean clearSearchFocusOnTouch(View v, MotionEvent e){
        if(searchText != null){
            searchText.clearFocus();
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles item
        // clicks; clearing focus triggers hideKeyboardOnFocusLost.
        return false;
    }

    private void onSkillItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the adapter index; in category 5, index 0 is the
        // default item added by populateSkills.
        postSkillSelected(position);
    }

    private void hideKeyboardOnFocusLost (View v, boolean hasFocus) {
        // The keyboard is hidden only when the search field loses focus, using that field's window
        // token.
        if(!hasFocus) {
            Context context = getActivity();
            if(context != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            v != null ? v.getWindowToken() : null,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    private void showOptionDialog(View v){
        FragmentManager manager = getFragmentManager();
        if(manager != null) {
            InheritDefaultDialog.SelectionListener listener = new SkillSelectionListener();
            InheritDefaultDialog dialog = InheritDefaultDialog.Companion.newInstance();
            dialog.setListener(listener);
            dialog.show(manager , null);
        }
    }

    static final class SkillSelectionListener
            implements InheritDefaultDialog.SelectionListener {
        SkillSelectionListener() {}

        @Override
        public void onSelected(int target, boolean currentState) {

        }
    }

    /**
     * item stays null when the adapter does not exist yet; the event is posted anyway, with the
     * target read from the arguments on each call.
     */
    private void postSkillSelected(int index){
        DisplayItem item = null;
        if(adapter != null){
            item = (DisplayItem) adapter.getItem(index);
        }

        SelectEvent event = new SelectEvent(item, readMonsterId());

        EventBus.getDefault().post(event);
    }

    public void populateSkills(Loader<Cursor> loader,
                        Cursor data) {
        Utils.log("onLoadFinish");
        final ArrayList<DisplayItem> displayList = new ArrayList<>();

        if (data != null) {

            // Category 5 gets a default entry at the top, so its list positions are one ahead of
            // the cursor rows.
            if(mSkillType == 5){
                displayList.add(DisplayItem.Companion.createDefault());
            }
            // Rows for which fromCursor returns null are skipped; the cursor belongs to the
            // CursorLoader and is not closed here.
            while (data.moveToNext()) {
                DisplayItem item = DisplayItem.Companion.fromCursor(data);
                if(item != null) {
                    displayList.add(item);
                }
            }
        }

        Utils.log("ItemCreateDone");

        // The list is replaced as a whole: cleared, refilled with the new rows, then redrawn.
        if(adapter != null){
            adapter.clear();
        }
        if(adapter != null){
            adapter.addAll(displayList);
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    // LoaderCallbacks<Cursor> method
    @Override
    public void onLoadFinished(Loader<Cursor> loader,
                               Cursor data) {
        this.populateSkills(loader, data);
    }

    /** ローダー用メソッド */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Empties the list when the loader's data is discarded, so no rows from the old cursor
        // remain shown.
        if(adapter != null){
            adapter.clear();
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * All six selections share the same leading rule (rare >= 5 with isNotParent = 0 and solvavik1
     * != 0, or isNotParent = 2), add their own column test, and end with an open parenthesis that
     * onCreateLoader closes after appending the search clause.
     */
    private static final String SKILL_HEALING_WHERE =
            "((rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) AND (satype IS NOT NULL OR skillpoison > 0) AND (";
    private static final String SKILL_BIND_WHERE =
            "((rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) AND (gravity > 0) AND (";
    private static final String SKILL_BLIND_WHERE =
            "((rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) AND (gb > 0) AND (";
    private static final String SKILL_ENHANCER_WHERE =
            "((rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) AND (enhancepower1 != 1 OR enhanceelement1 IS NOT NULL) AND (";
    private static final String SKILL_ATTRIBUTE_RESIST_WHERE =
            "((rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) AND (keigenskill > 0) AND (";
    /**
     * Requires each column test of the other five selections to fail, so a row without nulls in
     * those columns falls either here or in at least one of the others.
     */
    private static final String SKILL_ATTACK_WHERE =
            "((rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) AND (satype IS NULL AND skillpoison = 0) AND (gravity = 0) AND (gb = 0) AND (enhancepower1 = 1 AND enhanceelement1 IS NULL) AND (keigenskill = 0) AND (";

    /** ローダー用メソッド */
    @Override
    public Loader<Cursor> onCreateLoader(int id,
                                                                 Bundle args) {
        String where = "";
        String searchString = String.valueOf(searchText != null ? searchText.getText() : null);

        String targetColumn = "name";

        String defaultAllMonster = "";

        // When the whole search text parses as an integer, rows whose No equals it also match. Any
        // other text, including empty, throws and leaves the prefix empty. E.g. text 12 ends the
        // selection with (No = 12 OR name like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)
        // and parameters %12%, %12%, %12%, 12.
        try{
            defaultAllMonster = "No = " + Integer.valueOf(searchString) + " OR ";
        }catch(Exception e){

        }

        switch(id){
            case 0:
                where = SKILL_HEALING_WHERE +
                        defaultAllMonster +
                        targetColumn +
                        " like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)";
                break;
            case 1:
                where = SKILL_BIND_WHERE +
                        defaultAllMonster +
                        targetColumn +
                        " like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)";
                break;
            case 2:
                where = SKILL_BLIND_WHERE +
                        defaultAllMonster +
                        targetColumn +
                        " like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)";
                break;
            case 3:
                where = SKILL_ENHANCER_WHERE +
                        defaultAllMonster +
                        targetColumn +
                        " like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)";
                break;
            case 4:
                where = SKILL_ATTRIBUTE_RESIST_WHERE +
                        defaultAllMonster +
                        targetColumn +
                        " like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)";
                break;
            case 5:
                where = SKILL_ATTACK_WHERE +
                        defaultAllMonster +
                        targetColumn +
                        " like ? OR nameyomi like ? OR nameyomi2 like ? OR no = ?)";
                break;
        }

        // Empty text gives %%, which matches any non-null name, so the whole category is listed.
        String likeSearchString = "%"+searchString+"%";
        String[] param = { likeSearchString, likeSearchString, likeSearchString, searchString };

        // Results are ordered by elementid, then subelementid.
        return new CursorLoader( getContext(), MonsterContentProvider.MonsterListUri, null, where, param, "elementid,subelementid");
    }

    @OnClick({R.id.menu_item_active, R.id.menu_item_activehelp,
            R.id.menu_item_actveheal, R.id.menu_item_leaderbind,
            R.id.menu_item_leaderblind, R.id.menu_item_leaderenhance})
    public void onClickSkillType(View v){
        // Only Button views are handled; the category number comes from the button's tag, and a
        // tag that does not parse as an integer is ignored.
        if((v instanceof Button ? (Button)v : null) == null){
            return;
        }
        Context context = getContext();
        if(context == null){
            return;
        }
        Integer tag = StringsKt.toIntOrNull(((Button) v).getTag().toString());
        if(tag != null){
            int skillType = tag;
            // Pressing the current category does nothing, so the query is not rerun.
            if(skillType == mSkillType){
                return;
            }
            // The previous button goes back to the primary colour before the pressed one is
            // highlighted.
            if(activeButton != null){
                activeButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHighlight));
            activeButton = (Button) v;

            // mSkillType must be set before restartLoader, which uses it as the loader id.
            mSkillType = skillType;
            restartLoader();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit requeries; the text itself is read back in onCreateLoader rather than passed
        // here.
        restartLoader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        if(context == null) return;

        // Listeners are attached here, after onCreateView has bound the fields.
        if(list != null){
            list.setOnTouchListener((v, event) -> clearSearchFocusOnTouch(v, event));
        }

        if(list != null){
            list.setOnItemClickListener((parent, view, position, id) -> {
                onSkillItemClick(parent, view, position, id);
            });
        }

        // The watcher is given this fragment as its TextChangeListener, so edits reach
        // afterTextChanged.
        WeakTextWatcher watcher = new WeakTextWatcher(this);
        if(searchText != null){
            searchText.addTextChangedListener(watcher);
        }

        if(searchText != null){
            searchText.setOnFocusChangeListener((v, hasFocus) ->{
                hideKeyboardOnFocusLost(v, hasFocus);
            });
        }

        if(optionButton != null){
            optionButton.setOnClickListener(v -> {
                showOptionDialog(v);
            });
        }

        // The adapter must exist before initLoader, which can hand an existing result to
        // onLoadFinished straight away.
        SkillAdapter local = new SkillAdapter(context);
        adapter = local;

        if(list != null){
            list.setAdapter(local);
        }

        // The id is mSkillType, which starts at 0, so the first query uses the first category
        // filter.
        destroyOtherLoaders();
        // initLoader keeps an existing loader with this id and its last result, whereas
        // restartLoader always starts a fresh query.
        LoaderManager.getInstance(this).initLoader(mSkillType, null, this);

        if(searchText != null){
            searchText.requestFocus();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_skill_list, container, false);

        if(view != null){
            // Binding sets the view fields and the click handlers of the six category buttons; the
            // Unbinder is kept for onDestroyView.
            unbinder = ButterKnife.bind(this, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is set only when inflation returned a view.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
