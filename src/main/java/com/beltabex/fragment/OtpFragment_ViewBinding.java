/*
 * Sets and clears the four view fields of OtpFragment for ButterKnife. The constructor looks up
 * each view by id under the given root and casts it to the field's type. unbind nulls the fields
 * so the fragment keeps no views once its layout is gone.
 */
package com.beltabex.fragment;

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

public class OtpFragment_ViewBinding implements Unbinder {
  private OtpFragment target;

  @UiThread
  public OtpFragment_ViewBinding(OtpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.mOtpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'mOtpView'", OtpTextView.class);
    target.submitotp = Utils.findRequiredViewAsType(source, R.id.submitotp, "field 'submitotp'", Button.class);
    target.otpreport_progress = Utils.findRequiredViewAsType(source, R.id.otpreport_progress, "field 'otpreport_progress'", ProgressBar.class);
    target.layoutotp = Utils.findRequiredViewAsType(source, R.id.layoutotp, "field 'layoutotp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtpView = null;
    target.submitotp = null;
    target.otpreport_progress = null;
    target.layoutotp = null;
  }
}
