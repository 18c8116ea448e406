/*
 * Connects NewRemitterOtpDialog to its views. The one-argument constructor uses the dialog
 * window's decor view as the source, so the layout must already be set by setContentView. The
 * two-argument constructor finds the OTP view, the submit button, the progress bar and the form
 * layout by id and stores them in the dialog's fields. unbind nulls them all and throws if called
 * again.
 */
package com.beltabex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class NewRemitterOtpDialog_ViewBinding implements Unbinder {
  private NewRemitterOtpDialog target;

  @UiThread
  public NewRemitterOtpDialog_ViewBinding(NewRemitterOtpDialog target) {
    // getWindow() and its decor view must exist, which holds once onCreate has set the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRemitterOtpDialog_ViewBinding(NewRemitterOtpDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type.
    target.mOtpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'mOtpView'", OtpTextView.class);
    target.submitotp = Utils.findRequiredViewAsType(source, R.id.submitotp, "field 'submitotp'", Button.class);
    target.otpreport_progress = Utils.findRequiredViewAsType(source, R.id.otpreport_progress, "field 'otpreport_progress'", ProgressBar.class);
    target.layoutotp = Utils.findRequiredViewAsType(source, R.id.layoutotp, "field 'layoutotp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRemitterOtpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtpView = null;
    target.submitotp = null;
    target.otpreport_progress = null;
    target.layoutotp = null;
  }
}
