/*
 * Binds the UtilityBillReportActivity layout's views to that activity's fields and sets them to
 * null on unbind. It follows the same sequence as the transaction report binding but fills
 * rechargelist instead of transactlist. The constructor that takes only the activity searches from
 * its window decor view, so the content view must already be set. Every lookup is required and
 * typed, so an absent id or a view of the wrong class stops the bind with an exception.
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

public class UtilityBillReportActivity_ViewBinding implements Unbinder {
  private UtilityBillReportActivity target;

  @UiThread
  public UtilityBillReportActivity_ViewBinding(UtilityBillReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UtilityBillReportActivity_ViewBinding(UtilityBillReportActivity target, View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    // Index 0 of editTexts is the start-date field and index 1 is the end-date field; the activity
    // passes them to the date-range sheet in that order.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UtilityBillReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.report_progress = null;
    target.rechargelist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
