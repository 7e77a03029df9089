/*
 * Shows a list of DungeonBattleEntry items in a RecyclerView and mixes two row kinds: floor rows
 * that show only a title, and selectable enemy rows that show images, stats and up to six
 * damage-effect labels. getItemViewType picks the kind from isUnnumbered. createHolder turns that
 * code back into an ItemType and inflates the matching binding. bindItem then passes the entry to
 * that holder's bind. Enemy rows read the adapter's selected ids to colour themselves, and they
 * hand their image views to ImageLoader through createImageView.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRecordBinding;
import app.binding.SingleTextBinding2;
import app.common.CacheViewFactory;
import app.common.ExtensionsKt;
import app.common.IdProvider;
import app.damage.DungeonBattleEntry;
import app.effects.EffectGroup;
import app.effects.EffectItem;
import kotlin.UninitializedPropertyAccessException;
import app.monster.SlotType;
import app.selection.SelectionAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CardListAdapter extends SelectionAdapter {

    // ItemType列挙型の定義
    private enum ItemType implements IdProvider {
        /**
         * The numbers are the RecyclerView view-type codes that getLevel returns. Floor is also
         * the kind used when createHolder gets a code that maps to no constant.
         */
        floor(0),
        enemy(1);

        // Companion オブジェクトの定義 (static メンバーのエミュレーション)
        public static final Companion Companion = new Companion();

        private final int value;

        // コンストラクタ (private constructor)
        ItemType(int i) {
            this.value = i;
        }

        @Override // IdProvider インターフェースからのオーバーライド
        public int getLevel() {
            return this.value;
        }

        // Companion オブジェクトクラス
        public static final class Companion implements EnumLookup {
            private Companion() {
                // コンストラクタは private
            }

            // EnumLookup の getColumnType プロパティのオーバーライド
            @Override
            public ItemType[] getColumnType() {
                // values() は、すべての ItemType 要素を含む配列を返します
                return ItemType.values();
            }

            @Override
            public ItemType findByValue(Integer value) {
                return (ItemType) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // ここでレイアウトマネージャを設定
        Context context = getAttachedContext();
         // A LinearLayoutManager built from only a context uses vertical orientation, so the rows
         // stack from top to bottom.
         LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Tells RecyclerView that changes to the adapter's content never change the RecyclerView's
        // own size, so item updates don't force the list itself to be measured again.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * The base adapter gets a new ArrayList copy of dataList, so later additions to or removals
     * from the caller's list don't reach the adapter.
     */
    public CardListAdapter(List dataList) {
        // 親コンストラクタの呼び出し
        // モード: single, 初期データ: dataList (可変リストにコピー)
        super(
                SelectionAdapter.SelectionMode.single, // 選択モードを Enum で指定
                new ArrayList(dataList) // データリストを可変リストに変換
        );
    }

    @Override
    public SelectionAdapter.SelectionHolder createHolder(
            ViewGroup parent,
            int viewType) {

         LayoutInflater inflater =
                LayoutInflater.from(getAttachedContext());

        // viewType に応じて ViewHolder の実装クラスを返す
        ItemType type = ItemType.Companion.findByValue(viewType);
        // Any view-type code without a matching ItemType falls back to a floor row.
        if(type == null) type = ItemType.floor;

        return switch(type) {
            case floor -> {
                 // attachToParent is false because RecyclerView adds each holder's root view to
                 // the parent itself.
                 SingleTextBinding2 binding =
                        SingleTextBinding2.inflate(
                                inflater,
                                parent,
                                false);
                yield new FloorViewHolder(binding);
            }
            case enemy -> {
                 ItemRecordBinding binding =
                        ItemRecordBinding.inflate(inflater,
                                parent,
                                false);
                yield new EnemyViewHolder(binding);
            }
        };
    }

    @Override
    public void bindItem(
            SelectionAdapter.SelectionHolder holder,
            int position) {
         // getOrNull turns a position outside the item list into null, so binding that position is
         // skipped instead of throwing.
         DungeonBattleEntry item =
                (DungeonBattleEntry) getOrNull(getItems(), position);
        if(item == null) return;

            // Floor ViewHolder の場合
        if (holder instanceof FloorViewHolder) {
            // holder は FloorViewHolder にキャストできることが保証されている
             FloorViewHolder floorHolder = (FloorViewHolder) holder;
             DungeonBattleEntry entry = item;
            floorHolder.bind(entry);
        }
        // Enemy ViewHolder の場合
        else if (holder instanceof EnemyViewHolder) {
             EnemyViewHolder enemyHolder = (EnemyViewHolder) holder;
             DungeonBattleEntry entry = item;

            // 選択状態チェック
             boolean selected = getSelectedIds().contains(entry.getDungeonId());

             enemyHolder.bind(
                    entry,
                    selected,
                    getAttachedContext()
            );
        }
    }

    @Override
    public int getItemCount() {
        // アダプターのアイテムリストのサイズを返す
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // isUnnumbered() が true なら ItemType.floor を、それ以外なら ItemType.enemy を返す
         DungeonBattleEntry entry =
           (DungeonBattleEntry) getItems().get(position);
         // For example, an unnumbered entry gives floor (code 0) and any other entry gives enemy
         // (code 1).
         boolean isEnemy = !entry.isUnnumbered();
         ItemType viewType =
                isEnemy ? ItemType.enemy : ItemType.floor;
        return viewType.getLevel();
    }

    // 範囲外のインデックスなら null を返す
    private static Object getOrNull(List list, int index) {
        // With a list of size 3, index 0 to 2 returns the element, and -1 or 3 returns null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    // --- FloorViewHolder ---
    public static final class FloorViewHolder
            extends SelectionAdapter.SelectionHolder {
        private final SingleTextBinding2 binding;

        // コンストラクタ (データバインディング対応)
        public FloorViewHolder(SingleTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // --- フィールドと計算プロパティ ---

        // stableId: 固定値 9999 (9999L)
        @Override
        public long getStableId() {
            // Every floor row reports the same stable id, 9999.
            return 9999L;
        }

        // isSelectable: 常に false
        @Override
        public boolean isSelectable() {
            // Floor rows can't be selected, so only enemy rows take part in selection.
            return false;
        }

        // --- 関数 ---

        // bind 関数
        public void bind(DungeonBattleEntry data) {

            // textLabel に data.getTitle() を設定
            binding.textLabel.setText(
                    data.getTitle());
        }
    }
    // --- EnemyViewHolder ---
    public static final class EnemyViewHolder extends SelectionAdapter.SelectionHolder implements CacheViewFactory {
        private final ItemRecordBinding binding;
        // DungeonBattleEntryの変数
        // dataは非Nullなので、初期化後に値が保証される必要があります (lateinit相当)
        public DungeonBattleEntry data;

        // コンストラクタ (データバインディング対応)
        public EnemyViewHolder(ItemRecordBinding binding) {
            // 親クラスのコンストラクタ呼び出し
            super(binding.getRoot());
            // プロパティ val の初期化
            this.binding = binding;
        }

        @Override
        public CacheImageView createImageView(SlotType elementType) {
             // Maps each slot type to one of the row's image views: main to imageSecond, sub to
             // imageThird and third to imageIcon. bind passes this holder to
             // ImageLoader.bindElements, which uses it as the factory.
             return switch(elementType) {
                case main ->
                    binding.imageSecond;

                case sub ->
                    binding.imageThird;

                case third ->
                    binding.imageIcon;

            };
        }

        @Override
        public long getStableId() {
            // getData throws UninitializedPropertyAccessException until bind has set data, so this
            // id can be read only after a bind that got past the number check.
            return this.getData().getId();
        }

        @Override
        public boolean isSelectable() {
            return true;
        }

        @Override
        public void updateSelection(boolean selected) {
             // The selected state is shown by switching the title label's background between two
             // colour resources.
             TextView back = binding.labelThree;
            ExtensionsKt.setBackgroundColorRes(
                    back,
                   selected ?
                           R.color.my_card_check_back:
                            R.color.card_item_back);

        }

        public final DungeonBattleEntry getData() {
            if(data == null) throw new UninitializedPropertyAccessException("data");
            return data;
        }

        // --- 関数 ---
        // bind 関数
        public void bind(DungeonBattleEntry data, boolean selected, Context context) {
            String no =
                    data.getNo();
            // When the entry has no number, bind returns before setData. The holder then keeps its
            // previous data, images, texts and selection colour.
            if (no == null) {
                return;
            }

            setData(data);
            binding.labelThree.setText(data.getTitle());
            CacheImageView imageFirst =
                    binding.imageFirst;
            imageFirst.setTag(no);


            ImageLoader.display(no, imageFirst, context, true, null);


            Map params = data.getParams();


            ImageLoader.bindElements(
                    params,
                    false,
                    this
            );

            List typeList = data.getTypeList();


            ImageLoader.bindTypeImages(
                    typeList,
                    this.binding.imageFourth,
                    this.binding.imageFifth,
                    this.binding.imageSixth,
                    null
            );

            NumberFormat numberFormat = NumberFormat.getInstance();
            TextView label =
                    this.binding.labelTwo;
            StringBuilder text
                    = new StringBuilder().append("HP : ");


            // NumberFormat.getInstance groups digits by the default locale. For example, a limit
            // of 12345 shows as "HP : 12,345" under an English locale.
            label.setText(text.append(numberFormat.format(data.getLimit())).toString());


            label = this.binding.labelOne;
            text
                    = new StringBuilder().append("防御 : ");


            // The defence label uses the value from getTimeLimit, formatted the same way.
            label.setText(text.append(numberFormat.format(data.getTimeLimit())).toString());

            EffectGroup damageInfo = data.getDamageInfo();
            String info = "軽減能力: ";
            if(damageInfo != null) {
                String summary = damageInfo.buildSummary();
                if(summary != null){
                    info += summary;
                }
            }

            // If the entry has no damage info, or its summary is null, the label shows only the
            // prefix.
            this.binding.labelFour.setText(info);
            AutoShrinkTextView[] textViews = new AutoShrinkTextView[]{binding.textFirst,
                    binding.textSecond,
                    binding.textThird,
                    binding.textFourth,
                    binding.textFifth,
                    binding.textSixth};
            List displayItems = Arrays.asList(textViews);
            int displayCount = displayItems.size();
            int endIndex =
                    displayCount - 1;
            // Part items come first and enabled items after them. This is the order in which they
            // fill the six text slots.
            List damageItems = new ArrayList();
            EffectGroup dateGroup
                    = data.getDamageInfo();
            if (dateGroup != null) {
                damageItems.addAll(dateGroup.getPartItems());
                damageItems.addAll(dateGroup.getEnabledItems());
            }

            int colorItemCount = displayItems.size();
            int filledItemCount = 0;
            for (int index = 0; index < colorItemCount; index++) {

                TextView view = (AutoShrinkTextView) displayItems.get(index);
                Object item = getOrNull(damageItems, index);

                if(item == null) {
                    view.setText(null);
                } else {
                    filledItemCount += 1;
                    String suffix = "";
                    // 最後の欄で、まだ表示しきれない項目が残っていれば「等」を付ける
                    if((index == endIndex) &&
                    getOrNull(damageItems, endIndex + 1) != null)
                        suffix = "等";

                    EffectItem effectItem = (EffectItem) item;
                    String itemStr = "・" + effectItem.getLabel() + suffix;
                    view.setText(itemStr);
                    // An item with its first option set is drawn in red, and all others use the
                    // normal label colour.
                    ExtensionsKt.setTextColorRes(view,
                            effectItem.hasFirstOption() ?
                                    R.color.red :
                                    R.color.card_item_label);
                }
            }


            // layoutFirst shows once 3 or more slots are filled, and layoutSecond once 5 or more
            // are. For example, 4 items leave layoutFirst visible and layoutSecond gone, and 2
            // items hide both.
            this.binding.layoutSecond.setVisibility(
                    filledItemCount >= 5 ? View.VISIBLE : View.GONE);
            this.binding.layoutFirst.setVisibility(
                    filledItemCount < 3 ? View.GONE : View.VISIBLE);
            // The selection colour is applied last, after the row's content has been set.
            this.updateSelection(selected);
        }

        public final void setData(DungeonBattleEntry data) {
            this.data = data;
        }
    }
}
