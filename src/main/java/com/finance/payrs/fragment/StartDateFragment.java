/*
 * Shows a calendar and writes the picked day as text into an EditText owned by the caller, then
 * turns the caller's ViewPager to page index 1. The pager and the field arrive through the
 * two-argument constructor or newInstance. onCreateView binds the calendar view, and onViewCreated
 * attaches the date listener, so the listener is only set once the view exists.
 */
package com.finance.payrs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.finance.payrs.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;

/**
 * First page of the report date sheet: the picked day goes into startdate (yyyy-MM-dd) and the
 * pager moves on to EndDateFragment.
 */
public class StartDateFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    MaterialCalendarView calendarView1;
    ViewPager viewPager;
    EditText startdate;

    /**
     * Stores the caller's pager and text field; the listener in onViewCreated writes through both,
     * so neither may be null when a date is picked.
     */
    @SuppressLint("ValidFragment")
    public StartDateFragment(ViewPager viewPager, EditText startdate) {
        this.viewPager = viewPager;
        this.startdate = startdate;
    }

    public StartDateFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 travel in the arguments Bundle, while the pager and the field go straight
     * to the constructor.
     */
    public static StartDateFragment newInstance(String param1, String param2, ViewPager viewPager, EditText startdate) {
        StartDateFragment fragment = new StartDateFragment(viewPager, startdate);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_date, container, false);
        calendarView1 = view.findViewById(R.id.calendarView1);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView1.setOnDateChangedListener((widget, date, selected) -> {
            // Formats the picked day with the default locale and zero-pads month and day, so month
            // 3, day 5 gives ...-03-05.
            startdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
            // Index 1 is the pager's second page; the text is written first, then the page
            // changes.
            viewPager.setCurrentItem(1);
        });
    }
}
