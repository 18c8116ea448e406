/*
 * Runs the report screen: it fetches records for a date range through RestServiceUrlImpl, receives
 * them in showAepsReport and lists them with AepsReportAdapter. rblReports holds the full result,
 * tempRBLReports holds a filtered copy, and shownReports points at whichever of the two the
 * adapter currently shows. The spinner refilters the list by transaction type, and picking an end
 * date fetches the chosen range. The first fetch covers one month and one day back up to today.
 * onCreate sends that fetch before it creates the adapter, which showAepsReport needs.
 */
package com.finance.payrs.aeps.Aeps;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.aeps.model.AepsReport.RBLReport;
import com.finance.payrs.aeps.retrofit.RestServiceUrlImpl;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AepsReportsActivity extends AppCompatActivity implements AepsReportController {
    private RecyclerView mRecyclerView;
    private AepsReportAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * Full result of the latest non-empty fetch; the adapter starts out holding this same list
     * object.
     */
    private ArrayList<RBLReport> rblReports;
    private ProgressDialog mProgressDialog;
    private RestServiceUrlImpl restServiceUrl;

    private ImageView back_image;
    private Spinner txType;
    /**
     * Reused buffer for filter results; it is cleared and refilled on each filter, never replaced.
     */
    private ArrayList<RBLReport> tempRBLReports;
    /**
     * Starts as rblReports and becomes tempRBLReports at the first filter. onLoadMore adds and
     * removes its placeholder here, and showAepsReport compares it to decide whether to reapply a
     * filter.
     */
    private ArrayList<RBLReport> shownReports;

    /**
     * Dates from the pickers in year-month-day form with a two-digit month and day; null until
     * picked.
     */
    private String startStringDate;
    private String endStringDate;
    /**
     * Number of records in the last non-empty delivery; an empty or null delivery resets it to 0.
     */
    private int totalResultgot = 0;

    TextView tv_startDate, tv_endDate;

    /**
     * Today's date, refreshed before each picker opens so the picker starts on today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int pos;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_reports);

        tv_startDate = findViewById(R.id.rechargerepo_tvstartdate);
        tv_endDate = findViewById(R.id.rechargerepo_tvenddate);
        back_image = findViewById(R.id.rechargerepo_backimage);

        txType = findViewById(R.id.spinner_txType);

        // The dialog cannot be cancelled and stays up until showAepsReport dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading Data...");
        mProgressDialog.show();

        // Created before any filter can run, since filtering writes into it.
        tempRBLReports = new ArrayList<>();

        restServiceUrl = new RestServiceUrlImpl(this);

        // The request runs only when write access is missing, and its result is not waited for.
        if (!checkWriteExternalPermission()) {
            checkPermission();
        }

        Log.d("AEPS REPORT", "onCreate() returned:");

        // Spinner positions 0, 1 and 2 map to all records, balance enquiry and withdrawal; no
        // position selects TYPE_DEPOSIT.
        txType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    // Skipping an empty list keeps the adapter on rblReports when the spinner
                    // reports its first selection before any data has arrived.
                    if (rblReports.size() != 0) {
                        aepsReportFilterByType(rblReports, AepsReportController.TYPE_ALL);
                    }
                } else if (i == 1) {
                    aepsReportFilterByType(rblReports, AepsReportController.TYPE_BALANCEINQUARY);
                } else if (i == 2) {
                    aepsReportFilterByType(rblReports, AepsReportController.TYPE_WITHDRAWAL);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so 2 becomes "3" here and "03" after
                                // padding. A day of 5 becomes "05", giving a date that ends in
                                // "-03-05".
                                String stringMonth = (monthOfYear + 1) < 10 ? String.valueOf((monthOfYear + 1))
                                        : String.valueOf((monthOfYear + 1));

                                if (String.valueOf(monthOfYear + 1).length() == 1) {
                                    stringMonth = "0" + String.valueOf((monthOfYear + 1));
                                }

                                String stringDay = String.valueOf(dayOfMonth).length() == 1 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                startStringDate = year + "-" + stringMonth + "-" + stringDay;
                                tv_startDate.setText(startStringDate);
                                // Picking a start date resets the end label, so the user must pick
                                // an end date again to fetch.
                                tv_endDate.setText("End Date");


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String stringMonth = (monthOfYear + 1) < 10 ? String.valueOf((monthOfYear + 1))
                                        : String.valueOf((monthOfYear + 1));

                                if (String.valueOf(monthOfYear + 1).length() == 1) {
                                    stringMonth = "0" + String.valueOf((monthOfYear + 1));
                                }

                                String stringDay = String.valueOf(dayOfMonth).length() == 1 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                endStringDate = year + "-" + stringMonth + "-" + stringDay;
                                tv_endDate.setText(endStringDate);

                                // If no start date was picked, startStringDate is still null and
                                // is passed on as is, because loadData uses its default range only
                                // when both dates are null.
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
        rblReports = new ArrayList<>();
        // An alias, not a copy: both names refer to one list until a filter switches shownReports.
        shownReports = rblReports;

        // Created on the main thread in onCreate, so the delayed runnable below runs on the main
        // thread and may touch the adapter.
        handler = new Handler();

        // Sent before the adapter is built below; showAepsReport depends on mAdapter being set by
        // the time results come back.
        loadData(null, null);

        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Must come before the adapter is constructed, because the adapter attaches its load-more
        // scroll listener only when it finds a LinearLayoutManager.
        mRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mAdapter = new AepsReportAdapter(rblReports, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);

        // Shows a progress row for two seconds and then removes it; no further records are fetched
        // here.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //add null , so the adapter will check view_type and show progress bar at bottom
                shownReports.add(null);
                mAdapter.notifyItemInserted(shownReports.size() - 1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //   remove progress item

                        shownReports.remove(shownReports.size() - 1);
                        // After the removal, the size equals the index the placeholder had: five
                        // records plus the null make six entries with the null at 5, and after
                        // removal the size is 5.
                        mAdapter.notifyItemRemoved(shownReports.size());

                        rblReports.size();
                        // Done last, so the scroll listener can trigger again only once the
                        // placeholder is gone.
                        mAdapter.setLoaded();
                    }
                }, 2000);
            }
        });
    }


    /**
     * With both arguments null it fetches from one month and one day ago up to today; otherwise it
     * forwards the given dates unchanged.
     */
    public void loadData(String startDate, String endDate) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        String stringYear = String.valueOf(mYear);
        String stringMonth;
        String stringDay;
        String monthMinus;
        String dayMinus;

        if (String.valueOf(mMonth).length() == 1) {
            stringMonth = "" + (mMonth + 1);
            monthMinus = "" + (Integer.valueOf(stringMonth) - 1);
        } else {
            stringMonth = "" + (mMonth + 1);
            monthMinus = "" + (Integer.valueOf(stringMonth) - 1);
        }

        // The day is padded to two digits, so 7 becomes "07".
        if (String.valueOf(mDay).length() == 1) {
            stringDay = "0" + mDay;
            dayMinus = "" + (Integer.valueOf(stringDay) - 1);
        } else {
            stringDay = "" + mDay;
            dayMinus = "" + (Integer.valueOf(stringDay) - 1);
        }

        // With mMonth 4 and mDay 15, LATEST_DATE ends in "-5-15" and OLDEST_DATE in "-04-14",
        // since OLDEST_DATE is one month and one day earlier.
        String LATEST_DATE = stringYear + "-" + stringMonth + "-" + stringDay;
        // Calendar.add carries across month and year ends. From the 1st of March, one month back
        // gives the 1st of February, and one day more gives the 31st of January.
        final Calendar oldest = Calendar.getInstance();
        oldest.add(Calendar.MONTH, -1);
        oldest.add(Calendar.DAY_OF_MONTH, -1);
        monthMinus = "" + (oldest.get(Calendar.MONTH) + 1);
        dayMinus = "" + oldest.get(Calendar.DAY_OF_MONTH);
        // month and day are zero-padded to two digits
        String OLDEST_DATE = oldest.get(Calendar.YEAR) + "-" + (monthMinus.length() == 1 ? "0" : "") + monthMinus
                + "-" + (dayMinus.length() == 1 ? "0" : "") + dayMinus;

        // Only two nulls select the default range; a single null is passed through to
        // getAepsReport.
        if (startDate == null && endDate == null) {

            restServiceUrl.getAepsReport(OLDEST_DATE, LATEST_DATE);

        } else {

            restServiceUrl.getAepsReport(startDate, endDate);
        }
    }


    /**
     * Rebuilds tempRBLReports from the given list for one type and hands it to the adapter. The
     * source must not be tempRBLReports itself, because clear() would empty it before the copy. A
     * null list changes nothing.
     */
    private void aepsReportFilterByType(ArrayList<RBLReport> rblReportsFilter, int rescode) {
        if (rblReportsFilter != null) {
            shownReports = tempRBLReports;
        }


        if (rescode == AepsReportController.TYPE_ALL && rblReportsFilter != null) {

            tempRBLReports.clear();
            tempRBLReports.addAll(rblReportsFilter);

            mAdapter.updateList(tempRBLReports);
            mAdapter.notifyDataSetChanged();
        } else if (rescode == AepsReportController.TYPE_BALANCEINQUARY && rblReportsFilter != null) {

            tempRBLReports.clear();

            for (RBLReport rblReport : rblReportsFilter) {

                // These code groups must stay the same as the label groups in
                // AepsReportAdapter.onBindViewHolder, so that filtered rows carry the matching
                // label.
                if (rblReport.getProcessingCode().equals("010")
                        || rblReport.getProcessingCode().equals("004")
                        || rblReport.getProcessingCode().equals("002")
                        || rblReport.getProcessingCode().equals("15")) {
                    // Balance Enquiry
                    tempRBLReports.add(rblReport);

                }
            }

            mAdapter.updateList(tempRBLReports);
            mAdapter.notifyDataSetChanged();
        } else if (rescode == AepsReportController.TYPE_DEPOSIT && rblReportsFilter != null) {

            tempRBLReports.clear();

            for (RBLReport rblReport : rblReportsFilter) {

                 if (rblReport.getProcessingCode().equals("210000")) {
                    // deposit
                    tempRBLReports.add(rblReport);

                }
            }

            mAdapter.updateList(tempRBLReports);
            mAdapter.notifyDataSetChanged();
        } else if (rescode == AepsReportController.TYPE_WITHDRAWAL && rblReportsFilter != null) {

            tempRBLReports.clear();

            for (RBLReport rblReport : rblReportsFilter) {

                if (rblReport.getProcessingCode().equals("011")
                        || rblReport.getProcessingCode().equals("16")
                        || rblReport.getProcessingCode().equals("001")
                        || rblReport.getProcessingCode().equals("003")) {
                    // withdrawal
                    tempRBLReports.add(rblReport);

                }
            }

            mAdapter.updateList(tempRBLReports);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the loading dialog on every call. For a non-empty result the contents of
     * rblReports are replaced in place, so the adapter, which holds that same object, sees them. A
     * null or empty result leaves the previous list shown.
     */
    @Override
    public void showAepsReport(ArrayList<RBLReport> aepsReports, int rescode) {

        mProgressDialog.dismiss();

        int count = 0;
        if (aepsReports != null && aepsReports.size() != 0) {
            rblReports.clear();

            for (RBLReport rblReport : aepsReports) {
                rblReports.add(rblReport);
                Log.d("AepsReport List:: ", " " + rblReport.getOrderId());
                if (mAdapter != null) {
                    mAdapter.notifyItemInserted(aepsReports.size());
                }
                count++;
            }
            Log.d("AepsActivity ::", new Gson().toJson(rblReports));
            // A filter is active when shownReports is tempRBLReports. The selected type is then
            // reapplied to the new data: position 1 gives balance enquiry, 2 gives withdrawal and
            // anything else gives all records.
            if (shownReports == tempRBLReports) {
                int sel = txType.getSelectedItemPosition();
                aepsReportFilterByType(rblReports, sel == 1 ? AepsReportController.TYPE_BALANCEINQUARY
                        : sel == 2 ? AepsReportController.TYPE_WITHDRAWAL : AepsReportController.TYPE_ALL);
            }
        }
        mAdapter.notifyDataSetChanged();


        // "Pos" comes from the adapter's pending-status tap. The scroll runs after every delivery,
        // because the intent keeps the extra.
        if (getIntent().hasExtra("Pos")) {
            int pos = getIntent().getIntExtra("Pos", 0);
            mRecyclerView.scrollToPosition(pos);
        }
        totalResultgot = count;
    }

    /**
     * Asks for read and write storage access through Dexter. Both listener methods are empty, so
     * the screen carries on whatever the user chooses.
     */
    private void checkPermission() {
        Dexter.withActivity(this).
                withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();
    }

    /**
     * Checks write access only, so having read access alone still leads to the request.
     */
    private boolean checkWriteExternalPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

}
