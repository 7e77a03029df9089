/*
 * Connects MainSenzaiSelectDialog to the views of its inflated layout. The constructor looks up
 * each required view, stores it in the dialog's fields and attaches click listeners that forward
 * to the dialog's handlers; unbind undoes both. ButterKnife.bind in the dialog's onCreateDialog
 * builds this object and returns it as the dialog's Unbinder, which is why onDestroyView can call
 * unbind on it. The views that get listeners are also kept in private fields here, so unbind can
 * detach each listener. A missing view or a view of the wrong type makes the constructor throw,
 * and a second unbind throws as well.
 */
package com.teltatec.damage2.monster.senzai_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MainSenzaiSelectDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog. It becomes null during the first unbind, and that null is how a second
     * call is detected.
     */
    private MainSenzaiSelectDialog target;
    /**
     * Cancel button view, kept only so unbind can remove its listener.
     */
    private View view2131296474;
    /**
     * Clear button view, kept only so unbind can remove its listener.
     */
    private View view2131296519;
    /**
     * Slot image views 1 through 8 are stored in this field and the seven after it, in slot order.
     * The same view objects also go into imageViews.
     */
    private View view2131296776;
    private View view2131296777;
    private View view2131296778;
    private View view2131296779;
    private View view2131296780;
    private View view2131296781;
    private View view2131296782;
    private View view2131296783;
    /**
     * Positive button view, kept only so unbind can remove its listener.
     */
    private View view2131297250;

    /**
     * Every lookup here searches the view passed in, which is the root inflated in onCreateDialog.
     * The views therefore belong to that dialog's layout, and each id must be present in it.
     */
    public MainSenzaiSelectDialog_ViewBinding(MainSenzaiSelectDialog mainSenzaiSelectDialog, View view) {
        this.target = mainSenzaiSelectDialog;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has the wrong type. The quoted description names the field in that exception's message.
        mainSenzaiSelectDialog.titleText = (TextView) Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
        mainSenzaiSelectDialog.senzaiTapAddDescImage = (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiTapAddDescImage, "field 'senzaiTapAddDescImage'", CacheImageView.class);
        // The view found for slot 1 is later stored again at imageViews index 0. Because both
        // refer to the same object, onClickSelectedSenzaiImage can map a tap back to slot 0 with
        // indexOf.
        View findRequiredView = Utils.findRequiredView(view, R.id.selectedSenzaiImage1, "method 'onClickSelectedSenzaiImage'");
        this.view2131296776 = findRequiredView;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's reset
        // has run on the main thread. This gate is shared by all such listeners, so a quick double
        // tap across the slots and buttons triggers at most one handler.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam casts the clicked view to CacheImageView. If the view has another
                // type, it throws an exception naming the handler method and the parameter
                // position.
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 2 becomes imageViews index 1 and is handled exactly like slot 1.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.selectedSenzaiImage2, "method 'onClickSelectedSenzaiImage'");
        this.view2131296777 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 3 becomes imageViews index 2. Taps on it also reach onClickSelectedSenzaiImage,
        // which does nothing while fewer than three skills are chosen.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.selectedSenzaiImage3, "method 'onClickSelectedSenzaiImage'");
        this.view2131296778 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 4 becomes imageViews index 3 and uses the same tap-to-remove handler.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.selectedSenzaiImage4, "method 'onClickSelectedSenzaiImage'");
        this.view2131296779 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 5 becomes imageViews index 4 and uses the same tap-to-remove handler.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.selectedSenzaiImage5, "method 'onClickSelectedSenzaiImage'");
        this.view2131296780 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 6 becomes imageViews index 5. This is the last slot that can be filled under the
        // default cap of six, if every skill is kind 1.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.selectedSenzaiImage6, "method 'onClickSelectedSenzaiImage'");
        this.view2131296781 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 7 becomes imageViews index 6. It can only hold a skill in single-element mode, when
        // maxCount is 8.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.selectedSenzaiImage7, "method 'onClickSelectedSenzaiImage'");
        this.view2131296782 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // Slot 8 becomes imageViews index 7, the last of the eight slots.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.selectedSenzaiImage8, "method 'onClickSelectedSenzaiImage'");
        this.view2131296783 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickSelectedSenzaiImage((CacheImageView) Utils.castParam(view, "doClick", 0, "onClickSelectedSenzaiImage", 0, CacheImageView.class));
            }
        });
        // The cancel button forwards to onClickCancel, which dismisses the dialog without
        // notifying the listener.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.cancel_button, "method 'onClickCancel'");
        this.view2131296474 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickCancel();
            }
        });
        // The clear button forwards to onClickClear, which empties the selection and resets all
        // slot views while the dialog stays open.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.clear_button, "method 'onClickClear'");
        this.view2131296519 = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickClear();
            }
        });
        // The positive button forwards to onClickPositiveButton, the only handler that passes the
        // selection to the listener.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.positiveButton, "method 'onClickPositiveButton'");
        this.view2131297250 = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainSenzaiSelectDialog.onClickPositiveButton();
            }
        });
        // findRequiredViewAsType throws instead of returning null, so filtering nulls removes
        // nothing here. The list always holds all eight slot images in slot order, which is the
        // order addSenzai indexes by.
        mainSenzaiSelectDialog.imageViews = Utils.listFilteringNull(new CacheImageView[]{(CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage1, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage2, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage3, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage4, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage5, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage6, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage7, "field 'imageViews'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiImage8, "field 'imageViews'", CacheImageView.class)});
        // Labels are listed in the same slot order. onClickClear uses one index for images, labels
        // and aspect views, so the three lists must line up.
        mainSenzaiSelectDialog.labels = Utils.listFilteringNull(new TextView[]{(TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel1, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel2, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel3, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel4, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel5, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel6, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel7, "field 'labels'", TextView.class), (TextView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiLabel8, "field 'labels'", TextView.class)});
        // The aspect views are the slot containers whose weight and ratio addSenzai changes for
        // wide skills. They are listed in the same order as imageViews.
        mainSenzaiSelectDialog.aspectViews = Utils.listFilteringNull(new AspectView[]{(AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect1, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect2, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect3, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect4, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect5, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect6, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect7, "field 'aspectViews'", AspectView.class), (AspectView) Utils.findRequiredViewAsType(view, R.id.selectedSenzaiAspect8, "field 'aspectViews'", AspectView.class)});
        // The 51 skill buttons get no listeners here. onActivityCreated reads each button's tag
        // and attaches a click listener only to the buttons it enables.
        mainSenzaiSelectDialog.senzaiButtons = Utils.listFilteringNull(new CacheImageView[]{(CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton1, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton2, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton3, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton4, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton5, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton6, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton7, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton8, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton9, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton10, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton11, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton12, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton13, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton14, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton15, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton16, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton17, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton18, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton19, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton20, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton21, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton22, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton23, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton24, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton25, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton26, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton27, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton28, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton29, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton30, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton31, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton32, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton33, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton34, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton35, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton36, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton37, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton38, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton39, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton40, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton41, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton42, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton43, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton44, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton45, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton46, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton47, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton48, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton49, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton50, "field 'senzaiButtons'", CacheImageView.class), (CacheImageView) Utils.findRequiredViewAsType(view, R.id.senzaiButton51, "field 'senzaiButtons'", CacheImageView.class)});
    }

    @Override
    public void unbind() {
        MainSenzaiSelectDialog mainSenzaiSelectDialog = this.target;
        if (mainSenzaiSelectDialog != null) {
            // The target is cleared first, so a repeated call reaches the exception below instead
            // of touching views that are already released.
            this.target = null;
            // With these fields null, the dialog's getters throw an uninitialized-property
            // exception rather than acting on stale views.
            mainSenzaiSelectDialog.titleText = null;
            mainSenzaiSelectDialog.senzaiTapAddDescImage = null;
            mainSenzaiSelectDialog.imageViews = null;
            mainSenzaiSelectDialog.labels = null;
            mainSenzaiSelectDialog.aspectViews = null;
            mainSenzaiSelectDialog.senzaiButtons = null;
            // Removing each listener drops the anonymous class that captured the dialog, so these
            // views no longer hold a reference to it.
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
            // The three action buttons are released the same way as the slot images.
            this.view2131296474.setOnClickListener((View.OnClickListener) null);
            this.view2131296474 = null;
            this.view2131296519.setOnClickListener((View.OnClickListener) null);
            this.view2131296519 = null;
            this.view2131297250.setOnClickListener((View.OnClickListener) null);
            this.view2131297250 = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
