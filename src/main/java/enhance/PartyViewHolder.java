/*
 * One row of the party picker: a name plus six slots, each made of a frame, a checkbox and a
 * label. getFrames, getCheckBoxes and getLabels keep these in the same index order. bind uses the
 * item's targets, the party mode and the team to decide which slots are visible and which are
 * checked. Tapping a frame toggles its checkbox. A checkbox change writes the role into the item
 * and, when checked, posts a CellEvent so the adapter can clear that slot in other rows. Tapping
 * the name sets all visible slots on or off at once.
 */
package enhance;

import org.greenrobot.eventbus.EventBus;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.CheckableRowsBinding;
import app.choice.MultiSelectItem;
import app.puzzle.Target;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.view.MyCheckBox;

import java.util.ArrayList;
import java.util.List;

public final class PartyViewHolder extends RecyclerView.ViewHolder implements MyCheckBox.Delegate {
    private final CheckableRowsBinding binding;
    /**
     * Set by bind; onCheckChanged and refreshCheckBoxes throw if they run before the first bind.
     */
    private MultiSelectItem item;

    /**
     * Posted only when a slot is checked; index is the slot position, 0 to 5, and item is the row
     * that checked it.
     */
    public static final class CellEvent {
        private final int index;
        private final MultiSelectItem item;

        public CellEvent(int index, MultiSelectItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.index = index;
            this.item = item;
        }

        public final int getIndex() {
            return this.index;
        }

        public final MultiSelectItem getItem() {
            return this.item;
        }
    }

    public PartyViewHolder(CheckableRowsBinding binding) {
        // The root view is thirdRow. Listeners are attached once here and reused across binds,
        // always reading the current item.
        super(binding.thirdRow);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Each listener captures its own frame so the click can be mapped back to its slot index.
        for (View frame : (List<View>) getFrames()) {
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PartyViewHolder.onFrameClicked(PartyViewHolder.this, frame, view);
                }
            });
        }
        for (MyCheckBox checkBox : (List<MyCheckBox>) getCheckBoxes()) {
            checkBox.setDelegate(this);
        }
        this.binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onNameClicked(PartyViewHolder.this, view);
            }
        });
    }

    private static final void onFrameClicked(PartyViewHolder this$0, View frame, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(frame, "$frame");
        this$0.onFrameTapped(frame);
    }

    private static final void onNameClicked(PartyViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshCheckBoxes();
    }

    private final List getCheckBoxes() {
        return CollectionsKt.listOf(
                this.binding.leaderCheckBox,
                this.binding.sub1CheckBox,
                this.binding.sub2CheckBox,
                this.binding.sub3CheckBox,
                this.binding.sub4CheckBox,
                this.binding.friendCheckBox
        );
    }

    /**
     * Order matches getCheckBoxes and getLabels: index 0 is secondRow with the leader box, and
     * index 5 is firstRow with the friend box. The same index is the slot number used by bind,
     * uncheckSlot and CellEvent.
     */
    private final List getFrames() {
        return CollectionsKt.listOf(
                this.binding.secondRow,
                this.binding.fourthRow,
                this.binding.fifthRow,
                this.binding.sixthRow,
                this.binding.seventhRow,
                this.binding.firstRow
        );
    }

    private final List getLabels() {
        return CollectionsKt.listOf(
                this.binding.leaderLabel,
                this.binding.sub1Label,
                this.binding.sub2Label,
                this.binding.sub3Label,
                this.binding.sub4Label,
                this.binding.friendLabel
        );
    }

    /**
     * If the item has no friends, every visible box is turned on; otherwise every visible box is
     * turned off. Slots that are INVISIBLE (value 4) are left alone. Only boxes not already in the
     * target state are toggled.
     */
    private final void refreshCheckBoxes() {
        List frames = getFrames();
        List checkBoxes = getCheckBoxes();
        MultiSelectItem multiSelectItem = this.item;
        MultiSelectItem multiSelectItem2 = null;
        if (multiSelectItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
        } else {
            multiSelectItem2 = multiSelectItem;
        }
        boolean isEmpty = multiSelectItem2.getFriends().isEmpty();
        int size = frames.size();
        for (int index = 0; index < size; index++) {
            if (((View) frames.get(index)).getVisibility() != 4) {
                MyCheckBox myCheckBox = (MyCheckBox) checkBoxes.get(index);
                if (myCheckBox.isChecked() != isEmpty) {
                    myCheckBox.toggle();
                }
            }
        }
    }

    @Override
    public void onCheckChanged(MyCheckBox checkBox) {
        Intrinsics.checkNotNullParameter(checkBox, "checkBox");
        // Boxes not in this row's list are ignored.
        int indexOf = getCheckBoxes().indexOf(checkBox);
        if (indexOf < 0) {
            return;
        }
        MultiSelectItem multiSelectItem = this.item;
        MultiSelectItem multiSelectItem2 = null;
        if (multiSelectItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            multiSelectItem = null;
        }
        // The role is written for both states, but only a check is broadcast, so unchecking a slot
        // never touches other rows.
        multiSelectItem.setRoleAt(indexOf, checkBox.isChecked());
        if (checkBox.isChecked()) {
            MultiSelectItem multiSelectItem3 = this.item;
            if (multiSelectItem3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            } else {
                multiSelectItem2 = multiSelectItem3;
            }
            CellEvent cellEvent = new CellEvent(indexOf, multiSelectItem2);
            EventBus.getDefault().post(cellEvent);
        }
    }

    /**
     * Builds two lists of slot numbers: shown (slots the item's targets map to) and checked (those
     * whose target is also in friends). After the loop, slot i is VISIBLE only if i is shown, and
     * its box is set only if i is checked.
     */
    public final void bind(MultiSelectItem item, PtMode partyMode, PtTeam partyAbc) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(partyMode, "partyMode");
        Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");
        this.item = item;
        this.binding.secondText.setText(item.getLabel());
        // Reset on every bind; only a leader item in multi2 mode sets it back to true.
        item.setExpanded(false);
        PtTeam ptTeam = partyAbc;
        // Leader items always label their subs with team B; other items use partyAbc, so team A
        // gives four labels starting with A and ending in 1 to 4.
        if (item.isLeader()) {
            ptTeam = PtTeam.B;
        }
        List subLabels = CollectionsKt.listOf(
                this.binding.sub1Label,
                this.binding.sub2Label,
                this.binding.sub3Label,
                this.binding.sub4Label
        );
        this.binding.leaderLabel.setText("リーダー");
        this.binding.friendLabel.setText("フレンド");
        int index = 0;
        while (index < 4) {
            ((AutoShrinkTextView) subLabels.get(index)).setText(ptTeam.name() + "サブ" + (index + 1));
            index++;
        }
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        // Targets not matched by the switch add nothing, so they leave no slot shown.
        for (Target target : (List<Target>) item.getChildren()) {
            switch (target) {
                case leader:
                case friend: {
                    int level = target.getLevel();
                    boolean isLeader = item.isLeader();
                    // Here level comes from the opposite target, but the checked test below still
                    // looks up the original target in friends.
                    if (partyMode == PtMode.multi2 && isLeader) {
                        item.setExpanded(true);
                        // a leader item in multi2 mode shows the leader and friend slots swapped
                        Target swapped = Target.leader;
                        if (target == swapped) {
                            swapped = Target.friend;
                        }
                        level = swapped.getLevel();
                    }
                    arrayList.add(level);
                    if (item.getFriends().contains(target)) {
                        arrayList2.add(level);
                    }
                    break;
                }
                case own:
                case sub1:
                case sub2:
                case sub3:
                case sub4: {
                    boolean accepted;
                    // Outside multi2 every own and sub target is shown; in multi2, item.accept
                    // decides for the given team.
                    if (partyMode == PtMode.multi2) {
                        accepted = item.accept(target, partyAbc);
                    } else {
                        accepted = true;
                    }
                    int level = target.getLevel();
                    // An accepted own target resets the item and moves to the ownerId slot when
                    // there is one: ownerId 3 shows it in slot 3, the sub3 box. A rejected own
                    // target clears the group id and is not shown.
                    if (target == Target.own) {
                        if (!accepted) {
                            item.setGroupId(null);
                        } else {
                            item.reset();
                            Number number = item.getOwnerId();
                            if (number != null) {
                                level = number.intValue();
                            }
                        }
                    }
                    if (accepted) {
                        arrayList.add(level);
                        if (item.getFriends().contains(target)) {
                            arrayList2.add(level);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Only the leader and friend labels are relabelled for multi2, after the loop; the sub
        // labels keep their team text.
        if (partyMode == PtMode.multi2) {
            this.binding.leaderLabel.setText("Aリーダー");
            this.binding.friendLabel.setText("Bリーダー");
        }
        List frames = getFrames();
        List checkBoxes = getCheckBoxes();
        int size = frames.size();
        // Example: shown [0, 1, 5] and checked [5] make slots 0, 1 and 5 visible and 2 to 4
        // invisible, with only the friend box checked. Hidden slots also get their box set to
        // false.
        for (int slot = 0; slot < size; slot++) {
            final boolean contains = arrayList.contains(slot);
            ((View) frames.get(slot)).setVisibility(contains ? View.VISIBLE : View.INVISIBLE);
            boolean contains2 = arrayList2.contains(slot);
            ((MyCheckBox) checkBoxes.get(slot)).setCheck(contains2);
        }
        // Puts the self text on the owner's slot label; an ownerId outside 0 to 5 changes nothing,
        // because getOrNull returns null.
        Number number2 = item.getOwnerId();
        if (number2 != null) {
            int own2 = number2.intValue();
            AutoShrinkTextView autoShrinkTextView = (AutoShrinkTextView) CollectionsKt.getOrNull(getLabels(), own2);
            if (autoShrinkTextView != null) {
                autoShrinkTextView.setText("自身");
            }
        }
    }

    /**
     * A frame not in this row gives index -1, for which getOrNull returns null, so nothing
     * happens.
     */
    public final void onFrameTapped(View frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        MyCheckBox myCheckBox = (MyCheckBox) CollectionsKt.getOrNull(getCheckBoxes(), getFrames().indexOf(frame));
        if (myCheckBox == null) {
            return;
        }
        myCheckBox.toggle();
    }

    /**
     * Called by the adapter on other rows; indexes outside 0 to 5 and invisible slots are skipped,
     * and visible ones get their box set to false.
     */
    public final void uncheckSlot(int index) {
        View view = (View) CollectionsKt.getOrNull(getFrames(), index);
        if (view == null) {
            return;
        }
        if (view.getVisibility() == 4) {
            return;
        }
        ((MyCheckBox) getCheckBoxes().get(index)).setCheck(false);
    }
}
