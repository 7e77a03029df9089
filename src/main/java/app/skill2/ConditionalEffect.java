/*
 * Holds one conditional multiplier entry for a selectable list: its kind (JewelMode), condition
 * attributes, a base value and per-entry flags, and turns these into a multiplier and labels. For
 * normal entries the multiplier stays at the base value, while for elementAndType and juwel
 * entries setLevel recomputes it from a count. Juwel entries become switchable only after
 * setActive(false); getDescription then toggles the invalidated flag, which changes getLabel,
 * getKey and getMultiplier. copy2 rebuilds the entry from its data with copied lists, and copy
 * also carries over selection, active and invalidated state.
 */
package app.skill2;

import app.choice.Item;
import com.teltatec.damage2.PtTeam;
import app.common.CommonUtils;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.puzzle.CountType;
import app.puzzle.JewelMode;
import app.puzzle.Target;
import app.skill.Attribute;
import app.skill.EffectSet;

import java.util.List;

/**
 * 条件スキルの情報を保持するクラス
 */
public final class ConditionalEffect implements SerializableEffect, Item, Combatant {

    public ConditionalEffect(final EffectSet effectSet,
                             final JewelMode type, final List<Attribute> conditionList, final double baseValue,
                             final int level, final boolean fixedFlag,
                             final boolean boss, final PtTeam ptAbc, final List<Skill> skills,
                             final List<EffectSource> effects, final boolean hidden) {
        this.effectSet = effectSet;
        this.type = type;
        this.conditions = conditionList;
        this.baseValue = baseValue;
        this.level = level;
        this.fixedFlag = fixedFlag;
        this.boss = boss;
        this.ptAbc = ptAbc;
        this.skills = skills;
        this.effects = effects;
        this.hidden = hidden;
        this.count = Integer.valueOf(1);
        // Because active starts true, isEnabled stays false for every kind until setActive(false)
        // is called.
        this.active = true;
        this.conditionText = "";
        this.otherText = "";
        // The multiplier starts at baseValue; for level-dependent kinds it is replaced when
        // setLevel runs.
        this.value = getBaseValue();
    }

    /**
     * スキルの種類
     * @return スキルの種類
     */
    @Override
    public JewelMode getType() {
        return type;
    }

    /**
     * 条件
     * @return 条件
     */
    @Override
    public List<Attribute> getConditions() {
        return conditions;
    }

    /**
     * 基準値
     * @return 基準値
     */
    public double getBaseValue() {
        return baseValue;
    }

    /**
     * 別表示テキストを設定
     * @param text テキスト
     */
    @Override
    public void setText(final String text) {
        this.otherText = text;
    }

    /**
     * 無効化されているか否か
     * @return 無効化されている場合はtrue
     */
    public boolean isInvalidated() {
        return invalidated;
    }

    /**
     * 味方メンバーを対象にするか
     * @return 位置の指定にリーダー・フレンド・サブのいずれかがある場合はtrue
     */
    public boolean hasMemberTarget() {
        // Only the first position entry is read, as in SkillEffect.getPositions. Values with no
        // matching Target are skipped.
        final SkillParameter param = effectSet != null ? effectSet.findEffect(SkillOption.position) : null;
        if (param == null) {
            return false;
        }
        // Each stored number is compared with every Target level. The first match among leader,
        // friend or sub1 to sub4 returns true, and any other target kind lets the scan continue.
        for (final Integer number : param.valueAsIntList()) {
            for (final Target target : Target.values()) {
                if (target.getLevel() == number) {
                    switch (target) {
                        case leader: case friend: case sub1: case sub2: case sub3: case sub4:
                            return true;
                        default:
                            break;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 無効化状態を設定
     * @param value 無効化する場合はtrue
     */
    public void setInvalidated(final boolean value) {
        invalidated = value;
    }

    /**
     * 状態変更ができるか否か
     * @return 状態変更ができる場合はtrue
     */
    @Override
    public boolean isEnabled() {
        // True only for juwel entries that were deactivated through setActive(false); getLabel,
        // getKey and the toggle in getDescription all depend on this.
        return type == JewelMode.juwel && !active;
    }

    /**
     * 状態が処理済みか否かの状態を設定
     * @param value 状態が処理済みかどうか
     */
    public void setPrepared(final boolean value) {
        prepared = value;
    }

    /**
     * 状態を取得
     * @return 状態
     */
    @Override
    public boolean isChecked() {
        // The checked state is derived by ItemUtil from this item rather than read from a field
        // here.
        return ItemUtil.toggleSelected(this);
    }

    /**
     * 関連スキルかどうか
     * @return 関連スキルかどうか
     */
    @Override
    public boolean isNotifying() {
        return ItemUtil.hasGroupId(this);
    }

    /**
     * ラベル
     */
    @Override
    public String getLabel() {
        // A switchable entry shows the condition text while invalidated and the alternate text
        // otherwise, with null turned into an empty string. An entry that cannot be switched
        // always shows the condition text.
        if (isEnabled()) {
            if (invalidated) {
                return getConditionText();
            }
            final String text = getOtherText();
            return text == null ? "" : text;
        }
        return getConditionText();
    }

    /**
     * 状態変更用テキスト
     * @return 状態変更用テキスト
     */
    @Override
    public String getKey() {
        // Null for entries that cannot be switched; otherwise the prompt follows the invalidated
        // flag.
        return isEnabled() ? (invalidated ? "無効に\n変更" : "有効に\n変更") : null;
    }

    /**
     * 無効化状態を切り替えて状態変更用テキストを取得
     * @return 状態変更用テキスト
     */
    @Override
    public String getDescription() {
        // Flips invalidated before reading the key, so each call toggles the state; two calls
        // restore the original flag and prompt.
        invalidated ^= true;
        return getKey();
    }

    /**
     * 無効化状態か
     * @return 無効化状態
     */
    public boolean isHidden2() {
        // Reports the invalidated flag, which setHidden writes, not the hidden field that isHidden
        // reads.
        return invalidated;
    }

    /**
     * 無効化状態を設定
     * @param value 状態
     */
    @Override
    public void setHidden(final boolean value) {
        invalidated = value;
    }

    /**
     * 有効状態を設定
     * @param value 状態
     */
    public void setActive(final boolean value) {
        active = value;
    }

    /**
     * @param ignoreInvalidation 無効化状態を無視する場合はtrue
     * @return 倍率
     */
    @Override
    public double getMultiplier(final boolean ignoreInvalidation) {
        // normal and elementAndType always return value. For juwel, value is returned when
        // ignoreInvalidation is true or the entry is invalidated, and 1.0 otherwise. Example:
        // value 1.45, not invalidated and ignoreInvalidation false gives 1.0.
        switch (type) {
            case normal: return value;
            case elementAndType: return value;
            case juwel: return ignoreInvalidation ? value : (invalidated ? value : 1.0);
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 選択されているか否かの状態を取得
     * @return 選択されているか否か
     */
    @Override
    public boolean isSelected() {
        return selectedFlag;
    }

    /**
     * 選択されているか否かの状態を設定
     * @param value 選択状態
     */
    @Override
    public void setSelected(final boolean value) {
        selectedFlag = value;
    }

    /**
     * ボスかどうか
     * @return ボスの場合はtrue
     */
    @Override
    public boolean isBoss() {
        return boss;
    }

    /**
     * 条件テキストを設定
     * @param value 条件テキスト
     */
    @Override
    public void setDescription(final String value) {
        conditionText = value;
    }

    /**
     * @return 非表示の場合はtrue
     */
    @Override
    public boolean isHidden() {
        return hidden;
    }

    /**
     * 固定フラグ
     * @return 固定フラグ
     */
    @Override
    public boolean isDefeated() {
        return fixedFlag;
    }

    /**
     * @return グループID
     */
    @Override
    public Integer getGroupId() {
        // Always 1, since count is set only in the constructor.
        return count;
    }

    /**
     * 他の要素から変更されたか否か
     * @param checkData 他の要素
     * @return 変更された場合はtrue
     */
    @Override
    public boolean isChangedFrom(final Item checkData) {
        return ItemUtil.isSameContent(this, checkData);
    }

    /**
     * コピー
     * @return コピー
     */
    @Override
    public Item copy() {
        // copy2 alone leaves selection false, active true and invalidated false, as in a new
        // instance, so these three are copied here to reproduce the current state.
        final ConditionalEffect copy = copy2();
        copy.setSelected(isSelected());
        copy.active = active;
        copy.invalidated = invalidated;
        return copy;
    }

    /**
     * コピー
     * @return コピー
     */
    public ConditionalEffect copy2() {
        // The lists are duplicated so the copy can be edited without changing this entry, while
        // effectSet and ptAbc are shared. The prepared flag is carried over through isActive,
        // which returns it. value is copied last because the constructor resets it to baseValue,
        // and this keeps any setLevel result.
        final List<Skill> skillList = getSkills();
        final List<EffectSource> effectList = getEffects();
        final ConditionalEffect copy = new ConditionalEffect(effectSet, getType(), CollectionsKt.toMutableList(getConditions()),
                getBaseValue(), level, isDefeated(), isBoss(), ptAbc,
                skillList != null ? CollectionsKt.toMutableList(skillList) : null,
                effectList != null ? CollectionsKt.toMutableList(effectList) : null, isHidden());
        copy.setDescription(getConditionText());
        copy.setText(getOtherText());
        copy.setPrepared(isActive());
        copy.value = value;
        return copy;
    }

    /**
     * 別表示テキストを取得
     * @return テキスト
     */
    public String getOtherText() {
        return otherText;
    }

    /**
     * 条件テキストを取得
     * @return テキスト
     */
    public String getConditionText() {
        return conditionText;
    }

    /**
     * 処理済みかどうか
     * @return 処理済みの場合はtrue
     */
    @Override
    public boolean isActive() {
        return prepared;
    }

    /**
     * カウントで倍率が変わる種類かどうか
     * @return 倍率が変わる場合はtrue
     */
    public boolean isLevelDependent() {
        switch (type) {
            case normal:
                return false;
            case elementAndType:
            case juwel:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * カウントに応じて倍率を設定（小数第2位まで）
     * @param count カウント
     */
    @Override
    public void setLevel(final int count) {
        // normal entries keep their value. Otherwise value becomes baseValue × count + 1, scaled
        // by 100, rounded by CommonUtils.roundHalfUpLong and divided back, which keeps two
        // decimals. Example: baseValue 0.15 and count 3 give 1.45, and count 0 gives 1.0.
        switch (type) {
            case normal:
                break;
            case elementAndType:
            case juwel: {
                final double scaled = getBaseValue() * count + 1.0;
                final double factor = 100;
                value = CommonUtils.roundHalfUpLong(scaled * factor) / factor;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * スキルのリスト
     * @return スキルのリスト
     */
    @Override
    public List<Skill> getSkills() {
        return skills;
    }

    /**
     * スキルのリスト
     * @return スキルのリスト
     */
    @Override
    public List<EffectSource> getEffects() {
        return effects;
    }

    /**
     * 条件の数え方の種類
     * @return 数え方の種類
     */
    @Override
    public CountType getTraitType() {
        // Returns null when there is no effect set, no variableConditionsCountType parameter, a
        // non-integer value or no CountType with that level. Only the first such parameter is
        // used.
        if (effectSet == null) {
            return null;
        }
        SkillParameter param = null;
        for (final SkillParameter candidate : effectSet.getEffects()) {
            if (candidate.getOption() == SkillOption.variableConditionsCountType) {
                param = candidate;
                break;
            }
        }
        if (param == null) {
            return null;
        }
        final String paramValue = param.getValue();
        final Integer number = paramValue != null ? StringsKt.toIntOrNull(paramValue) : null;
        if (number == null) {
            return null;
        }
        for (final CountType countType : CountType.values()) {
            if (countType.getLevel() == number) {
                return countType;
            }
        }
        return null;
    }

    private final EffectSet effectSet;
    private final JewelMode type;
    private final List<Attribute> conditions;
    private final double baseValue;
    private final int level;
    private final boolean fixedFlag;
    private final boolean boss;
    private final PtTeam ptAbc;
    private final List<Skill> skills;
    private final List<EffectSource> effects;
    private final boolean hidden;
    private Integer count;
    /**
     * active and prepared are separate flags: active gates isEnabled, while prepared is what
     * isActive reports.
     */
    private boolean active;
    private boolean selectedFlag;
    private String conditionText;
    private String otherText;
    private boolean prepared;
    private boolean invalidated;
    private double value;

}
