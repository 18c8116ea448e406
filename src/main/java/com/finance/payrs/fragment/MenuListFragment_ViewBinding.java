/*
 * Binds the menu fragment's six views from its inflated layout and nulls them on unbind.
 * ButterKnife.bind in MenuListFragment creates this object.
 */
package com.finance.payrs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class MenuListFragment_ViewBinding implements Unbinder {
  private MenuListFragment target;

  @UiThread
  public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or holds another
    // view type, so after the constructor every bound field is non-null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'recyclerView'", RecyclerView.class);
    target.navmenu = Utils.findRequiredViewAsType(source, R.id.navmenu, "field 'navmenu'", RelativeLayout.class);
    target.subnav_menu = Utils.findRequiredViewAsType(source, R.id.subnav_menu, "field 'subnav_menu'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.submenulist = Utils.findRequiredViewAsType(source, R.id.submenulist, "field 'submenulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListFragment target = this.target;
    // A second unbind is rejected, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to views that are no longer
    // displayed.
    target.recyclerView = null;
    target.navmenu = null;
    target.subnav_menu = null;
    target.imageView = null;
    target.textView2 = null;
    target.submenulist = null;
  }
}
