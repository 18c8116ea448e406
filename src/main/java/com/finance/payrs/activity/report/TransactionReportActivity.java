/*
 * Lists the user's transaction report for a date range. onCreate takes the range from the intent
 * when the "flag" extra is "2", otherwise uses the ten days up to today. It sends that range with
 * the saved user id and password to APIService through Retrofit. A successful reply fills the
 * RecyclerView through ReportRecyclerViewAdapter, and showProgress swaps the report layout for a
 * spinner while the call runs. Tapping the filter text opens RechargeBottomSheetFragment with the
 * two date fields.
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
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Report;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.TransactionReport;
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

public class TransactionReportActivity extends AppCompatActivity {

    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;

    @BindView(R.id.report_progress)
    ProgressBar report_progress;

    @BindView(R.id.transactlist)
    RecyclerView transactlist;

    /**
     * Index 0 is the start date field and index 1 the end date field; both are handed to the
     * bottom sheet in that order.
     */
    @BindViews({R.id.startdate,R.id.enddate})
    List<EditText> editTexts;

    /**
     * Index 0 is textduration, which opens the date filter when tapped.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    private ReportRecyclerViewAdapter mAdapter;

    private String flag;

    private String startdate;

    /**
     * When computed here it has the form yyyy-MM-dd; when flag is "2" it is whatever string the
     * intent carries.
     */
    private String fromdate;

    private String todate;

    private SimpleDateFormat df;

    private APIService apiService;

    /**
     * The login session details; only the keys "userid" and "pass" are read for the request.
     */
    private HashMap<String, String> hashMap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches drawables and removes child views starting from the view with id layouttreport.
        unbindDrawables(findViewById(R.id.layouttreport));
        System.gc();
    }

    /**
     * Same depth-first walk as in the report details screen: it clears background callbacks and
     * then removes children, skipping AdapterView because its removeAllViews throws.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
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
        setContentView(R.layout.activity_transaction_report);
        ButterKnife.bind(this);

        setupToolbar(getString(R.string.transactipons));
        apiService = RetrofitClient.getApiService();

        SessionManager sessionManager = new SessionManager(getApplicationContext());

        hashMap = sessionManager.getUserDetails();

        flag = getIntent().getStringExtra("flag");

        // A missing "flag" extra leaves flag null, and this equals call then throws
        // NullPointerException.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            Calendar cal = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            // Adding zero days keeps today, so todate is today's date; the next step moves the
            // same calendar back, making fromdate exactly ten days earlier.
            cal.add(Calendar.DATE, 0);
            todate = df.format(cal.getTime());
            cal.add(Calendar.DATE, -10);
            fromdate = df.format(cal.getTime());
        }

        // The TransactionReport constructor takes the end date first and the start date second;
        // whitespace is stripped from both before sending.
        getTransactionReport(new RequestApi(new RequestInput(new Authentication
                (hashMap.get("userid"),hashMap.get("pass")),
                new TransactionReport(todate.replaceAll("\\s",""),
                        fromdate.replaceAll("\\s","")))));

        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal "2" is passed to the bottom sheet alongside the two date fields.
                RechargeBottomSheetFragment rechargeBottomSheetFragment = RechargeBottomSheetFragment.newInstance(editTexts.get(0),editTexts.get(1),"2");
                rechargeBottomSheetFragment.setAllowEnterTransitionOverlap(true);
                rechargeBottomSheetFragment.show(getSupportFragmentManager(), rechargeBottomSheetFragment.getTag());
            }
        });
    }

    /**
     * The action bar's own title is turned off so only the toolbar title shows; the back arrow
     * finishes the activity.
     */
    protected void setupToolbar(String string) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(string);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The spinner is shown before the asynchronous enqueue. Every callback path hides it again
     * before showing results or an error, and Retrofit runs the callbacks on the main thread on
     * Android.
     */
    private void getTransactionReport(RequestApi api) {
        TransactionReportActivity.this.showProgress(true);
        apiService.getTransactionReport(LoginActivity.contentype, api).enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                TransactionReportActivity.this.showProgress(false);

                // Only HTTP 200 is parsed. A body status of "1", in any case, builds a fresh
                // adapter in mode "2"; any other status shows the server's message in the custom
                // alert.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            ArrayList<TransactionReport> transactionReport = response.body().getTransactionReport();
                            mAdapter = new ReportRecyclerViewAdapter(TransactionReportActivity.this, "2",
                                    transactionReport);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            transactlist.setLayoutManager(layoutManager);
                            transactlist.setItemAnimator(new DefaultItemAnimator());
                            transactlist.setAdapter(mAdapter);
                        }
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    // For a non-200 reply, RetrofitClient turns the response into text for a short
                    // toast.
                    String error = RetrofitClient.errorText(response);
                    Toast.makeText(TransactionReportActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                // Network or parsing failures hide the spinner and toast the throwable's message,
                // which may be null.
                TransactionReportActivity.this.showProgress(false);
                Toast.makeText(TransactionReportActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades the report layout out and the progress spinner in, or the reverse.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Each visibility is set before its fade and again in onAnimationEnd, so the final state
        // holds once the short animation finishes.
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

    /**
     * No menu is inflated, so returning true shows an empty options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The notifications item is consumed without any action; other items, including home, fall
        // through to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
