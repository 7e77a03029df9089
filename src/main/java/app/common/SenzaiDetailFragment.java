/*
 * Draws a monster's sorted skill icons into the eight slots of content_senzai, colored by its
 * team. Either factory stores the team and the sorted list in the arguments. hideBorder and
 * enableBottomMode then add flags to the same bundle and must run before the view is created.
 * onCreateView reads all of this back, hides a second icon area unless the two-pane flag is set,
 * and places each skill by its kind, the number of slots it spans.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.MonsterSnapshot;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.R;

import java.util.ArrayList;

public class SenzaiDetailFragment extends Fragment {

    /**
     * The list comes from the snapshot's getSortedSkills. is2Pain is stored only when true because
     * hasTwoPain tests whether the key is present, not its value.
     */
    public static SenzaiDetailFragment newInstanceFromQ(PtTeam team, MonsterSnapshot snapshot, boolean is2Pain){
        SenzaiDetailFragment fr = new SenzaiDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.corombo13.ptshowsenzaiview.abc", team);
        args.putSerializable("com.corombo13.ptshowsenzaiview.senzaisortlist", snapshot.getSortedSkills());
        if(is2Pain) {
            args.putBoolean("com.corombo13.ptshowsenzaiview.is2pain", is2Pain);
        }
        fr.setArguments(args);
        return fr;
    }

    /**
     * Builds the same bundle as newInstanceFromQ, with the list from the monster's sortedByLevel.
     */
    public static SenzaiDetailFragment newInstanceFromR(PtTeam team, PartyMonster monster, boolean is2Pain){
        SenzaiDetailFragment fr = new SenzaiDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.corombo13.ptshowsenzaiview.abc", team);
        args.putSerializable("com.corombo13.ptshowsenzaiview.senzaisortlist", monster.sortedByLevel());
        if(is2Pain) {
            args.putBoolean("com.corombo13.ptshowsenzaiview.is2pain", is2Pain);
        }
        fr.setArguments(args);
        return fr;
    }

    public PtTeam getItem(){
        return (PtTeam)getArguments().getSerializable("com.corombo13.ptshowsenzaiview.abc");
    }

    public ArrayList getSortList() {
        return (ArrayList)getArguments().getSerializable("com.corombo13.ptshowsenzaiview.senzaisortlist");
    }

    public SenzaiDetailFragment hideBorder(){
        getArguments().putBoolean("com.corombo13.ptshowsenzaiview.hideborder", true);
        return this;
    }

    public boolean hasTwoPain()
    {
        return getArguments().containsKey("com.corombo13.ptshowsenzaiview.is2pain");
    }

    public boolean isBorderHidden()
    {
        return getArguments().containsKey("com.corombo13.ptshowsenzaiview.hideborder");
    }

    public SenzaiDetailFragment enableBottomMode(){
        getArguments().putBoolean("com.corombo13.ptshowsenzaiview.bottomMode", true);
        return this;
    }

    private boolean isBottomMode()
    {
        return getArguments().getBoolean("com.corombo13.ptshowsenzaiview.bottomMode", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_senzai, container, false);
        PtTeam s = getItem();
        // Without two panes only the second icon area for the current mode is hidden.
        if(!hasTwoPain()) {
            if(isBottomMode()) {
                rootView.findViewById(R.id.senzai_icon2_area2).setVisibility(View.GONE);
            }
            else{
                rootView.findViewById(R.id.senzai_icon2_area).setVisibility(View.GONE);
            }
        }
        rootView.setBackgroundColor(getActivity().getResources().getColor(s.getColorRes()));
        // A hidden border takes the team background color, so it blends into the root view.
        int borderColor = isBorderHidden() ? s.getColorRes() : s.getTextColorRes();
        rootView.findViewById(R.id.senzai_border_top).setBackgroundColor(getActivity().getResources().getColor(borderColor));
        rootView.findViewById(R.id.senzai_border_bottom).setBackgroundColor(getActivity().getResources().getColor(borderColor));
        ArrayList sortList = getSortList();
        if(!sortList.isEmpty()) {
            int index = 0;
            int[]senzais;
            // 下画面モードでは後半4枠から先に埋める
            if(isBottomMode()) {
                senzais = new int[]{
                        R.id.senzai_icon2_5,
                        R.id.senzai_icon2_6,
                        R.id.senzai_icon2_7,
                        R.id.senzai_icon2_8,
                        R.id.senzai_icon2_1,
                        R.id.senzai_icon2_2,
                        R.id.senzai_icon2_3,
                        R.id.senzai_icon2_4
                };
            }
            else{
                senzais = new int[]{
                        R.id.senzai_icon2_1,
                        R.id.senzai_icon2_2,
                        R.id.senzai_icon2_3,
                        R.id.senzai_icon2_4,
                        R.id.senzai_icon2_5,
                        R.id.senzai_icon2_6,
                        R.id.senzai_icon2_7,
                        R.id.senzai_icon2_8
                };
            }
            // Each skill goes into senzais[index] and index then moves on by the skill's kind, so
            // the kinds before the last skill must add up to less than 8.
            for(BattleSkill sk: (ArrayList<BattleSkill>)sortList){
                int kind = sk.getKind();
                // Kind 6 fills the two fixed weight icons instead of a slot: weight_2 gets a base
                // image, inverted in bottom mode, and weight_3 gets the skill's alternate icon
                // when there is one.
                if (kind == 6) {
                    CacheImageView senzai_icon_omoi_2 = ((CacheImageView) rootView.findViewById(R.id.senzai_icon_weight_2));
                    CacheImageView senzai_icon_omoi_3 = ((CacheImageView) rootView.findViewById(R.id.senzai_icon_weight_3));
                    senzai_icon_omoi_2.setImageResource(isBottomMode() ? R.drawable.senzai_invert_1 : R.drawable.senzai_back_1);
                    Integer iconres = sk.getAltIconRes();
                    if (null != iconres) {
                        senzai_icon_omoi_3.setImageResource(iconres);
                    }
                    index += kind;
                    continue;
                }
                // Kind 1 takes one slot at its normal width.
                if(kind == 1)
                {
                    ((CacheImageView)rootView.findViewById(senzais[index++])).setImageResource(sk.selectIconRes(true));
                    continue;
                }
                CacheImageView ico = (CacheImageView)rootView.findViewById(senzais[index]);
                ico.getLayoutParams();
                // Width changes only when the icon's direct parent is a ConstraintLayout;
                // otherwise the icon keeps its layout width.
                if(ico.getParent() instanceof ConstraintLayout){
                    ConstraintLayout parent = (ConstraintLayout)ico.getParent();
                    ConstraintSet cs = new ConstraintSet();
                    cs.clone(parent);
                    // 大きいアイコンは占有する枠数に合わせて幅の比率を変える
                    float totalRate = 5.6f;
                    // Kind slots plus half-slot gaps, divided by 5.6: kind 2 gives 2.5/5.6 ≈ 0.45
                    // and kind 3 gives 4/5.6 ≈ 0.71.
                    float viewWidthRate = (kind * 1f + (kind - 1) * 0.5f);
                    cs.constrainPercentWidth(ico.getId(), viewWidthRate / (totalRate));

                    cs.applyTo(parent);
                }
                ico.setImageResource(sk.selectIconRes(true));
                // 占有する枠数ぶん次の位置を進める
                index += kind;
            }

        }
        return rootView;
    }
}
