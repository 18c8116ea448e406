/*
 * Binds ViewUserActivity's seven annotated view fields to their layout views and clears them
 * again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each id under source, and findRequiredViewAsType fails when a view is
 * missing or has the wrong type. unbind nulls its target reference before clearing the fields, so
 * a second call throws IllegalStateException.
 */
package com.finance.payrs.activity.user;

import android.view.View;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;

public class ViewUserActivity_ViewBinding implements Unbinder {
  private ViewUserActivity target;

  @UiThread
  public ViewUserActivity_ViewBinding(ViewUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewUserActivity_ViewBinding(ViewUserActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message raised when this id cannot
    // be found or cast.
    target.userlist = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'userlist'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.fab_adduser = Utils.findRequiredViewAsType(source, R.id.fab_adduser, "field 'fab_adduser'", FloatingActionButton.class);
    target.layoutuser = Utils.findRequiredViewAsType(source, R.id.layoutuser, "field 'layoutuser'", RelativeLayout.class);
    target.textfilter = Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textfilter'", TextView.class);
    target.speedDialOverlayLayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'speedDialOverlayLayout'", SpeedDialOverlayLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUserActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userlist = null;
    target.toolbar = null;
    target.report_progress = null;
    target.fab_adduser = null;
    target.layoutuser = null;
    target.textfilter = null;
    target.speedDialOverlayLayout = null;
  }
}
