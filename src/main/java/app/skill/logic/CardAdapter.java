/*
 * Backs a RecyclerView grid of ListItem cards described by a SelectionConfig. onCreateViewHolder
 * picks a layout by ItemMode and sizes each row, bind draws the icon and count text, and each
 * CardViewHolder turns a click into changes on the shared dataList plus an EventBus event. The
 * adapter holds the context and the config only through weak references, so a collected config
 * makes getItemCount return 0. A private EventBus, made on attach and registered to this adapter,
 * is handed weakly to holders, which post EnemyData on it so notifyRequestReload calls
 * notifyDataSetChanged; the other events go to EventBus.getDefault().
 */
package app.skill.logic;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ExtensionsKt;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CardAdapter extends RecyclerView.Adapter {

    public CardAdapter(Context context, SelectionConfig selectionConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionConfig, "param");
        // Both references are weak, so the adapter does not keep the context or the config alive,
        // and each use below rereads them and has to cope with null.
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
        this.paramRef = ExtensionsKt.weakReferenceOf(selectionConfig);
        // Row height used when the config gives no row count.
        this.itemHeightRes = R.dimen.gridRowHeight;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SelectionConfig selectionConfig;
        ItemMode itemModeMode;
        selectionConfig = (SelectionConfig) this.paramRef.get();
        // A missing config or mode falls back to simple, which inflates card_item.
        if (selectionConfig == null || selectionConfig.getMode() == null) {
            itemModeMode = ItemMode.simple;

        } else {
            itemModeMode = selectionConfig.getMode();
        }
        // onOff, positionSelect and simple share card_item; only withValueOnlyMinus inflates
        // card_item_minus.
        int itemId = switch (itemModeMode) {
            case onOff, positionSelect, simple -> R.layout.card_item;
            case withValueOnlyMinus -> R.layout.card_item_minus;
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
        LayoutInflater layoutInflater = LayoutInflater.from((Context) this.contextRef.get());
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the inflated root gets layout params from it.
        View inflate = layoutInflater.inflate(itemId, viewGroup, false);
        SelectionConfig selectionConfig2 = (SelectionConfig) paramRef.get();
        // unit works as a flag: it stays null only when no row count is set, which selects the
        // fixed-height branch below.
        kotlin.Unit unit = null;
        Number rowCount = selectionConfig2 == null ? null : selectionConfig2.getRowCount();

        if (rowCount != null) {
            int iIntValue = rowCount.intValue();
            // With a row count, each card gets an equal share of the parent's current measured
            // height, for example a parent measured at 900 px with rowCount 3 gives 300 px rows.
            int params = viewGroup.getMeasuredHeight() / iIntValue;
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.height = params;
            inflate.setLayoutParams(layoutParams);
            kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
            unit = unit2;
        }
        if (unit == null) {
            // no row count: fall back to the fixed item height
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            Context it = (Context) this.contextRef.get();
            int height = 0;
            if (it != null) {
                Resources resources = it.getResources();
                if (resources != null) {
                    height = resources.getDimensionPixelSize(itemHeightRes);
                }
            }
            // height stays 0 when the context or its resources are gone.
            layoutParams.height = height;
            inflate.setLayoutParams(layoutParams);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
        SelectionConfig selectionConfig3 = (SelectionConfig) paramRef.get();
        EventBus eventBus = this.eventBus;
        // The holder keeps the config strongly and the bus weakly; before the first attach
        // eventBus is null, so holders created then get no bus and skip their EnemyData reload
        // posts.
        return new CardViewHolder(inflate, selectionConfig3, eventBus != null ? ExtensionsKt.weakReferenceOf(eventBus) : null);
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only creates CardViewHolder, so the cast holds for holders made by
        // this adapter.
        bindHolder((CardViewHolder) holder, i);
    }
    @Override
    public int getItemCount() {
        SelectionConfig selectionConfig = (SelectionConfig) this.paramRef.get();
        if (selectionConfig == null) {
            return 0;
        }

        // The count follows the live dataList, so items removed by withValueOnlyMinus clicks drop
        // out once a reload runs.
        List<ListItem> dataList = selectionConfig.getDataList();
        return dataList.size();
    }
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        /**
         * The adapter's private bus at holder creation, or null if the adapter was not attached
         * yet.
         */
        private final WeakReference busRef;
        /**
         * Held strongly and shared with the adapter, so changes this holder makes to its dataList
         * are what the adapter shows on the next bind.
         */
        private final SelectionConfig param;
        private WeakReference<TextView> textRef;
        private WeakReference<CacheImageView> imageRef;
        private WeakReference<View> buttonRef;

        public CardViewHolder(View view, SelectionConfig selectionConfig, WeakReference weakReference) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            this.param = selectionConfig;
            this.busRef = weakReference;
            WeakReference<View> weakReferenceOf = null;
            View viewFindViewById = view.findViewById(R.id.iconView);
            // The instanceof check leaves imageRef null when the icon view is missing or not a
            // CacheImageView; every use checks for that.
            CacheImageView cacheImageView = viewFindViewById instanceof CacheImageView ? (CacheImageView) viewFindViewById : null;
            this.imageRef = cacheImageView != null ? ExtensionsKt.weakReferenceOf(cacheImageView) : null;
            View viewFindViewById2 = view.findViewById(R.id.textView);
            TextView textView = viewFindViewById2 instanceof TextView ? (TextView) viewFindViewById2 : null;
            this.textRef = textView != null ? ExtensionsKt.weakReferenceOf(textView) : null;
            View viewFindViewById3 = view.findViewById(R.id.rootLayout);
            // weakReferenceOf is still null here, so buttonRef is null when the layout has no
            // rootLayout.
            this.buttonRef = viewFindViewById3 != null ? ExtensionsKt.weakReferenceOf(viewFindViewById3) : weakReferenceOf;

            WeakReference weakReference2 = this.buttonRef;
            if (weakReference2 != null) {
                View view2 = (View) weakReference2.get();
                if (view2 != null) {
                    // The whole root layout is the click target; the listener forwards through
                    // CardViewHolder__onCreate to onClick.
                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view3) {
                            CardViewHolder.CardViewHolder__onCreate(CardViewHolder.this, view3);
                        }
                    });
                }
            }
        }
        private static final void CardViewHolder__onCreate(CardViewHolder o, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "this$0");
            o.onClick();
        }


        /**
         * Reads the item at the holder's current adapter position and acts by mode; NO_POSITION,
         * as for a holder being removed, makes the click do nothing.
         */
        public final void onClick() {
            SelectionConfig selectionConfig = this.param;
            if (selectionConfig == null) {
               return;
            }
            List<ListItem> dataList = selectionConfig.getDataList();
            int myIndex = getAdapterPosition();
            if (myIndex == RecyclerView.NO_POSITION) {
                return;
            }
            ListItem listItem = dataList.get(myIndex);

            Object objV;
            ItemMode itemModeMode =  this.param.getMode();

            switch (itemModeMode) {

                case simple:

                    // simple changes no state and only reports the click.
                    objV = new SimpleClickEvent(listItem);
                    break;
                case onOff:
                    // onOff flips the item and redraws just this icon at once, the on image when
                    // isOn is true and the off image otherwise, without a rebind.
                    listItem.toggle();
                    Reference reference = imageRef;
                    if (reference != null) {
                        CacheImageView cacheImageViewImageView = (CacheImageView) reference.get();
                        if (cacheImageViewImageView != null) {
                            {
                                int outType =
                                        listItem.isOn()?
                                            listItem.getImageResId():
                                            listItem.getOffImageResId();
                                cacheImageViewImageView.setImageResource(outType);
                            }
                        }
                    }

                    objV = new ToggleEvent(listItem);
                    break;
                case positionSelect:

                    { // 前方の数値判定
                        // Turns on each item whose index is at most the clicked item's stored
                        // position and turns off the rest: clicking position 2 of 5 leaves items 0
                        // to 2 on and 3 to 4 off. The position is the one bind stored, not
                        // getAdapterPosition.
                        int point = listItem.getPosition();
                        List<ListItem> list = this.param.getDataList();
                        int size = list.size();
                        for (int index = 0; index < size; ++index) {
                            ListItem dataValue = list.get(index);
                            if (index <= point) {
                               dataValue.turnOn();
                            } else {
                               dataValue.turnOff();
                           }
                        }

                        Reference reference2 = this.busRef;
                        if (reference2 != null) {
                            EventBus eventBus = (EventBus) reference2.get();
                            if (eventBus != null) {
                                // EnemyData on the private bus makes the adapter rebind all cards
                                // so each icon matches its new state.
                                eventBus.post(new EnemyData());
                            }
                        }

                        EventBus.getDefault().post(new PositionSelectEvent(listItem));
                        // PositionSelectEvent is posted here and the method returns, so the shared
                        // post at the end is skipped for this mode.
                        return;

                    }

                case withValueOnlyMinus:
                    { // マイナス特殊処理
                        int value = listItem.decrementCount();
                        if (value == 0) {
                            this.param.getDataList().remove(listItem);

                            Reference ref = busRef;
                            if (ref != null) {
                                EventBus eventBus = (EventBus) ref.get();
                                if (eventBus != null) {
                                    eventBus.post(new EnemyData());
                                }
                            }

                        } else {
                            Reference ref = textRef;
                            if (ref != null) {
                                final TextView textView = (TextView) ref.get();

                                if (textView != null) {
                                    textView.setText("×　" + value);
                                }
                            }
                        }
                        // ValueEvent is posted in both cases, even for an item just removed.
                        objV = new ValueEvent(listItem);
                        break;
                    }

                default:
                    return;
            }
            // Reached by simple, onOff and withValueOnlyMinus with objV set by their branch.
            EventBus.getDefault().post(objV);
            return;

        }


        /**
         * Stores the bind index on the item with setPosition, which positionSelect clicks read
         * later, then draws the card for the mode. A missing config binds nothing, and a missing
         * image or text view ends the method early.
         */
        public final void bind(int i) {

            SelectionConfig selectionConfig = this.param;
            if (selectionConfig == null) {
               return;
           }
            List<ListItem> mList = selectionConfig.getDataList();

            ListItem listItem = mList.get(i);
            listItem.setPosition(i);

            ItemMode itemModeMode = this.param.getMode();
            WeakReference ref;
            CacheImageView cacheImageViewImageView;

            switch (itemModeMode) {
                case onOff: // fall through
                // onOff and positionSelect both show the on image when isOn is true and the off
                // image otherwise.
                case positionSelect:
                    {
                        int incLineImage;
                        boolean isSelected = listItem.isOn();
                        if (isSelected) {
                            incLineImage = listItem.getImageResId();
                        } else {
                            incLineImage = listItem.getOffImageResId();
                        }
                        ref = imageRef;
                        if (ref == null) {
                            return;
                        }
                        cacheImageViewImageView =  (CacheImageView) ref.get();
                        if (cacheImageViewImageView == null) {
                            return;
                        }
                        cacheImageViewImageView.setImageResource(incLineImage);
                    }
                    break;
                case simple:
                    { // アイコン
                        ref = imageRef;
                        if (ref == null) {
                            return;
                        }
                        cacheImageViewImageView =  (CacheImageView) ref.get();
                        if (cacheImageViewImageView == null) {
                            return;
                        }
                        int icon = listItem.getImageResId();
                        cacheImageViewImageView.setImageResource(icon);
                    }
                    break;
                case withValueOnlyMinus:
                    { // アイコン＋× 数値

                        // Here the icon is optional, so a missing image view still lets the count
                        // text be written.
                        ref = imageRef;
                        if (ref != null) {
                            cacheImageViewImageView = (CacheImageView) ref.get();
                            if (cacheImageViewImageView != null) {
                                int icon = listItem.getImageResId();
                                cacheImageViewImageView.setImageResource(icon);
                            }
                        }
                        ref = textRef;
                        if (ref == null) {
                            return;
                        }
                        TextView textView = (TextView) ref.get();
                        if (textView == null) {
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append("×　");
                        sb.append(listItem.getCount());
                        textView.setText(sb);
                    }
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            kotlin.Unit unit2;
            unit2 = kotlin.Unit.INSTANCE;
            return;
        }
    }

       /**
        * Refills contextRef from the RecyclerView when it was cleared, so inflation after a
        * reattach has a context.
        */
       @Override
       public void onAttachedToRecyclerView(RecyclerView recyclerView) {
           kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
           super.onAttachedToRecyclerView(recyclerView);
           if (this.contextRef.get() == null) {
               this.contextRef = ExtensionsKt.weakReferenceOf(recyclerView.getContext());
           }
           // Each attach makes a fresh bus and registers this adapter, whose @Subscribe method
           // notifyRequestReload is what receives the holders' EnemyData posts.
           eventBus = new EventBus();
           eventBus.register(this);



    }

    /**
     * Unregisters before dropping the bus. contextRef is cleared here and refilled on the next
     * attach.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.contextRef.clear();
        EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        this.eventBus = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Null before the first attach and after each detach.
     */
    private EventBus eventBus;
    private WeakReference contextRef;
    private final WeakReference paramRef;
    private final int itemHeightRes;





    /**
     * No threadMode is given, so it runs on the posting thread; holders post from click handlers
     * on the main thread, where notifyDataSetChanged is called.
     */
    @Subscribe
    public final void notifyRequestReload(EnemyData enemyData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enemyData, "notify");
        notifyDataSetChanged();
    }

    /**
     * onBindViewHolder casts and delegates here; binding itself lives in CardViewHolder.bind.
     */
    public void bindHolder(CardViewHolder cardViewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardViewHolder, "holder");
        cardViewHolder.bind(position);
    }
}
