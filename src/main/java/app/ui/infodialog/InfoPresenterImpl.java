/*
 * Keeps a title and a one-item SpannableAdapter built from the description, and pushes both into
 * the last attached InfoView when show runs. The view sits behind a weak reference, so the
 * presenter alone does not keep it reachable. show does nothing before attachView or after the
 * view is collected.
 */
package app.ui.infodialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

public final class InfoPresenterImpl implements InfoPresenter {

    private final String title;
    private final SpannableAdapter adapter;
    private WeakReference<InfoView> viewRef;

    public InfoPresenterImpl(Context context, String title, SpannableStringBuilder description) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        adapter = new SpannableAdapter(context);
        adapter.getItems().add(description);
    }

    /**
     * Null before attachView or once the view has been collected.
     */
    private final InfoView getView() {
        WeakReference<InfoView> weakRef = viewRef;
        return weakRef != null ? (InfoView) weakRef.get() : null;
    }

    @Override
    public void show() {
        InfoView infoView = getView();
        if (infoView != null) {
            infoView.setTitle(title);
        }

        // The weak reference is read again for the second push rather than reusing the first
        // result.
        infoView = getView();
        if (infoView != null) {
            infoView.setAdapter(adapter);
        }

    }

    @Override
    public void attachView(InfoView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new attach replaces the previous view.
        viewRef = ExtensionsKt.weakReferenceOf(view);
    }


}
