/*
 * Lists settlement records for a date range. On creation it requests a default range ending today.
 * Once the end date is picked, it requests the chosen range. Results arrive through
 * viewSettlementReport, which replaces the contents of the settlements list that the adapter also
 * holds. When the adapter reports the end of the list through onLoadMore, a progress row is shown
 * for two seconds and then removed; no further records are requested.
 */
package com.finance.payrs.aeps.Aeps;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.aeps.model.PojoSettlement;
import com.finance.payrs.aeps.retrofit.RestServiceUrlImpl;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

public class AepsSettlementReportActivity extends AppCompatActivity implements AepsSettlementReportView {

    TextView tv_startDate, tv_endDate;
    private RestServiceUrlImpl restServiceUrl;
    /**
     * Set by viewSettlementReport to the number of records in the last response, or 0 when that
     * response was null or empty.
     */
    private int totalResultgot = 0;
    private ImageView back_image;
    private RecyclerView mRecyclerView;
    private AepsSettlementReportAdapter mAdapter;
    private ArrayList<PojoSettlement> settlements;
    private Handler handler;
    /**
     * Shared by both pickers so each opens at today's date. Every tap on a date label refreshes
     * these values.
     */
    private int mYear, mMonth, mDay;
    /**
     * Dates in yyyy-MM-dd form chosen through the pickers. startStringDate stays null until a
     * start date is picked.
     */
    private String startStringDate,endStringDate;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_settlement_report);

        tv_startDate = (TextView) findViewById(R.id.rechargerepo_tvstartdate);
        tv_endDate = (TextView) findViewById(R.id.rechargerepo_tvenddate);
        back_image = (ImageView) findViewById(R.id.rechargerepo_backimage);
        restServiceUrl = new RestServiceUrlImpl(this);

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsSettlementReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's months are zero-based, so March arrives as 2 and becomes 3
                        // here.
                        monthOfYear++;

                        String stringMonth = String.valueOf(monthOfYear);
                        // Pads one-digit values with a leading zero, so 3 becomes "03" and 12
                        // stays "12".
                        stringMonth = stringMonth.length() == 1 ? "0" + monthOfYear : String.valueOf(monthOfYear);

                        String stringDay = String.valueOf(dayOfMonth);
                        stringDay = stringDay.length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

                        startStringDate = year + "-" + stringMonth + "-" + stringDay;
                        tv_startDate.setText(startStringDate);
                        // Resets the end label so that a new start date needs the end date picked
                        // again before anything reloads.
                        tv_endDate.setText("End Date");
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsSettlementReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        monthOfYear++;
                        String stringMonth = String.valueOf(monthOfYear);
                        stringMonth = stringMonth.length() == 1 ? "0" + monthOfYear : String.valueOf(monthOfYear);

                        String stringDay = String.valueOf(dayOfMonth);
                        stringDay = stringDay.length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        endStringDate = year + "-" + stringMonth + "-" + stringDay;
                        tv_endDate.setText(endStringDate);
                        // Only picking an end date triggers a load. If no start was picked, the
                        // start passed on is null while the end is not, so loadData takes its
                        // second branch with a null start.
                        loadData(startStringDate, endStringDate);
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

        mRecyclerView = (RecyclerView) findViewById(R.id.rechargereport_recyclerview);
        settlements = new ArrayList<>();
        handler = new Handler();
        // Requests the default range before the adapter exists. The settlements list is already
        // created here so a response has somewhere to go.
        loadData(null, null);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this same list object, so clears and additions made here appear once
        // the adapter is notified.
        mAdapter = new AepsSettlementReportAdapter(settlements, mRecyclerView, AepsSettlementReportActivity.this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Show a progress row briefly, then remove it again
                settlements.add(null);
                // The null placeholder sits at the last index, and the adapter turns it into a
                // progress row.
                mAdapter.notifyItemInserted(settlements.size() - 1);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the last entry, then notifies at the new size, which equals the
                        // removed row's old index.
                        settlements.remove(settlements.size() - 1);
                        mAdapter.notifyItemRemoved(settlements.size());
                        // Clears the adapter's loading flag so a later scroll to the end can fire
                        // onLoadMore again.
                        mAdapter.setLoaded();
                    }
                }, 2000);
            }
        });

    }


    /**
     * With both arguments null, a default range is built from today. The end uses month+1 unpadded
     * and a two-digit day. The start uses the zero-based month index and the day minus one, each
     * padded to two digits. For month index 2 and day 5: end "…-3-05", start "…-02-04".
     */
    private void loadData(String startStringDate, String endStringDate) {
        final Calendar c1 = Calendar.getInstance();
        int mYear = c1.get(Calendar.YEAR);
        int mMonth = c1.get(Calendar.MONTH);
        int mDay = c1.get(Calendar.DAY_OF_MONTH);
        String month, day;
        String Calmonth, Calday;
        // Both branches compute the same values: month is the one-based month without padding, and
        // Calmonth goes back to the zero-based index.
        if (String.valueOf(mMonth).length() == 1) {
            month = "" + (mMonth + 1);
            Calmonth = "" + (Integer.valueOf(month) - 1);
        } else {
            month = "" + (mMonth + 1);
            Calmonth = "" + (Integer.valueOf(month) - 1);
        }
        if (String.valueOf(mDay).length() == 1) {
            day = "0" + mDay;
            Calday = "" + (Integer.valueOf(day) - 1);
        } else {
            day = "" + mDay;
            Calday = "" + (Integer.valueOf(day) - 1);
        }
        String DateLatest = mYear + "-" + month + "-" + day;
        String DateEmbedded = mYear + "-" + (Calmonth.length() == 1 ? "0" : "") + Calmonth + "-" + (Calday.length() == 1 ? "0" : "") + Calday;

        // Without a chosen range, fall back to the default range up to today
        if (startStringDate == null && endStringDate == null)
            restServiceUrl.getSettlementReportAndroid(DateEmbedded, DateLatest);
        else
            restServiceUrl.getSettlementReportAndroid(startStringDate, endStringDate);
    }

    @Override
    public void viewSettlementReport(ArrayList<PojoSettlement> received) {

        int totalListFromApi = 0;
        // A null or empty response leaves the current rows untouched; only the full redraw below
        // runs.
        if (received != null && received.size() != 0) {
            int i = 0;
            // Clears before adding, so each response shows only its own records.
            settlements.clear();

            for (PojoSettlement pojoSettlement : received) {
                settlements.add(pojoSettlement);
                Log.d("AepsReport List:: ", " " + pojoSettlement.getId());
                if (mAdapter != null) {
                    // Each record notifies at index received.size(). The notifyDataSetChanged
                    // below then redraws the whole list anyway.
                    mAdapter.notifyItemInserted(received.size());
                }
                i++;
            }
            totalListFromApi = i;
            String jsonReport = new Gson().toJson(settlements);
            Log.d("AepsActivity ::", jsonReport);
        }

        // Runs for empty responses too, and needs mAdapter, which onCreate sets.
        mAdapter.notifyDataSetChanged();
        totalResultgot = totalListFromApi;
    }
}
