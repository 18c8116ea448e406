/*
 * Shows a list of utility bill report entries for a date range fetched from the API. onCreate
 * binds the views and sets up the toolbar. It reads the stored user id and password from the
 * session, takes the date range from the intent or defaults to the last ten days, and sends one
 * request. The asynchronous callback toggles the progress spinner and fills the RecyclerView
 * through a ReportRecyclerViewAdapter. Tapping the duration text opens a bottom sheet that writes
 * into the start and end date fields.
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
import com.finance.payrs.model.Report;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UtilityReport;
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

public class UtilityBillReportActivity extends AppCompatActivity {

    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    private ReportRecyclerViewAdapter mAdapter;
    private APIService apiService;
    /**
     * Holds the session details; the keys userid and pass supply the request credentials.
     */
    private HashMap<String, String> hashMap;
    /**
     * fromdate and todate bound the requested range, and flag picks whether they come from the
     * intent or from today's date.
     */
    private String startdate, fromdate, todate, flag;
    private SimpleDateFormat df;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts at the view with id utilitybillreport and walks the views below it.
        unbindDrawables(findViewById(R.id.utilitybillreport));
        System.gc();
    }

    /**
     * Recursively detaches each view's background drawable callback, so the drawables keep no
     * reference back to their views. It then empties each ViewGroup after its children have been
     * visited.
     */
    private void unbindDrawables(View view) {

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView does not support removeAllViews, so recursion stops there, after its
        // background callback is cleared above. RecyclerView is not an AdapterView and is handled
        // as an ordinary ViewGroup.
        if (view instanceof AdapterView)
            return;
        if (view instanceof ViewGroup) {
            // Children are read by index before removeAllViews runs, so the child count stays
            // stable during the loop.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_bill_report);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.utility_request));
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // A flag of "2" takes the range from the startdate and enddate extras; any other value
        // falls back to the default range.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            Calendar c = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            c.add(Calendar.DATE, 0);  // number of days to add
            // todate is today and fromdate is ten days earlier, both formatted as yyyy-MM-dd.
            todate = df.format(c.getTime());
            c.add(Calendar.DATE, -10);  // number of days to add
            fromdate = df.format(c.getTime());
        }

        // Nests the credentials and the date range into the request body. The report loads once
        // here, without waiting for user input.
        getUtilityReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new UtilityReport(fromdate, todate))));

        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet receives the start and end EditTexts in that order, plus the same "5"
                // value that is given to the adapter for this report.
                RechargeBottomSheetFragment dateRangeSheet =
                        RechargeBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "5");
                dateRangeSheet.setAllowEnterTransitionOverlap(true);
                dateRangeSheet.show(getSupportFragmentManager(), dateRangeSheet.getTag());
            }
        });
    }

    /**
     * Hides the action bar's own title and puts the heading on the toolbar instead; the back arrow
     * finishes the activity.
     */
    protected void setupToolbar(String heading) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(heading);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getUtilityReport(RequestApi requestApi) {

        showProgress(true);
        // The call runs asynchronously, and the spinner shown above is hidden in both onResponse
        // and onFailure.
        Call<Report> call = apiService.getUtilityReport(LoginActivity.contentype, requestApi);

        call.enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                showProgress(false);
                // An HTTP 200 with status "1" fills the list, and a 200 with any other status
                // shows the server's message. Any other HTTP code shows the error text that
                // RetrofitClient extracts from the response.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Utility Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            ArrayList<UtilityReport> reportList = response.body().getUtility();
                            // Each successful load creates a new adapter and layout manager,
                            // replacing whatever the list showed before.
                            mAdapter = new ReportRecyclerViewAdapter(UtilityBillReportActivity.this, "5", reportList);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(layoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);
                        }
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), UtilityBillReportActivity.this.getApplicationContext(), UtilityBillReportActivity.this.getLayoutInflater());
                    }
                } else {

                    String errorText = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(errorText, UtilityBillReportActivity.this.getApplicationContext(), UtilityBillReportActivity.this.getLayoutInflater());
                }

            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                showProgress(false);
                // Network and conversion failures end up here and show a short Snackbar over the
                // report layout.
                Snackbar.make(layoutreport, "Unable to load Utility Report", Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fade the report layout out and the progress spinner in, or the reverse.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set before the fade starts and again in onAnimationEnd, so the final state
        // holds once the alpha animation finishes.
        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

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
        // No menu is inflated, but returning true still lets the options menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The notifications item is consumed without any action, and other items go to the default
        // handling.
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
