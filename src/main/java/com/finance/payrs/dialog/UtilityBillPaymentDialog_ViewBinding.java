/*
 * Connects the three ButterKnife fields of UtilityBillPaymentDialog to views in its window: the
 * progress bar, the pay button and the three input fields. unbind clears them again. Each required
 * lookup throws if its id is missing or has the wrong type, so after binding the dialog can use
 * every field without null checks.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class UtilityBillPaymentDialog_ViewBinding implements Unbinder {
  private UtilityBillPaymentDialog target;

  @UiThread
  public UtilityBillPaymentDialog_ViewBinding(UtilityBillPaymentDialog target) {
    // The dialog's decor view is used as the search root. The dialog's window must already have
    // its content, which is why the dialog binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UtilityBillPaymentDialog_ViewBinding(UtilityBillPaymentDialog target, View source) {
    this.target = target;

    target.rechargeutil_progress = Utils.findRequiredViewAsType(source, R.id.rechargeutil_progress, "field 'rechargeutil_progress'", ProgressBar.class);
    target.btnutilpay = Utils.findRequiredViewAsType(source, R.id.btnutilpay, "field 'btnutilpay'", Button.class);
    // The order editconmobile, editconname, editduedate gives indexes 0, 1 and 2. The dialog
    // relies on these indexes for its mobile watcher, name watcher and date picker.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editconmobile, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editconname, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editduedate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UtilityBillPaymentDialog target = this.target;
    // A second call finds target null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeutil_progress = null;
    target.btnutilpay = null;
    target.editTexts = null;
  }
}
