/*
 * Runs a choice dialog over copies of the given items and reports the outcome on the default
 * EventBus as a TagEvent carrying the dialog's tag. The constructor copies each item, so the
 * adapter edits the copies while the caller's list stays as the baseline. confirm compares each
 * original with the copy at the same index, and close reports no change. attachView must run
 * first, because it builds the adapter that getAdapter, clearSelection and the view rely on.
 */
package app.choice;

import android.content.Context;

import com.teltatec.damage2.fragment.multiple_choice_dialog.SimpleMultipleChoiceDialogAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public class ChoiceDialogPresenter implements ChoicePresenter {
    public BaseItemAdapter adapter;
    private final List<? extends Item> dataList;
    private final List<Item> items;
    private final String tag;
    private final String title;
    private WeakReference<ChoiceView> viewRef;

    public ChoiceDialogPresenter(String str, List<? extends Item> list, String str2) {
        this.title = str;
        this.dataList = list;
        this.tag = str2;
        Iterable<? extends Item> iterable = list;
        // Pre-sizes the list to the input's size, or to 10 if the iterable is not a Collection.
        ArrayList<Item> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<? extends Item> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().copy());
        }
        this.items = arrayList;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    public final BaseItemAdapter getAdapter() {
        BaseItemAdapter baseItemAdapter = this.adapter;
        if (baseItemAdapter != null) {
            return baseItemAdapter;
        }
        // Reached when attachView has not yet run, and throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setAdapter(BaseItemAdapter baseItemAdapter) {
        this.adapter = baseItemAdapter;
    }

    @Override
    public void attachView(ChoiceView choiceView) {
        this.viewRef = ExtensionsKt.weakReferenceOf(choiceView);
        populateAdapter(choiceView.getViewContext());
        choiceView.setTitle(this.title);
        choiceView.setAdapter(getAdapter());
    }

    /**
     * Subclasses override this to supply another adapter; it must call setAdapter, because
     * attachView reads the adapter right after.
     */
    protected void populateAdapter(Context context) {
        setAdapter(new SimpleMultipleChoiceDialogAdapter(context, this.items));
    }

    @Override
    public void close() {
        EventBus.getDefault().post(new TagEvent(this.tag, false));
    }

    @Override
    public void clearSelection() {
        getAdapter().clearAllSelections();
    }

    // Applies the edited copies back to the originals and reports whether anything changed.
    @Override
    public void confirm() {
        // Pairing by index holds because items was built with one copy per element of dataList, in
        // the same order.
        int size = this.dataList.size();
        boolean z = false;
        for (int i = 0; i < size; i++) {
            Item item = this.dataList.get(i);
            Item item2 = this.items.get(i);
            boolean z2;
            if ((item instanceof MultiSelectItem) && (item2 instanceof MultiSelectItem)) {
                z2 = ((MultiSelectItem) item).hasChangedFrom((MultiSelectItem) item2);
            } else {
                z2 = item.isChangedFrom(item2);
            }
            // Once any pair differs the result stays true, but the loop still visits every item.
            if (z2) {
                z = z2;
            }
        }
        EventBus.getDefault().post(new TagEvent(this.tag, z));
    }
}
