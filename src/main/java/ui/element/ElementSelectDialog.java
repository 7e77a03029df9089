/*
 * Shows a dialog in which the user picks one element for a monster, previews it in a child
 * MonsterImageFragment and reports the result through a Listener. Factory.create stores the Params
 * and a weakly held listener. onActivityCreated then sizes the window, fills the preview and wires
 * the cancel, reset, positive and element buttons. Element clicks and reset edit selectedElements
 * and set selectionChanged. The positive button reads both to choose between onSelected,
 * onDeselected or no callback before dismissing. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package ui.element;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.binding.ElementSelectBinding;
import app.common.Element;
import app.common.ExtensionsKt;
import app.monster.MonsterImageFragment;
import app.monster.SlotType;

import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ElementSelectDialog extends DialogFragment {

    /**
     * Input for one dialog: index is echoed back to the listener and nowElements is the map first
     * shown. relatedElements decides which extra slots a pick fills and whether reset is offered.
     * selectableElements lists the elements whose buttons get enabled.
     */
    public static final class Params {
        private final int index;
        private final String label;
        private final Map nowElements;
        private final Map relatedElements;
        private final boolean readOnly;
        private final List selectableElements;

        public Params(int index, String label, Map nowElementList, Map relatedElements, boolean readOnly, List selectableElementList) {
            Intrinsics.checkNotNullParameter(nowElementList, "nowElementList");
            Intrinsics.checkNotNullParameter(selectableElementList, "selectableElementList");
            this.index = index;
            this.label = label;
            this.nowElements = nowElementList;
            this.relatedElements = relatedElements;
            this.readOnly = readOnly;
            this.selectableElements = selectableElementList;
        }

        public final Map getRelatedElements() {
            return this.relatedElements;
        }

        public final String getLabel() {
            return this.label;
        }

        public final Map getNowElements() {
            return this.nowElements;
        }

        public final List getSelectableElements() {
            return this.selectableElements;
        }

        public final int getIndex() {
            return this.index;
        }

        public final boolean isReadOnly() {
            return this.readOnly;
        }
    }

    /**
     * Both callbacks receive the index from Params, or 0 when the dialog holds no params.
     */
    public interface Listener {
        void onSelected(int index, Map elements);

        void onDeselected(int index);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Params and listener live only in fields and the arguments bundle is empty, so an
         * instance re-created by the framework has null params and dismisses itself in
         * onActivityCreated. The listener is reached through a weak reference; once it is
         * collected, no callback is made.
         */
        public final ElementSelectDialog create(Params params, Listener listener) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(listener, "listener");
            ElementSelectDialog elementSelectDialog = new ElementSelectDialog();
            elementSelectDialog.setParams(params);
            elementSelectDialog.setListener(ExtensionsKt.weakReferenceOf(listener));
            elementSelectDialog.setArguments(new Bundle());
            return elementSelectDialog;
        }
    }

    public static final Factory factory = new Factory(null);
    private ElementSelectBinding binding;
    /**
     * Slot-to-element picks made in this dialog; emptied by reset and handed as is to onSelected.
     */
    private final Map<SlotType, Element> selectedElements = new LinkedHashMap();
    /**
     * Set by any element click or reset; while false, the positive button dismisses without
     * calling the listener.
     */
    private boolean selectionChanged;
    private Params params;
    private WeakReference listenerRef;

    /**
     * Throws if called outside the span from onCreateView to onDestroyView, when the field is
     * null.
     */
    private ElementSelectBinding getBinding() {
        ElementSelectBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private MonsterImageFragment getElementFragment() {
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.element_fragment);
        if (findFragmentById instanceof MonsterImageFragment) {
            return (MonsterImageFragment) findFragmentById;
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar; it must be
        // requested before content is added.
        onCreateDialog.requestWindowFeature(1);
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ElementSelectBinding.inflate(layoutInflater, null, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so this fragment no longer holds the destroyed views.
        this.binding = null;
    }

    public final Button[] getElementButtons() {
        // Fixed order of the five element buttons; each tag is expected to hold an element value
        // as an integer string.
        return new Button[]{getBinding().elementButton1, getBinding().elementButton2, getBinding().elementButton3, getBinding().elementButton4, getBinding().elementButton5};
    }

    /**
     * Checks relatedElements, not nowElements: true only when params exist and carry a related
     * map, which is also what shows the reset button.
     */
    public final boolean hasNowElements() {
        Params params = this.params;
        return (params != null ? params.getRelatedElements() : null) != null;
    }

    private static final void onCancelClick(ElementSelectDialog elementSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(elementSelectDialog, "this$0");
        elementSelectDialog.cancel();
    }

    private static final void onResetClick(ElementSelectDialog elementSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(elementSelectDialog, "this$0");
        elementSelectDialog.resetSelection();
    }

    private static final void onPositiveClick(ElementSelectDialog elementSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(elementSelectDialog, "this$0");
        elementSelectDialog.onClickPositiveButton();
    }

    /**
     * Worked cases: after a pick, main is set, so onSelected gets the index and the map. After a
     * pick and then reset, the map is empty, main is null and onDeselected fires. With no clicks,
     * nothing is reported. The dialog dismisses in each case, including when the listener is gone.
     */
    public final void onClickPositiveButton() {
        int index = 0;
        if (this.selectionChanged) {
            Params params = this.params;
            if (params != null) {
                index = params.getIndex();
            }
            if (this.selectedElements.get(SlotType.main) != null) {
                WeakReference weakReference = this.listenerRef;
                if (weakReference != null) {
                    Listener listener = (Listener) weakReference.get();
                    if (listener != null) {
                        listener.onSelected(index, this.selectedElements);
                    }
                }
            } else {
                WeakReference weakReference2 = this.listenerRef;
                if (weakReference2 != null) {
                    Listener listener2 = (Listener) weakReference2.get();
                    if (listener2 != null) {
                        listener2.onDeselected(index);
                    }
                }
            }
        }
        dismiss();
    }

    private static final void onElementClick(ElementSelectDialog elementSelectDialog, Button button, View view) {
        Intrinsics.checkNotNullParameter(elementSelectDialog, "this$0");
        Intrinsics.checkNotNullParameter(button, "$button");
        elementSelectDialog.selectElement(button);
    }

    public final void cancel() {
        dismiss();
    }

    /**
     * Does nothing without params or related elements. Otherwise it clears every pick and shows
     * the related elements in the preview with the readOnly flag. It also marks the selection
     * changed, so the next positive click reports onDeselected unless a new element is picked
     * first.
     */
    public final void resetSelection() {
        Params params = this.params;
        if (params == null) {
            return;
        }
        if (!hasNowElements()) {
            return;
        }
        this.selectedElements.clear();
        MonsterImageFragment elementFragment = getElementFragment();
        if (elementFragment != null) {
            elementFragment.setImageMap(params.getRelatedElements(), params.isReadOnly());
        }
        this.selectionChanged = true;
    }

    public final void selectElement(Button button) {
        Intrinsics.checkNotNullParameter(button, "button");
        // A tag that is not an integer string, or whose value Element.fromValue does not
        // recognise, makes the click a no-op.
        Integer value = StringsKt.toIntOrNull(button.getTag().toString());
        if (value == null) {
            return;
        }
        Element fromValue = Element.Companion.fromValue(value.intValue());
        if (fromValue == null) {
            return;
        }
        Params params = this.params;
        if (params == null) {
            return;
        }
        // The main slot always takes the element; sub and third only where the related elements have that slot
        for (SlotType slotType : SlotType.values()) {
            switch (slotType) {
                case main:
                    this.selectedElements.put(slotType, fromValue);
                    continue;
                case sub:
                case third:
                    // For example, with related elements holding main and sub but not third, a
                    // pick fills main and sub and leaves third unset.
                    if (!(params.getRelatedElements() == null || params.getRelatedElements().get(slotType) == null)) {
                        this.selectedElements.put(slotType, fromValue);
                        continue;
                    } else {
                        continue;
                    }
                default:
                    continue;
            }
        }
        // The preview shows the pick as editable whatever params.isReadOnly says.
        MonsterImageFragment elementFragment = getElementFragment();
        if (elementFragment != null) {
            elementFragment.setImageMap(this.selectedElements, false);
        }
        this.selectionChanged = true;
    }

    public final void setListener(WeakReference weakReference) {
        this.listenerRef = weakReference;
    }

    public final void setParams(Params params) {
        this.params = params;
    }

    /**
     * Dismisses when params or context are missing. It returns early, leaving every button without
     * a listener, when the window attributes are unavailable.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        WindowManager.LayoutParams attributes;
        Window window;
        super.onActivityCreated(bundle);
        Params params = this.params;
        if (params == null) {
            dismiss();
            return;
        }
        Context context = getContext();
        if (context == null) {
            dismiss();
            return;
        }
        Dialog dialog = getDialog();
        Window window3 = dialog != null ? dialog.getWindow() : null;
        if (window3 == null) {
            attributes = null;
        } else {
            attributes = window3.getAttributes();
        }
        if (attributes == null) {
            return;
        }
        // The dialog takes 95% of the screen width
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95d);
        // The new width takes effect only once the attributes are written back to the window; on a
        // 1080-pixel-wide display it is 1026 pixels, with any fraction truncated.
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            window = dialog2.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        // Reuses a preview already attached to the container so a second pass adds no duplicate;
        // otherwise creates one and adds it with an asynchronous commit.
        MonsterImageFragment elementFragment = getElementFragment();
        if (elementFragment == null) {
            elementFragment = MonsterImageFragment.Companion.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.element_fragment, elementFragment).commit();
        }
        elementFragment.setImageName(params.getLabel());
        // nowElements are shown first; reset later switches the preview to relatedElements.
        elementFragment.setImageMap(params.getNowElements(), params.isReadOnly());
        getBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ElementSelectDialog.onCancelClick(ElementSelectDialog.this, view);
            }
        });
        // Without related elements, the reset button is removed from the layout instead of being
        // left inert.
        if (!hasNowElements()) {
            getBinding().resetButton.setVisibility(View.GONE);
        } else {
            getBinding().resetButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ElementSelectDialog.onResetClick(ElementSelectDialog.this, view);
                }
            });
        }
        getBinding().positiveButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ElementSelectDialog.onPositiveClick(ElementSelectDialog.this, view);
            }
        });
        Iterator it = params.getSelectableElements().iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            // Find the button whose tag holds this element's value
            Button[] buttons = getElementButtons();
            int length = buttons.length;
            int i = 0;
            Button button;
            while (true) {
                if (i >= length) {
                    button = null;
                    break;
                }
                button = buttons[i];
                Integer parseIntOrNull = StringsKt.toIntOrNull(button.getTag().toString());
                // A tag that does not parse counts as 0, so such a button matches an element whose
                // value is 0.
                if ((parseIntOrNull != null ? parseIntOrNull.intValue() : 0) == element.getValue()) {
                    break;
                }
                i++;
            }
            // Elements with no matching button are skipped, and buttons never matched keep no
            // click listener.
            if (button != null) {
                final Button elementButton = button;
                button.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        ElementSelectDialog.onElementClick(ElementSelectDialog.this, elementButton, view);
                    }
                });
                // Only disabled buttons are switched on and given the element's marker drawable; a
                // button already enabled keeps its background, and a repeated element just sets
                // the same listener again.
                if (!button.isEnabled()) {
                    button.setEnabled(true);
                    button.setBackground(ContextCompat.getDrawable(context, element.getMarkerRes()));
                }
            }
        }
    }
}
