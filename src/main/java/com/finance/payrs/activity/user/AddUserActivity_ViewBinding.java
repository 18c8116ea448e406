/*
 * Connects AddUserActivity's annotated fields to views found by resource id and clears them again.
 * Each lookup uses Utils.findRequiredViewAsType, which fails with an exception if the id is
 * missing or the view has the wrong type. The two lists are built in the same order as the
 * activity's annotations, which fixes the indexes the activity relies on. unbind nulls every field
 * and may be called only once.
 */
package com.finance.payrs.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Holds the activity until unbind, so bound fields can be reset.
 */
public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    // Without an explicit source view, lookups search the activity's whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
    this.target = target;

    target.btnadduser = Utils.findRequiredViewAsType(source, R.id.btnadduser, "field 'btnadduser'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.layoutadd = Utils.findRequiredViewAsType(source, R.id.layoutadd, "field 'layoutadd'", RelativeLayout.class);
    target.adduser_progress = Utils.findRequiredViewAsType(source, R.id.adduser_progress, "field 'adduser_progress'", ProgressBar.class);
    // List order here sets editTexts indexes 0 to 9 as used by the activity's watcher chain;
    // listFilteringNull drops null entries.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editname, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editfirmname, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editaddress, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editcity, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editstate, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editpincode, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editpan, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editaadhar, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editemail, "field 'editTexts'", EditText.class));
    // Index 0 is the type spinner and index 1 the upline spinner, matching the activity's get(0)
    // and get(1) calls.
    target.materialSpinners = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.spinnertypeuser, "field 'materialSpinners'", MaterialSpinner.class), 
        Utils.findRequiredViewAsType(source, R.id.spinnerusers, "field 'materialSpinners'", MaterialSpinner.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserActivity target = this.target;
    // Clearing the target first makes a second unbind throw IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnadduser = null;
    target.toolbar = null;
    target.layoutadd = null;
    target.adduser_progress = null;
    target.editTexts = null;
    target.materialSpinners = null;
  }
}
