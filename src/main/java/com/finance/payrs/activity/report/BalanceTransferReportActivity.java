/*
 * Shows a list of fund-transfer records for a date range, fetched from the server with the user
 * details stored in the session. onCreate takes the range from the launching intent or falls back
 * to the last ten days, builds the request and starts the call. The call shows a progress bar
 * while it runs, then fills the recycler list on success or shows an alert otherwise. Tapping the
 * duration text opens a bottom sheet bound to the start and end date fields, and on destroy the
 * view tree is torn down to drop drawable callbacks.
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
import com.finance.payrs.model.BalanceTransfer;
import com.finance.payrs.model.Report;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceTransferReportActivity extends AppCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * List order follows the ids: index 0 is the duration text and index 1 the filter text.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    /**
     * Index 0 is the start date field and index 1 the end date field; both are passed to the
     * bottom sheet.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    private HashMap<String, String> hashMap;
    private APIService apiService;
    private ReportRecyclerViewAdapter mAdapter;
    /**
     * flag comes from the intent; fromdate and todate are the yyyy-MM-dd range sent in the
     * request.
     */
    private String flag, fromdate, todate, startdate;
    private SimpleDateFormat df;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Walks the transfer layout to detach drawables from their views before the activity goes
        // away, then asks the VM to collect garbage.
        unbindDrawables(findViewById(R.id.layouttrnasbal));
        System.gc();
    }

    /**
     * Recursive: clears this view's background callback, then for ViewGroups recurses into each
     * child before removing them all. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException.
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
        setContentView(R.layout.activity_balance_transfer);
        // Binding must come before setupToolbar and any other use of the bound views.
        ButterKnife.bind(this);
        setupToolbar("Fund Transfer Report");
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // Flag "2" means the caller supplied the range in the startdate and enddate extras; any
        // other value uses the default range.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            // Default range: the last ten days up to today
            Calendar cal = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            // cal is changed in place, so today is formatted into todate before ten days are
            // subtracted for fromdate; adding 0 leaves the date unchanged.
            cal.add(Calendar.DATE, 0);
            todate = df.format(cal.getTime());
            cal.add(Calendar.DATE, -10);
            fromdate = df.format(cal.getTime());
        }
        // Credentials are read from the session map under "userid" and "pass"; the date range is
        // wrapped as a BalanceTransfer.
        RequestApi requestApi = new RequestApi(
                new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new BalanceTransfer(fromdate, todate)));
        getFundTransferReport(requestApi);
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet receives both date fields and the same "4" type string that is given
                // to the list adapter.
                RechargeBottomSheetFragment fragment = RechargeBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "4");
                fragment.setAllowEnterTransitionOverlap(true);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

    }

    protected void setupToolbar(String toolbartitle) {
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden, so only the toolbar title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(toolbartitle);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The notifications item is consumed with no action; every other id goes to the default
        // handling.
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getFundTransferReport(RequestApi requestApi) {

        // The list is hidden and the spinner shown until a callback arrives; each callback turns
        // the spinner off first.
        showProgress(true);

        Call<Report> call = apiService.getFundTransferReport(LoginActivity.contentype, requestApi);
        call.enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                showProgress(false);
                // Only HTTP 200 with status "1" fills the list. A 200 with another status shows
                // the server message, and any other code shows the text from
                // RetrofitClient.errorText.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        ArrayList<BalanceTransfer> transferlist = response.body().getBalanceTransfers();
                        // Each successful load sets a new adapter and layout manager, replacing
                        // any earlier list.
                        mAdapter = new ReportRecyclerViewAdapter(BalanceTransferReportActivity.this, "4", transferlist);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        rechargelist.setLayoutManager(mLayoutManager);
                        rechargelist.setItemAnimator(new DefaultItemAnimator());
                        rechargelist.setAdapter(mAdapter);
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    LoginActivity.showCustomAlert(RetrofitClient.errorText(response), getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                showProgress(false);
                // Falls back to the throwable's toString when it has no message.
                LoginActivity.showCustomAlert(t.getMessage() != null ? t.getMessage() : t.toString(), getApplicationContext(), getLayoutInflater());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Both views fade over the platform's short animation time. Visibility is set at once and
        // set again when each fade ends, so the final state holds once alpha settles.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(
                show ? 0.0F : 1.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1.0F : 0.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
