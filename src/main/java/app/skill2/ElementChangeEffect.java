/*
 * Represents an enemy element-change skill in the selectable effect list. It keeps the fixed label
 * built by EffectFactory and the skill's EffectSet, plus its own selection flag. Most list
 * behavior is forwarded to the EffectSource default helpers, while selection is stored locally and
 * getDropItem maps the skill's element parameter to an Element.
 */
package app.skill2;

import app.choice.Item;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import app.common.Element;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.text.StringsKt;
import app.skill.EffectSet;

/**
 * 属性変化スキルの情報を保持するクラス
 */
public final class ElementChangeEffect implements EffectSource {
    /**
     * コンストラクタ
     * @param listText リストテキスト
     * @param data スキルデータ
     */
    public ElementChangeEffect(final String listText, final EffectSet data) {
        this.listText = listText;
        this.data = data;
    }

    /**
     * 選択されているか否かの状態を取得
     * @return 選択されているか否か
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * 選択されているか否かの状態を設定
     * @param value 選択状態
     */
    @Override
    public void setSelected(final boolean value) {
        selected = value;
    }

    /**
     * 属性に対応するドロップを取得
     * @return ドロップ情報
     */
    public Element getDropItem() {
        // Only the first element parameter is read. Null is returned if its value is missing, is
        // not an integer or matches no PalletElement level.
        PalletElement elem = null;
        for (final SkillParameter param : data.getEffects()) {
            if (param.getOption() == SkillOption.element) {
                final String value = param.getValue();
                final Integer num = value != null ? StringsKt.toIntOrNull(value) : null;
                if (num != null) {
                    for (final PalletElement elem2 : PalletElement.values()) {
                        if (elem2.getLevel() == num) {
                            elem = elem2;
                            break;
                        }
                    }
                }
                break;
            }
        }
        return elem != null ? elem.getElementType() : null;
    }

    /**
     * 有効状態か
     * @return 有効状態
     */
    @Override
    public boolean isEnabled() {
        return EffectSource.DefaultImpls.isEnabled(this);
    }

    /**
     * 関連スキルかどうか
     * @return 関連スキルかどうか
     */
    @Override
    public boolean isNotifying() {
        return EffectSource.DefaultImpls.isNotifying(this);
    }

    /**
     * チェック状態か
     * @return チェック状態
     */
    @Override
    public boolean isChecked() {
        return EffectSource.DefaultImpls.isChecked(this);
    }

    /**
     * 見出しテキスト
     * @return 見出しテキスト
     */
    @Override
    public String getDescription() {
        return EffectSource.DefaultImpls.getDescription(this);
    }

    /**
     * 無効状態
     * @return 無効状態
     */
    @Override
    public boolean isHidden() {
        // Hidden means that selection is not allowed, as computed by the shared default rather
        // than read from a stored flag.
        return EffectSource.DefaultImpls.isHidden2(this);
    }

    /**
     * 有効・無効状態の状態設定
     * @param value 状態
     */
    @Override
    public void setHidden(final boolean value) {
        // Nothing is stored here; the shared default passes the value to setSelectedState.
        EffectSource.DefaultImpls.setHidden(this, value);
    }

    /**
     * ラベル
     */
    @Override
    public String getLabel() {
        return listText;
    }

    /**
     * スキル種別キー
     * @return スキル種別キー
     */
    @Override
    public String getKey() {
        return EffectSource.DefaultImpls.getKey(this);
    }

    /**
     * 他の要素から変更されたか否か
     * @param checkData 他の要素
     * @return 変更された場合はtrue
     */
    @Override
    public boolean isChangedFrom(final Item checkData) {
        return EffectSource.DefaultImpls.isChangedFrom(this, checkData);
    }

    /**
     * スキルのコピー
     * @return スキル
     */
    @Override
    public Item copy() {
        // The copy shares the same EffectSet and keeps this entry's label and selection state.
        final ElementChangeEffect copy = new ElementChangeEffect(getLabel(), data);
        copy.setSelected(isSelected());
        return copy;
    }

    /**
     * グループ識別子
     * @return グループ識別子
     */
    @Override
    public Integer getGroupId() {
        return EffectSource.DefaultImpls.getGroupId(this);
    }

    /**
     * Set only in the constructor; getLabel and copy both read it.
     */
    private String listText;
    private final EffectSet data;
    private boolean selected;
}
