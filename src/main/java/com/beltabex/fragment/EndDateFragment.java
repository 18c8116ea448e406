/*
 * Shows a calendar for picking the end of a report period and, on a pick, opens ImpsReportActivity
 * for the chosen range. newInstance passes the start and end EditTexts and the bottom sheet that
 * hosts the calendar through the constructor, while two strings travel in the arguments. A
 * selection writes the end date into its EditText and starts the report with both dates and flag
 * "2". It then finishes the current activity and dismisses the sheet.
 */
package com.beltabex.fragment;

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

import com.beltabex.R;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment {
    /**
     * Argument keys: the first value is read into flag and the second into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
   DMRBottomSheetFragment rechargeBottomSheetFragment;
    @BindView(R.id.calendarView2)
    MaterialCalendarView calendarView2;
    EditText startdate;
    EditText enddate;
    private String flag;
    private String mParam2;
    private Intent intent;
    private String enddat;
    private SimpleDateFormat df;

    /**
     * These references live only in fields, not in the arguments, so they are set only when the
     * fragment is built through this constructor.
     */
    @SuppressLint("ValidFragment")
    public EndDateFragment(EditText enddate, DMRBottomSheetFragment rechargeBottomSheetFragment, EditText startdate) {
        this.enddate = enddate;
        this.startdate = startdate;
        this.rechargeBottomSheetFragment = rechargeBottomSheetFragment;


    }

    /**
     * Public no-argument constructor, which the fragment framework uses when it instantiates the
     * class itself.
     */
    public EndDateFragment() {

    }

    /**
     * param1 and param2 go into the arguments, while the views and the sheet go straight to the
     * constructor.
     */
    public static EndDateFragment newInstance(String param1, String param2, EditText enddate, DMRBottomSheetFragment rechargeBottomSheetFragment, EditText startdate) {
        EndDateFragment fragment = new EndDateFragment(enddate, rechargeBottomSheetFragment, startdate);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();

        final String cdate = calendar.get(Calendar.DATE) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
        calendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Calendar calendar = date.getCalendar();
                // The date is formatted as a four-digit year, month and day, each part zero-padded
                // and joined by hyphens, and that text is what the report receives as "enddate".
                df = new SimpleDateFormat("yyyy-MM-dd");
                calendar.add(Calendar.DATE, 0);
                enddat = df.format(calendar.getTime());
                enddate.setText(enddat);
                intent = new Intent(getActivity(), ImpsReportActivity.class);
                // The start date is whatever text the start field holds at the moment of the pick.
                intent.putExtra("startdate", startdate.getText().toString());
                intent.putExtra("enddate", enddate.getText().toString());
                // flag is always the literal "2" here, not the flag value read from the arguments.
                intent.putExtra("flag", "2");
                startActivity(intent);
                // The report activity is started before this one finishes, and the sheet is
                // dismissed last.
                getActivity().finish();
                rechargeBottomSheetFragment.dismiss();
            }
        });


    }
}
