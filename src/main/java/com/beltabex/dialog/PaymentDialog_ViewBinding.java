/*
 * Binds PaymentDialog's annotated views to their layout views and clears them again on request.
 * Each constructor finds every required view by id and writes it straight into the dialog's
 * fields. unbind sets those fields back to null and can run only once per binding.
 */
package com.beltabex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
    this.target = target;

    target.pineditext = Utils.findRequiredViewAsType(source, R.id.ipinedit, "field 'pineditext'", EditText.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.material_design_linear_spin_fade_loader2, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    // Builds the list in argument order, which fixes the index of each view for PaymentDialog.
    // findRequiredViewAsType fails on a missing view, so all four entries are present.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ld_message, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.resendIPIN, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ld_error_message, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDialog target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, which is what lets a repeated call be detected.
    this.target = null;

    target.pineditext = null;
    target.avLoadingIndicatorView = null;
    target.textViews = null;
  }
}
