/*
 * Binds the position label, pay button, loader and four input fields of the money transfer
 * fragment, and clears them on unbind.
 */
package com.beltabex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRMoneyTransferFragment_ViewBinding implements Unbinder {
  private DMRMoneyTransferFragment target;

  @UiThread
  public DMRMoneyTransferFragment_ViewBinding(DMRMoneyTransferFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from the layout or the view has another
    // type.
    target.srnoben = Utils.findRequiredViewAsType(source, R.id.srnoben, "field 'srnoben'", TextView.class);
    target.btnpay = Utils.findRequiredViewAsType(source, R.id.btnpay, "field 'btnpay'", ActionProcessButton.class);
    target.payauth_loader = Utils.findRequiredViewAsType(source, R.id.payauth_loader, "field 'payauth_loader'", AVLoadingIndicatorView.class);
    // The list keeps argument order, so name, account number, amount and remark land at indexes 0
    // to 3, matching the fragment's get calls. None can be null because every lookup is required.
    target.materialEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'materialEditTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_accno, "field 'materialEditTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'materialEditTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.remark, "field 'materialEditTexts'", MaterialEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DMRMoneyTransferFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srnoben = null;
    target.btnpay = null;
    target.payauth_loader = null;
    target.materialEditTexts = null;
  }
}
