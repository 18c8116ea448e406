/*
 * Connects ComplainActivity's annotated fields to their views and clears them again. The
 * constructor looks up each id under the source view, which by default is the window's decor view,
 * and requires every view to exist with the expected type. Each of the three view pairs is packed
 * into a list in the declared order, which fixes the index 0 and index 1 meanings used by the
 * activity. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.finance.payrs.activity;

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
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view has another type.
    target.complaintype = Utils.findRequiredViewAsType(source, R.id.complaintype, "field 'complaintype'", MaterialSpinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.textinput1 = Utils.findRequiredViewAsType(source, R.id.textinput1, "field 'textinput1'", TextInputLayout.class);
    // listFilteringNull drops null entries. Since each lookup here is required, layoutcomplain
    // always lands at index 0 and layoutcomplain2 at index 1.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layoutcomplain, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutcomplain2, "field 'relativeLayouts'", RelativeLayout.class));
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editsubtid, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editdescribe, "field 'editTexts'", EditText.class));
    target.buttons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btnsendcomplain, "field 'buttons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnfetchcomplain, "field 'buttons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // The target is cleared before the fields, so any later call reaches this throw instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintype = null;
    target.toolbar = null;
    target.report_progress = null;
    target.textinput1 = null;
    target.relativeLayouts = null;
    target.editTexts = null;
    target.buttons = null;
  }
}
