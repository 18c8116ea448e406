/*
 * ButterKnife binder for ImpsPaySuccessActivity. The constructor looks up the success image, then
 * groups the text views and action layouts into lists in the same order as the activity's
 * @BindViews annotations. The activity's onCreate reads those lists by index, so that order must
 * match what it expects. findRequiredViewAsType throws when a view is missing or has the wrong
 * type, so listFilteringNull never drops an entry. The lists therefore hold five text views, four
 * transaction views and two layouts, and unbind nulls all four fields.
 */
package com.finance.payrs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class ImpsPaySuccessActivity_ViewBinding implements Unbinder {
    private ImpsPaySuccessActivity target;

    @UiThread
    public ImpsPaySuccessActivity_ViewBinding(ImpsPaySuccessActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImpsPaySuccessActivity_ViewBinding(ImpsPaySuccessActivity target, View source) {
        this.target = target;

        target.imagesuccess = Utils.findRequiredViewAsType(source, R.id.imagesuccess, "field 'imagesuccess'", ImageView.class);
        // Order sets the indices read in onCreate: 0 amount, 1 status line, 2 account number, 3
        // date, 4 wallet balance.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.textamount, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textadd, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textWalletBalance, "field 'textViews'", TextView.class));
        // The first entry receives the transaction id; the other three are bound but not written
        // in onCreate.
        target.translist = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.textTransactionId, "field 'translist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textTransactionId2, "field 'translist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textTransactionId3, "field 'translist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textTransactionId4, "field 'translist'", TextView.class));
        // Index 0 is the report layout and index 1 the home layout; onCreate sets a click listener
        // on both.
        target.linearLayouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.layoutimpsreport, "field 'linearLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layoutappshome, "field 'linearLayouts'", LinearLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ImpsPaySuccessActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the binder's references to the views, so the activity no longer
        // holds them after unbind.
        target.imagesuccess = null;
        target.textViews = null;
        target.translist = null;
        target.linearLayouts = null;
    }
}
