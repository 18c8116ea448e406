/*
 * Connects the two ButterKnife fields of RechargeBottomSheetFragment to views in the inflated
 * sheet layout, and clears them again on unbind. Each lookup fails at once if the id is missing or
 * the view has the wrong type.
 */
package com.finance.payrs.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.google.android.material.tabs.TabLayout;

public class RechargeBottomSheetFragment_ViewBinding implements Unbinder {
  private RechargeBottomSheetFragment target;

  @UiThread
  public RechargeBottomSheetFragment_ViewBinding(RechargeBottomSheetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the view is
    // absent, so the fragment never sees a null widget here.
    target.tabsduration = Utils.findRequiredViewAsType(source, R.id.tabsduration, "field 'tabsduration'", TabLayout.class);
    target.viewpagerduration = Utils.findRequiredViewAsType(source, R.id.viewpagerduration, "field 'viewpagerduration'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBottomSheetFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsduration = null;
    target.viewpagerduration = null;
  }
}
