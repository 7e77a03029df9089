package com.teltatec.damage2.monster.enable_damage_solvavik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import solvavik.presenter.SolvavikListPresenter;
import solvavik.presenter.SolvavikListView;

/**
 * The strip of damage-related awakenings under one party slot. The slot's presenter attaches a
 * SolvavikListPresenter, which hands over the adapter.
 */
public final class EnableDamageSolvavikFragment extends Fragment implements SolvavikListView {
    public static final Companion Companion = new Companion(null);

    private SolvavikListPresenter presenter;
    private EnableDamageSolvavikListAdapter adapter;
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (adapter != null) {
            list.setAdapter(adapter);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        list = null;
    }

    @Override
    public void setSolvavikListAdapter(EnableDamageSolvavikListAdapter adapter) {
        this.adapter = adapter;
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    @Override
    public void setPresenter(SolvavikListPresenter presenter) {
        this.presenter = presenter;
    }

    public final SolvavikListPresenter getPresenter() {
        return presenter;
    }

    public static final class Companion {
        private Companion() {
        }

        public final EnableDamageSolvavikFragment newInstance() {
            EnableDamageSolvavikFragment fragment = new EnableDamageSolvavikFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
