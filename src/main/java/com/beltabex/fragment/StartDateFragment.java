/*
 * Calendar page of the date sheet. On each pick it writes the day into a date field and moves the
 * pager it was handed to the next page. Both targets are held in fields set by the two-argument
 * constructor, which newInstance calls. The calendar view is bound by ButterKnife in onCreateView,
 * and the pick listener is attached in onViewCreated, so the two must run in that order.
 */
package com.beltabex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Calendar page for the start date. Picking a day writes it (yyyy-MM-dd) into startdate and turns
 * the pager to the end-date page.
 */
public class StartDateFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * ButterKnife fills this field during onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.calendarView1)
    MaterialCalendarView calendarView1;
    private ViewPager viewPager;
    private EditText startdate;

    @SuppressLint("ValidFragment")
    public StartDateFragment(ViewPager viewPager, EditText startdate) {
        this.viewPager = viewPager;
        this.startdate = startdate;
    }

    public StartDateFragment() {
    }

    /**
     * The two strings go into the arguments bundle; DMRDurationAdapter passes "1" and "2".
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
        // The binding has to happen here, because onViewCreated uses calendarView1 right after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // CalendarDay.getDate gives a java.util.Date, which is formatted with the same
                // yyyy-MM-dd pattern ImpsReportActivity uses for its default range.
                startdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
                // Index 1 is the end-date page in DMRDurationAdapter, so a start pick leads
                // straight to the end pick.
                viewPager.setCurrentItem(1);
            }
        });
    }
}
