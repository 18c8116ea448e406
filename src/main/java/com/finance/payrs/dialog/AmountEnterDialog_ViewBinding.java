/*
 * Connects AmountEnterDialog's editamount and btn_amount fields to views in the dialog window and
 * sets them to null on unbind. A lookup fails if either id is absent or has another type, and
 * unbind throws if it is called a second time.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class AmountEnterDialog_ViewBinding implements Unbinder {
  private AmountEnterDialog target;

  @UiThread
  public AmountEnterDialog_ViewBinding(AmountEnterDialog target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountEnterDialog_ViewBinding(AmountEnterDialog target, View source) {
    this.target = target;

    target.editamount = Utils.findRequiredViewAsType(source, R.id.editamount, "field 'editamount'", EditText.class);
    target.btn_amount = Utils.findRequiredViewAsType(source, R.id.btn_amount, "field 'btn_amount'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountEnterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editamount = null;
    target.btn_amount = null;
  }
}
