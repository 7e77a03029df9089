package app.common;

import K4.m_2;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * binding exists only between onCreateView and onDestroyView. requireBinding fails when it is
 * called outside that window.
 */
public abstract class BaseViewBindingFragment extends Fragment {

    private ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    protected final ViewBinding requireBinding() {
        ViewBinding binding = this.binding;
        m_2.b(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.e(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        m_2.d(layoutInflater, "getLayoutInflater(...)");
        this.binding = createBinding(layoutInflater, container);
        View view = requireBinding().getRoot();
        m_2.d(view, "getRoot(...)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so that its views are not held after the fragment's view is destroyed.
        this.binding = null;
    }
}
