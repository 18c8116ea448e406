/*
 * Connects the OK button and the four result TextViews of SuccessRechargeDialog to views in its
 * window, and clears them on unbind. The four text views are collected into one list whose order
 * decides which string of the dialog's data each row shows.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class SuccessRechargeDialog_ViewBinding implements Unbinder {
  private SuccessRechargeDialog target;

  @UiThread
  public SuccessRechargeDialog_ViewBinding(SuccessRechargeDialog target) {
    // The decor view exists only after the dialog has set its content, and SuccessRechargeDialog
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessRechargeDialog_ViewBinding(SuccessRechargeDialog target, View source) {
    this.target = target;

    target.okbtn = Utils.findRequiredViewAsType(source, R.id.okbtn, "field 'okbtn'", Button.class);
    // The list order is message, mobile, amount, textbal, which gives indexes 0 to 3.
    // SuccessRechargeDialog.onCreate fills the rows by exactly these indexes.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.message, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mobile, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textbal, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessRechargeDialog target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okbtn = null;
    target.textViews = null;
  }
}
