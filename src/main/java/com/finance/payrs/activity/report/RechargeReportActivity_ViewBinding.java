/*
 * Finds each bound view of RechargeReportActivity in a root view and stores it in the activity's
 * fields. The single-argument constructor uses the window's decor view as that root. unbind nulls
 * the same fields and can be called only once.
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

public class RechargeReportActivity_ViewBinding implements Unbinder {
  private RechargeReportActivity target;

  @UiThread
  public RechargeReportActivity_ViewBinding(RechargeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeReportActivity_ViewBinding(RechargeReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and the
    // quoted field name appears in that error.
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // The list keeps the order of the ids, which is why the activity can use index 0 for the
    // duration text and index 0 for the start date.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeReportActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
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
