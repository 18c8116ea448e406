/*
 * Wires ChangePasswordDialog's button, progress bar and two view lists to the views inside the
 * dialog window, and releases them on unbind. Each id is looked up from the search root and must
 * exist with the expected type; otherwise the lookup fails with a message naming the field. The
 * lists are built with listFilteringNull in a fixed order.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
    // Uses the decor view as the root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    target.btnsavepass = Utils.findRequiredViewAsType(source, R.id.btnsavepass, "field 'btnsavepass'", Button.class);
    target.edipass_progress = Utils.findRequiredViewAsType(source, R.id.edipass_progress, "field 'edipass_progress'", ProgressBar.class);
    // This order is the one the dialog indexes by: old password, new password, confirmation.
    target.textInputEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editoldpass, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editnewpass1, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editnewpass2, "field 'textInputEditTexts'", TextInputEditText.class)
      );
    // The wrapping layouts use the same order, so layouts 1 and 2 line up with edit texts 1 and 2.
    target.textInputLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textinputoldpass, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textinputnewpass1, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textinputnewpass2, "field 'textInputLayouts'", TextInputLayout.class)
      );
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // Guards against a second unbind; the target reference is cleared first, then each of the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnsavepass = null;
    target.edipass_progress = null;
    target.textInputEditTexts = null;
    target.textInputLayouts = null;
  }
}
