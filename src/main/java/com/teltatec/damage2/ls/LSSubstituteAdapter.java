/*
 * Builds and displays a list of PowerSlot rows, each pairing an effect from a primary store with
 * one from a secondary store, with an on/off flag for each side. The constructor fills the list
 * from both EffectStores: first type by type through addOrUpdateItem and createItem, then by
 * matching Temp1 to Temp3 effects on their titles. Each holder shows one slot and writes button
 * changes straight back into it, and the owner reads the same list through getItems.
 */
package com.teltatec.damage2.ls;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.view.OnOffButton;

import app.effect.SkillEffect;
import app.effect.EffectStore;
import app.effect.SkillOption;
import app.effect.PowerSlot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.common.ExtensionsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class LSSubstituteAdapter extends RecyclerView.Adapter<LSSubstituteAdapter.LSSubstituteAdapterHolder> {
    /**
     * Held weakly and cleared on detach, so the adapter does not keep the context alive; it is
     * read only when inflating rows.
     */
    private final WeakReference<Context> contextRef;
    private final List<PowerSlot> items;

    public static final class LSSubstituteAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fs_onoff_button)
        public OnOffButton fsOnOffButton;
        /**
         * Set by bindItem; if the slot has been collected, the click handler skips the update.
         */
        private WeakReference<PowerSlot> itemRef;

        @BindView(R.id.ls_onoff_button)
        public OnOffButton lsOnOffButton;

        @BindView(R.id.title_label)
        public AutoShrinkTextView titleLabel;

        public LSSubstituteAdapterHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ls_onoff_button, R.id.fs_onoff_button})
        public final void onClickOnOff(OnOffButton button) {
            Intrinsics.checkNotNullParameter(button, "button");
            // The ls button writes the primary flag and any other button writes the secondary
            // flag, using the button's state at the moment the click arrives.
            if (button.getId() == R.id.ls_onoff_button) {
                WeakReference weakReference = this.itemRef;
                PowerSlot slot = weakReference != null ? (PowerSlot) weakReference.get() : null;
                if (slot != null) {
                    slot.setPrimaryFlag(button.getState());
                }
            } else {
                WeakReference weakReference2 = this.itemRef;
                PowerSlot slot2 = weakReference2 != null ? (PowerSlot) weakReference2.get() : null;
                if (slot2 != null) {
                    slot2.setSecondaryFlag(button.getState());
                }
            }
        }

        public final void bindItem(PowerSlot item) {
            Unit lsResult = null;
            Unit fsResult = null;
            Intrinsics.checkNotNullParameter(item, "item");
            // Replaced on each bind, so a recycled holder updates only the slot it currently
            // shows.
            this.itemRef = ExtensionsKt.weakReferenceOf(item);
            AutoShrinkTextView titleView = this.titleLabel;
            if (titleView != null) {
                titleView.setText(item.getTitle());
            }
            // A side with no effect type gets its button reset and disabled. lsResult stays null
            // in that case, and also when the button field is null, which sends the side through
            // the reset branch.
            LsType primaryType = item.getPrimaryType();
            if (primaryType != null) {
                OnOffButton lsButton = lsOnOffButton;
                if (lsButton != null) {
                    lsButton.setEnabled(true);
                }
                OnOffButton lsButton2 = this.lsOnOffButton;
                if (lsButton2 != null) {
                    lsButton2.setState(item.isPrimaryFlag());
                    lsResult = Unit.INSTANCE;
                }
            }
            if (lsResult == null) {
                OnOffButton lsButton3 = this.lsOnOffButton;
                if (lsButton3 != null) {
                    lsButton3.reset();
                }
                OnOffButton lsButton4 = this.lsOnOffButton;
                if (lsButton4 != null) {
                    lsButton4.setEnabled(false);
                }
            }
            // The secondary side repeats the same enable-or-reset logic, using fsResult.
            if (item.getSecondaryType() != null) {
                OnOffButton fsButton = this.fsOnOffButton;
                if (fsButton != null) {
                    fsButton.setEnabled(true);
                }
                OnOffButton fsButton2 = this.fsOnOffButton;
                if (fsButton2 != null) {
                    fsButton2.setState(item.isSecondaryFlag());
                    fsResult = Unit.INSTANCE;
                }
            }
            if (fsResult == null) {
                OnOffButton fsButton3 = this.fsOnOffButton;
                if (fsButton3 != null) {
                    fsButton3.reset();
                }
                OnOffButton fsButton4 = this.fsOnOffButton;
                if (fsButton4 != null) {
                    fsButton4.setEnabled(false);
                }
            }
        }
    }

    public LSSubstituteAdapter(Context context, EffectStore lManager, EffectStore fManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lManager, "lManager");
        Intrinsics.checkNotNullParameter(fManager, "fManager");
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
        this.items = new ArrayList();
        List<LsType> allTypes = LsType.companion.getAllTypes();
        // lManager is processed before fManager. Each effect's role comes from its store's
        // isEnabled result: true adds it as the primary of a new slot, and false lets it join an
        // existing slot as secondary.
        for (EffectStore store : CollectionsKt.listOf(lManager, fManager)) {
            for (LsType type : allTypes) {
                for (SkillEffect typeEffect : (List<SkillEffect>) store.filterByType(type)) {
                    addOrUpdateItem(store.isEnabled(), typeEffect);
                }
            }
        }
        // Temp types still free to pair with an fManager effect. A type is removed once its effect
        // has matched, so each fManager Temp effect joins at most one slot, and the leftovers
        // become secondary-only rows below.
        List<LsType> list = CollectionsKt.mutableListOf(LsType.Temp1, LsType.Temp2, LsType.Temp3);
        List lsTypes = CollectionsKt.listOf(LsType.Temp1, LsType.Temp2, LsType.Temp3);
        Iterator it = lsTypes.iterator();
        while (true) {
            String str = "";
            if (!it.hasNext()) {
                break;
            }
            // Only the first lManager effect of each Temp type is considered; a type with none
            // produces no slot.
            SkillEffect lsEffect = (SkillEffect) CollectionsKt.firstOrNull(lManager.filterByType((LsType) it.next()));
            if (lsEffect != null) {
                // The title also serves as the key for the fManager match below.
                String stringValue = lsEffect.getText(SkillOption.Title);
                if (stringValue == null) {
                    stringValue = str;
                }
                PowerSlot slot = new PowerSlot(stringValue);
                slot.setPrimary(lsEffect);
                slot.setPrimaryFlag(lsEffect.hasOptionValue(SkillOption.ForcePowerOn));
                Integer num = null;
                int size = list.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    SkillEffect fsEffect = (SkillEffect) CollectionsKt.firstOrNull(fManager.filterByType(list.get(i)));
                    // Matching ignores type, so a Temp1 primary can pair with a Temp3 secondary
                    // that has the same title. The first free type in Temp1, Temp2, Temp3 order
                    // wins.
                    if (fsEffect != null && Intrinsics.areEqual(fsEffect.getText(SkillOption.Title), slot.getTitle())) {
                        slot.setSecondary(fsEffect);
                        slot.setSecondaryFlag(fsEffect.hasOptionValue(SkillOption.ForcePowerOn));
                        num = Integer.valueOf(i);
                        break;
                    }
                    i++;
                }
                if (num != null) {
                    // intValue selects remove(int), so the matched position is removed rather than
                    // an Integer object.
                    list.remove(num.intValue());
                }
                this.items.add(slot);
            }
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            // Each Temp type left unmatched yields a secondary-only slot built from its first
            // fManager effect.
            SkillEffect remainingEffect = (SkillEffect) CollectionsKt.firstOrNull(fManager.filterByType((LsType) it2.next()));
            if (remainingEffect != null) {
                String stringValue2 = remainingEffect.getText(SkillOption.Title);
                if (stringValue2 == null) {
                    stringValue2 = "";
                }
                PowerSlot fsOnlySlot = new PowerSlot(stringValue2);
                fsOnlySlot.setSecondary(remainingEffect);
                fsOnlySlot.setSecondaryFlag(remainingEffect.hasOptionValue(SkillOption.ForcePowerOn));
                this.items.add(fsOnlySlot);
            }
        }
    }

    /**
     * A secondary effect joins the first slot whose primary has the same type and no secondary
     * yet; otherwise it gets a new slot. A primary effect always gets a new slot. Either way, the
     * side's flag starts on when the effect has the ForcePowerOn option value. Example: with
     * type-A primaries in slots 0 and 1, two type-A secondaries fill slot 0 and then slot 1, and a
     * third gets a new slot.
     */
    private final void addOrUpdateItem(boolean isLs, SkillEffect effect) {
        PowerSlot slot;
        if (!isLs) {
            ListIterator<PowerSlot> listIterator = this.items.listIterator();
            while (true) {
                if (!listIterator.hasNext()) {
                    slot = null;
                    break;
                }
                slot = listIterator.next();
                PowerSlot candidate = slot;
                if (candidate.getPrimaryType() == effect.getType() && candidate.getSecondary() == null) {
                    break;
                }
            }
            if (slot == null) {
                slot = createItem(effect);
                this.items.add(slot);
            }
        } else {
            slot = createItem(effect);
            this.items.add(slot);
        }
        if (isLs) {
            slot.setPrimary(effect);
            slot.setPrimaryFlag(effect.hasOptionValue(SkillOption.ForcePowerOn));
            return;
        }
        slot.setSecondary(effect);
        slot.setSecondaryFlag(effect.hasOptionValue(SkillOption.ForcePowerOn));
    }

    /**
     * Names a new slot after its effect type's description, numbered when slots of that type
     * already exist on either side. The count is taken before the new slot is added. With no such
     * slots the name is the bare description; with one, 2 is appended; with two, 3 is appended.
     */
    private final PowerSlot createItem(SkillEffect effect) {
        int i = 0;
        for (PowerSlot slot : items) {
            if (slot.getPrimaryType() == effect.getType() || slot.getSecondaryType() == effect.getType()) {
                i++;
            }
        }
        StringBuilder builder = ExtensionsKt.toStringBuilder(effect.getType().getDescription());
        if (i > 0) {
            builder.append(String.valueOf(i + 1));
        }
        String name = builder.toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return new PowerSlot(name);
    }

    @Override
    public void onBindViewHolder(LSSubstituteAdapterHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // bindItem resets disabled sides, so a recycled holder shows nothing left over from its
        // previous slot.
        holder.bindItem(items.get(i));
    }

    @Override
    public LSSubstituteAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View contentView = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.item_ls_substitute, parent, false);
        Intrinsics.checkNotNull(contentView);
        return new LSSubstituteAdapterHolder(contentView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Clearing here releases the context when the dialog detaches the adapter in
        // onDestroyView.
        this.contextRef.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Returns the adapter's own list, so callers see the flags that the buttons have changed.
     */
    public final List<PowerSlot> getItems() {
        return this.items;
    }
}
