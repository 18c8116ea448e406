/*
 * Connects DMRBottomSheetFragment to its inflated view. The constructor looks up the TabLayout
 * tabsduration and the ViewPager viewpagerduration by id and stores them in the fragment's fields,
 * failing if either is missing or has another type. unbind nulls both fields and can run only
 * once.
 */
package com.beltabex.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltabex.R;

public class DMRBottomSheetFragment_ViewBinding implements Unbinder {
  private DMRBottomSheetFragment target;

  @UiThread
  public DMRBottomSheetFragment_ViewBinding(DMRBottomSheetFragment target, View source) {
    this.target = target;

    target.tabsduration = Utils.findRequiredViewAsType(source, R.id.tabsduration, "field 'tabsduration'", TabLayout.class);
    target.viewpagerduration = Utils.findRequiredViewAsType(source, R.id.viewpagerduration, "field 'viewpagerduration'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMRBottomSheetFragment target = this.target;
    // A repeat call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsduration = null;
    target.viewpagerduration = null;
  }
}
