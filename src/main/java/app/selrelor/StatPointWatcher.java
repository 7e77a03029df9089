/*
 * Turns each edit of a numeric input box into a callback carrying the box's StatField and the
 * parsed integer. Only afterTextChanged does any work. The listener is reached through a weak
 * reference, so the watcher does not keep it alive, and edits made after it is collected are
 * dropped.
 */
package app.selrelor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

/**
 * ステータス入力欄が書き換わったことを検出して呼び出し元へ通知するヘルパークラス。
 */
public final class StatPointWatcher implements TextWatcher {
    private final StatField type;
    /**
     * Raw WeakReference to the Listener, created through ExtensionsKt.weakReferenceOf.
     */
    private final WeakReference listenerRef;

    /** 呼び出し元へイベントを橋渡しするためのコールバック。 */
    public interface Listener {
        void onStatChanged(StatField type, int value);
    }

    /** 入力欄とプロパティを対応付けるための識別子。 */
    public enum StatField {
        hpPlus,
        attackPlus,
        curePlus,
        lv;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    public StatPointWatcher(StatField type, Listener listener) {
        this.type = type;
        this.listenerRef = ExtensionsKt.weakReferenceOf(listener);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Integer result;
        String text = s != null ? s.toString() : null;
        // A null Editable, or text that StringsKt.toIntOrNull turns into null, reports 0 instead of being skipped.
        int value = 0;
        // "12" reports 12, while "", "abc" or a number too large for an int reports 0.
        if (text != null && (result = StringsKt.toIntOrNull(text)) != null) {
            value = result;
        }
        // get() returns null once the listener has been garbage-collected; the cast is needed
        // because the field is a raw WeakReference.
        Listener listener = (Listener) this.listenerRef.get();
        if (listener != null) {
            listener.onStatChanged(this.type, value);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
