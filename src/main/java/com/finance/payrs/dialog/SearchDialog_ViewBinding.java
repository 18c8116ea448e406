/*
 * Connects the ButterKnife fields of SearchDialog to views in its window: the name field, the
 * voice icon and a two-button list. unbind clears them again. The one-argument constructor looks
 * up the views in the dialog's decor view, so it can be used only after the dialog's content has
 * been set.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target) {
    // getWindow().getDecorView() is the root of the dialog's whole window, so ids anywhere in the
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.voicecap = Utils.findRequiredViewAsType(source, R.id.voicecap, "field 'voicecap'", ImageView.class);
    // The list holds btnuser at index 0 and btncustno at index 1. Because both lookups are
    // required, listFilteringNull has no nulls to drop here and the list always holds two buttons.
    target.buttons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btnuser, "field 'buttons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btncustno, "field 'buttons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editname = null;
    target.voicecap = null;
    target.buttons = null;
  }
}
