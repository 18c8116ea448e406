/*
 * Assigns EnterMobileAepsDialog's editmobile and acbSubmit fields from the dialog window's views,
 * failing if either id is missing or has the wrong type, and sets them back to null on unbind.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class EnterMobileAepsDialog_ViewBinding implements Unbinder {
  private EnterMobileAepsDialog target;

  @UiThread
  public EnterMobileAepsDialog_ViewBinding(EnterMobileAepsDialog target) {
    // Uses the decor view as the root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMobileAepsDialog_ViewBinding(EnterMobileAepsDialog target, View source) {
    this.target = target;

    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
    target.acbSubmit = Utils.findRequiredViewAsType(source, R.id.acbSubmit, "field 'acbSubmit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterMobileAepsDialog target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editmobile = null;
    target.acbSubmit = null;
  }
}
