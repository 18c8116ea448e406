/*
 * Binds AddUserDialog's annotated fields to views found under the dialog window, and clears them
 * again on unbind. The one-argument constructor delegates with the window's decor view as the
 * search root. The two-argument one looks up each id and fails if a view is missing or has the
 * wrong type.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class AddUserDialog_ViewBinding implements Unbinder {
  private AddUserDialog target;

  @UiThread
  public AddUserDialog_ViewBinding(AddUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserDialog_ViewBinding(AddUserDialog target, View source) {
    this.target = target;

    target.okbtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okbtn'", Button.class);
    // The two TextViews are collected in the order listed, so index 0 is the title and index 1 the
    // message, matching how the dialog indexes them.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_message_dialog_title, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_message_dialog_message, "field 'textViews'", TextView.class)
      );
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserDialog target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okbtn = null;
    target.textViews = null;
  }
}
