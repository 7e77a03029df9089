/*
 * Enumerates the sort keys of the character list and what feeds into each one. That covers the
 * solvavik and assist skills that affect the status, whether it is a status sort, and which query
 * column holds the base status at a given MaxLevel. Each constant carries a numeric key and a view
 * id, and SortParamLookup finds a constant from either. SortSettings uses this to turn the checked
 * radio button into a SortParam. none and skillTurn are the non-status cases and yield empty
 * lists, false or null throughout, while hp, attack and cure get real data.
 */
package com.teltatec.damage2.charSelectFunction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.R;

import java.util.List;
import java.util.Objects;

import app.common.ExtensionsKt;

import app.charselect.CharQueryBuilder;

import app.monster.MaxLevel;

public enum SortParam {
    none(0, R.id.none), hp(1, R.id.hp), attack(2, R.id.attack), cure(3, R.id.sortCure), skillTurn(4, R.id.skillTurn);

    /**
     * Numeric key, 0 to 4 in declaration order, matched by fromKey.
     */
    private final int key;

    /**
     * View id matched by fromId, such as the id of the checked radio button.
     */
    private final int id;

    public static final class SortParamLookup {
        private SortParamLookup() {
        }

        public SortParamLookup(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public SortParam fromId(@Nullable Integer id) {
            for (final SortParam i : SortParam.values()) {
                if (id != null && i.getId() == id) {
                    return i;
                }
            }
            return null;
        }

        @Nullable
        public SortParam fromKey(int key) {
            for (final SortParam i : SortParam.values()) {
                if (i.getKey() == key) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Shared lookup instance; callers go through SortParam.Companion.fromId or fromKey.
     */
    @NonNull
    public final static SortParamLookup Companion = new SortParamLookup(null);

    /**
     * Solvavik that affect the chosen status. none and skillTurn return an empty list early, so the
     * shared additions at the end only apply to hp, attack and cure.
     */
    @NonNull
    public List<SolvavikInfo> getRelatedKakuseis(@NonNull Context context) {
        // Reads the skill-voice status boost from the app-wide initializer. Any positive value
        // appends スキルボイス to the hp, attack and cure lists.
        boolean isVoiceUp = MyApp.getInstance(context).appInitializer.getDoubleValue(SolvavikCountCache.StatKey.kVoiceStatusUpPower) > 0.0;

        final List<SolvavikInfo> hpParamPerKakuseis;
        switch (this) {
            case none:
            case skillTurn:
                // Kotlin's emptyList is read-only, unlike the mutable lists built for the three
                // status kinds.
                return CollectionsKt.emptyList();
            case hp:
                // Built as a mutable list so that the conditional skill-voice entry and the shared
                // entries below can be appended.
                hpParamPerKakuseis = CollectionsKt.mutableListOf(
                        SolvavikInfo.HP強化,
                        SolvavikInfo.HP弱化,
                        SolvavikInfo.チームHP強化,
                        SolvavikInfo.マルチブースト,
                        SolvavikInfo.younoKago,
                        SolvavikInfo.innoKago,
                        SolvavikInfo.selrelor,
                        SolvavikInfo.breakParts
                );
                if (isVoiceUp) hpParamPerKakuseis.add(SolvavikInfo.スキルボイス);
                break;
            case attack:
                hpParamPerKakuseis = CollectionsKt.mutableListOf(
                        SolvavikInfo.攻撃強化,
                        SolvavikInfo.攻撃弱化,
                        SolvavikInfo.マルチブースト,
                        SolvavikInfo.コンボ強化,
                        SolvavikInfo.コンボ10強化,
                        SolvavikInfo.combo15overKyoka,
                        SolvavikInfo.way,
                        SolvavikInfo.正方形強化,
                        SolvavikInfo.superLinkdroppowerup,
                        SolvavikInfo.超回復追撃,
                        SolvavikInfo.バインド回復,
                        SolvavikInfo.L字消し攻撃,
                        SolvavikInfo.十字消し攻撃,
                        SolvavikInfo.tAttack,
                        SolvavikInfo.L字消し軽減,
                        SolvavikInfo.HP80Per以上強化,
                        SolvavikInfo.HP50Per以下強化,
                        SolvavikInfo.お邪魔ドロップの加護,
                        SolvavikInfo.毒ドロップの加護,
                        SolvavikInfo.color3PowerUp,
                        SolvavikInfo.color4PowerUp,
                        SolvavikInfo.color5PowerUp,
                        SolvavikInfo.tatuzinMulticolorPowerUp,
                        SolvavikInfo.fireAndWaterAttack,
                        SolvavikInfo.waterAndWoodAttack,
                        SolvavikInfo.woodAndFireAttack,
                        SolvavikInfo.ガードブレイク,
                        SolvavikInfo.神キラー,
                        SolvavikInfo.ドラゴンキラー,
                        SolvavikInfo.悪魔キラー,
                        SolvavikInfo.マシンキラー,
                        SolvavikInfo.攻撃キラー,
                        SolvavikInfo.体力キラー,
                        SolvavikInfo.回復キラー,
                        SolvavikInfo.バランスキラー,
                        SolvavikInfo.覚醒キラー,
                        SolvavikInfo.売却キラー,
                        SolvavikInfo.強化合成キラー,
                        SolvavikInfo.素材キラー,
                        SolvavikInfo.levitate,
                        SolvavikInfo.younoKago,
                        SolvavikInfo.innoKago,
                        SolvavikInfo.selrelor,
                        SolvavikInfo.kasoku,
                        SolvavikInfo.breakParts
                );
                if (isVoiceUp) hpParamPerKakuseis.add(SolvavikInfo.スキルボイス);
                break;
            case cure:
                hpParamPerKakuseis = CollectionsKt.mutableListOf(
                        SolvavikInfo.回復強化,
                        SolvavikInfo.回復弱化,
                        SolvavikInfo.チーム回復強化,
                        SolvavikInfo.マルチブースト,
                        SolvavikInfo.回強,
                        SolvavikInfo.younoKago,
                        SolvavikInfo.innoKago,
                        SolvavikInfo.selrelor,
                        SolvavikInfo.breakParts
                );
                if (isVoiceUp) hpParamPerKakuseis.add(SolvavikInfo.スキルボイス);
                break;
            default:
                // Unreachable for the five current constants; a new constant needs its own case
                // here.
                throw new NoWhenBranchMatchedException();
        }

        // その他
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.allStatusUp);
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.allStatusUpPlus);
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.afterNoonTea);
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.assistResonance);
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.ziriki);

        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.skillBoostSoul);
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.fuuinResitSoul);
        ExtensionsKt.addToList(hpParamPerKakuseis, SolvavikInfo.fingerSoul);

        return hpParamPerKakuseis;
    }

    /**
     * Assist skills tied to the status: the two plus skills for each status kind, and for attack
     * also every skill from listKillers. The hp result is read-only while attack and cure get
     * mutable lists, so callers should not rely on being able to add to the result.
     */
    @NonNull
    public List<BattleSkill> getRelatedAssists() {
        switch (this) {
            case none:
            case skillTurn:
                return CollectionsKt.emptyList();
            case hp:
                return CollectionsKt.listOf(BattleSkill.hpPlus2, BattleSkill.HPPLUS);
            case attack: {
                final List<BattleSkill> data = CollectionsKt.mutableListOf(BattleSkill.attackPlus2, BattleSkill.ATTACKPLUS);
                // The raw result of listKillers is cast to List<BattleSkill> and appended after
                // the two plus skills in its own order.
                for (final BattleSkill i : (List<BattleSkill>) BattleSkill.companion.listKillers()) {
                    data.add(i);
                }
                return data;
            }
            case cure:
                return CollectionsKt.mutableListOf(BattleSkill.curePlus2, BattleSkill.CUREPLUS);
        }
        // Reached only if a constant is added without a case above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * True for hp, attack and cure, the same three constants for which getBaseStatusColumn returns
     * a column.
     */
    public boolean isStatusSort() {
        switch (this) {
            case none:
            case skillTurn:
                return false;
            case hp:
            case attack:
            case cure:
                return true;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Gives the same answer as isStatusSort for every current constant: true only for hp, attack
     * and cure.
     */
    public boolean isStatusCompare() {
        switch (this) {
            case none:
            case skillTurn:
                return false;
            case hp:
            case attack:
            case cure:
                return true;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps the status to the column of its base value at the chosen level cap. normalMax uses the
     * plain column, limitOver1 the status2 column and limitOver2 the status3 column; e.g. attack
     * with limitOver1 gives status2attack. none and skillTurn give null, but maxLvType is
     * null-checked first, so a null argument throws even for them.
     */
    @Nullable
    public CharQueryBuilder.Column getBaseStatusColumn(@NonNull MaxLevel maxLvType) {
        Objects.requireNonNull(maxLvType);
        final CharQueryBuilder.Column baseStatusColumnForAsc;
        final CharQueryBuilder.Column baseStatusColumnForAsc1;
        switch (this) {
            case none:
            case skillTurn:
                return null;
            case hp:
                switch (maxLvType) {
                    case normalMax:
                        baseStatusColumnForAsc = CharQueryBuilder.Column.hp;
                        break;
                    case limitOver1:
                        baseStatusColumnForAsc = CharQueryBuilder.Column.status2hp;
                        break;
                    case limitOver2:
                        baseStatusColumnForAsc = CharQueryBuilder.Column.status3hp;
                        break;
                    // Any MaxLevel other than the three handled throws
                    // NoWhenBranchMatchedException; the same holds in the attack and cure
                    // branches.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return baseStatusColumnForAsc;
            case attack:
                switch (maxLvType) {
                    case normalMax:
                        baseStatusColumnForAsc1 = CharQueryBuilder.Column.attack;
                        break;
                    case limitOver1:
                        baseStatusColumnForAsc1 = CharQueryBuilder.Column.status2attack;
                        break;
                    case limitOver2:
                        baseStatusColumnForAsc1 = CharQueryBuilder.Column.status3attack;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return baseStatusColumnForAsc1;
            case cure:
                final CharQueryBuilder.Column baseStatusColumnForAsc2;
                switch (maxLvType) {
                    case normalMax:
                        baseStatusColumnForAsc2 = CharQueryBuilder.Column.cure;
                        break;
                    case limitOver1:
                        baseStatusColumnForAsc2 = CharQueryBuilder.Column.status2cure;
                        break;
                    case limitOver2:
                        baseStatusColumnForAsc2 = CharQueryBuilder.Column.status3cure;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return baseStatusColumnForAsc2;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Stores the numeric key and view id given in each constant declaration.
     */
    SortParam(int key, int id) {
        this.key = key;
        this.id = id;
    }

    public int getKey() {
        return key;
    }

    public int getId() {
        return id;
    }
}
