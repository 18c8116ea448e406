/*
 * Binds DatadthRechargeActivity's views by id onto its fields, checking each one's type, and
 * clears them all again on unbind.
 */
package com.finance.payrs.activity.service;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class DatadthRechargeActivity_ViewBinding implements Unbinder {
  private DatadthRechargeActivity target;

  @UiThread
  public DatadthRechargeActivity_ViewBinding(DatadthRechargeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatadthRechargeActivity_ViewBinding(DatadthRechargeActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.wvPortal = Utils.findRequiredViewAsType(source, R.id.wvPortal, "field 'wvPortal'", WebView.class);
    target.iconrupee = Utils.findRequiredViewAsType(source, R.id.iconrupee, "field 'iconrupee'", ImageView.class);
    target.checkbox_cheese = Utils.findRequiredViewAsType(source, R.id.checkbox_cheese, "field 'checkbox_cheese'", CheckBox.class);
    target.layoutrecharge = Utils.findRequiredViewAsType(source, R.id.layoutrecharge, "field 'layoutrecharge'", LinearLayout.class);
    // The list order (bill type, wallet, name) is what the activity's indices rely on.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textbilltype, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textwallet, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class));
    // Index 0 is the number field and index 1 is the amount field.
    target.editTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textnumber, "field 'editTexts'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editamount, "field 'editTexts'", EditText.class));
    target.btButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btnplans, "field 'btButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.btnrechare, "field 'btButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DatadthRechargeActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wvPortal = null;
    target.iconrupee = null;
    target.checkbox_cheese = null;
    target.layoutrecharge = null;
    target.textViews = null;
    target.editTexts = null;
    target.btButtons = null;
  }
}
