/*
 * Binds the views of UserDetailActivity's layout into that activity's fields with ButterKnife, and
 * clears them again on unbind. Either constructor looks up each id under a root view and stores
 * the typed view, gathering several ids into ordered lists. unbind then nulls every field it set
 * and can run only once per binding.
 */
package com.finance.payrs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; that content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // The list keeps argument order, so index 0 is header, 1 is nav_icon and 2 is header2; since
    // every lookup is required, no null is left to filter.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.header, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.nav_icon, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.header2, "field 'imageViews'", ImageView.class));
    // Seven entries in this order: the two toolbar titles, then name, mail, firm name, address and
    // logout.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.toolbar_title2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.testmail, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfirmname, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textaddress, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textlogout, "field 'textViews'", TextView.class));
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'relativeLayouts'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_layout = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.imageViews = null;
    target.textViews = null;
    target.relativeLayouts = null;
  }
}
