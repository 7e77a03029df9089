/*
 * Base fragment that builds a view binding in onCreateView through the subclass's createBinding
 * and returns its root view, then drops the binding in onDestroyView. requireBinding is valid only
 * between those two calls; outside that window the binding is null and the not-null check throws.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseViewBindingFragment extends Fragment {

    private ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    protected final ViewBinding requireBinding() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own getLayoutInflater is used for the binding, so the inflater argument
        // is only null-checked.
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        this.binding = createBinding(layoutInflater, container);
        View view = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        this.binding = null;
    }
}
