/*
 * Connects AddBalanceActivity's annotated fields to its views: the constructor finds each required
 * view by id under the given root, casts it to the field's type and assigns it, and unbind sets
 * those fields back to null.
 */
package com.finance.payrs.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class AddBalanceActivity_ViewBinding implements Unbinder {
  private AddBalanceActivity target;

  @UiThread
  public AddBalanceActivity_ViewBinding(AddBalanceActivity target) {
    // Without a source view, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBalanceActivity_ViewBinding(AddBalanceActivity target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btnadd, "field 'btn'", Button.class);
    target.layoutfundtransfer = Utils.findRequiredViewAsType(source, R.id.layoutfundtransfer, "field 'layoutfundtransfer'", LinearLayout.class);
    target.addbalance_progress = Utils.findRequiredViewAsType(source, R.id.addbalance_progress, "field 'addbalance_progress'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // List order follows the arguments, so editamt gets index 0 and editremark index 1, and the
    // spinners get 0 to 2 in the order the activity expects.
    target.editTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.editamt, "field 'editTexts'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editTexts'", EditText.class));
    target.materialSpinners = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.spinnertypeuser, "field 'materialSpinners'", MaterialSpinner.class), Utils.findRequiredViewAsType(source, R.id.spinnerusers, "field 'materialSpinners'", MaterialSpinner.class), Utils.findRequiredViewAsType(source, R.id.spinneraddbaltype, "field 'materialSpinners'", MaterialSpinner.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBalanceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.layoutfundtransfer = null;
    target.addbalance_progress = null;
    target.toolbar = null;
    target.editTexts = null;
    target.materialSpinners = null;
  }
}
