/*
 * Looks up the views of a TransactionReportActivity layout by id, assigns them to the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches from the
 * window's decor view, so setContentView must already have run. The two-argument form searches any
 * given root view. Each lookup is required and typed, so a missing id or a view of the wrong class
 * makes the bind throw.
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

public class TransactionReportActivity_ViewBinding implements Unbinder {
  private TransactionReportActivity target;

  @UiThread
  public TransactionReportActivity_ViewBinding(TransactionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionReportActivity_ViewBinding(TransactionReportActivity target, View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.transactlist = Utils.findRequiredViewAsType(source, R.id.transactlist, "field 'transactlist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // List order follows the id order, so index 0 of textViews is the duration view and index 1 is
    // the filter view.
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
    TransactionReportActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_progress = null;
    target.transactlist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
