/*
 * Shows and edits one numeric loop condition in the skill detail list. It uses a dialog spinner
 * for the character count and an editable spinner for the surplus turns. The constructor builds
 * both adapters once, but only if the context is still alive. bind keeps the NumberCondition and
 * copies its value and position into the two spinners. The listener callbacks then write user
 * edits back into that same condition: closing the count spinner stores the count, and
 * onSpinnerBound stores the parsed surplus turn. Until bind has kept a NumberCondition, both
 * write-back callbacks do nothing.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import app.dialog.SkillSubject;

import app.listpicker.PlaceholderItem;
import app.listpicker.RangeItem;
import app.listpicker.ValueItem;
import app.listpicker.ValueListAdapter;

import app.selector.Condition;
import app.selector.NumberCondition;

import app.skill.data.SkillOption;

import app.spinner.adapter.DialogSpinnerListener;

import app.common.StringProvider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.dialog_spinner.SimpleDialogSpinnerAdapter;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * Acts as the listener for the count spinner and as the delegate for the surplus-turn spinner, so
 * every edit flows back through loopTurnDetail.
 */
public final class SkillDetailLoopTurnCell extends SkillSubjectDetailAdapter.DetailViewHolder
        implements DialogSpinnerListener, EditValueDialogSpinner.Delegate {
    /**
     * 残り何ターン設定用のスピン
     */
    @BindView(R.id.surplusTurnEditSpinner) public EditValueDialogSpinner surplusTurnEditSpinner;

    @BindView(R.id.charCountSelectSpinner) public DialogSpinner charCountSelectSpinner;

    @BindView(R.id.title_label) public TextView titleLabel;

    /**
     * The condition from the last bind. It is null when that data was not a NumberCondition, and
     * then onToggled and onSpinnerBound return early.
     */
    private NumberCondition loopTurnDetail;

    public SkillDetailLoopTurnCell(View itemView, WeakReference<Context> contextRef) {
        super(itemView, contextRef);

        Context context = contextRef.get();
        // If the context has already been collected, neither spinner gets an adapter, listener or
        // delegate for the life of this holder.
        if (context != null) {
            setUpSpinners(context);
        }
    }

    private void setUpSpinners(Context context) {
        // スピンの中身を設定
        final List<String> spinnerItemList = CollectionsKt.listOf("未設定", "1体", "2体", "3体", "4体", "5体", "6体");

        SimpleDialogSpinnerAdapter charCountSelectSpinnerAdapter =
                new SimpleDialogSpinnerAdapter(context, spinnerItemList);

        getCharCountSelectSpinner().setTitle("ループに必要な最大キャラ数");
        getCharCountSelectSpinner().setAdapter(charCountSelectSpinnerAdapter);
        // 完了時に反映できるように追加
        getCharCountSelectSpinner().setDialogSpinnerListener(this);

        List<ValueItem> valueItemList = CollectionsKt.listOf(
                new RangeItem(-1L),
                new PlaceholderItem(),
                new RangeItem(1L)
        );
        final SurplusTurnFormatter formatter = new SurplusTurnFormatter();

        ValueListAdapter surplusTurnAdapter = new ValueListAdapter(
                context,
                "ループの余剰ターン",
                null,
                valueItemList,
                new RangeItem.RangeClamp(true, 10L, null),
                formatter
        );
        // An empty value is shown with the formatter's "0" label, e.g. "余剰 0ターン以上". This matches
        // onSpinnerBound, which stores 0 when the text is empty or not numeric.
        surplusTurnAdapter.setEmptyText(formatter.formatSurplusTurn("0"));

        getSurplusTurnEditSpinner().setAdapter(surplusTurnAdapter);
        // Registering the delegate routes onSpinnerBound and onBeforeShow for this spinner to this
        // cell.
        getSurplusTurnEditSpinner().setDelegate(this);
    }

    @Override
    public void bind(Condition detailData, SkillSubject parentSubject) {
        Condition loopTurnCondition = (detailData instanceof NumberCondition) ? detailData : null;
        // Clearing the field here stops callbacks for this recycled row from writing into the
        // condition bound before.
        if (loopTurnCondition == null) {
            this.loopTurnDetail = null;
            return;
        }

        this.loopTurnDetail = (NumberCondition) loopTurnCondition;
        SkillOption skillOption = loopTurnDetail.getOption();
        // タイトル受ける
        getTitleLabel().setText(skillOption.describeFor(parentSubject));

        // 0 ならば、何も設定されていない、というものに。
        Integer charCount = loopTurnDetail.getValue();
        // A null value selects position 0 (unset); a value of 3 selects position 3, shown as "3体".
        getCharCountSelectSpinner().setPosition(
                (charCount == null) ? 0 : charCount);

        // The surplus turn is kept in the condition's position as an int and shown as text, so 2
        // becomes "2".
        getSurplusTurnEditSpinner().setValue(String.valueOf(loopTurnDetail.getPosition()));
    }

    @Override
    public void onToggled(DialogSpinner dialogSpinner, boolean open) {
        // Only the close event commits, so a value is stored once the user has finished choosing.
        if (open) {
            return;
        }

        NumberCondition loopTurnCondition = loopTurnDetail;
        if (loopTurnCondition == null) {
            return;
        }

        // どのボックスか
        if (dialogSpinner.equals(getCharCountSelectSpinner())) {
            // 何かしら選択肢を指定しているならば、その体数
            Integer newValue = (getCharCountSelectSpinner().getPosition() > 0)
                    ? getCharCountSelectSpinner().getPosition() : null;
            loopTurnCondition.setValue(newValue);
        }
    }

    @Override
    public void onOpened(DialogSpinner dialogSpinner) {

    }

    @Override
    public void onClosed(DialogSpinner dialogSpinner) {

    }

    @Override
    public void onSpinnerBound(EditValueDialogSpinner spinner) {
        // Reads the field into a local once; the null check and the write below then use the same
        // condition.
        NumberCondition loopTurnCondition = loopTurnDetail;
        if (loopTurnCondition == null) {
            return;
        }

        // 数値にできなければ 0
        String maybeDisturbanceValue = spinner.getSelectedValue();
        Integer parsedValue = (maybeDisturbanceValue != null) ? StringsKt.toIntOrNull(maybeDisturbanceValue) : null;
        // For example, "12" stores 12, while a null selection or a null result from StringsKt.toIntOrNull stores
        // 0.
        int toSetValue = (parsedValue != null) ? parsedValue : 0;
        loopTurnCondition.setPosition(toSetValue);
    }

    @Override
    public void onBeforeShow(EditValueDialogSpinner spinner) {

    }

    public EditValueDialogSpinner getSurplusTurnEditSpinner() {
        return surplusTurnEditSpinner;
    }

    public DialogSpinner getCharCountSelectSpinner() {
        return charCountSelectSpinner;
    }

    public TextView getTitleLabel() {
        return titleLabel;
    }

    /**
     * Turns a raw number string into the surplus-turn label, e.g. "3" becomes "余剰 3ターン以上". The
     * adapter and the empty text share this one label shape.
     */
    private static final class SurplusTurnFormatter implements StringProvider {

        @Override
        public String format(Object item) {
            // The cast means any item passed to format must be a String, or it fails with
            // ClassCastException.
            return formatSurplusTurn(((String) item));
        }

        public String formatSurplusTurn(String rawValue) {
            return "余剰 " + rawValue + "ターン以上";
        }
    }

}
