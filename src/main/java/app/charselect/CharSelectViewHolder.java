/*
 * Binds one character row of a selection list to its views and reacts to taps on them. bindItem
 * reads the row's columns, the listener's maps and the skill manager to fill in the name, rarity,
 * solvavik icons and counts, then calls applyMaxLv to write HP, attack and cure for the chosen
 * max-level stage. The tap handlers toggleLimit, onSolvavikSlotClick and onSynchroSlotClick write
 * each choice through the content provider, update the listener's maps and redraw only the images
 * involved. The row, context and listener are held weakly, so every handler first checks they are
 * still reachable and quietly returns if not. The state in selectedSlot, limitReached, synchroOn,
 * synchroActive and maxLvMode is set by bindItem and read by the handlers, so a tap acts on the
 * last bound row.
 */
package app.charselect;

import app.binding.ContentBinding;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MySetContentProvider;
import com.teltatec.damage2.R;
import com.teltatec.damage2.charSelectFunction.SortInfoSaver;
import com.teltatec.damage2.charSelectFunction.SortParam;
import com.teltatec.damage2.charSelectFunction.SortSettings;

import org.greenrobot.eventbus.EventBus;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.evolution.repo.SkillManager;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.text.StringsKt;
import icon.IconHelper;
import icon.IconType;
import icon.IconStyle;
import app.loader.SkillLoader;
import app.monster.MaxLevel;
import app.monster.SlotType;
import app.common.CommonUtils;
import app.common.ExtensionsKt;
import app.common.SerializableItem;
import app.common.CacheViewFactory;
import app.charselect.CharSelectViewHolder.Companion.SelectionListener;
import app.categories.ItemListAdapter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One character row in the selection list. Taps post events on the event bus, and limit,
 * limit-solvavik and synchro changes are written through the content provider and the listener's
 * maps.
 */
public class CharSelectViewHolder extends RecyclerView.ViewHolder implements CacheViewFactory, ItemListAdapter.ItemClickListener {

    /**
     * The context may be null. In that case no adapter is created, contextRef stays null, and
     * every later method that needs the context returns early. In read-only mode the row itself
     * gets no click or long-click handler, but the transform button, the limit space and the
     * solvavik images still get theirs.
     */
    public CharSelectViewHolder(Context context, ContentBinding charItemBinding,
                                SelectionListener itemClickListener, boolean readOnly) {
        super(charItemBinding.getRoot());
        binding = charItemBinding;
        this.readOnly = readOnly;
        if (context != null) {
            contextRef = ExtensionsKt.weakReferenceOf(context);
        } else {
            contextRef = null;
        }
        listenerRef = ExtensionsKt.weakReferenceOf(itemClickListener);
        // アダプタを生成します
        if (context != null) {
            adapter = new ItemListAdapter(context);
            adapter.setClickListener(this);
        }
        if (!readOnly) {
            itemView.setOnClickListener(view -> postTransFormEvent(this, view));
            itemView.setOnLongClickListener(view -> postLongClickEvent(this, view));
        }
        // The transform button's icon and text are set once here. bindItem only switches its
        // visibility.
        IconHelper.setIcon(getCheckTransFormBaseButton(), IconStyle.solid, IconType.reply, null, " 変身元");
        getCheckTransFormBaseButton().setOnClickListener(view -> onTransFormButtonClick(this, view));
        getLimitSpace().setOnClickListener(view -> onLimitSpaceClick(this, view));
        {
            int idx = 0;
            for (CacheImageView solvavikImage : getLimitSolvavikImages()) {
                // The tag is the slot index that onSolvavikSlotClick reads back. Index 0 is the
                // head image.
                solvavikImage.setTag(Integer.valueOf(idx++));
                solvavikImage.setOnClickListener(view -> onSolvavikClick(this, view));
            }
        }
        {
            int idx = 0;
            for (CacheImageView solvavikView : getSynchroSolvavikImages()) {
                // Tags 0 and 1 become the off and on choice that onSynchroSlotClick reads back.
                // Tapping the first image asks for off and tapping the second asks for on.
                solvavikView.setTag(Integer.valueOf(idx++));
                solvavikView.setOnClickListener(view -> onSynchroClick(this, view));
            }
        }
        getComment().autoShrink = false;
        // The adapter is still null here when the constructor got no context.
        binding.recyclerList.setAdapter(adapter);
        binding.imageFortyFirst.setImageResource(R.drawable.combo_enhance);
        // Starting at normalMax gives toggleLimit a stage to step from even if it runs before any
        // applyMaxLv call.
        maxLvMode = MaxLevel.normalMax;
    }

    public static final Companion Companion = new Companion();
    private final ContentBinding binding;
    private final boolean readOnly;
    /**
     * The bound row is replaced on every bindItem. It stays null until the first bind, and each
     * handler treats a null or cleared reference as nothing to do.
     */
    private WeakReference<CharRow> itemRef;
    private final WeakReference<Context> contextRef;
    private final WeakReference<SelectionListener> listenerRef;
    /**
     * Solvavik named by the row's synchro column, set in bindSynchroSolvavik. While it is null the
     * overlay is hidden and synchro taps are ignored.
     */
    private SolvavikInfo selectedSolvavik;
    /**
     * Current synchro state. onSynchroSlotClick compares it with the tapped tag so that a tap on
     * the state already shown does nothing.
     */
    private boolean synchroOn;
    /**
     * Raw comma-separated transform chain from the tfflow column. onSynchroSlotClick writes one
     * provider row for each number in it.
     */
    private String tfFlow;


    /**
     * Index of the lit limit-solvavik image, where 0 is the head image. bindItem sets it from the
     * saved or default value, and onSolvavikSlotClick updates it after a change.
     */
    private int selectedSlot;
    /**
     * Set when the listener holds a saved limit-solvavik value for the row. While it is set, slot
     * taps report onLimitReached and change nothing.
     */
    private boolean limitReached;
    /**
     * Stage last passed to applyMaxLv. toggleLimit steps forward from it.
     */
    private MaxLevel maxLvMode;
    private ItemListAdapter adapter;
    /**
     * First number of the tfflow chain when it differs from the row's own number. Null hides the
     * transform button.
     */
    private String transFormTarget;
    /**
     * True when the listener reports a synchro id for this row. Synchro taps then report
     * onLimitReached instead of writing anything.
     */
    private boolean synchroActive;

    @Override
    public void onItemClicked() {
        // イベントを発行します
        SelectedItemHolder eventData = new SelectedItemHolder((itemRef == null) ? null :
                itemRef.get());
        EventBus.getDefault().post(eventData);
    }

    @Override
    public void onItemLongClicked()
    {
        // イベントを発行します
        ItemHolder eventData = new ItemHolder((itemRef == null) ? null :
                itemRef.get());
        EventBus.getDefault().post(eventData);
    }

    // 最大レベルを次の段階へ切り替えて保存します
    private void toggleLimit() {
        // Cycles the row's max-level stage. Under a status sort the tap is only handed to the
        // listener, and nothing is written or redrawn.
        CharRow ib = (itemRef == null) ? null :
                itemRef.get();
        SortInfoSaver charFunction1 = (ib == null) ? null : ib.getCharFunction();
        if (charFunction1 != null && charFunction1.getType().isStatusSort()) {
            SelectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onLimitTapped();
            }
            return;
        }
        if (itemRef == null) {
            return;
        }
        CharRow row = itemRef.get();
        if (row == null) { return;}
        String no = row.getString(CharQueryBuilder.Column.no);
        if (no == null)
        {
            return;
        }

        SelectionListener listener = listenerRef.get();
        if (listener == null) {
            return;
        }

        HashMap<String, MaxLevel> map = listener.getLimitMap();
        if (map == null) {return;}

        // The next stage comes from maxLvMode, the stage last applied, not from the value stored
        // in the listener's map.
        MaxLevel next = maxLvMode.next();

        Context context = (contextRef == null) ? null : contextRef.get();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                // The provider row for this number is always deleted first. limitOver1 and
                // limitOver2 then insert a fresh row with the stage index, so at most one row per
                // number remains, and normalMax leaves none.
                contentResolver.delete(MySetContentProvider.limitOverUri, "No = " + no, null);
            }
        }
        switch (next)
        {
            case normalMax:
                // normalMax is the default stage, so it is kept out of the map. bindItem treats a
                // missing entry as normalMax.
                map.remove(no);
                break;
            case limitOver1:
            case limitOver2:
                ContentValues values = new ContentValues();
                values.put("No",no);
                values.put("mlt", Integer.valueOf(next.getLevelIndex()));
                context = (contextRef == null) ? null : contextRef.get();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.insert(MySetContentProvider.limitOverUri, values);
                    }
                }
                map.put(no, next);
                break;
            default:
                break;
        }

        // リミット状態の再評価
        getLimitImage().setImageResource(next.getIconRes());
        // applyMaxLv stores the stage in maxLvMode, so the next tap continues from here, and it
        // redraws the three stat labels.
        applyMaxLv(next);
    }

    /**
     * Synchro counts as on only when the selected solvavik's level, as a string, equals the given
     * level. It returns whether a solvavik was found, and the overlay is shown only in that case.
     */
    private boolean bindSynchroSolvavik(String flag, String solvavikLevel) {
        // When fromName gives null, synchro stays off and the overlay is hidden below.
        selectedSolvavik = (SolvavikInfo) SolvavikInfo.Companion.fromName(flag);
        synchroOn = false;
        if (selectedSolvavik != null && (solvavikLevel != null)) {
            // Levels are compared as strings. For example, a solvavik at level 3 turns synchro on
            // for "3" but not for "03".
            synchroOn = String.valueOf(selectedSolvavik.getLevel()).equals(solvavikLevel);
        }

        if (selectedSolvavik == null) {
            binding.frameOverlay.setVisibility(View.GONE);
            return false;
        } else {
            binding.frameOverlay.setVisibility(View.VISIBLE);
            // The images are redrawn only after synchroOn has been settled, because
            // updateSynchroImages reads it.
            updateSynchroImages();
            return true;
        }


    }

    public final CacheImageView getK4Image() {
        CacheImageView imageView = binding.imageFourteenth;
        return imageView;
    }

    public final TextView getK4Num() {
        TextView textView = binding.textSixth;
        return textView;
    }

    public final CacheImageView getK5Image() {
        CacheImageView imageView = binding.imageFifteenth;
        return imageView;
    }

    public final TextView getK5Num() {
        TextView textView = binding.textSeventh;
        return textView;
    }

    public final CacheImageView getK6Image() {
        CacheImageView imageView = binding.imageSixteenth;
        return imageView;
    }

    @Override
    public CacheImageView createImageView(SlotType elementType) {
        switch (elementType) {
            case main: {
                return binding.imageThirtyNinth;
            }
            case sub: {
                return binding.imageFortieth;
            }
            case third: {
                return binding.imageThirtyEighth;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final TextView getK6Num() {
        TextView textView = binding.textEighth;
        return textView;
    }

    public final CacheImageView getK7Image() {
        CacheImageView imageView = binding.imageSeventeenth;
        return imageView;
    }

    public final TextView getK7Num() {
        TextView textView = binding.textNinth;
        return textView;
    }

    public final CacheImageView getK8Image() {
        CacheImageView imageView = binding.imageEighteenth;
        return imageView;
    }

    public final TextView getK8Num() {
        TextView textView = binding.textTenth;
        return textView;
    }

    public final CacheImageView getK9Image() {
        CacheImageView imageView = binding.imageNineteenth;
        return imageView;
    }

    public final TextView getK9Num() {
        TextView textView = binding.textEleventh;
        return textView;
    }

    public final CacheImageView getLimitImage() {
        CacheImageView imageView = binding.imageTwentieth;
        return imageView;
    }

    public final FrameLayout getLimitSolvavikRootFrame() {
        FrameLayout frameLayout = binding.frameSecond;
        return frameLayout;
    }

    public final ConstraintLayout getLimitSolvavikFrame2(){
        ConstraintLayout constraintLayout = binding.constraintSecond;
        return constraintLayout;
    }

    public final CacheImageView[] getLimitSolvavikImages() {
        // The array order is the slot order. Index 0 is the head image that stands for no
        // selection, and indexes 1 to 12 hold the entries in list order. The constructor's tags
        // and bindItem's drawing depend only on this order.
        return new CacheImageView[] {getLimitSolvavikImage0(), getLimitSolvavikImage1(), getLimitSolvavikImage2(), getLimitSolvavikImage3(), getLimitSolvavikImage4(), getLimitSolvavikImage5(), getLimitSolvavikImage6(), getLimitSolvavikImage7(), getLimitSolvavikImage8(), getLimitSolvavikImage9(), getLimitSolvavikImage10(), getLimitSolvavikImage11(), getLimitSolvavikImage12()};
    }

    public final FrameLayout getLimitSpace() {
        FrameLayout frameLayout = binding.frameThird;
        return frameLayout;
    }

    public final CacheImageView getLimitSolvavikImage0() {
        CacheImageView imageView = binding.imageTwentyFirst;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage1() {
        CacheImageView imageView = binding.imageTwentySecond;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage10() {
        CacheImageView imageView = binding.imageTwentyThird;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage11() {
        CacheImageView imageView = binding.imageTwentyFourth;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage12() {
        CacheImageView imageView = binding.imageTwentyFifth;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage2() {
        CacheImageView imageView = binding.imageTwentySixth;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage3() {
        CacheImageView imageView = binding.imageTwentySeventh;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage4() {
        CacheImageView imageView = binding.imageTwentyEighth;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage5() {
        CacheImageView imageView = binding.imageTwentyNinth;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage6() {
        CacheImageView imageView = binding.imageThirtieth;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage7() {
        CacheImageView imageView = binding.imageThirtyFirst;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage8() {
        CacheImageView imageView = binding.imageThirtySecond;
        return imageView;
    }

    public final CacheImageView getLimitSolvavikImage9() {
        CacheImageView imageView = binding.imageThirtyThird;
        return imageView;
    }

    public final TextView getMonsterName() {
        AutoShrinkTextView textView = binding.autoTextFourth;
        return textView;
    }

    public final AutoShrinkTextView getPositionLabel() {
        AutoShrinkTextView autoShrinkTextView = binding.autoTextNinth;
        return autoShrinkTextView;
    }

    public final TextView getRareText() {
        AutoShrinkTextView textView = binding.autoTextTenth;
        return textView;
    }

    public final LinearLayout getSenzaiFrame() {
        LinearLayout linearLayout = binding.linearActions;
        return linearLayout;
    }

    public final CacheImageView getSenzaiImage() {
        CacheImageView imageView = binding.imageFortySecond;
        return imageView;
    }

    public final TextView getSenzaiNumLabel() {
        AutoShrinkTextView textView = binding.listRecycler;
        return textView;
    }

    public final TextView getMonsterPower() {
        AutoShrinkTextView textView = binding.autoTextFifth;
        return textView;
    }

    public final LinearLayout getSkillProgressFrame() {
        LinearLayout linearLayout = binding.linearBottom;
        return linearLayout;
    }

    public final AutoShrinkTextView getCheckTransFormBaseButton() {
        AutoShrinkTextView autoShrinkTextView = binding.autoTextFirst;
        return autoShrinkTextView;
    }

    public final CacheImageView[] getSynchroSolvavikImages() {
        // Index 0 is the synchro switch image and index 1 the solvavik icon. Their tags, 0 and 1,
        // are also the off and on choice.
        return new CacheImageView[] {binding.imageFortyThird, binding.imageFortyFourth};
    }

    public final AutoShrinkTextView getComment() {
        AutoShrinkTextView autoShrinkTextView = binding.autoTextSecond;
        return autoShrinkTextView;
    }

    public final CacheImageView getType1Image() {
        CacheImageView imageView = binding.imageFortySeventh;
        return imageView;
    }

    public final TextView getMonsterCure() {
        AutoShrinkTextView textView = binding.autoTextSixth;
        return textView;
    }

    public final CacheImageView getType2Image() {
        CacheImageView imageView = binding.imageFortyEighth;
        return imageView;
    }

    public final TextView getMonsterHp() {
        AutoShrinkTextView textView = binding.autoTextSeventh;
        return textView;
    }

    public final CacheImageView getType3Image() {
        CacheImageView imageView = binding.imageFortyNinth;
        return imageView;
    }

    public final CacheImageView getMonsterIcon() {
        CacheImageView imageView = binding.imageThirtySeventh;
        return imageView;
    }

    /**
     * Fills every view for a row. If the context or the listener is gone, it returns before
     * touching anything, so the views keep the previous row's content. itemRef must be set before
     * applyMaxLv runs, and the synchro step must come before the limit-solvavik step, because the
     * method returns early when the row has no limitkakusei list.
     */
    public void bindItem(CharRow charRow, boolean showExtendedDetails) {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) {
            return;
        }
        SelectionListener listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        itemRef = ExtensionsKt.weakReferenceOf(charRow);
        // Reset on every bind so a lock left by the previous row does not carry over. Only a saved
        // limit-solvavik value sets it again below.
        limitReached = false;
        getMonsterName().setText(charRow.getString(CharQueryBuilder.Column.charName));
        Integer rare = charRow.getInteger(CharQueryBuilder.Column.rare);
        getRareText().setText("★" + CommonUtils.intToString(rare == null ? 0 : rare.intValue()));
        String ls = charRow.getString(CharQueryBuilder.Column.lscheck);
        // A value of "1" or an empty string means no comment, "0" shows the not-implemented note,
        // and any other text is shown as it is.
        if ("1".equals(ls) || "".equals(ls)) {
            ls = null;
        }
        if ("0".equals(ls)) {
            ls = "LS未実装";
        }
        if (ls == null) {
            getComment().setVisibility(View.GONE);
        } else {
            getComment().setVisibility(View.VISIBLE);
            getComment().setText(ls);
        }
        ImageLoader.bindAttributeImages(charRow.getString(CharQueryBuilder.Column.type1), charRow.getString(CharQueryBuilder.Column.type2), charRow.getString(CharQueryBuilder.Column.type3), getType1Image(), getType2Image(), getType3Image());
        // Both transform fields are cleared so that a row without tfflow does not keep the
        // previous row's target.
        transFormTarget = null;
        tfFlow = null;
        String resolvedSimilar = charRow.getString(CharQueryBuilder.Column.tfflow);
        if (resolvedSimilar != null) {
            tfFlow = resolvedSimilar;
            // Only the first entry of the chain counts. For example, tfflow "1200,1201" on row
            // 1201 gives the target "1200", while on row 1200 the button stays hidden because the
            // row is its own origin.
            String originString = (String) CollectionsKt.getOrNull(StringsKt.split(resolvedSimilar, new String[]{","}, false, 0), 0);
            String string2 = charRow.getString(CharQueryBuilder.Column.no);
            if (string2 != null && originString != null && !string2.equals(originString)) {
                transFormTarget = originString;
            }
        }
        getCheckTransFormBaseButton().setVisibility(transFormTarget == null ? View.GONE : View.VISIBLE);
        SortInfoSaver sortInfoSaver = charRow.getCharFunction();
        BattleSkill battleSkill;
        // The senzai frame is shown only when the row's sort function has battle-skill settings.
        // Its label shows the slot count, such as "×3".
        if (sortInfoSaver != null && (battleSkill = sortInfoSaver.getSettings()) != null) {
            getSenzaiImage().setImageResource(battleSkill.selectIconRes(true));
            TextView textView = getSenzaiNumLabel();
            SortInfoSaver charFunction = charRow.getCharFunction();
            textView.setText("×" + charFunction.getSlot());
            getSenzaiFrame().setVisibility(View.VISIBLE);
        } else {
            getSenzaiFrame().setVisibility(View.GONE);
        }
        if (charRow.getCharFunction() != null) {
            // The label shows the holder's 1-based list position, and only while a sort function
            // is attached. INVISIBLE keeps the label's space in the layout.
            getPositionLabel().setVisibility(View.VISIBLE);
            getPositionLabel().setText(String.valueOf(getPosition() + 1));
        } else {
            getPositionLabel().setVisibility(View.INVISIBLE);
        }
        String no = charRow.getString(CharQueryBuilder.Column.no);
        Integer num;
        int integer;
        // A missing or non-numeric number becomes 0. That hides the No. label and both badges
        // below, and it is also the key passed to the synchro lookups.
        if (no != null && (num = StringsKt.toIntOrNull(no)) != null) {
            integer = num;
        } else {
            integer = 0;
        }
        TextView noLabel = binding.autoTextEighth;
        if (integer > 0) {
            noLabel.setText("No." + integer);
        } else {
            noLabel.setText(null);
        }
        boolean isSenzai = charRow.isSenzaiExpansion();
        boolean isRareLimit = charRow.isRareLimit();
        // One badge is shown for a senzai expansion and the other for a row that is not
        // rare-limited, in both cases only for a valid number.
        if (isSenzai && integer > 0) {
            binding.autoTextEleventh.setVisibility(View.VISIBLE);
        } else {
            binding.autoTextEleventh.setVisibility(View.GONE);
        }
        if (!isRareLimit && integer > 0) {
            binding.autoTextThird.setVisibility(View.VISIBLE);
        } else {
            binding.autoTextThird.setVisibility(View.GONE);
        }
        String iconCheck = charRow.getString(CharQueryBuilder.Column.iconcheck);
        getMonsterIcon().setTag(no);
        ImageLoader.display(no, getMonsterIcon(), context, true, iconCheck);
        ImageLoader.bindElements(charRow.getExtraColumns(), false, this);
        int n = charRow.getInt(CharQueryBuilder.Column.maxlv);
        int n2 = charRow.getInt(CharQueryBuilder.Column.maxlv2);
        MaxLevel currentLevel = MaxLevel.normalMax;
        getLimitSpace().setTag(no);
        // Limit-over exists only when maxlv2 is above maxlv. Otherwise the limit space is
        // disabled, its icon cleared and the stats shown at normalMax whatever stage is stored.
        boolean hasLimitOver = n2 > n;
        HashMap<String, MaxLevel> limitMap = listener.getLimitMap();
        SortInfoSaver charFunction2 = charRow.getCharFunction();
        MaxLevel mode;
        // Under a status sort the sort's own mode decides the stage. Otherwise the listener's
        // limit map does, with a missing entry meaning normalMax.
        if (charFunction2 != null && charFunction2.getType().isStatusSort()) {
            mode = charFunction2.getMode();
        } else {
            mode = limitMap.get(no);
            if (mode == null) {
                mode = MaxLevel.normalMax;
            }
        }
        boolean isOver = hasLimitOver && mode.isOverLimit();
        if (hasLimitOver) {
            getLimitSpace().setEnabled(true);
            // Orange marks a stage above normalMax and white marks normalMax, both only for rows
            // that have a limit-over.
            getLimitImage().setImageResource(isOver ? R.drawable.icon_lv_orange : R.drawable.icon_lv_white);
            currentLevel = mode;
        } else {
            getLimitSpace().setEnabled(false);
            getLimitImage().setImageBitmap(null);
        }
        applyMaxLv(currentLevel);
        SkillManager skillManager = SkillManager.INSTANCE;
        boolean solvavikApplied;
        // Skill data is read only once the manager is initialized and not loading. Until then the
        // progress frame stands in for the details, and no append solvavik is applied.
        if (skillManager.isInitialized() && !skillManager.isLoading()) {
            getSkillProgressFrame().setVisibility(View.GONE);
            binding.linearDetails.setVisibility(View.VISIBLE);
            // The description list feeds the detail adapter. When it is null, the detail list is
            // hidden further down.
            List listItems = no != null ? skillManager.buildDescription(no) : null;
            SkillChain skillChain = skillManager.getSkillInfo(no);
            boolean hideAppendFrame;
            if (skillChain != null) {
                EffectSet effectSet = null;
                // Only the first appendSolvavik effect set counts, and within it only the first
                // parameter with the solvavik option.
                Iterator iterator = skillChain.getSkillData().iterator();
                while (iterator.hasNext()) {
                    EffectSet candidate = (EffectSet) iterator.next();
                    if (candidate.getType() == PuzzleSkill.appendSolvavik) {
                        effectSet = candidate;
                        break;
                    }
                }
                // A skill chain without an appendSolvavik effect set hides the append frame.
                if (effectSet != null) {
                    SkillOption option = SkillOption.solvavik;
                    SkillParameter skillParameter = null;
                    Iterator effectIterator = effectSet.getEffects().iterator();
                    while (effectIterator.hasNext()) {
                        SkillParameter candidate = (SkillParameter) effectIterator.next();
                        if (candidate.getOption() == option) {
                            skillParameter = candidate;
                            break;
                        }
                    }
                    List<SolvavikInfo> solvavikList;
                    if (skillParameter != null) {
                        List effects = skillParameter.valueAsIntList();
                        solvavikList = new ArrayList<>();
                        for (Number number : (List<Number>) effects) {
                            int solvavikValue = number.intValue();
                            SolvavikInfo found = null;
                            // The values are matched against Solvavik levels, not ids. A value with
                            // no matching level is dropped without a placeholder, so later entries
                            // move up a slot.
                            for (SolvavikInfo candidate : SolvavikInfo.values()) {
                                if (candidate.getLevel() == solvavikValue) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                solvavikList.add(found);
                            }
                        }
                    } else {
                        solvavikList = null;
                    }
                    if (solvavikList != null) {
                        // Up to nine entries are drawn. For example, a list of four fills images
                        // one to four and clears the other five, and any entries past the ninth
                        // are not shown.
                        List objectList = CollectionsKt.listOf(new CacheImageView[]{binding.imageFirst, binding.imageSecond, binding.imageThird, binding.imageFourth, binding.imageFifth, binding.imageSixth, binding.imageSeventh, binding.imageEighth, binding.imageNinth});
                        for (int k = 0; k < 9; k++) {
                            SolvavikInfo slotSolvavik = (SolvavikInfo) CollectionsKt.getOrNull(solvavikList, k);
                            if (slotSolvavik != null) {
                                ((CacheImageView) objectList.get(k)).setImageResource(slotSolvavik.getIconRes(false));
                            } else {
                                ((CacheImageView) objectList.get(k)).setImageBitmap(null);
                            }
                        }
                        // solvavikApplied being true later turns off the count highlight for the
                        // whole row.
                        solvavikApplied = true;
                        hideAppendFrame = false;
                    } else {
                        solvavikApplied = false;
                        hideAppendFrame = true;
                    }
                } else {
                    hideAppendFrame = true;
                    solvavikApplied = false;
                }
            } else {
                solvavikApplied = false;
                hideAppendFrame = true;
            }
            binding.frameContainer.setVisibility(hideAppendFrame ? View.GONE : View.VISIBLE);
            if (listItems != null) {
                ItemListAdapter v = adapter;
                if (v != null) {
                    v.setItems(listItems);
                }
            } else {
                binding.linearDetails.setVisibility(View.GONE);
            }
            // The footer is shown only when extended details are requested and the skill loader is
            // ready and has text for this number.
            if (showExtendedDetails) {
                String effectText;
                if (no != null) {
                    SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();
                    app.effect.EffectSet description = loader != null ? loader.getEffectSet(no) : null;
                    effectText = description != null ? description.getText() : null;
                } else {
                    effectText = null;
                }
                if (effectText != null) {
                    binding.frameFooter.setVisibility(View.VISIBLE);
                    binding.textThirtyFifth.setText(effectText);
                } else {
                    binding.frameFooter.setVisibility(View.GONE);
                }
            } else {
                binding.frameFooter.setVisibility(View.GONE);
            }
        } else {
            // While skills are still loading, only the progress frame is visible and every
            // skill-dependent section is hidden.
            binding.linearDetails.setVisibility(View.GONE);
            getSkillProgressFrame().setVisibility(View.VISIBLE);
            binding.frameFooter.setVisibility(View.GONE);
            binding.frameContainer.setVisibility(View.GONE);
            solvavikApplied = false;
        }
        HashMap<SolvavikInfo, Integer> solvavikCounts = new HashMap<>();
        // Every solvavik column of the row is scanned. Any int value that resolves to a Solvavik id is
        // counted, so the count is how many times that solvavik appears.
        for (CharQueryBuilder.Column col : CharQueryBuilder.Column.Companion.getSolvavikColumns()) {
            // For example, columns holding ids a, a and b give a count of two for a and one for b.
            // Values that findByIdOrNull does not resolve are skipped.
            int n7 = charRow.getInt(col);
            SolvavikInfo solvavik2 = SolvavikInfo.Companion.findByIdOrNull(n7);
            if (solvavik2 == null) continue;
            Integer count;
            if (solvavikCounts.containsKey(solvavik2)) {
                count = solvavikCounts.get(solvavik2).intValue() + 1;
            } else {
                count = 1;
            }
            solvavikCounts.put(solvavik2, count);
        }
        CacheImageView[] solvavikIcons = new CacheImageView[]{getK1Image(), getK2Image(), getK3Image(), getK4Image(), getK5Image(), getK6Image(), getK7Image(), getK8Image(), getK9Image(), getK10Image()};
        TextView[] countViews = new TextView[]{getK1Num(), getK2Num(), getK3Num(), getK4Num(), getK5Num(), getK6Num(), getK7Num(), getK8Num(), getK9Num(), getK10Num()};
        Set<SolvavikInfo> keys = solvavikCounts.keySet();
        int idx = 0;
        // Icons are shown in ascending sort order, one per distinct solvavik, filling the ten icon
        // and count pairs from the left.
        for (SolvavikInfo solvavik : (List<SolvavikInfo>) CollectionsKt.sortedWith(keys, new ItemComparator())) {
            solvavikIcons[idx].setImageResource(solvavik.getIconRes(false));
            TextView countView = countViews[idx];
            // Each pair shows the icon and the count, such as "×2", in the order set by
            // ItemComparator.
            countView.setText("×" + CommonUtils.intToString(solvavikCounts.get(solvavik).intValue()));
            SortInfoSaver sortInfo = charRow.getCharFunction();
            // The count is highlighted only while a sort function is active and no append solvavik
            // was applied. A solvavik with prerequisites is checked through its first prerequisite
            // item.
            if (sortInfo != null && !solvavikApplied) {
                SolvavikInfo target = solvavik;
                List prerequisites = solvavik.getPrerequisites();
                if (prerequisites != null) {
                    SerializableItem first = (SerializableItem) CollectionsKt.firstOrNull(prerequisites);
                    if (first != null) {
                        target = first.getItem();
                    }
                }
                // Blue marks a solvavik that the active sort uses, and purple marks one that it
                // does not.
                int color = sortInfo.usesSolvavik(target) ? ContextCompat.getColor(context, R.color.blue_baby)
                        : ContextCompat.getColor(context, R.color.purple_200);
                countViews[idx].setTextColor(color);
            } else {
                countViews[idx].setTextColor(ContextCompat.getColor(context, R.color.purple_200));
            }
            idx++;
        }
        // The unused pairs are cleared so that icons from a previously bound row do not linger.
        while (idx < 10) {
            solvavikIcons[idx].setImageBitmap(null);
            countViews[idx].setText(null);
            ++idx;
        }
        // The marker text is shown when the listener finds a character for this number. A null
        // number is looked up as an empty string.
        if (listener.findCharacter(no == null ? "" : no) != null) {
            binding.textFortySixth.setVisibility(View.VISIBLE);
        } else {
            binding.textFortySixth.setVisibility(View.GONE);
        }
        String flag = charRow.getString(CharQueryBuilder.Column.synchroSolvavikId);
        synchroActive = false;
        // The listener's synchro id comes first and also marks synchro as active, which blocks
        // taps. Next comes a status-compare sort's secondary target, and then, only when the row
        // has a synchro column, the listener's saved synchro value.
        Integer synchroId = listener.lookupSynchroId(integer);
        String solvavikLevel;
        if (synchroId == null) {
            if (charFunction2 != null && charFunction2.getType().isStatusCompare() && charFunction2.getSecondaryTarget() != null) {
                SolvavikInfo secondary = charFunction2.getSecondaryTarget();
                solvavikLevel = String.valueOf(secondary != null ? Integer.valueOf(secondary.getLevel()) : null);
            } else if (flag != null) {
                Integer synchroValue = listener.lookupSynchroSolvavikValue(integer);
                solvavikLevel = synchroValue != null ? synchroValue.toString() : null;
            } else {
                solvavikLevel = null;
            }
        } else {
            synchroActive = true;
            solvavikLevel = synchroId.toString();
        }
        bindSynchroSolvavik(flag, solvavikLevel);
        // A row without a limitkakusei list hides the whole limit-solvavik area and ends the bind
        // here.
        List limitSolvavikList = charRow.getIntList(CharQueryBuilder.Column.limitkakusei);
        if (limitSolvavikList == null) {
            getLimitSolvavikRootFrame().setVisibility(View.GONE);
            return;
        }
        getLimitSolvavikRootFrame().setVisibility(View.VISIBLE);
        // The second frame holds the later slots and is shown only for more than six entries. For
        // example, eight entries show it and six hide it.
        getLimitSolvavikFrame2().setVisibility(limitSolvavikList.size() > 6 ? View.VISIBLE : View.GONE);
        HashMap<String, Integer> limitSolvavikMap = listener.getLimitSolvavikMap();
        Integer savedValue = listener.findLimitSolvavikValue(no == null ? "" : no);
        int selectedValue;
        // A saved value locks the selection, and onSolvavikSlotClick then refuses changes.
        // Otherwise a max-type sort target or the listener's limit-awakening map supplies the value, and 0
        // means no selection.
        if (savedValue != null) {
            selectedValue = savedValue;
            limitReached = true;
        } else {
            SortInfoSaver sortInfoSaver3 = charRow.getCharFunction();
            if (sortInfoSaver3 != null && sortInfoSaver3.getType().isStatusCompare()) {
                SolvavikInfo targetSolvavik = sortInfoSaver3.getTarget();
                // An absent sort target leaves the value at 0, which selects the head image.
                selectedValue = targetSolvavik == null ? 0 : targetSolvavik.getIdValue();
            } else {
                Integer autoValue = limitSolvavikMap.get(no);
                selectedValue = autoValue == null ? 0 : autoValue.intValue();
            }
        }
        ArrayList<SolvavikInfo> solvavikList = new ArrayList<>();
        int position = 1;
        int foundSlot = 0;
        // Slot numbers count only ids that resolve to a Solvavik, starting at 1. Slot 0 is reserved
        // for the head image that stands for no selection.
        for (Number number : (List<Number>) limitSolvavikList) {
            int value = number.intValue();
            SolvavikInfo limitSolvavik = SolvavikInfo.Companion.findByIdOrNull(value);
            if (limitSolvavik != null) {
                solvavikList.add(limitSolvavik);
                // For example, with the list [a, x, b], where x does not resolve, a gets slot 1
                // and b gets slot 2. A selected value equal to b's id then gives foundSlot 2.
                if (value == selectedValue) {
                    foundSlot = position;
                }
                position++;
            }
        }
        selectedSlot = foundSlot;
        CacheImageView[] limitImages = getLimitSolvavikImages();
        // The head image is lit only when nothing is selected. Each solvavik icon is drawn in its
        // off state unless it is the selected slot.
        limitImages[0].setImageResource(foundSlot == 0 ? R.drawable.head_on : R.drawable.head_off);
        int size = solvavikList.size();
        int nextIndex = 1;
        // At most twelve entries fit, because image 0 is the head. Each entry is drawn in its off
        // state unless it is the selected slot.
        for (int k = 0; k < size && k < limitImages.length - 1; k++) {
            int slot = k + 1;
            boolean off = slot != foundSlot;
            limitImages[slot].setImageResource(solvavikList.get(k).getIconRes(off));
            nextIndex++;
        }
        // Images past the last entry are cleared so that a shorter list leaves no icons from the
        // previous row.
        if (nextIndex < limitImages.length) {
            for (; nextIndex < limitImages.length; nextIndex++) {
                limitImages[nextIndex].setImageBitmap(null);
            }
        }
    }

    /**
     * Handles a tap on a limit-solvavik image, whose tag is the slot index (0 is none, 1 and up are
     * entries). The choice is written to the provider and mirrored into the listener's synchro
     * map, and only the old and new images are redrawn.
     */
    protected final void onSolvavikSlotClick(View v) {
        CharRow charRow = itemRef == null ? null : itemRef.get();
        if (charRow == null) {
            return;
        }
        // The tag is the index the constructor assigned to this image.
        int newSlot = CommonUtils.parseIntSafe(v.getTag().toString());
        List limitSolvavikList = charRow.getIntList(CharQueryBuilder.Column.limitkakusei);
        if (limitSolvavikList == null) {
            return;
        }
        // Unresolved ids are dropped so that list positions match the slot numbers bindItem
        // assigned, where slot n is index n - 1.
        limitSolvavikList = resolvedLimitIds(limitSolvavikList);
        String no = charRow.getString(CharQueryBuilder.Column.no);
        if (no == null) {
            return;
        }
        if (newSlot > limitSolvavikList.size()) {
            return;
        }
        // A tap on the slot already lit changes nothing.
        if (newSlot == this.selectedSlot) {
            return;
        }
        // A saved value locks the row. The listener is told so and nothing is written.
        if (limitReached) {
            SelectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onLimitReached();
            }
            return;
        }
        SortInfoSaver sortInfoSaver = charRow.getCharFunction();
        // Under a max-type sort the tap sets the sort's auto target. A null target stands for slot
        // 0. When the sort settings enable limit solvavik, the listener re-sorts and the method
        // returns without persisting anything or updating selectedSlot.
        if (sortInfoSaver != null && sortInfoSaver.getType().isStatusCompare()) {
            // Slot 0 gives a null target.
            SolvavikInfo slotSolvavik = newSlot > 0 && newSlot <= limitSolvavikList.size() ? SolvavikInfo.Companion.findByIdOrNull(((Number)limitSolvavikList.get(newSlot - 1)).intValue()) : null;
            Reference managerRef = sortInfoSaver.getManagerRef();
            SortSettings sortSettings;
            boolean allowLimit;
            if (managerRef != null && (sortSettings = (SortSettings) managerRef.get()) != null) {
                allowLimit = sortSettings.isLimitSolvavik();
            } else {
                allowLimit = false;
            }
            // When limit solvavik is disabled in the sort settings, the method goes on after
            // setting the target and persists the choice like an unsorted row.
            sortInfoSaver.setAutoTarget(slotSolvavik);
            if (allowLimit) {
                SelectionListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onItemChanged(charRow);
                }
                return;
            }
        }
        CacheImageView[] solvavikImages = getLimitSolvavikImages();
        // Clearing a selection deletes the provider row, redraws the previous entry in its off
        // state and lights the head. selectedSlot is nonzero here, since a tap equal to it
        // returned earlier.
        if (newSlot == 0) {
            Context context = (contextRef == null) ? null : contextRef.get();
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.delete(MySetContentProvider.limitSolvavikUri, "No = " + no, null);
                }
            }
            SolvavikInfo solvavik = SolvavikInfo.Companion.findByIdOrNull(((Number)limitSolvavikList.get(this.selectedSlot - 1)).intValue());
            if (solvavik != null) {
                solvavikImages[this.selectedSlot].setImageResource(solvavik.getIconRes(true));
            }
            getLimitSolvavikImage0().setImageResource(R.drawable.head_on);
            SelectionListener listener = listenerRef.get();
            if (listener != null) {
                HashMap<String, Integer> map = listener.getLimitSolvavikMap();
                if (map != null) {
                    map.remove(no);
                }
            }
        } else {
            SolvavikInfo.Companion companion = SolvavikInfo.Companion;
            SolvavikInfo solvavik = companion.findByIdOrNull(((Number)limitSolvavikList.get(newSlot - 1)).intValue());
            if (solvavik != null) {
                ContentValues values = new ContentValues();
                // The number is stored as an int here, with the solvavik's id as the value.
                values.put("No", Integer.valueOf(CommonUtils.parseIntSafe(no)));
                values.put("limitkakusei", Integer.valueOf(solvavik.getIdValue()));
                Context context = contextRef == null ? null : contextRef.get();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.insert(MySetContentProvider.limitSolvavikUri, values);
                    }
                }
                // Only the previously lit image and the new one are redrawn. The old one is the
                // head image when selectedSlot is 0, and an entry drawn in its off state
                // otherwise.
                int previousSlot = this.selectedSlot;
                if (previousSlot == 0) {
                    solvavikImages[0].setImageResource(R.drawable.head_off);
                } else {
                    SolvavikInfo previousSolvavik = companion.findByIdOrNull(((Number)limitSolvavikList.get(previousSlot - 1)).intValue());
                    if (previousSolvavik != null) {
                        solvavikImages[this.selectedSlot].setImageResource(previousSolvavik.getIconRes(true));
                    }
                }
                // getIconRes(false) draws the entry lit, matching bindItem's off flag for the
                // selected slot.
                solvavikImages[newSlot].setImageResource(solvavik.getIconRes(false));
                SelectionListener listener = listenerRef.get();
                if (listener != null) {
                    HashMap<String, Integer> map = listener.getLimitSolvavikMap();
                    if (map != null) {
                        map.put(no, solvavik.getIdValue());
                    }
                }
            }
        }
        // The new slot is recorded last, because the redraw above needed the old value.
        this.selectedSlot = newSlot;
    }

    /**
     * Keeps, in their original order, only the ids that findByIdOrNull resolves, which is the same
     * numbering bindItem uses for slots.
     */
    private static List<Number> resolvedLimitIds(List list) {
        List<Number> result = new ArrayList<>();
        for (Number number : (List<Number>) list) {
            if (SolvavikInfo.Companion.findByIdOrNull(number.intValue()) != null) {
                result.add(number);
            }
        }
        return result;
    }

    public final CacheImageView getK1Image() {
        CacheImageView imageView = binding.imageTenth;
        return imageView;
    }

    /**
     * Handles a tap on one of the two synchro images. Nothing happens without a numeric row
     * number, a numeric tag or a selected solvavik, or when the tap matches the current state.
     * Active synchro is reported through onLimitReached. Otherwise the new state is written for
     * every number in the transform chain, so all forms of the character share it.
     */
    public final void onSynchroSlotClick(View v) {
        CharRow charRow = (itemRef == null) ? null : itemRef.get();
        if (charRow == null) {
            return;
        }
        String no = charRow.getString(CharQueryBuilder.Column.no);
        if (no == null) {
            return;
        }
        Integer noValue = StringsKt.toIntOrNull(no);
        if (noValue == null) {
            return;
        }
        Integer tagValue = StringsKt.toIntOrNull(v.getTag().toString());
        if (tagValue == null) {
            return;
        }
        int tag = tagValue;
        // Tag 1 asks for on and tag 0 for off. For example, with synchro already on, a tap on the
        // second image returns here.
        if (tag == (synchroOn ? 1 : 0)) {
            return;
        }
        SolvavikInfo targetSolvavik2 = selectedSolvavik;
        if (targetSolvavik2 == null) {
            return;
        }
        if (synchroActive) {
            SelectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onLimitReached();
            }
            return;
        }
        boolean on = tag == 1;
        synchroOn = on;
        SolvavikInfo solvavik = on ? targetSolvavik2 : null;
        // On stores the selected solvavik's level, and off leaves null, which turns each write
        // into a delete.
        Integer newValue = solvavik == null ? null : Integer.valueOf(solvavik.getLevel());
        String cc = tfFlow;
        List flow = null;
        if (cc != null) {
            List parsed = ExtensionsKt.parseIntList(cc);
            if (parsed != null) {
                flow = CollectionsKt.toMutableList((Collection) parsed);
            }
        }
        if (flow == null) {
            flow = new ArrayList();
        }
        // When tfflow is missing or yields no numbers, only the row's own number is written.
        if (flow.isEmpty()) {
            ExtensionsKt.addToList(flow, noValue);
        }
        Context context = contextRef == null ? null : contextRef.get();
        if (context != null) {
            for (Number number : (List<Number>) flow) {
                int n2 = number.intValue();
                // Turning synchro on inserts the solvavik level for each number, and turning it off
                // deletes each number's row.
                if (newValue != null) {
                    ContentValues values = new ContentValues();
                    values.put("No", Integer.valueOf(n2));
                    values.put("solvavik", newValue);
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.insert(MySetContentProvider.synchroSolvavikUri, values);
                    }
                    continue;
                }
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.delete(MySetContentProvider.synchroSolvavikUri, "No = " + n2, null);
                }
            }
            // The redraw and the listener call happen only while the context is still reachable.
            updateSynchroImages();
            SelectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSolvavikChanged(charRow, targetSolvavik2, on);
            }
        }
    }

    public final TextView getK10Num() {
        TextView textView = binding.textSecond;
        return textView;
    }

    public final CacheImageView getK10Image() {
        CacheImageView imageView = binding.imageEleventh;
        return imageView;
    }

    /**
     * Asks the listener to open the origin form found in bindItem. It does nothing in read-only
     * mode or when the row is its own origin.
     */
    public final void onTransFormClick() {
        if (readOnly) return;
        String target = transFormTarget;
        if (target == null) {
            return;
        }
        SelectionListener listener = listenerRef.get();
        if (listener != null) {
            listener.openTransForm(target);
        }
    }

    public final TextView getK1Num() {
        TextView textView = binding.textThird;
        return textView;
    }

    /**
     * Stores the stage, then writes HP, attack and cure. The stat the active sort ranks by shows
     * the sort's rounded score in blue, and the other two come from the stage's columns in the
     * stage's text colour. Without a context nothing is stored. If the row is gone or a needed
     * column is null, it returns before any label changes.
     */
    public final void applyMaxLv(MaxLevel setMaxLv) {
        CharQueryBuilder.Column columnName;
        Integer n;
        Context context = (contextRef == null) ? null : contextRef.get();
        if (context == null) {
            return;
        }
        maxLvMode = setMaxLv;
        CharRow charRow = (itemRef == null) ? null : itemRef.get();
        Integer n3 = charRow == null ? null : charRow.getInteger(CharQueryBuilder.Column.maxlv2);
        int lv2 = n3 == null ? 0 : n3.intValue();
        charRow = (itemRef == null) ? null : itemRef.get();
        Integer n2 = charRow == null ? null : charRow.getInteger(CharQueryBuilder.Column.maxlv);
        int lv = n2 == null ? 0 : n2.intValue();
        // A row without a real limit-over is forced to normalMax. For example, maxlv 90 and maxlv2
        // 90 read the plain columns even when limitOver1 was requested.
        if (lv2 <= lv) {
            maxLvMode = MaxLevel.normalMax;
        }

        SortParam sortInfoValue = SortParam.none;
        double hp = 0.0;
        double attack = 0.0;
        double cure = 0.0;

        charRow = (itemRef == null) ? null : itemRef.get();
        SortInfoSaver sortInfoSaver = charRow == null ? null : charRow.getCharFunction();
        if (sortInfoSaver != null) {
            // When resolveEntry gives null, no stat counts as the sort column and all three come
            // from the stage's columns.
            SortInfoSaver.SortInfoData data = sortInfoSaver.resolveEntry();
            if (data != null) {
                sortInfoValue = sortInfoSaver.getType();

                switch(sortInfoValue){
                    case hp:
                        // Math.rint rounds halves to the even neighbour, so a score of 12.5 shows
                        // as 12 and 13.5 as 14.
                        hp = Math.rint(data.getScore());
                        break;
                    case attack:
                        attack = Math.rint(data.getScore());
                        break;
                    case cure:
                        cure = Math.rint(data.getScore());
                        break;
                    default:
                        break;
                }
            }
        }

        if (sortInfoValue != SortParam.hp) {
            // normalMax reads the base column, and limitOver1 and limitOver2 read the second and
            // third status columns. The same mapping repeats for attack and cure.
            switch (maxLvMode) {
                case normalMax:
                    columnName = CharQueryBuilder.Column.hp;
                    break;
                case limitOver1:
                    columnName = CharQueryBuilder.Column.status2hp;
                    break;
                case limitOver2:
                    columnName = CharQueryBuilder.Column.status3hp;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            charRow = (itemRef == null) ? null : itemRef.get();
            if (charRow == null) {
                return;
            }
            n = charRow.getInteger(columnName);
            if (n == null) {
                return;
            }
            hp = n.intValue();
        }
        if (sortInfoValue != SortParam.attack) {
            switch (maxLvMode) {
                case normalMax:
                    columnName = CharQueryBuilder.Column.attack;
                    break;
                case limitOver1:
                    columnName = CharQueryBuilder.Column.status2attack;
                    break;
                case limitOver2:
                    columnName = CharQueryBuilder.Column.status3attack;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            charRow = (itemRef == null) ? null : itemRef.get();
            if (charRow == null) {
                return;
            }
            n = charRow.getInteger(columnName);
            if (n == null) {
                return;
            }
            attack = n.intValue();
        }
        if (sortInfoValue != SortParam.cure) {
            switch (maxLvMode) {
                case normalMax:
                    columnName = CharQueryBuilder.Column.cure;
                    break;
                case limitOver1:
                    columnName = CharQueryBuilder.Column.status2cure;
                    break;
                case limitOver2:
                    columnName = CharQueryBuilder.Column.status3cure;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            charRow = (itemRef == null) ? null : itemRef.get();
            if (charRow == null) {
                return;
            }
            n = charRow.getInteger(columnName);
            if (n == null) {
                return;
            }
            cure = n.intValue();
        }
        SortParam[] labelArray = new SortParam[]{SortParam.hp, SortParam.attack, SortParam.cure};
        Double[] scoreArray = new Double[]{hp, attack, cure};
        TextView[] textViewArray = new TextView[]{getMonsterHp(), getMonsterPower(), getMonsterCure()};
        for (int index = 0; index < 3; index++) {
            TextView label = textViewArray[index];
            label.setText(CommonUtils.numberFormat.format(scoreArray[index].doubleValue()));
            // The sorted stat always shows in blue, whatever the stage.
            label.setTextColor(ContextCompat.getColor(context, labelArray[index] == sortInfoValue ? R.color.blue_baby : maxLvMode.getTextRes()));
        }
    }

    public final CacheImageView getK2Image() {
        CacheImageView imageView = binding.imageTwelfth;
        return imageView;
    }

    public final TextView getK2Num() {
        TextView textView = binding.textFourth;
        return textView;
    }

    /**
     * Redraws both synchro images from synchroOn, and does nothing until bindSynchroSolvavik has
     * found a solvavik. getIconRes takes an off flag, so the solvavik icon is drawn lit while
     * synchro is on.
     */
    public final void updateSynchroImages() {
        SolvavikInfo solvavik = selectedSolvavik;
        if (solvavik == null) {
            return;
        }
        int synchroImage = synchroOn ? R.drawable.reverse_off : R.drawable.reverse_on;
        binding.imageFortyThird.setImageResource(synchroImage);
        int secondaryImage = solvavik.getIconRes(!synchroOn);
        binding.imageFortyFourth.setImageResource(secondaryImage);
    }

    public final CacheImageView getK3Image() {
        CacheImageView imageView = binding.imageThirteenth;
        return imageView;
    }

    public final TextView getK3Num() {
        TextView textView = binding.textFifth;
        return textView;
    }

    /**
     * Holds the listener interface that the holder calls back into.
     */
    public static final class Companion {

        private Companion() {}

        /**
         * Implemented by the list's host. The holder keeps only a weak reference to it, so
         * something else must keep it alive for taps to have any effect.
         */
        public static interface SelectionListener {

            /**
             * Called after a tap sets a max-type sort's auto target while limit solvavik is
             * enabled.
             */
            void onItemChanged(CharRow row);

            /**
             * Called instead of cycling the stage when a status sort is active.
             */
            void onLimitTapped();

            /**
             * Called after the synchro rows have been written, with the selected solvavik and the
             * new state.
             */
            void onSolvavikChanged(CharRow row, SolvavikInfo solvavik, boolean on);

            void openTransForm(String no);

            /**
             * Called when a saved limit-solvavik value or an active synchro id blocks a change.
             */
            void onLimitReached();

            /**
             * Maps a row number to its stage. Only limitOver1 and limitOver2 are stored, and
             * bindItem reads a missing entry as normalMax.
             */
            HashMap<String, MaxLevel> getLimitMap();

            /**
             * A non-null result shows the marker text in bindItem.
             */
            BattleSkill findCharacter(String no);


            /**
             * A non-null result locks the row's limit-solvavik selection.
             */
            Integer findLimitSolvavikValue(String no);

            /**
             * Maps a row number to the chosen solvavik id. bindItem reads it and
             * onSolvavikSlotClick updates it.
             */
            HashMap<String, Integer> getLimitSolvavikMap();


            /**
             * A non-null result is used as the synchro level and marks synchro as active.
             */
            Integer lookupSynchroId(int no);


            Integer lookupSynchroSolvavikValue(int no);

        }


    }

    private static final void postTransFormEvent(CharSelectViewHolder holder, View v) {
        // A tap on the row posts the same event as onItemClicked.
        SelectedItemHolder eventData = new SelectedItemHolder((holder.itemRef == null) ? null :
                holder.itemRef.get());
        EventBus.getDefault().post(eventData);
    }

    private static final boolean postLongClickEvent(CharSelectViewHolder holder, View v) {
        // Returning true consumes the long press, so no click follows it.
        ItemHolder eventData = new ItemHolder((holder.itemRef == null) ? null :
                holder.itemRef.get());
        EventBus.getDefault().post(eventData);
        return true;
    }

    private static final void onTransFormButtonClick(CharSelectViewHolder holder, View v) {
        holder.onTransFormClick();
    }

    private static final void onLimitSpaceClick(CharSelectViewHolder holder, View v) {
        holder.toggleLimit();
    }

    private static final void onSolvavikClick(CharSelectViewHolder holder, View v) {
        holder.onSolvavikSlotClick(v);
    }
    private static final void onSynchroClick(CharSelectViewHolder holder, View v) {
        holder.onSynchroSlotClick(v);
    }

}
