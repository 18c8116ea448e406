/*
 * Fills the view fields that ReportDetailsActivity declares with BindView and BindViews, and
 * clears them again. The constructor looks up each id under a root view, casts it to the field's
 * type and stores it on the activity; unbind sets the fields back to null and detaches this object
 * from the activity. The lists are built in annotation order, which is the order the activity's
 * index-based access relies on.
 */
package com.finance.payrs.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class ReportDetailsActivity_ViewBinding implements Unbinder {
  private ReportDetailsActivity target;

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
    // With no root given, the window's decor view is used, so lookups search the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is absent from the layout
    // or has another view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.btnhelp = Utils.findRequiredViewAsType(source, R.id.btnhelp, "field 'btnhelp'", Button.class);
    // listFilteringNull drops null entries and keeps argument order, so imgsucc lands at index 0
    // and imglogo at index 1.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imgsucc, "field 'imageViews'", ImageView.class)
        , Utils.findRequiredViewAsType(source, R.id.imglogo, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textamount, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.texttype, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.textnarration, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.textopbal, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.textclsbal, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.texttransid, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.textOpid, "field 'textViews'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.textComm, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnhelp = null;
    target.imageViews = null;
    target.textViews = null;
  }
}
