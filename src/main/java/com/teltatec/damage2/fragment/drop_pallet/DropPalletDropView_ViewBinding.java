/*
 * Wires a DropPalletDropView to the views of its inflated layout and later tears that wiring down
 * again, following the Butter Knife Unbinder pattern. The constructor looks up each view by
 * resource id inside the given source view, casts it to the declared type and stores it in a field
 * of the target. Thirty DropSpinner rows get a click listener, and every one of those listeners
 * routes to the same onClickDropSpinner handler. The constructor must run before the target
 * touches any bound field. unbind must run at most once, after which the target's fields are null
 * and the thirty listeners are detached.
 */
package com.teltatec.damage2.fragment.drop_pallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.drop.DropSpinner;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the only references the binding needs to undo itself: the target, plus every view that
 * received a click listener. The field set here mirrors the lookups in the constructor one to one,
 * so adding a bound view means touching the field list, the constructor and unbind together.
 */
public final class DropPalletDropView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call. Its null state is the guard that
     * makes a second unbind fail instead of silently running again.
     */
    private DropPalletDropView target;
    /**
     * Views for drop1 to drop10, kept only so unbind can remove their click listeners. The typed
     * target fields are nulled before the listeners are cleared, so these untyped copies are what
     * remain to reach the views.
     */
    private View viewDrop1;
    private View viewDrop2;
    private View viewDrop3;
    private View viewDrop4;
    private View viewDrop5;
    private View viewDrop6;
    private View viewDrop7;
    private View viewDrop8;
    private View viewDrop9;
    private View viewDrop10;
    /**
     * Same role as the viewDrop fields, for the kyoka1 to kyoka10 rows.
     */
    private View viewKyoka1;
    private View viewKyoka2;
    private View viewKyoka3;
    private View viewKyoka4;
    private View viewKyoka5;
    private View viewKyoka6;
    private View viewKyoka7;
    private View viewKyoka8;
    private View viewKyoka9;
    private View viewKyoka10;
    /**
     * Same role for the minus1 to minus10 rows. Their back images are stored on the target under
     * nail-prefixed names further down.
     */
    private View viewMinus1;
    private View viewMinus2;
    private View viewMinus3;
    private View viewMinus4;
    private View viewMinus5;
    private View viewMinus6;
    private View viewMinus7;
    private View viewMinus8;
    private View viewMinus9;
    private View viewMinus10;

    /**
     * Binds in a fixed order: the optional header views, then the thirty clickable spinners, then
     * the thirty back images. If a required lookup or cast throws partway, the fields assigned
     * before that point stay set, and no Unbinder is handed back to undo them.
     */
    public DropPalletDropView_ViewBinding(final DropPalletDropView target, View source) {
        // Stored so that unbind can reach the same target later and clear it.
        this.target = target;

        // Reused scratch variable. Each required spinner view passes through it once before its
        // click listener is attached.
        View view;
        // The optional lookups return null when the id is missing from the layout instead of
        // throwing. The target therefore has to null-check kyokaLinear, nailLinear and the other
        // header views before using them.
        target.kyokaLinear = Utils.findOptionalViewAsType(source, R.id.linear_kyoka, "field 'kyokaLinear'", LinearLayout.class);
        target.nailLinear = Utils.findOptionalViewAsType(source, R.id.nail_linear, "field 'nailLinear'", LinearLayout.class);
        target.dropElementNameText = Utils.findOptionalViewAsType(source, R.id.drop_element_name, "field 'dropElementNameText'", TextView.class);
        // columnImage, poisonNameImage, dropImage, plusImage, minusImage and the three header back
        // images are all bound as the project's CacheImageView. A view with the right id but a
        // different class fails the type check rather than being stored.
        target.columnImage = Utils.findOptionalViewAsType(source, R.id.column_image, "field 'columnImage'", CacheImageView.class);
        target.poisonNameImage = Utils.findOptionalViewAsType(source, R.id.poison_image, "field 'poisonNameImage'", CacheImageView.class);
        // The column selector is bound as DialogSpinner, not DropSpinner. It gets no listener
        // here, so any click handling for it lives in the target.
        target.columnSpinner = Utils.findOptionalViewAsType(source, R.id.pallet_column_spinner, "field 'columnSpinner'", DialogSpinner.class);
        target.dropImage = Utils.findOptionalViewAsType(source, R.id.drop_image, "field 'dropImage'", CacheImageView.class);
        target.plusImage = Utils.findOptionalViewAsType(source, R.id.plus_image, "field 'plusImage'", CacheImageView.class);
        target.minusImage = Utils.findOptionalViewAsType(source, R.id.minus_image, "field 'minusImage'", CacheImageView.class);
        // plus_image_back, drop_image_back and nail_image_back are paired with the three header
        // images above. Like them, they are optional.
        target.plusImageBackImage = Utils.findOptionalViewAsType(source, R.id.plus_image_back, "field 'plusImageBackImage'", CacheImageView.class);
        target.dropImageBackImage = Utils.findOptionalViewAsType(source, R.id.drop_image_back, "field 'dropImageBackImage'", CacheImageView.class);
        target.nailImageBackImage = Utils.findOptionalViewAsType(source, R.id.nail_image_back, "field 'nailImageBackImage'", CacheImageView.class);
        // A required lookup, unlike the header views. If drop1 is missing from the layout, the
        // library throws, and the description string names onClickDropSpinner as the member that
        // needed it.
        view = Utils.findRequiredView(source, R.id.drop1, "method 'onClickDropSpinner'");
        // castView checks that the found view is a DropSpinner before storing it. A wrong widget
        // type in the layout fails here at bind time instead of later at click time.
        target.drop1 = Utils.castView(view, R.id.drop1, "field 'drop1'", DropSpinner.class);
        // Kept alongside the typed field because unbind nulls target.drop1 before it detaches this
        // view's listener.
        viewDrop1 = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier click
        // handled through such a listener is still being processed. This guards against one tap
        // firing onClickDropSpinner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam converts the clicked View to DropSpinner for the handler's first
                // parameter. Tapping drop1 calls target.onClickDropSpinner(drop1), so the handler
                // tells rows apart by which spinner it receives.
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // drop2 through drop10 repeat the drop1 sequence exactly: required lookup, DropSpinner
        // cast, saved listener view and a debounced forward to the same handler.
        view = Utils.findRequiredView(source, R.id.drop2, "method 'onClickDropSpinner'");
        target.drop2 = Utils.castView(view, R.id.drop2, "field 'drop2'", DropSpinner.class);
        viewDrop2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop3, "method 'onClickDropSpinner'");
        target.drop3 = Utils.castView(view, R.id.drop3, "field 'drop3'", DropSpinner.class);
        viewDrop3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop4, "method 'onClickDropSpinner'");
        target.drop4 = Utils.castView(view, R.id.drop4, "field 'drop4'", DropSpinner.class);
        viewDrop4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop5, "method 'onClickDropSpinner'");
        target.drop5 = Utils.castView(view, R.id.drop5, "field 'drop5'", DropSpinner.class);
        viewDrop5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop6, "method 'onClickDropSpinner'");
        target.drop6 = Utils.castView(view, R.id.drop6, "field 'drop6'", DropSpinner.class);
        viewDrop6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop7, "method 'onClickDropSpinner'");
        target.drop7 = Utils.castView(view, R.id.drop7, "field 'drop7'", DropSpinner.class);
        viewDrop7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop8, "method 'onClickDropSpinner'");
        target.drop8 = Utils.castView(view, R.id.drop8, "field 'drop8'", DropSpinner.class);
        viewDrop8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.drop9, "method 'onClickDropSpinner'");
        target.drop9 = Utils.castView(view, R.id.drop9, "field 'drop9'", DropSpinner.class);
        viewDrop9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // drop10 is the last of the ten drop rows. Adding an eleventh row would need a new field,
        // a block like this one, and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.drop10, "method 'onClickDropSpinner'");
        target.drop10 = Utils.castView(view, R.id.drop10, "field 'drop10'", DropSpinner.class);
        viewDrop10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // The kyoka rows feed the same onClickDropSpinner as the drop rows. The handler cannot
        // know which group was tapped except by comparing the spinner it receives with
        // target.kyoka1 to kyoka10.
        view = Utils.findRequiredView(source, R.id.kyoka1, "method 'onClickDropSpinner'");
        target.kyoka1 = Utils.castView(view, R.id.kyoka1, "field 'kyoka1'", DropSpinner.class);
        viewKyoka1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // Each kyoka block creates its own listener instance. All of them behave identically, so
        // the per-view listener exists only because setOnClickListener takes one listener per
        // view.
        view = Utils.findRequiredView(source, R.id.kyoka2, "method 'onClickDropSpinner'");
        target.kyoka2 = Utils.castView(view, R.id.kyoka2, "field 'kyoka2'", DropSpinner.class);
        viewKyoka2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka3, "method 'onClickDropSpinner'");
        target.kyoka3 = Utils.castView(view, R.id.kyoka3, "field 'kyoka3'", DropSpinner.class);
        viewKyoka3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka4, "method 'onClickDropSpinner'");
        target.kyoka4 = Utils.castView(view, R.id.kyoka4, "field 'kyoka4'", DropSpinner.class);
        viewKyoka4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka5, "method 'onClickDropSpinner'");
        target.kyoka5 = Utils.castView(view, R.id.kyoka5, "field 'kyoka5'", DropSpinner.class);
        viewKyoka5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka6, "method 'onClickDropSpinner'");
        target.kyoka6 = Utils.castView(view, R.id.kyoka6, "field 'kyoka6'", DropSpinner.class);
        viewKyoka6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka7, "method 'onClickDropSpinner'");
        target.kyoka7 = Utils.castView(view, R.id.kyoka7, "field 'kyoka7'", DropSpinner.class);
        viewKyoka7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka8, "method 'onClickDropSpinner'");
        target.kyoka8 = Utils.castView(view, R.id.kyoka8, "field 'kyoka8'", DropSpinner.class);
        viewKyoka8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.kyoka9, "method 'onClickDropSpinner'");
        target.kyoka9 = Utils.castView(view, R.id.kyoka9, "field 'kyoka9'", DropSpinner.class);
        viewKyoka9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // After kyoka10, twenty spinners are bound and listening. Tapping kyoka10 passes kyoka10
        // itself as the argument to onClickDropSpinner.
        view = Utils.findRequiredView(source, R.id.kyoka10, "method 'onClickDropSpinner'");
        target.kyoka10 = Utils.castView(view, R.id.kyoka10, "field 'kyoka10'", DropSpinner.class);
        viewKyoka10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // The minus rows are the third group of ten and share the single handler. Thirty views in
        // total now route to onClickDropSpinner.
        view = Utils.findRequiredView(source, R.id.minus1, "method 'onClickDropSpinner'");
        target.minus1 = Utils.castView(view, R.id.minus1, "field 'minus1'", DropSpinner.class);
        viewMinus1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus2, "method 'onClickDropSpinner'");
        target.minus2 = Utils.castView(view, R.id.minus2, "field 'minus2'", DropSpinner.class);
        viewMinus2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus3, "method 'onClickDropSpinner'");
        target.minus3 = Utils.castView(view, R.id.minus3, "field 'minus3'", DropSpinner.class);
        viewMinus3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus4, "method 'onClickDropSpinner'");
        target.minus4 = Utils.castView(view, R.id.minus4, "field 'minus4'", DropSpinner.class);
        viewMinus4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus5, "method 'onClickDropSpinner'");
        target.minus5 = Utils.castView(view, R.id.minus5, "field 'minus5'", DropSpinner.class);
        viewMinus5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus6, "method 'onClickDropSpinner'");
        target.minus6 = Utils.castView(view, R.id.minus6, "field 'minus6'", DropSpinner.class);
        viewMinus6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus7, "method 'onClickDropSpinner'");
        target.minus7 = Utils.castView(view, R.id.minus7, "field 'minus7'", DropSpinner.class);
        viewMinus7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus8, "method 'onClickDropSpinner'");
        target.minus8 = Utils.castView(view, R.id.minus8, "field 'minus8'", DropSpinner.class);
        viewMinus8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.minus9, "method 'onClickDropSpinner'");
        target.minus9 = Utils.castView(view, R.id.minus9, "field 'minus9'", DropSpinner.class);
        viewMinus9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // minus10 completes the thirty listener-bearing views that unbind must later detach one by
        // one.
        view = Utils.findRequiredView(source, R.id.minus10, "method 'onClickDropSpinner'");
        target.minus10 = Utils.castView(view, R.id.minus10, "field 'minus10'", DropSpinner.class);
        viewMinus10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDropSpinner(Utils.castParam(clicked, "doClick", 0, "onClickDropSpinner", 0, DropSpinner.class));
            }
        });
        // The back images are optional and may be absent from the layout
        target.drop1BackImageView = Utils.findRequiredViewAsType(source, R.id.drop1_back, "field 'drop1BackImageView'", CacheImageView.class);
        // Back images are looked up by the id pattern dropN_back and stored in dropNBackImageView.
        // The index in the id and the index in the field name match for every row.
        target.drop2BackImageView = Utils.findRequiredViewAsType(source, R.id.drop2_back, "field 'drop2BackImageView'", CacheImageView.class);
        target.drop3BackImageView = Utils.findRequiredViewAsType(source, R.id.drop3_back, "field 'drop3BackImageView'", CacheImageView.class);
        target.drop4BackImageView = Utils.findRequiredViewAsType(source, R.id.drop4_back, "field 'drop4BackImageView'", CacheImageView.class);
        target.drop5BackImageView = Utils.findRequiredViewAsType(source, R.id.drop5_back, "field 'drop5BackImageView'", CacheImageView.class);
        target.drop6BackImageView = Utils.findRequiredViewAsType(source, R.id.drop6_back, "field 'drop6BackImageView'", CacheImageView.class);
        target.drop7BackImageView = Utils.findRequiredViewAsType(source, R.id.drop7_back, "field 'drop7BackImageView'", CacheImageView.class);
        target.drop8BackImageView = Utils.findRequiredViewAsType(source, R.id.drop8_back, "field 'drop8BackImageView'", CacheImageView.class);
        target.drop9BackImageView = Utils.findRequiredViewAsType(source, R.id.drop9_back, "field 'drop9BackImageView'", CacheImageView.class);
        target.drop10BackImageView = Utils.findRequiredViewAsType(source, R.id.drop10_back, "field 'drop10BackImageView'", CacheImageView.class);
        // kyoka back images follow the kyokaN_back id to kyokaNBackImageView pattern. None of
        // these views gets a click listener, so unbind only nulls their fields.
        target.kyoka1BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka1_back, "field 'kyoka1BackImageView'", CacheImageView.class);
        target.kyoka2BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka2_back, "field 'kyoka2BackImageView'", CacheImageView.class);
        target.kyoka3BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka3_back, "field 'kyoka3BackImageView'", CacheImageView.class);
        target.kyoka4BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka4_back, "field 'kyoka4BackImageView'", CacheImageView.class);
        target.kyoka5BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka5_back, "field 'kyoka5BackImageView'", CacheImageView.class);
        target.kyoka6BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka6_back, "field 'kyoka6BackImageView'", CacheImageView.class);
        target.kyoka7BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka7_back, "field 'kyoka7BackImageView'", CacheImageView.class);
        target.kyoka8BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka8_back, "field 'kyoka8BackImageView'", CacheImageView.class);
        target.kyoka9BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka9_back, "field 'kyoka9BackImageView'", CacheImageView.class);
        target.kyoka10BackImageView = Utils.findRequiredViewAsType(source, R.id.kyoka10_back, "field 'kyoka10BackImageView'", CacheImageView.class);
        // The minus row back images are read from ids minusN_back but stored in fields named
        // nailNBackImageView. Code on the target has to use the nail names to reach the back image
        // of the minus row with the same index.
        target.nail1BackImageView = Utils.findRequiredViewAsType(source, R.id.minus1_back, "field 'nail1BackImageView'", CacheImageView.class);
        target.nail2BackImageView = Utils.findRequiredViewAsType(source, R.id.minus2_back, "field 'nail2BackImageView'", CacheImageView.class);
        target.nail3BackImageView = Utils.findRequiredViewAsType(source, R.id.minus3_back, "field 'nail3BackImageView'", CacheImageView.class);
        target.nail4BackImageView = Utils.findRequiredViewAsType(source, R.id.minus4_back, "field 'nail4BackImageView'", CacheImageView.class);
        target.nail5BackImageView = Utils.findRequiredViewAsType(source, R.id.minus5_back, "field 'nail5BackImageView'", CacheImageView.class);
        target.nail6BackImageView = Utils.findRequiredViewAsType(source, R.id.minus6_back, "field 'nail6BackImageView'", CacheImageView.class);
        target.nail7BackImageView = Utils.findRequiredViewAsType(source, R.id.minus7_back, "field 'nail7BackImageView'", CacheImageView.class);
        target.nail8BackImageView = Utils.findRequiredViewAsType(source, R.id.minus8_back, "field 'nail8BackImageView'", CacheImageView.class);
        target.nail9BackImageView = Utils.findRequiredViewAsType(source, R.id.minus9_back, "field 'nail9BackImageView'", CacheImageView.class);
        // Last binding. From here on every required spinner and back image field on the target is
        // non-null, while the twelve optional header fields may still be null.
        target.nail10BackImageView = Utils.findRequiredViewAsType(source, R.id.minus10_back, "field 'nail10BackImageView'", CacheImageView.class);
    }

    /**
     * Undoes the constructor in two phases. It first nulls every field it set on the target, then
     * detaches the thirty click listeners through the saved view references.
     */
    @Override
    public void unbind() {
        // Copied to a local first, because the instance field is cleared before the target's
        // fields are nulled.
        DropPalletDropView target = this.target;
        // A second call finds the field already null and throws. Callers must unbind exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even a partially completed unbind still makes any
        // later call throw.
        this.target = null;

        // Header fields are nulled unconditionally, whether or not the optional lookup found them.
        // A null optional field stays null.
        target.kyokaLinear = null;
        target.nailLinear = null;
        target.dropElementNameText = null;
        target.columnImage = null;
        target.poisonNameImage = null;
        target.columnSpinner = null;
        target.dropImage = null;
        target.plusImage = null;
        target.minusImage = null;
        target.plusImageBackImage = null;
        target.dropImageBackImage = null;
        target.nailImageBackImage = null;
        // The thirty spinner fields are nulled here, but their listeners are still attached until
        // the second phase below.
        target.drop1 = null;
        target.drop2 = null;
        target.drop3 = null;
        target.drop4 = null;
        target.drop5 = null;
        target.drop6 = null;
        target.drop7 = null;
        target.drop8 = null;
        target.drop9 = null;
        target.drop10 = null;
        target.kyoka1 = null;
        target.kyoka2 = null;
        target.kyoka3 = null;
        target.kyoka4 = null;
        target.kyoka5 = null;
        target.kyoka6 = null;
        target.kyoka7 = null;
        target.kyoka8 = null;
        target.kyoka9 = null;
        target.kyoka10 = null;
        target.minus1 = null;
        target.minus2 = null;
        target.minus3 = null;
        target.minus4 = null;
        target.minus5 = null;
        target.minus6 = null;
        target.minus7 = null;
        target.minus8 = null;
        target.minus9 = null;
        target.minus10 = null;
        // Back image fields carry no listener, so nulling the field is all the cleanup they need.
        // The nail names here match the minusN_back lookups in the constructor.
        target.drop1BackImageView = null;
        target.drop2BackImageView = null;
        target.drop3BackImageView = null;
        target.drop4BackImageView = null;
        target.drop5BackImageView = null;
        target.drop6BackImageView = null;
        target.drop7BackImageView = null;
        target.drop8BackImageView = null;
        target.drop9BackImageView = null;
        target.drop10BackImageView = null;
        target.kyoka1BackImageView = null;
        target.kyoka2BackImageView = null;
        target.kyoka3BackImageView = null;
        target.kyoka4BackImageView = null;
        target.kyoka5BackImageView = null;
        target.kyoka6BackImageView = null;
        target.kyoka7BackImageView = null;
        target.kyoka8BackImageView = null;
        target.kyoka9BackImageView = null;
        target.kyoka10BackImageView = null;
        target.nail1BackImageView = null;
        target.nail2BackImageView = null;
        target.nail3BackImageView = null;
        target.nail4BackImageView = null;
        target.nail5BackImageView = null;
        target.nail6BackImageView = null;
        target.nail7BackImageView = null;
        target.nail8BackImageView = null;
        target.nail9BackImageView = null;
        target.nail10BackImageView = null;

        // Removing the listener drops the anonymous listener's captured target reference from the
        // view. This lets the target be collected even if the view outlives it.
        viewDrop1.setOnClickListener(null);
        // Nulled after detaching, so this binding holds no view references once unbind returns.
        viewDrop1 = null;
        viewDrop2.setOnClickListener(null);
        viewDrop2 = null;
        viewDrop3.setOnClickListener(null);
        viewDrop3 = null;
        viewDrop4.setOnClickListener(null);
        viewDrop4 = null;
        viewDrop5.setOnClickListener(null);
        viewDrop5 = null;
        viewDrop6.setOnClickListener(null);
        viewDrop6 = null;
        viewDrop7.setOnClickListener(null);
        viewDrop7 = null;
        viewDrop8.setOnClickListener(null);
        viewDrop8 = null;
        viewDrop9.setOnClickListener(null);
        viewDrop9 = null;
        viewDrop10.setOnClickListener(null);
        viewDrop10 = null;
        // kyoka views are detached in the same order they were bound. The order carries no
        // dependency, since each view's listener is independent.
        viewKyoka1.setOnClickListener(null);
        viewKyoka1 = null;
        viewKyoka2.setOnClickListener(null);
        viewKyoka2 = null;
        viewKyoka3.setOnClickListener(null);
        viewKyoka3 = null;
        viewKyoka4.setOnClickListener(null);
        viewKyoka4 = null;
        viewKyoka5.setOnClickListener(null);
        viewKyoka5 = null;
        viewKyoka6.setOnClickListener(null);
        viewKyoka6 = null;
        viewKyoka7.setOnClickListener(null);
        viewKyoka7 = null;
        viewKyoka8.setOnClickListener(null);
        viewKyoka8 = null;
        viewKyoka9.setOnClickListener(null);
        viewKyoka9 = null;
        viewKyoka10.setOnClickListener(null);
        viewKyoka10 = null;
        // minus views are detached last. After viewMinus10, none of the thirty views still calls
        // onClickDropSpinner.
        viewMinus1.setOnClickListener(null);
        viewMinus1 = null;
        viewMinus2.setOnClickListener(null);
        viewMinus2 = null;
        viewMinus3.setOnClickListener(null);
        viewMinus3 = null;
        viewMinus4.setOnClickListener(null);
        viewMinus4 = null;
        viewMinus5.setOnClickListener(null);
        viewMinus5 = null;
        viewMinus6.setOnClickListener(null);
        viewMinus6 = null;
        viewMinus7.setOnClickListener(null);
        viewMinus7 = null;
        viewMinus8.setOnClickListener(null);
        viewMinus8 = null;
        viewMinus9.setOnClickListener(null);
        viewMinus9 = null;
        // Final step. Once it runs, both this binding and the target hold no view references from
        // the bound layout.
        viewMinus10.setOnClickListener(null);
        viewMinus10 = null;
    }
}
