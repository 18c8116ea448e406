/*
 * Binds ViewUserDetailActivity's toolbar, its image button and its eight TextViews, and clears
 * them again. The one-argument constructor searches the activity's decor view. Each id is looked
 * up as a required view, so a missing or mistyped view throws during binding. unbind works once,
 * then throws IllegalStateException.
 */
package com.finance.payrs.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class ViewUserDetailActivity_ViewBinding implements Unbinder {
  private ViewUserDetailActivity target;

  @UiThread
  public ViewUserDetailActivity_ViewBinding(ViewUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewUserDetailActivity_ViewBinding(ViewUserDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.imageadd = Utils.findRequiredViewAsType(source, R.id.imageadd, "field 'imageadd'", ImageView.class);
    // listFilteringNull builds the list in argument order, leaving out nulls. Every lookup here is
    // required, so the list holds all eight views, and its order gives the indexes used by
    // ViewUserDetailActivity.onCreate.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textuserid, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textemail, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textmobile, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textfirmname, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textaddress, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textlockamt, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textbalance, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail the check above.
    this.target = null;

    target.toolbar = null;
    target.imageadd = null;
    target.textViews = null;
  }
}
