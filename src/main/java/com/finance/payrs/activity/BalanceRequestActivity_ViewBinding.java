/*
 * Binds BalanceRequestActivity's view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. Each lookup must
 * find a view of the stated type, and the two lists keep the order of their ids, which the
 * activity depends on when it reads elements by index. unbind can run only once: it clears the
 * target reference, and a second call throws IllegalStateException.
 */
package com.finance.payrs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BalanceRequestActivity_ViewBinding implements Unbinder {
  private BalanceRequestActivity target;

  @UiThread
  public BalanceRequestActivity_ViewBinding(BalanceRequestActivity target) {
    // Searching from the decor view lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRequestActivity_ViewBinding(BalanceRequestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textmsg, "field 'textView'", TextView.class);
    target.btnreqbal = Utils.findRequiredViewAsType(source, R.id.btnreqbal, "field 'btnreqbal'", Button.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.scrollreq = Utils.findRequiredViewAsType(source, R.id.scrollreq, "field 'scrollreq'", ScrollView.class);
    // listFilteringNull builds the list in argument order, which fixes the indexes the activity
    // uses, from 0 for bank name to 8 for payment date.
    target.textInputEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editbankname, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editbranchname, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editaccname, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editaccno, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editifsc, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edittransacid, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editamount, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editremarks, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editpaymentdate, "field 'textInputEditTexts'", TextInputEditText.class));
    target.materialSpinners = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.banknamespinner, "field 'materialSpinners'", MaterialSpinner.class), 
        Utils.findRequiredViewAsType(source, R.id.spinnerpaymode, "field 'materialSpinners'", MaterialSpinner.class), 
        Utils.findRequiredViewAsType(source, R.id.spinnerreqto, "field 'materialSpinners'", MaterialSpinner.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object keeps no reference to the activity after unbind.
    this.target = null;

    // After this point the activity sees null in every bound field.
    target.toolbar = null;
    target.textView = null;
    target.btnreqbal = null;
    target.report_progress = null;
    target.scrollreq = null;
    target.textInputEditTexts = null;
    target.materialSpinners = null;
  }
}
