/*
 * Binds the loader, the register button and the five input fields of the register fragment, and
 * clears those references on unbind.
 */
package com.beltabex.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRBenificiaryRegister_ViewBinding implements Unbinder {
  private DMRBenificiaryRegister target;

  @UiThread
  public DMRBenificiaryRegister_ViewBinding(DMRBenificiaryRegister target, View source) {
    this.target = target;

    target.impstransballoader = Utils.findRequiredViewAsType(source, R.id.impsregisterloader, "field 'impstransballoader'", AVLoadingIndicatorView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btnregister, "field 'button'", ActionProcessButton.class);
    // listFilteringNull builds the list in argument order. Since every lookup is required, none is
    // null and the list always holds five fields, which the fragment's fixed indexes 0 to 4 rely
    // on. Reordering these lines would change which field each index reads.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ben_bankname, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_ifsc, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_mobileno, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.acc_no, "field 'editTexts'", MaterialEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DMRBenificiaryRegister target = this.target;
    // Guards against a second unbind: target is set to null first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impstransballoader = null;
    target.button = null;
    target.editTexts = null;
  }
}
