/*
 * Fills the activity's package-private view fields by id and releases them. The one-argument
 * constructor uses the window's decor view as the search root. A missing id or a view of the wrong
 * type makes the lookup throw. List order follows the id order, so get(0) in the activity means
 * the duration text and the start date. unbind sets every field to null, and a repeated call
 * throws IllegalStateException.
 */
package com.finance.payrs.activity.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class PurchaseReportActivity_ViewBinding implements Unbinder {
  private PurchaseReportActivity target;

  @UiThread
  public PurchaseReportActivity_ViewBinding(PurchaseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReportActivity_ViewBinding(PurchaseReportActivity target, View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class)
    );
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseReportActivity target = this.target;
    // A null target shows that the bindings were already cleared; it is reset first so any second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_progress = null;
    target.rechargelist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
