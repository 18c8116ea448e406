/*
 * Shows a list of complaint records for a date range fetched from the server. onCreate binds the
 * views and sets up the toolbar. It then reads the session's user id and password and takes the
 * date range from the launching intent when the "flag" extra is "2", or otherwise uses the last
 * ten days. With these it posts one request through apiService, and the asynchronous callback
 * fills rechargelist through ReportRecyclerViewAdapter in mode "3". showProgress swaps the spinner
 * and the report layout around the call, the duration text opens a bottom sheet that is given the
 * two date fields, and onDestroy detaches drawables from the view tree.
 */
package com.finance.payrs.activity.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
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
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Complain;
import com.finance.payrs.model.ComplainReport;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainReportActivity extends AppCompatActivity {

    /**
     * The bound fields have no access modifier, so the binding class in this package can assign
     * them directly; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * The list order follows the id order, so index 0 is the duration text that opens the date
     * bottom sheet and index 1 is the filter text.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    /**
     * Index 0 is the start date and index 1 the end date; the bottom sheet receives the views
     * themselves rather than their text.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;

    private ReportRecyclerViewAdapter mAdapter;
    private APIService apiService;

    /**
     * Session details are read once in onCreate, and the keys "userid" and "pass" supply the
     * request credentials.
     */
    private HashMap<String, String> hashMap;
    private SimpleDateFormat df;
    /**
     * fromdate and todate are sent as the report range and use the yyyy-MM-dd pattern when
     * computed here; flag chooses where they come from.
     */
    private String todate, fromdate, flag;
    private String startdate;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and walks the tree from the root layout so background
        // drawables drop their callbacks to views.
        unbindDrawables(findViewById(R.id.layoutcomplainreport));
        System.gc();
    }

    /**
     * Works depth-first: it clears each view's background callback, then visits a ViewGroup's
     * children before removeAllViews detaches them, so every descendant is reached while still
     * attached. AdapterView is excluded because its removeAllViews throws
     * UnsupportedOperationException, so its children are neither visited nor removed.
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
        setContentView(R.layout.activity_complain_report);
        // This must come before setupToolbar and every view access below, because the bound fields
        // are null until then.
        ButterKnife.bind(this);
        setupToolbar("Complain Report");

        apiService = RetrofitClient.getApiService();
        hashMap = new SessionManager(getApplicationContext()).getUserDetails();

        flag = getIntent().getStringExtra("flag");
        // Flag "2" means the caller chose an explicit range, and the startdate and enddate extras
        // are passed on unchanged.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            // Otherwise the range ends today and starts ten days earlier: adding 0 days leaves the
            // calendar on today for todate, then adding -10 moves it back ten days for fromdate.
            Calendar cal = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            cal.add(Calendar.DATE, 0);
            todate = df.format(cal.getTime());
            cal.add(Calendar.DATE, -10);
            fromdate = df.format(cal.getTime());
        }
        // The request nests the credentials and the date range as RequestApi, then RequestInput,
        // then Authentication and ComplainReport; ComplainReport carries the dates out and is also
        // the response type.
        getComplainReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new ComplainReport(fromdate, todate))));

        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets both date fields and report type "3", the same code this class
                // passes to the adapter.
                RechargeBottomSheetFragment rechargeBottomSheetFragment = RechargeBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "3");
                rechargeBottomSheetFragment.setAllowEnterTransitionOverlap(true);
                rechargeBottomSheetFragment.show(getSupportFragmentManager(), rechargeBottomSheetFragment.getTag());
            }
        });
    }

    /**
     * Hides the built-in title and sets it on the toolbar itself; the back arrow closes the
     * activity.
     */
    protected void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });
    }

    private void getComplainReport(RequestApi requestApi) {
        // Shows the spinner, then enqueues the call so it runs off the main thread; Retrofit on
        // Android delivers the callbacks on the main thread, where the views are touched.
        showProgress(true);
        apiService.getComplainReport(LoginActivity.contentype, requestApi).enqueue(new Callback<ComplainReport>() {
            @Override
            public void onResponse(Call<ComplainReport> call, Response<ComplainReport> response) {
                showProgress(false);
                // Only HTTP 200 is parsed as a report, and any other code shows the text from
                // RetrofitClient.errorText in a custom alert.
                if (response.code() == 200) {
                    // When the status is "1" (case ignored) the list is built; any other status
                    // shows the server's message in a custom alert.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            // The layout manager, animator and adapter are all set again for each
                            // response, so the list shows only that response's complaints.
                            ArrayList<Complain> arrayList = response.body().getComplain();
                            mAdapter = new ReportRecyclerViewAdapter(ComplainReportActivity.this, "3", arrayList);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);
                        }
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    String error = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(error, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ComplainReport> call, Throwable t) {
                showProgress(false);
                // Transport failures only show a short snackbar, and no retry is made.
                Snackbar.make(layoutreport, "Unable to load Complain Report", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the progress bar and hides the report layout, or the reverse.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The end listener sets the same visibility again once the alpha animation ends or is
        // cancelled, so the final state holds even if the fade is cut short.
        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The spinner mirrors the layout: visible with alpha 1 while loading, and gone with alpha
        // 0 afterwards.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The notifications item is consumed without any action, and other items fall through to
        // the default handling.
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no items to the options
        // menu.
        return true;
    }
}
