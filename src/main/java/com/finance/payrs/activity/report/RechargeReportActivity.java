/*
 * Shows the signed-in user's recharge report in a list and chooses one of three queries when the
 * screen opens, based on the intent's "flag" extra. A "2" flag reads the date range from the
 * intent. A "-1" flag looks up one customer by the "name" extra. Any other value queries the last
 * seven days. Each query hides the list behind a spinner, sends an asynchronous Retrofit request
 * built from the session's user id, password and role, and then fills the RecyclerView or shows an
 * error. ButterKnife binds the views in onCreate, and onDestroy detaches drawables from the view
 * tree.
 */
package com.finance.payrs.activity.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.finance.payrs.dialog.RechargeBottomSheetFragment;
import com.finance.payrs.dialog.SearchDialog;
import com.finance.payrs.model.AdvancedCustomerNo;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RechargeReport;
import com.finance.payrs.model.Report;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.ResponceOutput;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeReportActivity extends AppCompatActivity {
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * Index 0 is the duration text and index 1 the filter text, in the order of the ids; only
     * index 0 gets a click listener here.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    /**
     * Index 0 is the start date field and index 1 the end date field; both are handed to the
     * bottom sheet so it can fill them.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    private APIService apiService;
    /**
     * Session values read by key: "userid" and "pass" build the Authentication, and "urole" goes
     * into the report query.
     */
    private HashMap<String, String> hashMap;
    private SimpleDateFormat df;
    /**
     * In the default branch these hold yyyy-MM-dd strings; in the "2" branch they are copied
     * unchanged from the intent extras.
     */
    private String fromdate, todate, startdate;
    private ReportRecyclerViewAdapter mAdapter;
    /**
     * flag picks the request that onCreate sends; name is read only when flag is "-1".
     */
    private String flag, name;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.recreportlayout));
        System.gc();
    }

    /**
     * Walks the tree depth-first, clearing each background drawable's callback so the drawable no
     * longer refers back to its view. AdapterView is not descended into because its removeAllViews
     * throws UnsupportedOperationException; other ViewGroups are emptied after their children are
     * visited.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);
        // Must follow setContentView and come before setupToolbar, which uses the bound toolbar
        // field.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.recharge_report));
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        // The launching intent must carry a "flag" extra; without one, flag is null and the equals
        // calls below throw.
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
            getRechargeReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new RechargeReport(hashMap.get("urole"), "0", todate, fromdate, hashMap.get("userid"), "All"))));
        } else if (flag.equals("-1")) {
            name = getIntent().getStringExtra("name");
            getOneRechargeReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new AdvancedCustomerNo(name))));
        } else {
            // Example: if today is the 3rd of a month after a 31-day month, todate is the 3rd and
            // fromdate is the 27th of the previous month, because Calendar rolls the day back
            // across the month boundary.
            Calendar calendar = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            calendar.add(Calendar.DAY_OF_MONTH, 0);
            // todate must be formatted before the next add, because both dates come from the same
            // mutated Calendar.
            todate = df.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            fromdate = df.format(calendar.getTime());
            getRechargeReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new RechargeReport(hashMap.get("urole"), "0", todate, fromdate, hashMap.get("userid"), "All"))));
        }
        // Tapping the duration text opens a bottom sheet that receives both date fields and the
        // string "1".
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeBottomSheetFragment rechargeBottomSheetFragment = RechargeBottomSheetFragment.newInstance(editTexts.get(0),editTexts.get(1),"1");
                rechargeBottomSheetFragment.setAllowEnterTransitionOverlap(true);
                rechargeBottomSheetFragment.show(getSupportFragmentManager(), rechargeBottomSheetFragment.getTag());
            }
        });
    }

    /**
     * Fetches records for one customer through the advanced-customer endpoint. Retrofit on Android
     * runs these callbacks on the main thread, so the views can be updated inside them directly.
     */
    private void getOneRechargeReport(final RequestApi request) {
        showProgress(true);
        apiService.getAdvancedCustomerNo(LoginActivity.contentype, request).enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                showProgress(false);
                // Only HTTP 200 bodies are read; any other code is turned into text by
                // RetrofitClient.errorText and shown as a toast.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            ArrayList<RechargeReport> rechargeReports = response.body().getRechargeReports();
                            // The list is reversed in place before display, so the adapter shows
                            // it in the opposite order to the server's.
                            Collections.reverse(rechargeReports);
                            // Each successful response builds a new adapter and layout manager,
                            // replacing whatever list was shown before.
                            mAdapter = new ReportRecyclerViewAdapter(RechargeReportActivity.this, "1", rechargeReports);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);
                        }
                    } else
                        LoginActivity.showCustomAlert("report does not exist", getApplicationContext(), getLayoutInflater());
                } else {
                    String data = RetrofitClient.errorText(response);
                    Toast.makeText(RechargeReportActivity.this, data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                // Reached on network or conversion errors; the spinner is hidden first so the
                // screen does not stay in the loading state.
                showProgress(false);
                Toast.makeText(RechargeReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The action bar's own title is switched off and the title is set on the toolbar instead; the
     * back arrow closes the activity.
     */
    protected void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Same flow as getOneRechargeReport, but it uses the date-range endpoint, reads a Report body
     * and shows the server's message when the status is not "1".
     */
    private void getRechargeReport(final RequestApi request) {
        showProgress(true);
        apiService.getRechargeReport(LoginActivity.contentype, request).enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                showProgress(false);
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            ArrayList<RechargeReport> rechargeReport = response.body().getRechargeReport();
                            Collections.reverse(rechargeReport);
                            mAdapter = new ReportRecyclerViewAdapter(RechargeReportActivity.this, "1", rechargeReport);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);
                        }
                    } else
                        LoginActivity.showCustomAlert(response.body().getMessage(), getApplicationContext(), getLayoutInflater());
                } else {
                    String data = RetrofitClient.errorText(response);
                    Toast.makeText(RechargeReportActivity.this, data, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                showProgress(false);
                Toast.makeText(RechargeReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades the report layout out and the progress spinner in, or the reverse.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set both now and in onAnimationEnd, so the final state matches show even
        // when the fade ends. setListener replaces any listener from an earlier call, so only the
        // latest call's end state is applied.
        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The spinner mirrors the layout: visible and fading in when show is true, gone and fading
        // out otherwise.
        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            // Refresh only replaces apiService with the instance from RetrofitClient; later
            // requests use that instance.
            apiService = RetrofitClient.getApiService();
        } else if (id == R.id.action_search) {
            SearchDialog dialog = new SearchDialog(this);
            dialog.show();
            // The window's background is made transparent after show, so only the dialog's own
            // layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The superclass result is returned, so this method does not itself mark the selection as
        // handled.
        return super.onOptionsItemSelected(item);
    }
}
