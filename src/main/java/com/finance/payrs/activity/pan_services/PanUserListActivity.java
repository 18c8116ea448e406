/*
 * Lists PAN user report rows for a date range. onCreate binds the views, fixes the report type at
 * index 1 and calls chooseTheReportType. That method wires two date pickers and the back button,
 * requests a first report for a default range, and sets up the list with a load-more footer.
 * Picking an end date after a start date triggers loadData, which chooses couponreport or
 * agencyreport by report index. Results come back through showAgencyReport, which replaces the
 * shared agents list and refreshes the adapter.
 */
package com.finance.payrs.activity.pan_services;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.model.pan.responses.AgencyReportRespmain;
import com.finance.payrs.model.pan.responses.AgentDetails;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PanUserListActivity extends AppCompatActivity implements AgencyReportResponseView{

    private RecyclerView mRecyclerView;
    private CouponUserAdapter mUserAdapter;
    private ImageView back_image;
    private Handler handler;
    private RestServiceUrlImpl restServiceUrl;
    /**
     * Backing list shared with CouponUserAdapter. A null entry marks a temporary loading row, so
     * any code that reads the list must allow nulls.
     */
    private ArrayList<AgentDetails> agents;
    private Spinner txType;
    private HashMap<String, String> userDetails;
    TextView tv_startDate;
    TextView tv_endDate;
    TextView tv_panBal;
    private LinearLayoutManager mLayoutManager;

    /**
     * Hold today's date while a picker is opened and serve as its initial selection.
     */
    private int mYear, mMonth, mDay;

    /**
     * yyyy-MM-dd strings set by the pickers. startStringDate stays null until a start date is
     * picked, and while it is null the end picker will not load.
     */
    private String startStringDate,endStringDate;
    /**
     * Number of rows added by the last successful report; it is set to 0 when that report has no
     * rows.
     */
    private int totalResultgot = 0;
    private ArrayList<AgentDetails> tempAgents;

    /**
     * Index 0 selects the coupon report and index 1 the user report in loadData and
     * chooseTheReportType.
     */
    static String[] reportTypes = {"COUPONREPORT", "USERREPORT"};
    int positionSelectedForReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_user_list);
        userDetails = new SessionManager(this).getUserDetails();
        tv_startDate = findViewById(R.id.rechargerepo_tvstartdate);
        tv_endDate = findViewById(R.id.rechargerepo_tvenddate);
        back_image = findViewById(R.id.rechargerepo_backimage);
        txType = findViewById(R.id.spinner_txType);
        tv_panBal = findViewById(R.id.tv_panBal);
        tv_panBal.setVisibility(View.GONE);

        tempAgents = new ArrayList<>();
        restServiceUrl = new RestServiceUrlImpl(this);
        // Fixed at 1, so the user report is loaded through agencyreport and the CouponUserAdapter
        // is attached.
        positionSelectedForReport = 1;
        chooseTheReportType(positionSelectedForReport);


    }

    /**
     * The parameter is not read; every branch below uses the positionSelectedForReport field
     * instead.
     */
    private void chooseTheReportType(int positionSelected) {

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(PanUserListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so one is added and single digits are
                        // padded. Picking the 5th of May gives monthOfYear 4, which becomes 5 and
                        // then "05"; day 5 becomes "05", giving year-05-05.
                        monthOfYear = (monthOfYear + 1);
                        String monthString;
                        String dayString;
                        if (String.valueOf(monthOfYear).length() == 1) {
                            monthString = "0" + monthOfYear;
                        } else {
                            monthString = String.valueOf(monthOfYear);
                        }
                        if (String.valueOf(dayOfMonth).length() == 1) {
                            dayString = "0" + dayOfMonth;
                        } else {
                            dayString = String.valueOf(dayOfMonth);
                        }
                        startStringDate = year+"-"+monthString+"-"+dayString;
                        tv_startDate.setText(startStringDate);
                        // A new start date resets the end label so the user picks an end date
                        // again. The stored endStringDate keeps its old value, and nothing loads
                        // at this step.
                        tv_endDate.setText("End Date");


                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(PanUserListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        monthOfYear = (monthOfYear + 1);
                        String monthString;
                        String dayString;
                        if (String.valueOf(monthOfYear).length() == 1) {
                            monthString = "0" + monthOfYear;
                        } else {
                            monthString = String.valueOf(monthOfYear);
                        }
                        if (String.valueOf(dayOfMonth).length() == 1) {
                            dayString = "0" + dayOfMonth;
                        } else {
                            dayString = String.valueOf(dayOfMonth);
                        }
                        endStringDate = year+"-"+monthString+"-"+dayString;
                        tv_endDate.setText(endStringDate);
                        // Loading needs both dates: the end date was just set, so only the start
                        // date has to be checked.
                        if (startStringDate != null) {
                            loadData(startStringDate, endStringDate, positionSelectedForReport);
                        } else {
                            Toast.makeText(PanUserListActivity.this, "Select start date", Toast.LENGTH_SHORT).show();
                        }


                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }

        });

        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.rechargereport_recyclerview);
        agents = new ArrayList<>();
        handler = new Handler();
        // Both dates are null, so this first request uses the default range. It is issued before
        // the adapter below is created.
        loadData(null, null, positionSelectedForReport);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Index 0 attaches no adapter, so only index 1 gets a list adapter and a load-more
        // listener.
        if (positionSelectedForReport == 0) {

        } else if (positionSelectedForReport == 1) {
            mUserAdapter = new CouponUserAdapter(agents, mRecyclerView, this);
            mRecyclerView.setAdapter(mUserAdapter);
        }

        if (positionSelectedForReport == 1) {
            if (mUserAdapter != null) {
                mUserAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // show a loading row, then drop it after a short delay
                        agents.add(null);
                        mUserAdapter.notifyItemInserted(agents.size() - 1);
                        // After 2000 ms the placeholder is removed if it is still in the list.
                        // setLoaded lets the adapter fire onLoadMore again.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // lastIndexOf finds the placeholder even if rows were appended
                                // after it during the delay. A negative index means it was already
                                // removed.
                                int placeholderIndex = agents.lastIndexOf(null);
                                if (placeholderIndex >= 0) {
                                    agents.remove(placeholderIndex);
                                    mUserAdapter.notifyItemRemoved(placeholderIndex);
                                }

                                agents.size();
                                mUserAdapter.setLoaded();
                            }
                        }, 2000);


                    }
                });
            }
        }
    }

    /**
     * Builds a default range that ends today and starts one month and one day earlier, used only
     * when both dates are null. A single null date is passed through unchanged. The third argument
     * sent to the service is "ALL" in every branch.
     */
    private void loadData(String start_date, String end_date, int positionSelected) {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String strYear = String.valueOf(year);
        String strMonth;
        String strDay;
        String strIntPreviousMonth;
        String strIntPreviousDay;
        if (String.valueOf(month).length() == 1) {
            strMonth = "" + (month + 1);
            strIntPreviousMonth = "" + (Integer.valueOf(strMonth) - 1);
        } else {
            strMonth = "" + (month + 1);
            strIntPreviousMonth = "" + (Integer.valueOf(strMonth) - 1);
        }

        if (String.valueOf(day).length() == 1) {
            strDay = "0" + day;
            strIntPreviousDay = "" + (Integer.valueOf(strDay) - 1);
        } else {
            strDay = "" + day;
            strIntPreviousDay = "" + (Integer.valueOf(strDay) - 1);
        }

        // default range used when no dates were picked, as yyyy-MM-dd
        String defaultEndDate = String.format(Locale.US, "%tF", c);
        // The month is subtracted before the day. In a non-leap year, 31 March becomes 28 February
        // and then 27 February; from the 15th of a month the result is the 14th of the month
        // before.
        c.add(Calendar.MONTH, -1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        String defaultStartDate = String.format(Locale.US, "%tF", c);

        // Both the picker strings and these defaults use the yyyy-MM-dd form.
        if (positionSelected == 0) {
            if (start_date == null && end_date == null) {
                restServiceUrl.couponreport(defaultStartDate, defaultEndDate, "ALL");
            } else {
                restServiceUrl.couponreport(start_date, end_date, "ALL");
            }
        } else if (positionSelected == 1) {
            if (start_date == null && end_date == null) {
                restServiceUrl.agencyreport(defaultStartDate, defaultEndDate, "ALL");
            } else {
                restServiceUrl.agencyreport(start_date, end_date, "ALL");
            }

        }
    }

    @Override
    public void showAgencyReport(AgencyReportRespmain agencyReportRespmain) {
        // The status is compared with "1" ignoring case. A null or any other status shows a toast
        // and leaves the current rows in place.
        String statusString = agencyReportRespmain.getStatus();
        int count = 0;
        if (statusString != null && (agencyReportRespmain.getStatus().equalsIgnoreCase("1"))) {
            // The previous rows are cleared on success, then refilled with any rows that arrive.
            agents.clear();
            // A null or empty detail list still clears the rows, so the screen shows an empty list
            // and totalResultgot becomes 0.
            if (agencyReportRespmain.getAgentDetails() != null && agencyReportRespmain.getAgentDetails().size() != 0) {

                for (AgentDetails agent : agencyReportRespmain.getAgentDetails()) {
                    agents.add(agent);

                    Log.d("AepsReport List:: ", " " + agent.getRequestId());
                    if(mUserAdapter!=null) {
                        mUserAdapter.notifyItemInserted(agents.size());
                    }
                    count++;
                }

            }
            // A full refresh follows the per-row inserts so the adapter also reflects the rows
            // removed by clear.
            mUserAdapter.notifyDataSetChanged();
            totalResultgot = count;

        } else {
            Toast.makeText(this, "Data not available!", Toast.LENGTH_SHORT).show();
        }
    }
}
