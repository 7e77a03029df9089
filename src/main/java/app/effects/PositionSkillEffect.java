/*
 * An effect item that also acts as a row in the party position dialog and holds the positions it
 * applies to. getChildren decodes the candidate positions from the position option, pairing leader
 * and friend in multi2 mode. The chosen positions live in the list that getFriends returns. An
 * effect counts as selected exactly when it has at least one chosen position, and EnemyEffectSet
 * relies on this. hasChangedFrom copies another item's positions in when they differ, and
 * setPtMode removes positions when the mode leaves multi2.
 */
package app.effects;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import app.choice.Item;
import app.choice.MultiSelectItem;

import app.common.ExtensionsKt;
import app.common.ValueString;

import app.puzzle.Target;

import app.params.ParamKey;

import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * 戦闘効果のデータモデル
 */
public final class PositionSkillEffect extends EffectItem implements MultiSelectItem {
    /**
     * The chosen positions. setChildren replaces this list object itself, so a list passed to it
     * is shared from then on.
     */
    private List positions = new ArrayList<Target>();
    private PtMode ptMode;
    /**
     * Written by setGroupId and read by getOwnerId. getGroupId reports the type's level instead of
     * this value.
     */
    private Integer order;
    /**
     * The expanded state, written by setExpanded and read by isExpandable.
     */
    private boolean enabled;


    public PositionSkillEffect(PtMode ptMode, DamageAttribute type, List optionItemList) {
        super(type, optionItemList);
        // ptMode is set to solo before setPtMode runs, so the pruning inside setPtMode cannot
        // trigger during construction.
        this.ptMode = PtMode.solo;

        Intrinsics.checkNotNullParameter(ptMode, "ptMode");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(optionItemList, "optionItemList");

        this.setPtMode(ptMode);
    }


    // --- MultiSelectItem 実装 (位置選択用) ---

    @Override
    public boolean isExpandable() {
        return enabled;
    }

    @Override
    public void setGroupId(Integer value) {
        order = value;
    }


    @Override
    public boolean isSelected() {
        // setSelected below ignores its argument, so selection changes only through the positions.
        return !getFriends().isEmpty();
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public List getFriends() {
        return positions;
    }

    @Override
    public EffectItem copyTyped() {
        // 1. 同じPTモード・種類・オプションで生成
        PositionSkillEffect skillEffect = new PositionSkillEffect(this.getPtMode(), this.getType(), this.getOptionItems());

        // 2. プロパティのコピー
        skillEffect.setPtMode(this.getPtMode());

        // 3. 選択位置のコピー
        skillEffect.setChildren(CollectionsKt.toMutableList((Collection) this.getFriends()));

        // 4. フラグのコピー
        skillEffect.setPtSkipFlag(this.isLeader());

        return skillEffect;
    }

    @Override
    public List getChildren() {
        ValueString positionOption = this.findOption(ParamKey.position);
        List children;
        if (positionOption != null) {
            List ids = positionOption.getIntList();
            children = new ArrayList();

            // Each integer in the option is matched to the Target with that level. Ids that match
            // no Target are dropped.
            for (Number number : (List<Number>) ids) {
                int id = number.intValue();
                Target element = null;

                for (Target entry : Target.values()) {
                    if (entry.getLevel() == id) {
                        element = entry;
                        break;
                    }
                }

                if (element != null) {
                    children.add(element);
                }
            }
        } else {
            children = new ArrayList();
        }

        // 2タイプPTの場合は、[リーダー] と [フレンド] はセットである
        if (this.getPtMode() == PtMode.multi2) {
            Target leader = Target.leader;
            if (children.contains(leader)) {
                ExtensionsKt.addIfAbsent(children, Target.friend);
            }
            if (children.contains(Target.friend)) {
                ExtensionsKt.addIfAbsent(children, leader);
            }
        }

        return children;
    }

    @Override
    public boolean accept(Target position, PtTeam partyAbc) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");

        // Every position is accepted, whatever the team.
        return true;
    }

    @Override
    public Item copy() {
        return this.copyTyped();
    }

    @Override
    public boolean hasChangedFrom(MultiSelectItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PositionSkillEffect it = item instanceof PositionSkillEffect ? (PositionSkillEffect) item : null;
        boolean changed = false;
        if (it != null) {
            List otherFriends = it.getFriends(); // 別のアイテムのfriendList
            List otherSorted;
            if (otherFriends != null) {
                otherSorted = CollectionsKt.sortedWith((Iterable) otherFriends, new Comparator() {
                    public int compare(Object t, Object t1) {
                        return ComparisonsKt.compareValues(((Target) t).getLevel(), ((Target) t1).getLevel());
                    }
                });
            } else {
                otherSorted = null;
            }

            if (otherSorted != null) {
                List sorted = CollectionsKt.sortedWith((Iterable) this.getFriends(),
                    new Comparator() {
                        public int compare(Object t, Object t1) {
                            return ComparisonsKt.compareValues(((Target) t).getLevel(), ((Target) t1).getLevel());
                        }
                    });
                if (sorted.size() == otherSorted.size()) {

                    for (int i = 0; i < sorted.size() && !changed; ++i) {
                        if (sorted.get(i) != otherSorted.get(i)) {
                            changed = true;
                        }
                    }
                } else {
                    changed = true;
                }

                if (changed) {
                    //元のプロパティを変更
                    this.setChildren(CollectionsKt.toMutableList((Collection) otherSorted));
                }

            }
        }

        return changed;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setChildren(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        positions = list;
    }

    @Override
    public Integer getOwnerId() {
        return order;
    }

    @Override
    public void setExpanded(boolean value) {
        enabled = value;
    }

    /**
     * オプションの位置の数が対象人数以下なら、全位置を選択位置にする
     */
    public final void updatePositions() {
        // Always clears the chosen positions first. When hasFirstOption holds, every candidate is
        // selected only if the number of candidates is at most targetCharCount. For example, 2
        // candidates with a count of 3 selects both, and with a count of 1 selects none. A missing
        // count is taken as 0.
        this.getFriends().clear();
        if (this.hasFirstOption()) {
            List children = CollectionsKt.toList((Iterable) this.getChildren());
            int selCount = children.size();
            ValueString countOption = this.findOption(ParamKey.targetCharCount);
            Long countValue;
            int count;
            if (countOption != null && (countValue = countOption.getLongValue()) != null) {
                count = (int) countValue.longValue();
            } else {
                count = 0;
            }

            if (selCount == (count > selCount ? selCount : count)) {
                for (Target element : (List<Target>) children) {
                    this.getFriends().add(element);
                }
            }
        }

    }

    public final PtMode getPtMode() {
        return this.ptMode;
    }

    public void setPtSkipFlag(boolean value) {
    }

    /**
     * PTモードを設定する。multi2 から他のモードに変わった場合は、オプションにない位置を選択位置から取り除く
     */
    public final void setPtMode(PtMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PtMode prev = this.ptMode;

        // The new mode is stored before getChildren runs, so the candidates are computed under the
        // new mode without the multi2 pairing.
        ptMode = value;

        // Only a change away from multi2 prunes. Friends that are not among the new candidates are
        // removed, such as a friend position that was kept only by the multi2 pairing.
        if (prev == PtMode.multi2 && this.getPtMode() != PtMode.multi2) {
            //マルチ → 他のモードに変更されたときは不正位置をクリアする
            List children = this.getChildren();
            CollectionsKt.removeAll(this.getFriends(), new ExcludeListPredicate(children));
        }
    }

    @Override
    public boolean isLeader() {
        return false;
    }

    @Override
    public Integer getGroupId() {
        // Effects of the same type share a group id. So in PartySelectAdapter, checking a slot in
        // one row unchecks it in the other rows of that type.
        return this.getType().getLevel();
    }

    @Override
    public void setRoleAt(int index, boolean checked) {
        // PartySelectAdapter calls this with false to clear a slot that another row of the same
        // group has taken.
        MultiSelectItem.MultiSelectItemUtil.assignRole(this, index, checked);
    }
}
