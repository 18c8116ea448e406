/*
 * Looks up the views named by FundTranferDialog's @BindView fields inside a root view and stores
 * them in those fields, and unbind clears them again. Each lookup is required, so a layout missing
 * any of the ids fails at bind time instead of leaving a null field.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class FundTranferDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the bindings as already cleared.
   */
  private FundTranferDialog target;

  @UiThread
  public FundTranferDialog_ViewBinding(FundTranferDialog target) {
    // The one-argument form searches the dialog's decor view, so it must run after the dialog's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundTranferDialog_ViewBinding(FundTranferDialog target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btnadd, "field 'btn'", Button.class);
    target.textdetail = Utils.findRequiredViewAsType(source, R.id.textdetail, "field 'textdetail'", TextView.class);
    target.layoutfundtransfer = Utils.findRequiredViewAsType(source, R.id.layoutfundtransfer, "field 'layoutfundtransfer'", RelativeLayout.class);
    target.addbalance_progress = Utils.findRequiredViewAsType(source, R.id.addbalance_progress, "field 'addbalance_progress'", ProgressBar.class);
    // Amount comes before remark, which fixes the indexes 0 and 1 the dialog uses; since both
    // lookups are required, the list always holds both.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editamt, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTranferDialog target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the dialog meets null.
    target.btn = null;
    target.textdetail = null;
    target.layoutfundtransfer = null;
    target.addbalance_progress = null;
    target.editTexts = null;
  }
}
