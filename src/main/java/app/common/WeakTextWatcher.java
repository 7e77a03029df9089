/*
 * A TextWatcher that forwards all three text callbacks to a TextChangeListener held only through a
 * weak reference. The watcher does not keep the listener reachable. Once nothing else refers to
 * the listener it can be collected, and every later event is dropped without error.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import java.lang.ref.WeakReference;

public final class WeakTextWatcher implements TextWatcher {
    private final WeakReference listenerRef;

    public interface TextChangeListener {
        void afterTextChanged(Editable editable);

        void beforeTextChanged(CharSequence charSequence, int start, int count, int after);

        void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }

    public WeakTextWatcher(TextChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listenerRef = ExtensionsKt.weakReferenceOf(listener);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Read once into a local so the null check and the call see the same object even if
        // collection happens in between.
        TextChangeListener listener = (TextChangeListener) this.listenerRef.get();
        if (listener != null) {
            listener.afterTextChanged(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextChangeListener listener = (TextChangeListener) this.listenerRef.get();
        if (listener != null) {
            listener.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextChangeListener listener = (TextChangeListener) this.listenerRef.get();
        if (listener != null) {
            listener.onTextChanged(charSequence, start, before, count);
        }
    }
}
