package com.teltatec.damage2.monster.senzai_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.CacheImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the dialog's views by resource id and wires its click handlers. Each click-wired view is
 * also kept in a field so that unbind can detach its listener. The senzai buttons receive their
 * listeners from the dialog itself in onActivityCreated, so they are not kept or cleared here.
 */
public final class MainSenzaiSelectDialog_ViewBinding implements Unbinder {
    private MainSenzaiSelectDialog target;
    /**
     * These view fields exist only so unbind can clear the listener on each view.
     */
    private View view2131296474;
    private View view2131296519;
    private View view2131296776;
    private View view2131296777;
    private View view2131296778;
    private View view2131296779;
    private View view2131296780;
    private View view2131296781;
    private View view2131296782;
    private View view2131296783;
    private View view2131297250;

    public MainSenzaiSelectDialog_ViewBinding(MainSenzaiSelectDialog mainSenzaiSelectDialog, View view) {
        this.target = mainSenzaiSelectDialog;
        // onCreateDialog sets an image on senzaiTapAddDescImage right after binding, so that view
        // must be bound in this constructor.
        mainSenzaiSelectDialog.titleText = (TextView) Utils.findRequiredViewAsType(view, 2131297765, "field 'titleText'", TextView.class);
        mainSenzaiSelectDialog.senzaiTapAddDescImage = (CacheImageView) Utils.findRequiredViewAsType(view, 2131297462, "field 'senzaiTapAddDescImage'", CacheImageView.class);
        // All eight selected-slot views share one handler. The dialog finds which slot was tapped
        // by looking the view up in imageViews, so every id wired here must also appear in that
        // array.
        View findRequiredView = Utils.findRequiredView(view, 2131296776, "method 'onClickSelectedSenzaiImage'");
        this.view2131296776 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed on as CacheImageView, so each slot id must be a
                // CacheImageView in the layout.
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, 2131296777, "method 'onClickSelectedSenzaiImage'");
        this.view2131296777 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, 2131296778, "method 'onClickSelectedSenzaiImage'");
        this.view2131296778 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, 2131296779, "method 'onClickSelectedSenzaiImage'");
        this.view2131296779 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, 2131296780, "method 'onClickSelectedSenzaiImage'");
        this.view2131296780 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, 2131296781, "method 'onClickSelectedSenzaiImage'");
        this.view2131296781 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, 2131296782, "method 'onClickSelectedSenzaiImage'");
        this.view2131296782 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, 2131296783, "method 'onClickSelectedSenzaiImage'");
        this.view2131296783 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Cancel, clear and OK take no view argument. OK reports the selection to the listener
        // before dismissing, while cancel dismisses without reporting anything.
        View findRequiredView9 = Utils.findRequiredView(view, 2131296474, "method 'onClickCancel'");
        this.view2131296474 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickCancel();
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, 2131296519, "method 'onClickClear'");
        this.view2131296519 = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickClear();
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, 2131297250, "method 'onClickPositiveButton'");
        this.view2131297250 = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickPositiveButton();
            }
        });
        // Array order defines the slot index. Element i of imageViews, labels and aspectViews must
        // belong to the same slot, because addSenzai and onClickClear index all three with the
        // same number. Eight entries each are enough for maxCount 8.
        mainSenzaiSelectDialog.imageViews = Utils.listFilteringNull(new CacheImageView[]{(CacheImageView) Utils.findRequiredViewAsType(view, 2131296776, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296777, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296778, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296779, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296780, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296781, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296782, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131296783, "field 'imageViews'", CacheImageView.class)});
        mainSenzaiSelectDialog.labels = Utils.listFilteringNull(new TextView[]{(TextView) Utils.findRequiredViewAsType(view, 2131296914, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296915, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296916, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296917, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296918, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296919, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296920, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, 2131296921, "field 'labels'", TextView.class)});
        mainSenzaiSelectDialog.aspectViews = Utils.listFilteringNull(new AspectView[]{(AspectView) Utils.findRequiredViewAsType(view, 2131296385, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296386, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296387, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296388, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296389, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296390, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296391, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, 2131296392, "field 'aspectViews'", AspectView.class)});
        // Fifty-one buttons, listed out of id order. The order carries no meaning, because
        // onActivityCreated reads each button's skill from its tag and never uses the index.
        mainSenzaiSelectDialog.senzaiButtons = Utils.listFilteringNull(new CacheImageView[]{(CacheImageView) Utils.findRequiredViewAsType(view, 2131297463, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297474, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297485, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297496, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297507, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297508, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297510, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297511, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297512, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297464, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297465, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297466, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297467, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297468, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297469, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297470, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297471, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297472, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297473, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297475, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297476, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297477, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297478, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297479, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297480, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297481, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297482, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297483, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297484, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297486, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297487, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297488, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297489, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297490, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297491, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297492, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297493, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297494, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297495, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297497, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297498, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297499, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297500, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297501, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297502, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297503, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297504, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297505, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297506, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297379, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, 2131297509, "field 'senzaiButtons'", CacheImageView.class)});
    }

    @Override
    public void unbind() {
        // target is nulled first, so a second call finds it null and throws.
        MainSenzaiSelectDialog mainSenzaiSelectDialog = this.target;
        if (mainSenzaiSelectDialog != null) {
            this.target = null;
            // From here on the dialog's getters fall to m_2.p until the views are bound again.
            mainSenzaiSelectDialog.titleText = null;
            mainSenzaiSelectDialog.senzaiTapAddDescImage = null;
            mainSenzaiSelectDialog.imageViews = null;
            mainSenzaiSelectDialog.labels = null;
            mainSenzaiSelectDialog.aspectViews = null;
            mainSenzaiSelectDialog.senzaiButtons = null;
            // Clearing each listener stops the slot, cancel, clear and OK views from keeping the
            // dialog reachable after unbind.
            this.view2131296776.setOnClickListener((View.OnClickListener) null);
            this.view2131296776 = null;
            this.view2131296777.setOnClickListener((View.OnClickListener) null);
            this.view2131296777 = null;
            this.view2131296778.setOnClickListener((View.OnClickListener) null);
            this.view2131296778 = null;
            this.view2131296779.setOnClickListener((View.OnClickListener) null);
            this.view2131296779 = null;
            this.view2131296780.setOnClickListener((View.OnClickListener) null);
            this.view2131296780 = null;
            this.view2131296781.setOnClickListener((View.OnClickListener) null);
            this.view2131296781 = null;
            this.view2131296782.setOnClickListener((View.OnClickListener) null);
            this.view2131296782 = null;
            this.view2131296783.setOnClickListener((View.OnClickListener) null);
            this.view2131296783 = null;
            this.view2131296474.setOnClickListener((View.OnClickListener) null);
            this.view2131296474 = null;
            this.view2131296519.setOnClickListener((View.OnClickListener) null);
            this.view2131296519 = null;
            this.view2131297250.setOnClickListener((View.OnClickListener) null);
            this.view2131297250 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
