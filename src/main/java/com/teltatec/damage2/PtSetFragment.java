/*
 * Shows one team's party slots as child fragments. newInstance packs the team, an invalid-assist
 * flag and up to six per-monster snapshots into the argument Bundle under fixed keys. onCreateView
 * reads them back and, for each slot present, adds a CharViewFragment and a SenzaiDetailFragment.
 * It also adds a second CharViewFragment and the team icon when assist is valid and the snapshot
 * has a pattern size, then colors the layout by team. Both methods build the same key array, so
 * the two must stay in step.
 */
package com.teltatec.damage2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

import app.badge.Badge;
import app.common.SenzaiDetailFragment;

public class PtSetFragment extends Fragment {
    /**
     * Monster i in monsterList is stored under the key ending in i+1, as the snapshot its
     * effectBank returns for fSet. A null snapshot leaves its key absent, which is how
     * onCreateView skips the slot. The assist flag is written only when true, because readers test
     * for the key's presence.
     */
    public static PtSetFragment newInstance(PtTeam fSet, Badge badge, ArrayList monsterList) {
        PtSetFragment fragment = new PtSetFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.sampledev.pt1setfragment.abc", fSet);
        if (badge.isInvalidAssist()) {
            args.putBoolean("com.sampledev.pt1setfragment.badgeInvalidAssist", true);
        }
        String[] keys = {"com.sampledev.pt1setfragment.data1", "com.sampledev.pt1setfragment.data2", "com.sampledev.pt1setfragment.data3", "com.sampledev.pt1setfragment.data4", "com.sampledev.pt1setfragment.data5", "com.sampledev.pt1setfragment.data6"};
        for (int i = 0; i < monsterList.size(); i++) {
            PartyMonster monster = (PartyMonster) monsterList.get(i);
            MonsterSnapshot data = monster.effectBank.getState(fSet);
            if (data != null) {
                args.putSerializable(keys[i], data);
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    public PtTeam getTeamArg() {
        // Assumes the fragment was built by newInstance; with no arguments, getArguments() returns
        // null and this call fails.
        Serializable serializable = getArguments().getSerializable("com.sampledev.pt1setfragment.abc");
        return (PtTeam) serializable;
    }

    public MonsterSnapshot getDataArg(String key) {
        Serializable serializable = getArguments().getSerializable(key);
        return (MonsterSnapshot) serializable;
    }

    /**
     * Checks only whether the key exists, not the stored boolean value.
     */
    public boolean hasInvalidAssistArg() {
        return getArguments().containsKey("com.sampledev.pt1setfragment.badgeInvalidAssist");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_pt_set, viewGroup, false);
        PtTeam team = getTeamArg();
        boolean invalidAssist = hasInvalidAssistArg();
        String[] keys = {"com.sampledev.pt1setfragment.data1", "com.sampledev.pt1setfragment.data2", "com.sampledev.pt1setfragment.data3", "com.sampledev.pt1setfragment.data4", "com.sampledev.pt1setfragment.data5", "com.sampledev.pt1setfragment.data6"};
        int[] fragIds = {R.id.ptSetChar1, R.id.ptSetChar2, R.id.ptSetChar3, R.id.ptSetChar4, R.id.ptSetChar5, R.id.ptSetChar6};
        int[] fragIds2 = {R.id.ptSetS2Char1, R.id.ptSetS2Char2, R.id.ptSetS2Char3, R.id.ptSetS2Char4, R.id.ptSetS2Char5, R.id.ptSetS2Char6};
        int[] imgIds = {R.id.ptSetTeamIcon1, R.id.ptSetTeamIcon2, R.id.ptSetTeamIcon3, R.id.ptSetTeamIcon4, R.id.ptSetTeamIcon5, R.id.ptSetTeamIcon6};
        int[] fs2Ids = {R.id.ptSetSenzai1, R.id.ptSetSenzai2, R.id.ptSetSenzai3, R.id.ptSetSenzai4, R.id.ptSetSenzai5, R.id.ptSetSenzai6};
        // hs becomes true as soon as any of the six snapshots has a level sum of 5 or more, and
        // the scan stops there. Missing snapshots are skipped. For example, sums 0, 3, 5 end the
        // scan at the third slot.
        boolean hs = false;
        int i = 0;
        while (true) {
            if (i >= 6) {
                break;
            }
            MonsterSnapshot dataArg = getDataArg(keys[i]);
            if (dataArg == null || dataArg.getLevelSum() <= 4) {
                i++;
            } else {
                hs = true;
                break;
            }
        }
        boolean hasData = false;
        // A present key always holds a non-null snapshot, since newInstance writes only non-null
        // ones.
        for (int i2 = 0; i2 < 6; i2++) {
            if (getArguments().containsKey(keys[i2])) {
                MonsterSnapshot dataArg2 = getDataArg(keys[i2]);
                CharViewFragment frag = CharViewFragment.newInstance(CharViewFragment.FragmentMode.MOB, dataArg2, getTeamArg());
                SenzaiDetailFragment frag3 = SenzaiDetailFragment.newInstanceFromQ(team, dataArg2, hs);
                // Only the sixth slot's detail fragment hides its border.
                if (i2 == 5) {
                    frag3.hideBorder();
                }
                // Children are added only when the slot's container is still empty. This keeps a
                // re-created view from stacking a second pair of fragments on top of ones the
                // child manager already holds.
                if (getChildFragmentManager().findFragmentById(fragIds[i2]) == null) {
                    getChildFragmentManager().beginTransaction().add(fragIds[i2], frag).add(fs2Ids[i2], frag3).commit();
                }
                // The second row is filled only when assist is valid and the snapshot reports a
                // pattern size. Each slot filled this way also shows the team icon and marks
                // hasData.
                if (!invalidAssist && dataArg2.getPatternSize() != null) {
                    CharViewFragment frag2 = CharViewFragment.newInstance(CharViewFragment.FragmentMode.S2, dataArg2, getTeamArg());
                    if (getChildFragmentManager().findFragmentById(fragIds2[i2]) == null) {
                        getChildFragmentManager().beginTransaction().add(fragIds2[i2], frag2).commit();
                    }
                    CacheImageView imageView = (CacheImageView) view.findViewById(imgIds[i2]);
                    imageView.setImageResource(team.getIconRes());
                    imageView.setVisibility(View.VISIBLE);
                    hasData = true;
                }
            }
        }
        View layout = view.findViewById(R.id.ptSetLayout);
        // The color resource id is resolved through Resources before use, since getColorRes
        // returns an id and not a color value.
        layout.setBackgroundColor(getActivity().getResources().getColor(team.getColorRes()));
        // When no slot filled the second row, both its area and its label are removed from the
        // layout.
        if (!hasData) {
            view.findViewById(R.id.ptSetS2Area).setVisibility(View.GONE);
            view.findViewById(R.id.ptSetS2Label).setVisibility(View.GONE);
        }
        return view;
    }
}
