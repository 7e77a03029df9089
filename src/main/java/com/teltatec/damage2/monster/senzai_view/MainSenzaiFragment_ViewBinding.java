/*
 * Binds a MainSenzaiFragment to its inflated layout. The constructor looks up the main button,
 * eight image views and eight AspectViews by id and stores them in the fragment's public fields.
 * Only the main button gets a click listener. unbind reverses this by nulling those fields and
 * detaching the listener. The fragment creates the binding via ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView.
 */
package com.teltatec.damage2.monster.senzai_view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * A null target marks the binding as already released.
 */
public final class MainSenzaiFragment_ViewBinding implements Unbinder {
    private MainSenzaiFragment target;
    /**
     * Kept only so unbind can remove the main button's click listener.
     */
    private View mainButtonView;

    /**
     * A second call throws IllegalStateException because the first call already set target to
     * null. Once the fields are nulled, the fragment's onCleared sees image1 as null and returns
     * without touching views.
     */
    @Override
    public void unbind() {
        MainSenzaiFragment mainSenzaiFragment = this.target;
        if (mainSenzaiFragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        mainSenzaiFragment.mainButton = null;
        mainSenzaiFragment.image1 = null;
        mainSenzaiFragment.image2 = null;
        mainSenzaiFragment.image3 = null;
        mainSenzaiFragment.image4 = null;
        mainSenzaiFragment.image5 = null;
        mainSenzaiFragment.image6 = null;
        mainSenzaiFragment.image7 = null;
        mainSenzaiFragment.image8 = null;
        mainSenzaiFragment.aspectView1 = null;
        mainSenzaiFragment.aspectView2 = null;
        mainSenzaiFragment.aspectView3 = null;
        mainSenzaiFragment.aspectView4 = null;
        mainSenzaiFragment.aspectView5 = null;
        mainSenzaiFragment.aspectView6 = null;
        mainSenzaiFragment.aspectView7 = null;
        mainSenzaiFragment.aspectView8 = null;
        // Detaching the listener stops the discarded layout from calling onClickMainButton on the
        // fragment.
        this.mainButtonView.setOnClickListener(null);

        this.mainButtonView = null;
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws during binding,
     * with the field named in the message. A layout lacking any of the seventeen views (one
     * button, eight images, eight aspect views) therefore fails in onCreateView.
     */
    public MainSenzaiFragment_ViewBinding(final MainSenzaiFragment mainSenzaiFragment, View view) {
        this.target = mainSenzaiFragment;

        // The main button is both stored in a field and given a click handler, so its view is also
        // kept locally for unbind.
        View e = Utils.findRequiredView(view, R.id.main_button, "field 'mainButton' and method 'onClickMainButton'");
        mainSenzaiFragment.mainButton = (Button) Utils.castView(e, R.id.main_button, "field 'mainButton'", Button.class);
        this.mainButtonView = e;

        // The debouncing listener filters rapid repeat taps before they reach onClickMainButton,
        // which would otherwise open the selection dialog once per tap.
        mainButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiFragment.onClickMainButton();
            }
        });

        // Images and aspect views get no listeners, only field assignments. Their numbering here
        // matches the slot order that getImageViews and getAspectViews rely on.
        mainSenzaiFragment.image1 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_1, "field 'image1'", CacheImageView.class);
        mainSenzaiFragment.image2 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_2, "field 'image2'", CacheImageView.class);
        mainSenzaiFragment.image3 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_3, "field 'image3'", CacheImageView.class);
        mainSenzaiFragment.image4 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_4, "field 'image4'", CacheImageView.class);
        mainSenzaiFragment.image5 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_5, "field 'image5'", CacheImageView.class);
        mainSenzaiFragment.image6 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_6, "field 'image6'", CacheImageView.class);
        mainSenzaiFragment.image7 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_7, "field 'image7'", CacheImageView.class);
        mainSenzaiFragment.image8 = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.image_8, "field 'image8'", CacheImageView.class);
        mainSenzaiFragment.aspectView1 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_1, "field 'aspectView1'", AspectView.class);
        mainSenzaiFragment.aspectView2 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_2, "field 'aspectView2'", AspectView.class);
        mainSenzaiFragment.aspectView3 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_3, "field 'aspectView3'", AspectView.class);
        mainSenzaiFragment.aspectView4 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_4, "field 'aspectView4'", AspectView.class);
        mainSenzaiFragment.aspectView5 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_5, "field 'aspectView5'", AspectView.class);
        mainSenzaiFragment.aspectView6 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_6, "field 'aspectView6'", AspectView.class);
        mainSenzaiFragment.aspectView7 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_7, "field 'aspectView7'", AspectView.class);
        mainSenzaiFragment.aspectView8 = (AspectView) Utils.findRequiredViewAsType(view, R.id.aspect_view_8, "field 'aspectView8'", AspectView.class);
    }
}
