/*
 * Connects OtpConfirmationDialog to its views. The one-argument constructor takes the window's
 * decor view as the source, so the content view must already be set. The two-argument constructor
 * finds the submit button and the progress bar. It also wraps the single editotp and textinputotp
 * views into lists through listFilteringNull, giving the dialog one-element lists that it reads at
 * index 0. unbind nulls all four fields and throws on a second call.
 */
package com.beltabex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltabex.R;

public class OtpConfirmationDialog_ViewBinding implements Unbinder {
  private OtpConfirmationDialog target;

  @UiThread
  public OtpConfirmationDialog_ViewBinding(OtpConfirmationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpConfirmationDialog_ViewBinding(OtpConfirmationDialog target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnsavepass, "field 'btnSubmit'", Button.class);
    target.edipass_progress = Utils.findRequiredViewAsType(source, R.id.edipass_progress, "field 'edipass_progress'", ProgressBar.class);
    // The lookup is required, so a missing id fails here rather than producing an empty list.
    target.textInputEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editotp, "field 'textInputEditTexts'", TextInputEditText.class));
    target.textInputLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textinputotp, "field 'textInputLayouts'", TextInputLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.edipass_progress = null;
    target.textInputEditTexts = null;
    target.textInputLayouts = null;
  }
}
