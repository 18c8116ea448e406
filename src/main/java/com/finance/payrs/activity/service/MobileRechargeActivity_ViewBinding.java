/*
 * Binds MobileRechargeActivity's views by id into grouped list fields, checking each view's type,
 * and sets them to null on unbind; a second unbind throws.
 */
package com.finance.payrs.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.google.android.material.textfield.TextInputEditText;

public class MobileRechargeActivity_ViewBinding implements Unbinder {
  private MobileRechargeActivity target;

  @UiThread
  public MobileRechargeActivity_ViewBinding(MobileRechargeActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRechargeActivity_ViewBinding(MobileRechargeActivity target, View source) {
    this.target = target;

    // The order of the three inputs is phone number, operator, amount; each id is required and
    // type-checked.
    target.editTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textInputEditText_phoneNumber, "field 'editTexts'", TextInputEditText.class), Utils.findRequiredViewAsType(source, R.id.textInputEditText_operator, "field 'editTexts'", TextInputEditText.class), Utils.findRequiredViewAsType(source, R.id.textInputEditText_amount, "field 'editTexts'", TextInputEditText.class));
    // A single-element list holding the recharge button.
    target.buttons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.button_recharge, "field 'buttons'", Button.class));
    // The order is back image, service type image, then operator image.
    target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_backimage, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageViewTypeOfService, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageViewOperator, "field 'imageViews'", ImageView.class));
    // The eight radio buttons are bound in this order: mobile recharge, datacard, DTH,
    // electricity, gas, insurance, prepaid, postpaid.
    target.radioButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio_mobile_recharge, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_datacard, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_dth, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_electricity, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_gas, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_insurance, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radioprepaid, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radiopostapid, "field 'radioButtons'", RadioButton.class));
    // Index 0 is the recharge grid group and index 1 is the type-choice group.
    target.radioGroupRecharges = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio_grid_recharge, "field 'radioGroupRecharges'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.radiogroup_choose_type, "field 'radioGroupRecharges'", RadioGroup.class));
    // The six views are bound in this order: plan info, recharge report, utility report, balance,
    // utility and roffer. The two report ids are bound as TextView.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_plan_info, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btn_recharge_report, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btn_utility_report, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_utility, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_roffer, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRechargeActivity target = this.target;
    // Fails if the bindings were already cleared; target is then nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTexts = null;
    target.buttons = null;
    target.imageViews = null;
    target.radioButtons = null;
    target.radioGroupRecharges = null;
    target.textViews = null;
  }
}
