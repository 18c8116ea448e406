/*
 * Connects BankListBottomSheet to its inflated view. The constructor finds the RecyclerView with
 * id my_recycler_view_ben in the source view and stores it in the sheet's field; unbind clears
 * that field and can run once.
 */
package com.beltabex.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

public class BankListBottomSheet_ViewBinding implements Unbinder {
  private BankListBottomSheet target;

  @UiThread
  public BankListBottomSheet_ViewBinding(BankListBottomSheet target, View source) {
    this.target = target;

    target.my_recycler_viewoperator = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_ben, "field 'my_recycler_viewoperator'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListBottomSheet target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_recycler_viewoperator = null;
  }
}
