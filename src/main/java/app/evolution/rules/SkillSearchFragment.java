/*
 * Hosts the settings screen that tunes how evolution skills are searched, with one set of controls
 * for normal skills and one for loop skills. onCreateView inflates the binding, and
 * onActivityCreated then builds the presenter, six selection grids, two And/Or radio groups, the
 * bottom action dialog and three help labels before calling attach and refresh. User edits travel
 * from the grid and radio callbacks into SettingsPresenter setters, and the presenter pushes state
 * back through the show* methods. Every handler reaches the presenter and adapters through getters
 * that throw until onActivityCreated has assigned them, so setup must finish before any callback
 * or show* call runs.
 */
package app.evolution.rules;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.TypeIntrinsics;

import app.actionmenu.ActionButtonItem;
import select.SelectFragment;
import select.SelectListener;
import select.SelectEvent;
import select.SelectAction;
import app.binding.SettingsPanelBinding;
import app.common.ExtensionsKt;
import icon.IconHelper;
import icon.IconType;
import icon.IconStyle;
import app.skill.logic.MatchMode;
import app.ui.infodialog.InfoDialogFragment;
import app.ui.infodialog.InfoPresenterImpl;
import ui.select.SelectGridAdapter;
import ui.select.SelectItem;
import ui.select.SelectMode;
import ui.select.SelectParams;

import android.content.Context;
import android.os.Bundle;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One instance listens to all six grids, both radio groups and the action dialog, so each callback
 * works out its source by comparing identity with the stored adapters or binding views.
 */
public final class SkillSearchFragment extends Fragment implements SettingsView, SelectGridAdapter.SelectionListener, SelectListener {
    /**
     * create() returns a fragment with an empty arguments Bundle, so getArguments() is non-null
     * from the start.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws through checkNotNull
     * outside that window.
     */
    private SettingsPanelBinding binding;
    /**
     * Stays false until the last step of onActivityCreated, so radio changes that fire while the
     * presenter first fills the screen are dropped by onSelectorChanged instead of being sent back
     * to it.
     */
    private boolean ready;
    /**
     * Each adapter field pairs with a getter that throws UninitializedPropertyAccessException
     * while it is null, so a read before onActivityCreated fails loudly and never returns null.
     */
    public SelectGridAdapter normalContainsStageSelectAdapter;
    public SettingsPresenter presenter;
    public SelectGridAdapter loopContainsStageSelectAdapter;
    public SelectGridAdapter normalTurnTypeSelectAdapter;
    public SelectGridAdapter loopTurnTypeSelectAdapter;
    public SelectGridAdapter normalStrictSelectAdapter;
    public SelectGridAdapter loopStrictSelectAdapter;

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor that takes a marker argument and delegates to the private one;
         * callers pass null, as the Companion field does.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gives every new fragment an empty Bundle rather than leaving arguments null.
         */
        public final SkillSearchFragment create() {
            SkillSearchFragment fragment = new SkillSearchFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    /**
     * Use only while the view exists; after onDestroyView the field is null and this throws.
     */
    private final SettingsPanelBinding getBinding() {
        SettingsPanelBinding settingsPanelBinding = this.binding;
        Intrinsics.checkNotNull(settingsPanelBinding);
        return settingsPanelBinding;
    }

    /**
     * Returns the grid that picks which normal-skill stages are included; onSelectionChanged and
     * showNormalStages both depend on it being set.
     */
    public final SelectGridAdapter getNormalContainsStageSelectAdapter() {
        SelectGridAdapter selectGridAdapter = this.normalContainsStageSelectAdapter;
        if (selectGridAdapter != null) {
            return selectGridAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("normalContainsStageSelectAdapter");
        return null;
    }

    /**
     * Rejects null through checkNotNullParameter, so a set field can never be cleared back to the
     * unset state.
     */
    public final void setNormalContainsStageSelectAdapter(SelectGridAdapter selectGridAdapter) {
        Intrinsics.checkNotNullParameter(selectGridAdapter, "<set-?>");
        this.normalContainsStageSelectAdapter = selectGridAdapter;
    }

    /**
     * Returns the loop-skill stage grid used by onSelectionChanged and showLoopStages.
     */
    public final SelectGridAdapter getLoopContainsStageSelectAdapter() {
        SelectGridAdapter selectGridAdapter = this.loopContainsStageSelectAdapter;
        if (selectGridAdapter != null) {
            return selectGridAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loopContainsStageSelectAdapter");
        return null;
    }

    public final void setLoopContainsStageSelectAdapter(SelectGridAdapter selectGridAdapter) {
        Intrinsics.checkNotNullParameter(selectGridAdapter, "<set-?>");
        this.loopContainsStageSelectAdapter = selectGridAdapter;
    }

    /**
     * Returns the normal-skill turn-type grid, whose items exclude loopTurn.
     */
    public final SelectGridAdapter getNormalTurnTypeSelectAdapter() {
        SelectGridAdapter selectGridAdapter = this.normalTurnTypeSelectAdapter;
        if (selectGridAdapter != null) {
            return selectGridAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("normalTurnTypeSelectAdapter");
        return null;
    }

    public final void setNormalTurnTypeSelectAdapter(SelectGridAdapter selectGridAdapter) {
        Intrinsics.checkNotNullParameter(selectGridAdapter, "<set-?>");
        this.normalTurnTypeSelectAdapter = selectGridAdapter;
    }

    /**
     * Returns the loop-skill turn-type grid, which offers every TurnType.
     */
    public final SelectGridAdapter getLoopTurnTypeSelectAdapter() {
        SelectGridAdapter selectGridAdapter = this.loopTurnTypeSelectAdapter;
        if (selectGridAdapter != null) {
            return selectGridAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loopTurnTypeSelectAdapter");
        return null;
    }

    public final void setLoopTurnTypeSelectAdapter(SelectGridAdapter selectGridAdapter) {
        Intrinsics.checkNotNullParameter(selectGridAdapter, "<set-?>");
        this.loopTurnTypeSelectAdapter = selectGridAdapter;
    }

    /**
     * Returns the normal-skill strictness grid.
     */
    public final SelectGridAdapter getNormalStrictSelectAdapter() {
        SelectGridAdapter selectGridAdapter = this.normalStrictSelectAdapter;
        if (selectGridAdapter != null) {
            return selectGridAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("normalStrictSelectAdapter");
        return null;
    }

    public final void setNormalStrictSelectAdapter(SelectGridAdapter selectGridAdapter) {
        Intrinsics.checkNotNullParameter(selectGridAdapter, "<set-?>");
        this.normalStrictSelectAdapter = selectGridAdapter;
    }

    /**
     * Returns the loop-skill strictness grid.
     */
    public final SelectGridAdapter getLoopStrictSelectAdapter() {
        SelectGridAdapter selectGridAdapter = this.loopStrictSelectAdapter;
        if (selectGridAdapter != null) {
            return selectGridAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loopStrictSelectAdapter");
        return null;
    }

    public final void setLoopStrictSelectAdapter(SelectGridAdapter selectGridAdapter) {
        Intrinsics.checkNotNullParameter(selectGridAdapter, "<set-?>");
        this.loopStrictSelectAdapter = selectGridAdapter;
    }

    /**
     * Every click, selection and radio handler goes through this getter, so any of them firing
     * before onActivityCreated assigns the presenter throws here.
     */
    public final SettingsPresenter getPresenter() {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            return settingsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        return null;
    }

    public final void setPresenter(SettingsPresenter settingsPresenter) {
        Intrinsics.checkNotNullParameter(settingsPresenter, "<set-?>");
        this.presenter = settingsPresenter;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = SettingsPanelBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Dropping the binding stops the fragment from holding views after they are destroyed;
        // getBinding throws from here until the next onCreateView.
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Context context = getContext();
        // Without a context nothing is built, so the presenter and adapters stay unset and ready
        // stays false.
        if (context == null) {
            return;
        }
        setPresenter(new SettingsPresenterImpl(context));
        final SettingsPanelBinding binding = getBinding();
        // Both stage grids list every EvolutionStage and allow several choices at once, so a user
        // can include any subset or none.
        setNormalContainsStageSelectAdapter(new SelectGridAdapter(context, new SelectParams(ArraysKt.asList(EvolutionStage.values()), SelectMode.multiple, 3, 1)));
        getNormalContainsStageSelectAdapter().setListener(this);
        binding.rowListA.setAdapter(getNormalContainsStageSelectAdapter());
        setLoopContainsStageSelectAdapter(new SelectGridAdapter(context, new SelectParams(ArraysKt.asList(EvolutionStage.values()), SelectMode.multiple, 3, 1)));
        getLoopContainsStageSelectAdapter().setListener(this);
        binding.listA.setAdapter(getLoopContainsStageSelectAdapter());
        // The full array is filtered here for the normal grid and reused unfiltered for the loop
        // grid.
        TurnType[] turnTypeArray = TurnType.values();
        // the normal (non-looping) skills offer every turn type except the loop turn
        Collection filteredTurnTypes = new ArrayList();
        for (TurnType it : turnTypeArray) {
            if (it != TurnType.loopTurn) {
                filteredTurnTypes.add(it);
            }
        }
        List normalTurnTypes = CollectionsKt.toList(filteredTurnTypes);
        // single_always1choice keeps exactly one turn type chosen, which lets onSelectionChanged
        // read the choice as element 0.
        SelectParams params = new SelectParams(normalTurnTypes, SelectMode.single_always1choice, 2, 1);
        setNormalTurnTypeSelectAdapter(new SelectGridAdapter(context, params));
        getNormalTurnTypeSelectAdapter().setListener(this);
        binding.rowListC.setAdapter(getNormalTurnTypeSelectAdapter());
        // The loop grid keeps loopTurn, so it offers one more item than the normal grid.
        setLoopTurnTypeSelectAdapter(new SelectGridAdapter(context, new SelectParams(ArraysKt.asList(turnTypeArray), SelectMode.single_always1choice, 2, 2)));
        getLoopTurnTypeSelectAdapter().setListener(this);
        binding.listC.setAdapter(getLoopTurnTypeSelectAdapter());
        // Both strictness grids offer every TurnStrictness value with exactly one always chosen.
        setNormalStrictSelectAdapter(new SelectGridAdapter(context, new SelectParams(ArraysKt.asList(TurnStrictness.values()), SelectMode.single_always1choice, 2, 1)));
        getNormalStrictSelectAdapter().setListener(this);
        binding.rowListB.setAdapter(getNormalStrictSelectAdapter());
        setLoopStrictSelectAdapter(new SelectGridAdapter(context, new SelectParams(ArraysKt.asList(TurnStrictness.values()), SelectMode.single_always1choice, 2, 1)));
        getLoopStrictSelectAdapter().setListener(this);
        binding.listB.setAdapter(getLoopStrictSelectAdapter());
        // radioGroupB drives the normal And/Or mode and radioGroupA the loop mode; each listener
        // passes the captured group on, so onSelectorChanged can tell them apart.
        for (final RadioGroup selector : (List<RadioGroup>) CollectionsKt.listOf(new RadioGroup[]{binding.radioGroupB, binding.radioGroupA})) {
            selector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override // android.widget.RadioGroup.OnCheckedChangeListener
                public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                    SkillSearchFragment.onSelectorCheckedChanged(SkillSearchFragment.this, selector, radioGroup, i);
                }
            });
        }
        // If a SelectFragment already sits in the bottomDialog container, the listener is only
        // registered again; otherwise a new one is built and put in with replace.
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.bottomDialog);
        SelectFragment actionDialogFragment = findFragmentById instanceof SelectFragment ? (SelectFragment) findFragmentById : null;
        if (actionDialogFragment != null) {
            SelectFragment dialogFragment = actionDialogFragment;
            dialogFragment.setListener(this);
        } else {
            // The dialog built here holds a single action, clear, which onSelectEvent sends to
            // onClickClear.
            List itemList = CollectionsKt.listOf(new ActionButtonItem(SelectAction.clear, "初期設定に戻す"));
            SelectFragment actionDialogFragment2 = SelectFragment.newInstance(ActionButtonItem.createItems(itemList));
            SelectFragment dialogFragment2 = actionDialogFragment2;
            dialogFragment2.setListener(this);
            getChildFragmentManager().beginTransaction().replace(R.id.bottomDialog, actionDialogFragment2).commit();
        }
        // Each label gets a question-circle icon and opens its own help text; showHelpDialog
        // matches the clicked label by identity.
        for (final AutoShrinkTextView button : (List<AutoShrinkTextView>) CollectionsKt.listOf(new AutoShrinkTextView[]{binding.labelA, binding.labelC, binding.labelB})) {
            Intrinsics.checkNotNull(button);
            IconHelper.setIcon(button, IconStyle.solid, IconType.question_circle, null, null);
            button.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SkillSearchFragment.onHelpLabelClicked(SkillSearchFragment.this, button, view);
                }
            });
        }
        // attach comes before refresh so that whatever the presenter shows during refresh reaches
        // this view and the adapters built above.
        getPresenter().attach(this);
        getPresenter().refresh();
        // Set last, so radio check changes made during refresh are ignored and never echoed back
        // to the presenter as user edits.
        this.ready = true;
    }

    /**
     * Bridge for the radio listener; it forwards the selector captured in the setup loop and
     * ignores the group the platform passes in.
     */
    private static final void onSelectorCheckedChanged(SkillSearchFragment fragment, RadioGroup selector, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selector, "$selector");
        Intrinsics.checkNotNullParameter(group, "group");
        fragment.onSelectorChanged(selector);
    }

    /**
     * Bridge for the help-label click; it forwards the captured label, not the clicked view.
     */
    private static final void onHelpLabelClicked(SkillSearchFragment fragment, AutoShrinkTextView button, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(button, "$button");
        fragment.showHelpDialog(button);
    }

    /** Appends bold text in the key colour. */
    private static final void appendAccentText(IntRef start, SpannableStringBuilder text, Context context, String value) {
        // start is scratch shared by all three helpers and is overwritten on each call. The span
        // covers only the text just appended; for example, with 12 characters already present,
        // appending 5 styles 12 to 17. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from
        // inheriting the style.
        start.element = text.length();
        // The value is appended before the spans are set, so the span range covers exactly the new
        // characters.
        text.append((CharSequence) value);
        // Looks up the key colour through ContextCompat on every call, so it follows the resources
        // of the given context.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.infoTextKeyColor)), start.element, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), start.element, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends bold text without a colour. */
    private static final void appendBoldText(IntRef start, SpannableStringBuilder text, String value) {
        // Same start bookkeeping as the accent helper, but only a bold span is applied, so the
        // text keeps the dialog's default colour.
        start.element = text.length();
        text.append((CharSequence) value);
        text.setSpan(new StyleSpan(Typeface.BOLD), start.element, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends bold text in the heading colour. */
    private static final void appendHeadingText(IntRef start, SpannableStringBuilder text, Context context, String value) {
        start.element = text.length();
        text.append((CharSequence) value);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.infoTextHeadingColor)), start.element, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), start.element, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds styled help text for the clicked label and shows it in an info dialog; any other view
     * returns without showing anything.
     */
    public final void showHelpDialog(AutoShrinkTextView button) {
        Intrinsics.checkNotNullParameter(button, "button");
        // A detached fragment has no context to resolve colours with, so no dialog is shown.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Pieces added with plain text.append carry no span, and because the helpers use exclusive
        // spans, these pieces stay unstyled between styled ones.
        SpannableStringBuilder text = new SpannableStringBuilder();
        String title;
        // One IntRef serves every helper call below; each call overwrites it, so it never carries
        // a value from one call to the next.
        IntRef start = new IntRef();
        // labelA explains the stage-inclusion setting with And and Or modes and three worked uses;
        // its title is numbered 1.
        if (Intrinsics.areEqual(button, getBinding().labelA)) {
            appendHeadingText(start, text, context, "この項目ではスキル条件の検索に含める進化スキルの段階を指定します。\n\n");
            appendAccentText(start, text, context, "「And設定」\n");
            text.append((CharSequence) "指定した段階全てで条件を満たしている場合に検索結果に表示。\n\n");
            appendAccentText(start, text, context, "「Or設定」\n");
            text.append((CharSequence) "指定した段階のいずれか1つでも条件を満たしている場合に検索結果に表示。\n\n");
            appendHeadingText(start, text, context, "活用例1\n");
            appendBoldText(start, text, "複数回使用可能なスキル段階で検索を行う。\n");
            text.append((CharSequence) "本設定で通常進化スキルの");
            appendAccentText(start, text, context, "「最終段階」のみ選択");
            text.append((CharSequence) "、ループ進化スキルは");
            appendAccentText(start, text, context, "「第1」「途中」「最終」全て選択\n\n");
            text.append((CharSequence) "※通常進化スキルの第1段階及び途中の段階は一度しか使用できないスキル効果の為、\n");
            text.append((CharSequence) "それらを検索対象から除外することで実質複数回使用可能なスキルのみが検索結果に表示されます。\n\n");
            appendHeadingText(start, text, context, "活用例2\n");
            appendBoldText(start, text, "全段階でスキル条件をクリアしているスキルを検索\n");
            text.append((CharSequence) "本設定項目を");
            appendAccentText(start, text, context, "Andで第1、途中、最終全て選択\n\n");
            appendHeadingText(start, text, context, "活用例3\n");
            appendBoldText(start, text, "進化スキル、ループ進化スキル自体を検索結果から除外する。\n");
            text.append((CharSequence) "それぞれ");
            appendAccentText(start, text, context, "全ての段階の選択を外す");
            text.append((CharSequence) "ことで除外が可能です。");
            title = "1. 検索に含めるスキル段階";
        } else if (Intrinsics.areEqual(button, getBinding().labelB)) {
            appendHeadingText(start, text, context, "この項目ではスキル効果検索の方法を設定します。\n\n");
            appendAccentText(start, text, context, "「厳密」\n");
            text.append((CharSequence) "検索条件のスキル効果を1つの段階のスキル効果で全て満たす場合を検索結果に表示。\n\n");
            appendAccentText(start, text, context, "「あいまい」\n");
            text.append((CharSequence) "検索条件のスキル効果を複数の段階でバラバラに満たす場合でも検索結果に表示。\n\n");
            appendHeadingText(start, text, context, "検索例\n");
            appendBoldText(start, text, "【スキルA】\n");
            appendBoldText(start, text, "第1段階：ヘイスト\n");
            appendBoldText(start, text, "最終段階：操作時間延長 + ロック解除\n\n");
            appendBoldText(start, text, "【スキルB】\n");
            appendBoldText(start, text, "第1段階：ヘイスト\n");
            appendBoldText(start, text, "第2段階：操作時間延長\n");
            appendBoldText(start, text, "最終段階：ロック解除\n\n");
            appendBoldText(start, text, "【検索スキル条件(前画面の設定)】\n");
            appendBoldText(start, text, "操作時間延長とロック解除の効果を持ったスキル\n\n");
            text.append((CharSequence) "上記検索を行うと、\n");
            appendHeadingText(start, text, context, "「厳密」の場合\n");
            appendBoldText(start, text, "スキルA\n");
            appendAccentText(start, text, context, "最終段階で「操作時間延長とロック解除」の効果を持っている（条件を全て満たす）");
            text.append((CharSequence) "為、検索結果に表示。\n\n");
            appendBoldText(start, text, "スキルB\n");
            text.append((CharSequence) "いずれの段階も「操作時間延長とロック解除」");
            appendAccentText(start, text, context, "両方の効果を持っていない");
            text.append((CharSequence) "為、検索結果に表示されない。\n\n");
            appendHeadingText(start, text, context, "「あいまい」の場合\n");
            appendBoldText(start, text, "スキルA\n");
            appendAccentText(start, text, context, "厳密の場合と変わらず最終段階で条件を満たす");
            text.append((CharSequence) "為、検索結果に表示。\n\n");
            appendBoldText(start, text, "スキルB\n");
            appendAccentText(start, text, context, "第2段階で操作時間延長、最終段階でロック解除");
            text.append((CharSequence) "を持っており");
            appendAccentText(start, text, context, "複数段階で条件を満たす");
            text.append((CharSequence) "為、検索結果に表示。\n\n");
            text.append((CharSequence) "※本設定の「あいまい」設定は");
            appendAccentText(start, text, context, "「1．検索に含めるスキル段階」設定のAnd設定に反する内容の設定");
            text.append((CharSequence) "になっております。\n");
            text.append((CharSequence) "その為、「あいまい」設定で検索の際は「1．検索に含めるスキル段階」の設定は");
            appendAccentText(start, text, context, "Orでご利用下さい。\n");
            text.append((CharSequence) "なおAnd設定かつ本項目で「あいまい」が選択されている場合は");
            appendAccentText(start, text, context, "And側の設定が優先されて厳密な検索");
            text.append((CharSequence) "が行われます。");
            title = "3. スキル効果条件の検索方法";
        } else if (Intrinsics.areEqual(button, getBinding().labelC)) {
            appendHeadingText(start, text, context, "この項目ではスキルターン条件(前画面)が設定されている場合に、\n");
            appendHeadingText(start, text, context, "そのスキルターン条件の検索に用いるターン数を指定します。\n\n");
            appendAccentText(start, text, context, "「その段階のターン数」\n");
            text.append((CharSequence) "進化スキルには各段階にそれぞれターン数が設定されています。\n");
            text.append((CharSequence) "この設定では単純にそのターン数で検索を行います。\n\n");
            appendAccentText(start, text, context, "「初回使用までのターン数」\n");
            text.append((CharSequence) "進化スキルは使用する毎に次のスキルに進む為、ダンジョンに入ってから初めて使用するまでに必要なターン数が存在しています。\n");
            text.append((CharSequence) "この設定ではその必要な最短ターン数で検索を行います。\n\n");
            text.append((CharSequence) "※第1段階については最初からたまっている状態（＝最短0Tで使用可能）という前提で検索が行われます。\n\n");
            appendAccentText(start, text, context, "「ループのターン数」\n");
            text.append((CharSequence) "ループ（最終段階使用後に1段階目に戻る）する進化スキルの場合は、一度その段階のスキルを使用してから再度同じ段階のスキルを使用するまでのループ周期ターンが存在しています。\n");
            text.append((CharSequence) "この設定ではそのループ周期ターンのターン数で検索が行われます。");
            title = "2. 検索ターン条件の対象";
        } else {
            // The title stays unassigned on this path, so the return is needed before the dialog
            // is built.
            return;
        }
        // The styled builder goes to the dialog as it is, spans included, with no copy made here.
        InfoPresenterImpl infoPresenterImpl = new InfoPresenterImpl(context, title, text);
        // Shown through the child fragment manager with no tag, so each click adds a new dialog.
        InfoDialogFragment.FACTORY.create(infoPresenterImpl).show(getChildFragmentManager(), (String) null);
    }

    /**
     * Reloads the stored settings into the presenter, throwing away unsaved edits, then leaves the
     * screen; checkNotNull throws if the fragment has no context.
     */
    public final void onClickCancel() {
        SettingsPresenter settingsPresenter = getPresenter();
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        settingsPresenter.load(context);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Leaving through onBackPressed is skipped when the fragment has no activity, but the
            // reload above still happens.
            activity.onBackPressed();
        }
    }

    /**
     * Saves the presenter's current settings through the context before leaving; like cancel, it
     * throws through checkNotNull when detached.
     */
    public final void onClickFinish() {
        SettingsPresenter settingsPresenter = getPresenter();
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        settingsPresenter.save(context);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Resets the presenter and stays on the screen, so the user can still cancel or finish
     * afterwards.
     */
    public final void onClickClear() {
        getPresenter().reset();
    }

    /**
     * Turns a radio check change into a MatchMode for the normal or loop settings.
     */
    public final void onSelectorChanged(RadioGroup selector) {
        Intrinsics.checkNotNullParameter(selector, "selector");
        // ignore check changes fired before the screen has been set up
        if (!this.ready) {
            return;
        }
        if (Intrinsics.areEqual(selector, getBinding().radioGroupB)) {
            // The checked index goes through MatchMode's findByValue; an index that matches no
            // mode gives null, and the change is dropped.
            MatchMode matchMode = (MatchMode) ((EnumLookup) MatchMode.companion).findByValue(ExtensionsKt.getCheckedIndex(selector));
            if (matchMode == null) {
                return;
            }
            // radioGroupB always maps to the normal-skill And/Or setting.
            getPresenter().setNormalAndOr(matchMode);
        } else if (Intrinsics.areEqual(selector, getBinding().radioGroupA)) {
            MatchMode matchMode2 = (MatchMode) ((EnumLookup) MatchMode.companion).findByValue(ExtensionsKt.getCheckedIndex(selector));
            if (matchMode2 == null) {
                return;
            }
            // radioGroupA always maps to the loop-skill And/Or setting; any other group changes
            // nothing.
            getPresenter().setLoopAndOr(matchMode2);
        }
    }

    @Override // app.evolution.rules.SettingsView
    public void showNormalStages(List stages) {
        Intrinsics.checkNotNullParameter(stages, "stages");
        getNormalContainsStageSelectAdapter().setSelectedList(CollectionsKt.toList((Collection) stages));
    }

    @Override // app.evolution.rules.SettingsView
    public void showNormalTurnType(TurnType turnType) {
        Intrinsics.checkNotNullParameter(turnType, "turnType");
        // The grid takes a list of selections, so the single turn type is wrapped in a one-element
        // list.
        getNormalTurnTypeSelectAdapter().setSelectedList(CollectionsKt.mutableListOf(new SelectItem[]{turnType}));
    }

    @Override // app.evolution.rules.SettingsView
    public void showNormalStrict(TurnStrictness strict) {
        Intrinsics.checkNotNullParameter(strict, "strict");
        // Wrapped the same way as the turn type, since the strictness grid also holds one choice.
        getNormalStrictSelectAdapter().setSelectedList(CollectionsKt.mutableListOf(new SelectItem[]{strict}));
    }

    @Override // app.evolution.rules.SettingsView
    public void showNormalAndOr(MatchMode andOr) {
        // The mode's level is the radio index to check; onSelectorChanged maps a checked index
        // back through findByValue.
        Intrinsics.checkNotNullParameter(andOr, "andOr");
        RadioGroup radioGroup = getBinding().radioGroupB;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "normalStageAndOrSelector");
        ExtensionsKt.checkRadioAt(radioGroup, andOr.getLevel());
    }

    @Override // app.evolution.rules.SettingsView
    public void showLoopStages(List stages) {
        Intrinsics.checkNotNullParameter(stages, "stages");
        // Same copying as showNormalStages, aimed at the loop grid.
        getLoopContainsStageSelectAdapter().setSelectedList(CollectionsKt.toList((Collection) stages));
    }

    @Override // app.evolution.rules.SettingsView
    public void showLoopTurnType(TurnType turnType) {
        Intrinsics.checkNotNullParameter(turnType, "turnType");
        // Sets the one-element selection on the loop turn-type grid.
        getLoopTurnTypeSelectAdapter().setSelectedList(CollectionsKt.mutableListOf(new SelectItem[]{turnType}));
    }

    @Override // app.evolution.rules.SettingsView
    public void showLoopStrict(TurnStrictness strict) {
        Intrinsics.checkNotNullParameter(strict, "strict");
        // Sets the one-element selection on the loop strictness grid.
        getLoopStrictSelectAdapter().setSelectedList(CollectionsKt.mutableListOf(new SelectItem[]{strict}));
    }

    @Override // app.evolution.rules.SettingsView
    public void showLoopAndOr(MatchMode andOr) {
        // Checks the radio in radioGroupA at the mode's level.
        Intrinsics.checkNotNullParameter(andOr, "andOr");
        RadioGroup radioGroup = getBinding().radioGroupA;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "loopStageAndOrSelector");
        ExtensionsKt.checkRadioAt(radioGroup, andOr.getLevel());
    }

    @Override // ui.select.SelectGridAdapter.SelectionListener
    public void onSelectionChanged(SelectGridAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        if (Intrinsics.areEqual(adapter, getNormalContainsStageSelectAdapter())) {
            SettingsPresenter settingsPresenter = getPresenter();
            // Reads the list the adapter's params give through getDefaultSelectList.
            List selected = adapter.getParams().getDefaultSelectList();
            // the presenter gets a mutable list; anything else is replaced by an empty one
            settingsPresenter.setNormalStages(TypeIntrinsics.isMutableList(selected) ? selected : new ArrayList<>());
            return;
        } else if (Intrinsics.areEqual(adapter, getLoopContainsStageSelectAdapter())) {
            SettingsPresenter settingsPresenter = getPresenter();
            List selected = adapter.getParams().getDefaultSelectList();
            settingsPresenter.setLoopStages(TypeIntrinsics.isMutableList(selected) ? selected : new ArrayList<>());
            return;
        } else if (Intrinsics.areEqual(adapter, getNormalTurnTypeSelectAdapter())) {
            // Takes element 0 with getOrNull, so an empty list or an element that is not a
            // TurnType sends nothing to the presenter.
            Object t = CollectionsKt.getOrNull(adapter.getParams().getDefaultSelectList(), 0);
            TurnType turnType;
            if (t instanceof TurnType) {
                turnType = (TurnType) t;
            } else {
                turnType = null;
            }
            if (turnType == null) {
                return;
            }
            getPresenter().setNormalTurnType(turnType);
            return;
        } else if (Intrinsics.areEqual(adapter, getLoopTurnTypeSelectAdapter())) {
            // Same rule for the loop turn type: no first element, or a wrong type, means no
            // update.
            Object t2 = CollectionsKt.getOrNull(adapter.getParams().getDefaultSelectList(), 0);
            TurnType turnType2;
            if (t2 instanceof TurnType) {
                turnType2 = (TurnType) t2;
            } else {
                turnType2 = null;
            }
            if (turnType2 == null) {
                return;
            }
            getPresenter().setLoopTurnType(turnType2);
            return;
        } else if (Intrinsics.areEqual(adapter, getNormalStrictSelectAdapter())) {
            // The strictness grids follow the same pattern, checking for TurnStrictness.
            Object t3 = CollectionsKt.getOrNull(adapter.getParams().getDefaultSelectList(), 0);
            TurnStrictness turnStrictness;
            if (t3 instanceof TurnStrictness) {
                turnStrictness = (TurnStrictness) t3;
            } else {
                turnStrictness = null;
            }
            if (turnStrictness == null) {
                return;
            }
            getPresenter().setNormalStrict(turnStrictness);
            return;
        } else if (Intrinsics.areEqual(adapter, getLoopStrictSelectAdapter())) {
            Object t4 = CollectionsKt.getOrNull(adapter.getParams().getDefaultSelectList(), 0);
            TurnStrictness turnStrictness2;
            if (t4 instanceof TurnStrictness) {
                turnStrictness2 = (TurnStrictness) t4;
            } else {
                turnStrictness2 = null;
            }
            if (turnStrictness2 == null) {
                return;
            }
            getPresenter().setLoopStrict(turnStrictness2);
            return;
        } else {
            return;
        }
    }

    @Override // select.SelectListener
    public void onSelectEvent(SelectEvent item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ActionButtonItem buttonItem = item instanceof ActionButtonItem ? (ActionButtonItem) item : null;
        if (buttonItem == null) {
            return;
        }
        SelectAction action = buttonItem.getAction();
        switch (action) {
            case finish:
                onClickFinish();
                break;
            case cancel:
                onClickCancel();
                break;
            case clear:
                onClickClear();
                break;
            // Any other SelectAction is ignored.
            default:
                break;
        }
    }
}
