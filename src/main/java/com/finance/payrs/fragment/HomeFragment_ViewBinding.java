/*
 * Binds the home fragment's scroll view and two view lists from its inflated layout, and nulls
 * them on unbind. ButterKnife.bind in HomeFragment creates this object.
 */
package com.finance.payrs.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Each lookup throws if its view is missing, so the list has both entries in declaration
    // order: texttotal at index 0 and someTextView at index 1. HomeFragment depends on those
    // indexes.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.texttotal, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.someTextView, "field 'textViews'", TextView.class));
    // The same rule gives my_recycler_view1 at index 0 and my_recycler_view3 at index 1, matching
    // serviceGrid and paymentGrid.
    target.recyclerViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.my_recycler_view1, "field 'recyclerViews'", RecyclerView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_recycler_view3, "field 'recyclerViews'", RecyclerView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind is rejected, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.scrollview = null;
    target.textViews = null;
    target.recyclerViews = null;
  }
}
