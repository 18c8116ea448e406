/*
 * Looks up ForgotPassDialog's progress bar and mobile field in the dialog window and stores them
 * in its fields, failing if either is missing or has the wrong type. unbind clears both and throws
 * on a second call.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class ForgotPassDialog_ViewBinding implements Unbinder {
  private ForgotPassDialog target;

  @UiThread
  public ForgotPassDialog_ViewBinding(ForgotPassDialog target) {
    // The search starts at the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassDialog_ViewBinding(ForgotPassDialog target, View source) {
    this.target = target;

    target.edipass_progress = Utils.findRequiredViewAsType(source, R.id.edipass_progress, "field 'edipass_progress'", ProgressBar.class);
    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edipass_progress = null;
    target.editmobile = null;
  }
}
