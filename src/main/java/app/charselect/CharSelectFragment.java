/*
 * Shows one character, looked up by its number, in a RecyclerView screen. newInstance runs the
 * query, keeps the first matching row as a CharRow with its synchroSolvavikId cleared, and stores
 * it in a field. onCreateView inflates the binding, and onActivityCreated then builds the adapter
 * from that row, or leaves through the back action when no row was found. The action button and
 * the divider both trigger that same back action, and onDestroyView drops the binding.
 */
package app.charselect;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerScreenBinding;

import app.common.DividerItemDecoration;
import app.common.ExtensionsKt;

import java.util.Objects;

import kotlin.io.CloseableKt;

import app.monster.MonsterTable;

public final class CharSelectFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private CharSelectAdapter adapter;
    /**
     * Kept only in this field, not in the arguments Bundle, so an instance created without
     * newInstance reaches onActivityCreated with null here and goes back.
     */
    private CharRow charData;
    private RecyclerScreenBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final CharSelectFragment newInstance(Context context, String baseNo) {
            CharSelectFragment fragment = new CharSelectFragment();
            fragment.setArguments(new Bundle());
            // The number is bound through the "?" placeholder rather than pasted into the
            // selection, and no sort order is passed.
            Cursor cursor = new CharQueryBuilder().queryCharacters(context, MonsterTable.SCHEMA.qualifiedName(MonsterTable.Column.no) + " = ?", new String[]{baseNo}, null);
            if (cursor != null) {
                try {
                    // Only the first matching row is used; with no match charData stays null.
                    if (cursor.moveToFirst()) {
                        CharRow row = new CharRow(cursor);
                        // synchroSolvavikId is cleared on the loaded row before the adapter
                        // receives it.
                        row.clearSynchroSolvavikId();
                        fragment.charData = row;
                    }
                } catch (Throwable th) {
                    // Rethrows the failure after closeFinally has closed the cursor with the
                    // original throwable attached.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                // Reached only on the normal path, so the cursor is closed exactly once either
                // way.
                CloseableKt.closeFinally(cursor, null);
            }
            return fragment;
        }
    }

    private final RecyclerScreenBinding getBinding() {
        RecyclerScreenBinding recyclerScreenBinding = this.binding;
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        Objects.requireNonNull(recyclerScreenBinding);
        return recyclerScreenBinding;
    }

    private static final void onActionButtonClick(CharSelectFragment fragment, View view) {
        fragment.goBack();
    }

    private static final void onDividerClick(CharSelectFragment fragment, View view) {
        fragment.goBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no loaded row there is nothing to display, so the screen leaves at once and skips
        // the view setup below.
        if (this.charData == null) {
            goBack();
            return;
        }
        View view = getView();
        if (view != null) {
            ExtensionsKt.hideKeyboard(view);
        }
        CharSelectAdapter.Companion factory = CharSelectAdapter.Companion;
        Context context = getContext();
        Objects.requireNonNull(context);
        CharRow charRow = this.charData;
        Objects.requireNonNull(charRow);
        this.adapter = factory.create(context, charRow);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext());
        // Fixed-size mode lets the list skip re-measuring itself when item contents change.
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.addItemDecoration(divider);
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().actionButton.setOnClickListener(clickedView -> onActionButtonClick(this, clickedView));
        getBinding().divider.setOnClickListener(clickedView -> onDividerClick(this, clickedView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RecyclerScreenBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy reference so getBinding cannot reach views that no longer
        // exist.
        this.binding = null;
    }

    private final void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Does nothing when the fragment is no longer attached to an activity.
            activity.onBackPressed();
        }
    }
}
