/*
 * Assigns the activity's view fields by id, and clears them again. The one-argument constructor
 * searches from the window's decor view, while the other constructor accepts any root. Each lookup
 * throws if the id is absent or the view is of another type. The lists are built in id order, so
 * index 0 is the duration text and the start date, which matches the activity's get(0) calls.
 * unbind nulls every field and may run only once.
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

public class ComplainReportActivity_ViewBinding implements Unbinder {
  private ComplainReportActivity target;

  @UiThread
  public ComplainReportActivity_ViewBinding(ComplainReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainReportActivity_ViewBinding(ComplainReportActivity target, View source) {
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
    ComplainReportActivity target = this.target;
    // A null target marks bindings that were already released; clearing it before the fields makes
    // any later call throw.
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
