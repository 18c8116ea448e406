/*
 * Shows a calendar in a bottom sheet, writes the tapped date into an EditText supplied by the
 * caller, and then closes. newInstance stores that field before the sheet is shown. onCreateView
 * inflates the calendar layout, and onViewCreated attaches the listener that formats and writes
 * the date.
 */
package com.finance.payrs.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.finance.payrs.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class MyBottomSheetCalenderFragment extends BottomSheetDialogFragment {

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * The target field lives only in this object, not in an arguments Bundle, so a fragment the
     * system recreates with the empty constructor starts without it.
     */
    EditText editText;
    String mString;


    public MyBottomSheetCalenderFragment() {
        // Required empty public constructor
    }

    /**
     * The listener writes through getEditText(), so the field must be set before a date is picked.
     */
    public static MyBottomSheetCalenderFragment newInstance(EditText sp) {
        MyBottomSheetCalenderFragment fragment = new MyBottomSheetCalenderFragment();
        fragment.setEditText(sp);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.bottom_sheet_calender_modal, container, false);
        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialCalendarView widget = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        widget.setOnDateChangedListener(new OnDateSelectedListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // One is added to getMonth(), and %d adds no zero padding; for example, year Y
                // with getMonth() 2 and day 5 gives "Y-3-5".
                getEditText().setText(String.format("%d-%d-%d", date.getYear(), date.getMonth() + 1, date.getDay()));
                // One pick closes the sheet.
                dismiss();
            }
        });
    }
}
