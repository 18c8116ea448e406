/*
 * Looks up the spinner, the name field and the go button in the view given by
 * ButterKnife.bind(this, v) and stores them in MyBottomSheetUserFragment's fields; unbind sets
 * them back to null. Each lookup is required, so a layout without one of the ids fails at bind
 * time, and the error names the field.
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
import com.jaredrummler.materialspinner.MaterialSpinner;

public class MyBottomSheetUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbinding twice throws IllegalStateException.
   */
  private MyBottomSheetUserFragment target;

  @UiThread
  public MyBottomSheetUserFragment_ViewBinding(MyBottomSheetUserFragment target, View source) {
    this.target = target;

    target.spinnertypeuser = Utils.findRequiredViewAsType(source, R.id.spinnertypeuser, "field 'spinnertypeuser'", MaterialSpinner.class);
    target.editusername = Utils.findRequiredViewAsType(source, R.id.editusername, "field 'editusername'", EditText.class);
    target.btngo = Utils.findRequiredViewAsType(source, R.id.btngo, "field 'btngo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBottomSheetUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's spinner, field and button references are null, so any listener
    // still reaching them would fail.
    target.spinnertypeuser = null;
    target.editusername = null;
    target.btngo = null;
  }
}
