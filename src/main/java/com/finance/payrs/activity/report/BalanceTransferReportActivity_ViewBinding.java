/*
 * Wires the report activity's view fields for ButterKnife. The one-argument constructor searches
 * the window's decor view, and each required id is found and cast to its field's type. The two
 * list fields are built in id order. unbind clears every field and throws IllegalStateException on
 * a second call, because target is nulled the first time.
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

public class BalanceTransferReportActivity_ViewBinding implements Unbinder {
  private BalanceTransferReportActivity target;

  @UiThread
  public BalanceTransferReportActivity_ViewBinding(BalanceTransferReportActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTransferReportActivity_ViewBinding(BalanceTransferReportActivity target,
      View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // Both ids are required, so listFilteringNull gets two views and keeps their order: duration,
    // then filter.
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
    BalanceTransferReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.report_progress = null;
    target.rechargelist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
