/*
 * Shows a calendar and, when a day is picked, writes it as yyyy-MM-dd into an end-date EditText
 * supplied by the caller. It then opens one of six report screens, chosen by the "param1"
 * argument, and passes the start and end text along. After starting that screen it finishes the
 * hosting activity and dismisses the bottom sheet it was given. The caller's EditTexts and bottom
 * sheet reach the fragment only through the three-argument constructor, which newInstance uses
 * together with the arguments bundle. A fragment built with the empty constructor keeps them null,
 * so taps on a date are ignored.
 */
package com.finance.payrs.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.report.BalanceTransferReportActivity;
import com.finance.payrs.activity.report.ComplainReportActivity;
import com.finance.payrs.activity.report.PurchaseReportActivity;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.activity.report.TransactionReportActivity;
import com.finance.payrs.activity.report.UtilityBillReportActivity;
import com.finance.payrs.dialog.RechargeBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment {

    /**
     * Bundle keys: param1 carries the report selector that onCreate copies into flag, and param2
     * is kept in mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.calendarView2)
    MaterialCalendarView calendarView2;
    /**
     * Both fields are owned by the caller: the fragment writes enddate and only reads startdate.
     */
    EditText enddate,startdate;

    /**
     * flag holds the report selector "1" to "6", and enddat holds the last date formatted by the
     * listener.
     */
    private String flag,enddat;
    private String mParam2;
    private Intent intent;
    RechargeBottomSheetFragment rechargeBottomSheetFragment;
    private SimpleDateFormat df ;
    /**
     * The system recreates fragments through the empty constructor, so after recreation these
     * references are null and the listener's guard returns early.
     */
    @SuppressLint("ValidFragment")
    public EndDateFragment(EditText enddate, RechargeBottomSheetFragment rechargeBottomSheetFragment, EditText startdate) {
        this.enddate=enddate;
        this.startdate=startdate;
        this.rechargeBottomSheetFragment=rechargeBottomSheetFragment;
    }
    public EndDateFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory rather than either constructor alone, because it both wires the caller's
     * views and stores the selector in the arguments.
     */
    public static EndDateFragment newInstance(String param1, String param2,EditText enddate,RechargeBottomSheetFragment rechargeBottomSheetFragment,EditText startdate) {
        EndDateFragment fragment = new EndDateFragment(enddate,rechargeBottomSheetFragment,startdate);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, flag stays null.
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        // Binding here fills calendarView2 through EndDateFragment_ViewBinding, which must happen
        // before onViewCreated attaches the listener.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar calander = Calendar.getInstance();
        // The parts are not zero-padded, so the fifth day of the third month gives "5-3-" followed
        // by the year.
        String s = calander.get(Calendar.DAY_OF_MONTH) + "-" + (calander.get(Calendar.MONTH) + 1) + "-" + calander.get(Calendar.YEAR);



        // The listener runs on every date tap and leads straight to the report screen, so one tap
        // completes the range selection.
        calendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Without the caller's views the range cannot be read or written, so the tap is
                // dropped.
                if (enddate == null || startdate == null || rechargeBottomSheetFragment == null) {
                    return;
                }
                Calendar newDate = date.getCalendar();
                // The pattern zero-pads month and day, so the third day of the fourth month
                // formats as yyyy-04-03.
                df =new SimpleDateFormat("yyyy-MM-dd");
                newDate.add(Calendar.DATE, 0);
                enddat=df.format(newDate.getTime()) ;
                // The end field is updated before the Intent is built, so the extra read from it
                // below carries this date.
                enddate.setText(enddat);

                // The flag selects which report screen to open with the chosen date range
                if (flag.equals("1")){

                    // Reaching this chain requires flag to be one of "1" to "6". Each value picks
                    // a different report activity, and all of them receive the same extras.
                    intent = new Intent(getActivity(), RechargeReportActivity.class);
                }else if (flag.equals("2")){
                    intent = new Intent(getActivity(), TransactionReportActivity.class);

                }
                else if (flag.equals("3")){
                    intent = new Intent(getActivity(), ComplainReportActivity.class);

                }
                else if (flag.equals("4")){
                    intent = new Intent(getActivity(), BalanceTransferReportActivity.class);

                }
                else if (flag.equals("5")){
                    intent = new Intent(getActivity(), UtilityBillReportActivity.class);

                }
                else if (flag.equals("6")){
                    intent = new Intent(getActivity(), PurchaseReportActivity.class);

                }
                // The start date is read from the caller's field as the user left it, so it is
                // sent exactly as displayed.
                intent.putExtra("startdate", startdate.getText().toString());
                intent.putExtra("enddate", enddate.getText().toString());
                // The extra "flag" is always "2", whichever report was chosen.
                intent.putExtra("flag", "2");
                startActivity(intent);
                // The host activity finishes and then the bottom sheet is dismissed, leaving only
                // the report screen in front.
                getActivity().finish();
                rechargeBottomSheetFragment.dismiss();
            }
        });
    }
}
