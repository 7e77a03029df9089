/*
 * Wraps one attack skill's EffectSet and reads its figures on demand: each getter scans the effect
 * parameters for a given SkillOption, parses the value and maps level numbers to DamageType,
 * PalletElement or Attribute entries. The damage type found by getType decides which option holds
 * the attack power. A skill that is not random and has a positive minimum attack power counts as
 * having minimum-attack data. The mutable useBaseValue flag then switches getRatio, getText and
 * getCount together to the minimum-attack power, minText and boostCount. Counts, memo and that
 * flag are set by callers after construction, while the other fields are fixed.
 */
package app.skill2;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import app.common.Element;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.puzzle.DamageType;
import app.skill.Attribute;
import app.skill.EffectSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻撃スキルの情報を保持するクラス
 */
public final class AttackEffect implements Skill {

    /**
     * コンストラクタ
     * @param playerSide プレイヤー側かどうか
     * @param index インデックス
     * @param text ラベル用テキスト
     * @param minText ラベル用テキスト（ミンアタあり）
     * @param data データ
     * @param fixedFlag 固定フラグ
     */
    public AttackEffect(final boolean playerSide, final int index, final String text, final String minText,
                        final EffectSet data, final boolean fixedFlag) {
        this.playerSide = playerSide;
        this.index = index;
        this.text = text;
        this.minText = minText;
        this.data = data;
        this.fixedFlag = fixedFlag;
    }

    /**
     * 最小攻撃力を取得
     * @return 最小攻撃力
     */
    private double getMinAttackPower() {
        // A missing option and a value that does not parse as a double both give 0.0, which
        // hasMinAttack treats as having no minimum-attack data.
        final SkillParameter param = data.findEffect(SkillOption.minAttackPower);
        if (param != null) {
            final Double value = param.valueAsDouble();
            if (value != null) {
                return value;
            }
        }
        return 0.0;
    }

    /**
     * 攻撃力を取得
     * @return 攻撃力
     */
    private double getAttackPowerValue() {
        // The option read depends on the damage type: random skills store their base figure under
        // minAttackPower, constant and fixed ones under intValue, and the rest under attackPower.
        // Example: a random type with minAttackPower 2.5 gives 2.5 here. getType never returns
        // null, so the default branch is reached only by a DamageType constant not listed.
        final SkillOption valueOpt;
        switch (getType()) {
            case normal:
            case grudge:
            case absorption:
            case dependPtHp:
            case dependPtAttack:
                valueOpt = SkillOption.attackPower;
                break;
            case random:
                valueOpt = SkillOption.minAttackPower;
                break;
            case constant:
            case fixed:
                valueOpt = SkillOption.intValue;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        final SkillParameter param = data.findEffect(valueOpt);
        if (param != null) {
            final Double value = param.valueAsDouble();
            if (value != null) {
                return value;
            }
        }
        return 0.0;
    }

    /**
     * メモを設定
     * @param memo メモ
     */
    public void setMemo(final String memo) {
        this.memo = memo;
    }

    /**
     * 倍率を取得
     * @return 倍率
     */
    @Override
    public double getRatio() {
        // Example: type normal, attackPower 3.0, minAttackPower 5.0 and useBaseValue true gives
        // 5.0, and with useBaseValue false it gives 3.0. For a random type hasMinAttack is false,
        // so the flag has no effect.
        return hasMinAttack() && getUseBaseValue() ? getMinAttackPower() : getAttackPowerValue();
    }

    /**
     * カウントを設定
     * @param baseCount 基本カウント
     * @param boostCount 強化カウント
     */
    public void setCounts(final int baseCount, final Integer boostCount) {
        // boostCount may be null; getCount returns it only while minimum-attack mode is on.
        this.baseCount = baseCount;
        this.boostCount = boostCount;
    }

    /**
     * 属性に対応するドロップを取得
     * @return ドロップ情報
     */
    public Element getDropItem() {
        // Only the first element parameter is examined, because the outer break runs even when its
        // value is not an integer, so later element entries are never read. Null is returned when
        // the value is missing, unparseable or matches no PalletElement level.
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
     * 敵条件の属性リストを取得
     * @return 属性情報
     */
    public List<Attribute> getEnemyConditions() {
        // Returns null when there is no enemyCondition parameter, but an empty list when the
        // parameter exists and none of its levels match. Levels that match no Attribute are
        // dropped silently, and duplicates are kept.
        SkillParameter param = null;
        for (final SkillParameter candidate : data.getEffects()) {
            if (candidate.getOption() == SkillOption.enemyCondition) {
                param = candidate;
                break;
            }
        }
        if (param == null) {
            return null;
        }
        final List<? extends Number> levels = param.valueAsIntList();
        final List<Attribute> elements = new ArrayList<>();
        for (final Number value : levels) {
            final int level = value.intValue();
            for (final Attribute elem : Attribute.values()) {
                if (elem.getLevel() == level) {
                    elements.add(elem);
                    break;
                }
            }
        }
        return elements;
    }

    /**
     * 攻撃回数を取得
     * @return 攻撃回数
     */
    public Integer getCountOfAttacks() {
        final SkillParameter param = data.findEffect(SkillOption.countOfAttacks);
        return param != null ? param.valueAsInt() : null;
    }

    /**
     * PT変化を取得
     * @return PT変化情報
     */
    public List<Element> getPtDrops() {
        // Unlike getEnemyConditions, an absent ptElement parameter gives an empty list. Levels are
        // mapped to PalletElement in their stored order, then any element whose element type is
        // null is left out, so the result can be shorter than the level list.
        SkillParameter param = null;
        for (final SkillParameter candidate : data.getEffects()) {
            if (candidate.getOption() == SkillOption.ptElement) {
                param = candidate;
                break;
            }
        }
        if (param == null) {
            return CollectionsKt.emptyList();
        }
        final List<? extends Number> levels = param.valueAsIntList();
        final List<PalletElement> elements = new ArrayList<>();
        for (final Number value : levels) {
            final int level = value.intValue();
            for (final PalletElement elem : PalletElement.values()) {
                if (elem.getLevel() == level) {
                    elements.add(elem);
                    break;
                }
            }
        }
        final List<Element> drops = new ArrayList<>();
        for (final PalletElement elem : elements) {
            final Element drop = elem.getElementType();
            if (drop != null) {
                drops.add(drop);
            }
        }
        return drops;
    }

    /**
     * カウント数を取得
     * @return カウント数
     */
    public Integer getCount() {
        // Uses the same condition as getRatio and getText, so the count, ratio and label switch
        // together.
        return hasMinAttack() && getUseBaseValue() ? boostCount : baseCount;
    }

    /**
     * メモを取得
     * @return メモ
     */
    public String getMemo() {
        return memo;
    }

    /**
     * パッシブか否か
     * @return パッシブか否か
     */
    @Override
    public boolean isPassive() {
        return fixedFlag;
    }

    /**
     * 攻撃力を取得
     * @param withAttackPower 攻撃力を取得する場合はtrue、最小攻撃力を取得する場合はfalse
     * @return 攻撃力
     */
    public double getDamageBy(final boolean withAttackPower) {
        // Unlike getRatio, this ignores useBaseValue and hasMinAttack, so callers can read either
        // figure directly.
        return withAttackPower ? getAttackPowerValue() : getMinAttackPower();
    }

    /**
     * インデックスを取得
     * @return インデックス
     */
    public int getIndex() {
        return index;
    }

    /**
     * ダメージタイプを取得
     * @return ダメージタイプ
     */
    public DamageType getType() {
        // Reads only the first type parameter; a missing, non-integer or unknown level falls back
        // to DamageType.normal. The effects are rescanned on every call.
        DamageType type = null;
        for (final SkillParameter param : data.getEffects()) {
            if (param.getOption() == SkillOption.type) {
                final String value = param.getValue();
                final Integer num = value != null ? StringsKt.toIntOrNull(value) : null;
                if (num != null) {
                    for (final DamageType elem : DamageType.values()) {
                        if (elem.getLevel() == num) {
                            type = elem;
                            break;
                        }
                    }
                }
                break;
            }
        }
        return type != null ? type : DamageType.normal;
    }

    /**
     * プレイヤー側スキルかどうか
     * @return プレイヤー側スキルの場合はtrue
     */
    public boolean isPlayerSide() {
        return playerSide;
    }

    /**
     * リストラベルを取得
     * @return リストラベル
     */
    @Override
    public String getText() {
        return hasMinAttack() && getUseBaseValue() ? minText : text;
    }

    /**
     * 基準値を使用するかどうか
     * @return 基準値を使用する場合はtrue
     */
    public boolean getUseBaseValue() {
        return useBaseValue;
    }

    /**
     * ミンアタデータがあるか否か
     * @return ミンアタデータがある場合はtrue
     */
    public boolean hasMinAttack() {
        // Random skills are excluded because getAttackPowerValue already uses their minAttackPower
        // as the main figure.
        return getType() != DamageType.random && getMinAttackPower() > 0;
    }

    /**
     * 基準値を使用するかを設定
     * @param value 基準値を使用する場合はtrue
     */
    public void setUseBaseValue(final boolean value) {
        useBaseValue = value;
    }

    private final boolean playerSide;
    private final int index;
    private final String text;
    private final String minText;
    private final EffectSet data;
    private final boolean fixedFlag;
    /**
     * Starts false, so a new instance reports the regular attack power, text and baseCount until
     * setUseBaseValue(true) is called.
     */
    private boolean useBaseValue;
    private String memo;
    private Integer baseCount;
    private Integer boostCount;
}
