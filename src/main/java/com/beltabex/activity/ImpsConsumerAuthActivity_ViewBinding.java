/*
 * Assigns ImpsConsumerAuthActivity's annotated view fields by looking up each id inside a root
 * view. It clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each list field is built in the listed order, so index 0 is the
 * first-name view or layout and index 1 the surname one. Lookups go through
 * findRequiredViewAsType, which fails at bind time when an id is absent or has the wrong type.
 */
package com.beltabex.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.beltabex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ImpsConsumerAuthActivity_ViewBinding implements Unbinder {
  private ImpsConsumerAuthActivity target;

  @UiThread
  public ImpsConsumerAuthActivity_ViewBinding(ImpsConsumerAuthActivity target) {
    // The decor view contains the whole content layout, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpsConsumerAuthActivity_ViewBinding(ImpsConsumerAuthActivity target, View source) {
    this.target = target;

    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.customerauth_loader, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.layoutimpsreport = Utils.findRequiredViewAsType(source, R.id.layoutimpsreport, "field 'layoutimpsreport'", RelativeLayout.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.editrem_mobile, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.my_recycler_view_remitter = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_remitter, "field 'my_recycler_view_remitter'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // Index 0 is the remitter name layout and index 1 the surname layout. The activity relies on
    // this order when it passes them to the adapter and DMROperations.
    target.textInputLayout = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textinputremitter, "field 'textInputLayout'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textinputremittersurname, "field 'textInputLayout'", TextInputLayout.class));
    // The editTexts order matches textInputLayout: the name field is at index 0 and the surname
    // field at index 1.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editrem_name, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editrem_surname, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpsConsumerAuthActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any later use of them in
    // the activity throws NullPointerException.
    target.avLoadingIndicatorView = null;
    target.button = null;
    target.layoutimpsreport = null;
    target.autoCompleteTextView = null;
    target.my_recycler_view_remitter = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.editTexts = null;
  }
}
