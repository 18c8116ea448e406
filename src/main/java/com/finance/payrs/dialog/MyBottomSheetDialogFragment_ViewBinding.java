/*
 * Fills MyBottomSheetDialogFragment's two @BindView fields from the view passed in, which
 * ButterKnife.bind(this, v) supplies in onCreateView, and unbind clears them. Both lookups are
 * required, so binding fails if the layout lacks either id, and the error names the field.
 */
package com.finance.payrs.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class MyBottomSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind throws IllegalStateException.
   */
  private MyBottomSheetDialogFragment target;

  @UiThread
  public MyBottomSheetDialogFragment_ViewBinding(MyBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.textoprators = Utils.findRequiredViewAsType(source, R.id.textoprators, "field 'textoprators'", TextView.class);
    target.my_recycler_viewoperator = Utils.findRequiredViewAsType(source, R.id.my_recycler_viewoperator, "field 'my_recycler_viewoperator'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards both fields are null, so any code touching these views after unbind fails.
    target.textoprators = null;
    target.my_recycler_viewoperator = null;
  }
}
