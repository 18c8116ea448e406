/*
 * Shows PAN coupon and agent reports in a RecyclerView, with a date range filter, a bottom
 * navigation bar and the current PAN balance. onCreate wires the views and calls
 * chooseTheReportType, which installs the date picker listeners, picks the adapter for the report
 * type and loads a default range through loadData. RestServiceUrlImpl requests are answered
 * through showCouponReport, showAgencyReport and showUpdatedBalance. These callbacks refill the
 * couponAgents or agents list in place and refresh the adapter. Picking an end date reloads the
 * report for the chosen range.
 */
package com.finance.payrs.activity.pan_services;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.activity.service.ViewUpdatedBalance;
import com.finance.payrs.model.pan.responses.AgencyReportRespmain;
import com.finance.payrs.model.pan.responses.AgentDetails;
import com.finance.payrs.model.pan.responses.CouponAgent;
import com.finance.payrs.model.pan.responses.CouponReportRespMain;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PanServicesActivity extends AppCompatActivity implements PanReportController, AgencyReportResponseView, ViewUpdatedBalance {

    private ImageView back_image;
    TextView tv_startDate;
    TextView tv_endDate;
    /**
     * Current date values, refreshed on every picker click and used only as the picker's initial
     * selection.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Set by the pickers in yyyy-MM-dd form. startStringDate stays null until a start date is
     * chosen, and loadData then substitutes its default start.
     */
    private String startStringDate;
    private String endStringDate;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * couponAgents backs the coupon adapter and agents backs the user adapter. The response
     * callbacks refill both lists in place rather than replacing them.
     */
    private ArrayList<CouponAgent> couponAgents;
    private ArrayList<AgentDetails> agents;
    /**
     * Number of rows taken from the most recent successful response.
     */
    private int totalResultgot = 0;
    private RestServiceUrlImpl restServiceUrl;
    static String[] reportTypes = new String[]{"COUPONREPORT","USERREPORT"};
    private Spinner txType;
    private ArrayList<CouponAgent> tempCouponAgents;
    private ArrayList<AgentDetails> tempAgents;
    /**
     * Session values. The "urole" entry is parsed as an integer to decide which navigation items
     * may open.
     */
    private HashMap<String, String> userDetails;
    private CouponReportAdapter mAdapter;
    private CouponUserAdapter mUserAdapter;
    /**
     * Report type given to chooseTheReportType: 0 for the coupon report and 1 for the agent
     * report. onCreate always uses 0.
     */
    int positionSelectedForReport;
    TextView tv_panBal;
    /**
     * Created on the UI thread in chooseTheReportType, so its delayed tasks run there as well.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_services);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        userDetails = new SessionManager(PanServicesActivity.this).getUserDetails();

        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        tv_startDate = (TextView)findViewById(R.id.rechargerepo_tvstartdate);
        tv_endDate = (TextView)findViewById(R.id.rechargerepo_tvenddate);
        back_image = (ImageView)findViewById(R.id.rechargerepo_backimage);
        tv_panBal = findViewById(R.id.tv_panBal);
        tempCouponAgents = new ArrayList<>();
        tempAgents = new ArrayList<>();
        restServiceUrl = new RestServiceUrlImpl(this);
        positionSelectedForReport=0;
        // This call also sets up every click listener and the recycler view, so the views above
        // must be found first.
        chooseTheReportType(positionSelectedForReport);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested on every resume, so it refreshes when the user returns from
        // other screens. showUpdatedBalance displays the PAN part of it.
        restServiceUrl.getUpdatedBalance();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected, and an unknown id returns false.
            switch (item.getItemId()) {
                case R.id.navigation_couponRequest:
                    startActivity(new Intent(PanServicesActivity.this,PanCouponRequestActivity.class));
                    return true;
                case R.id.navigation_agentReport:
                    // Only roles below 6 may open the user list. For example, urole "3" opens it,
                    // while "6" shows a toast; the item still counts as handled.
                    if ((Integer.valueOf(userDetails.get("urole")) < 6)){
                        startActivity(new Intent(PanServicesActivity.this,PanUserListActivity.class));
                    }else Toast.makeText(PanServicesActivity.this, "View User not available for you", Toast.LENGTH_SHORT).show();

                    return true;
                case R.id.navigation_add_user:
                    if ((Integer.valueOf(userDetails.get("urole")) < 6)){
                        startActivity(new Intent(PanServicesActivity.this, PanAgentRegisterActivity.class));
                    }else Toast.makeText(PanServicesActivity.this, "Add User not available for you", Toast.LENGTH_SHORT).show();
                    return true;
            }
            return false;
        }
    };

    /**
     * Sets up the screen for one report type: date listeners that capture the position, the
     * recycler view and its adapter, the load-more behaviour, and a first load for the default
     * range.
     */
    private void chooseTheReportType(int position) {

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(PanServicesActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int month, int dayOfMonth) {

                        String tempMonth;
                        // DatePicker months are zero based, so 1 is added before zero padding.
                        // Month index 2 and day 5 become "-03-05".
                        month = month+1;
                        if(String.valueOf(month).length() == 1){

                            tempMonth = "0"+month;

                        }else
                            tempMonth = String.valueOf(month);

                        String Day;
                        if(String.valueOf(dayOfMonth).length() == 1) {
                            Day = "0" + dayOfMonth;
                        }
                        else
                            Day = String.valueOf(dayOfMonth);
                        startStringDate = year + "-"+ tempMonth + "-" + Day;
                        tv_startDate.setText(startStringDate);
                        // A new start date resets the end label, so the report reloads only after
                        // an end date is picked again.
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
                DatePickerDialog datePickerDialog = new DatePickerDialog(PanServicesActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int month, int dayOfMonth) {

                        String tempMonth;

                        month = month+1;
                        if(String.valueOf(month).length() == 1){

                            tempMonth = "0"+month;

                        }else
                            tempMonth = String.valueOf(month);
                        String Day;
                        if(String.valueOf(dayOfMonth).length() == 1) {
                            Day = "0" + dayOfMonth;
                        }
                        else
                            Day = String.valueOf(dayOfMonth);
                        endStringDate = year + "-"+ tempMonth + "-" + Day;
                        tv_endDate.setText(endStringDate);
                        // Uses the last chosen start date. If none was chosen it is null, and
                        // loadData falls back to its default start.
                        loadData(startStringDate, endStringDate, position);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanServicesActivity.this.finish();
            }
        });
        mRecyclerView = findViewById(R.id.rechargereport_recyclerview);
        couponAgents = new ArrayList<>();
        agents = new ArrayList<>();
        handler=new Handler();
        // First load with null dates, which makes loadData choose its default range.
        loadData(null, null, position);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(PanServicesActivity.this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Position 0 gets the coupon adapter, and any other value gets the user adapter.
        if (position == 0){
            mAdapter = new CouponReportAdapter(couponAgents, mRecyclerView, PanServicesActivity.this);
            mRecyclerView.setAdapter(mAdapter);
        }else {
            mUserAdapter = new CouponUserAdapter(agents, mRecyclerView, PanServicesActivity.this);
            mRecyclerView.setAdapter(mUserAdapter);
        }

        if (position == 0&&mAdapter!=null){
            // Load-more only shows a progress row: a null is appended, then removed after 2000 ms,
            // and the adapter is marked loaded. No further report request is sent from here.
            mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //add progress item
                    couponAgents.add(null);
                    mAdapter.notifyItemInserted(couponAgents.size() - 1);
                    //remove progress item
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The trailing null is removed only if it is still last, so a list
                            // refilled by showCouponReport in the meantime loses no real row. With
                            // 10 rows plus the null, index 10 is removed, and the new size 10 is
                            // the position reported as removed.
                            if (!couponAgents.isEmpty() && couponAgents.get(couponAgents.size() - 1) == null) {
                                couponAgents.remove(couponAgents.size() - 1);
                                mAdapter.notifyItemRemoved(couponAgents.size());
                            }
                            mAdapter.setLoaded();
                        }
                    }, 2000);
                }
            });
        }
        // The same placeholder cycle for the user report, using agents and mUserAdapter.
        if (position == 1&&mUserAdapter!=null){
            mUserAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //add progress item
                    agents.add(null);
                    mUserAdapter.notifyItemInserted(agents.size() - 1);
                    //remove progress item
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!agents.isEmpty() && agents.get(agents.size() - 1) == null) {
                                agents.remove(agents.size() - 1);
                                mUserAdapter.notifyItemRemoved(agents.size());
                            }
                            mUserAdapter.setLoaded();
                        }
                    }, 2000);
                }
            });

        }

    }

    /**
     * Builds the default range and sends the report request for the given type. Position 0 asks
     * for the coupon report and 1 for the agency report, both with status "ALL"; any other
     * position sends nothing.
     */
    private void loadData(String startDate, String endDate, int position) {
        final Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        String day,month,year,prevMonth,prevDay;
        year = String.valueOf(currentYear);
        if (String.valueOf(currentMonth).length() == 1) {
            month = ("" + (currentMonth + 1));
            prevMonth = (""+(Integer.valueOf(month)-1));
        }else {
            month = ("" + (currentMonth + 1));
            prevMonth = (""+(Integer.valueOf(month)-1));
        }
        if (String.valueOf(currentDay).length() == 1){
            day="0"+currentDay;
            prevDay = (""+(Integer.valueOf(day)-1));

        }else {
            day=""+currentDay;
            prevDay = (""+(Integer.valueOf(day)-1));
        }
        // Default range: from one month and one day back to today, as yyyy-MM-dd.
        String dateString = String.format(Locale.US, "%tF", c);
        // The month is moved back first, which clamps the day to the shorter month's length, and
        // then one more day is taken off. From the 31st of a month that follows a 30-day month,
        // this gives the 29th of the previous month.
        c.add(Calendar.MONTH, -1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        String date = String.format(Locale.US, "%tF", c);
        if (position==0){
            // When both dates are null, a range ending today is built from the current calendar.
            // Otherwise the given dates are passed through, with a missing start date replaced by
            // the default start.
            if (startDate==null&&endDate==null)restServiceUrl.couponreport(date,dateString,"ALL");
            else restServiceUrl.couponreport(startDate != null ? startDate : date, endDate, "ALL");
        }else if (position==1){
            if (startDate==null&&endDate==null)restServiceUrl.agencyreport(date, dateString, "ALL");
            else restServiceUrl.agencyreport(startDate != null ? startDate : date, endDate, "ALL");
        }

    }

    ///report type 0 = all, 1 for success, 2 for failed, 3 for pending
    @Override
    public void showCouponReport(CouponReportRespMain couponReportRespMain, int couponReportType) {
        // A status of "1", in any letter case, means success. Any other or missing status shows a
        // toast and keeps the current rows.
        if (couponReportRespMain.getStatus()!=null&&couponReportRespMain.getStatus().equalsIgnoreCase("1")){
            int i=0;
            // A null or empty list leaves the previous rows in place, while totalResultgot becomes
            // 0.
            if ((couponReportRespMain.getCouponAgents()!=null)&&(couponReportRespMain.getCouponAgents().size()!=0)){
                couponAgents.clear();
                // Each row is announced as it is added, and the whole list is refreshed again
                // after the loop.
                for(CouponAgent r: couponReportRespMain.getCouponAgents()) {
                    couponAgents.add(r);
                    Log.d("AepsReport List:: ", " " + r.getRequestId());
                    if (mAdapter != null) {
                        mAdapter.notifyItemInserted(couponAgents.size());
                    }
                    i++;
                }
                // Logs the full list as JSON through Gson.
                Log.d("AepsActivity ::",new Gson().toJson(couponAgents));
            }
            mAdapter.notifyDataSetChanged();
            totalResultgot = i;
        }else {
            Toast.makeText(this, "Data not available!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAgencyReport(AgencyReportRespmain agencyReportRespmain) {
        // Mirrors showCouponReport, but for the agent list and mUserAdapter.
        if (agencyReportRespmain.getStatus()!=null&&agencyReportRespmain.getStatus().equalsIgnoreCase("1")){
            int i=0;
            if ((agencyReportRespmain.getAgentDetails()!=null)&&(agencyReportRespmain.getAgentDetails().size()!=0)){
                agents.clear();
                for(AgentDetails r: agencyReportRespmain.getAgentDetails()) {
                    agents.add(r);
                    Log.d("AepsReport List:: ", " " + r.getRequestId());
                    if (mUserAdapter != null) {
                        mUserAdapter.notifyItemInserted(agents.size());
                    }
                    i++;
                }
                Log.d("AepsActivity ::",new Gson().toJson(agents));
            }
            mUserAdapter.notifyDataSetChanged();
            totalResultgot = i;
        }else {
            Toast.makeText(this, "Data not available!", Toast.LENGTH_SHORT).show();
        }
    }

    private void panCouponReportFilterByType(ArrayList<CouponAgent> couponAgents, int req) {
        if (req==0&&couponAgents!=null){
            tempCouponAgents.clear();
            tempCouponAgents.addAll(couponAgents);
            mAdapter.updateList(tempCouponAgents);
            mAdapter.notifyDataSetChanged();
        }
        else if (req==1&&couponAgents!=null){
            tempCouponAgents.clear();
            for (CouponAgent c : couponAgents){
                if (c.getStatus().equalsIgnoreCase("SUCCESS"))tempCouponAgents.add(c);
            }
            mAdapter.updateList(tempCouponAgents);
            mAdapter.notifyDataSetChanged();
        }
        else if (req==3&&couponAgents!=null){
            tempCouponAgents.clear();
            for (CouponAgent c : couponAgents){
                if (c.getStatus().equalsIgnoreCase("PENDING"))tempCouponAgents.add(c);
            }
            mAdapter.updateList(tempCouponAgents);
            mAdapter.notifyDataSetChanged();
        }
        else if (req==2&&couponAgents!=null){
            tempCouponAgents.clear();
            for (CouponAgent c : couponAgents){
                if (c.getStatus().equals("FAILED"))tempCouponAgents.add(c);
            }
            mAdapter.updateList(tempCouponAgents);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The double is shown as Java formats it, so 150.5 appears as "PanBal : 150.5".
     */
    @Override
    public void showUpdatedBalance(double walletBalance, double panBalance) {
         // Only the PAN balance is shown; the wallet balance is not used here.
         tv_panBal.setText("PanBal : "+panBalance);
    }
}
