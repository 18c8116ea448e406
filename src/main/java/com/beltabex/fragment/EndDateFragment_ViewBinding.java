/*
 * Binds the calendar view of EndDateFragment and clears it again on unbind.
 */
package com.beltabex.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class EndDateFragment_ViewBinding implements Unbinder {
  private EndDateFragment target;

  @UiThread
  public EndDateFragment_ViewBinding(EndDateFragment target, View source) {
    this.target = target;

    // Throws at bind time if calendarView2 is missing from the layout or is not a
    // MaterialCalendarView.
    target.calendarView2 = Utils.findRequiredViewAsType(source, R.id.calendarView2, "field 'calendarView2'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndDateFragment target = this.target;
    // Calling unbind twice throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView2 = null;
  }
}
