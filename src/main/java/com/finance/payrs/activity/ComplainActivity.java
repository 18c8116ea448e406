/*
 * Screen for filing a support complaint: the user picks a type from a fixed spinner list, enters a
 * subject or transaction id and a description, and the complaint is posted with the session's user
 * id and password through the Retrofit API service. When started with flag 1, it prefills the
 * subject field from a parcelable report, choosing a recharge or utility report by the "count"
 * extra. Text watchers mirror both fields into strings, and only the description watcher toggles
 * the send button. A 200 reply with status "1" opens the complaint report screen, which the fetch
 * button also opens directly. On destroy it walks the view tree to detach drawable callbacks.
 */
package com.finance.payrs.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.report.ComplainReportActivity;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Complain;
import com.finance.payrs.model.RechargeReport;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UtilityReport;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; none of these fields may be read before that
     * call.
     */
    @BindView(R.id.complaintype)
    MaterialSpinner complaintype;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.textinput1)
    TextInputLayout textinput1;
    /**
     * Index 0 is the form layout that showProgress hides while a request runs.
     */
    @BindViews({R.id.layoutcomplain, R.id.layoutcomplain2})
    List<RelativeLayout> relativeLayouts;
    /**
     * Index 0 is the subject or transaction id field, index 1 the description; the order follows
     * the ids listed here.
     */
    @BindViews({R.id.editsubtid, R.id.editdescribe})
    List<EditText> editTexts;
    /**
     * Index 0 sends the complaint, index 1 opens the complaint report screen.
     */
    @BindViews({R.id.btnsendcomplain, R.id.btnfetchcomplain})
    List<Button> buttons;

    private APIService apiService;
    private RechargeReport rechargereport;

    private String subject, describe;
    private String type;

    /**
     * Holds -1 when the "flag" extra is absent, which skips the prefill step.
     */
    private int flag;
    private UtilityReport utilityReport;
    /**
     * String extra; "1" selects a RechargeReport parcel, and any other value selects a
     * UtilityReport.
     */
    private String count;
    /**
     * Session details; the send handler reads the "userid" and "pass" keys from it.
     */
    private HashMap<String, String> hashMap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts the recursive cleanup at the layout's root view.
        unbindDrawables(findViewById(R.id.compalin));
        System.gc();
    }

    /**
     * Depth-first walk that clears each background drawable's callback so it no longer points back
     * at its view. It then empties every ViewGroup except AdapterView, whose removeAllViews throws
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
        setContentView(R.layout.activity_complain);
        // Must run right after setContentView so that the bound fields exist before the toolbar
        // and lists are used.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();
        count = getIntent().getStringExtra("count");
        hashMap = new SessionManager(getApplicationContext()).getUserDetails();
        toolbar.setTitle(R.string.send_your_complain);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The prefill is read from the launching intent only once, here in onCreate.
        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1) {
            // Both report kinds come under the same "parcelrecharge" key. For example, count "1"
            // puts RechargeReport.getTid() in the field, and "2" puts
            // UtilityReport.getTransactionId().
            if (count.equals("1")) {
                rechargereport = getIntent().getParcelableExtra("parcelrecharge");
                editTexts.get(0).setText(rechargereport.getTid());
            } else {
                utilityReport = getIntent().getParcelableExtra("parcelrecharge");
                editTexts.get(0).setText(utilityReport.getTransactionId());
            }
        }


        List<String> list = new ArrayList<>();
        list.add("General enquiry");
        list.add("Recharge Complain");
        list.add("Money Transfer Complain");
        list.add("Recharge Portal");
        list.add("Api (Integration)");
        list.add("Long Code");
        list.add("SMS");
        list.add("Payment Update");
        list.add("Others");

        editTexts.get(0).setEnabled(true);
        editTexts.get(1).setEnabled(true);

        complaintype.setItems(list);
        type = list.get(0); // the item shown until another is picked (the listener does not fire for it)
        complaintype.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Echoes the chosen item in a snackbar anchored to the spinner.
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                type = item;
                editTexts.get(0).setEnabled(true);
                // Position 1 is "Recharge Complain" in the list above, so only that type asks for
                // a transaction id. Every other position shows the subject-or-transaction hint.
                if (position == 1)
                    textinput1.setHint(getString(R.string.enter_tran));
                else
                    textinput1.setHint(getString(R.string.enter_subject_transaction_id));
            }
        });

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the field text, and holds an empty string once the field is cleared.
                if (s.toString().length() > 0) subject = s.toString();
                else subject = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // description filled? enable the send button : disable it
                if (s.toString().length() > 0) {
                    // This value becomes the Complain description when the send button is pressed.
                    describe = s.toString();
                    buttons.get(0).setEnabled(true);
                } else {
                    describe = "";
                    buttons.get(0).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nests the Authentication from the session credentials and a Complain built from
                // description, selected type and the subject field's current text into
                // RequestInput and RequestApi.
                RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new Complain(describe, type, editTexts.get(0).getText().toString())));
                sendComplain(requestApi);

            }
        });

        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ComplainActivity.this, ComplainReportActivity.class);
                // The report screen receives "flag" as the String "1", not as an int.
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });

    }

    private void sendComplain(RequestApi requestApi) {
        // Hides the form before the call is queued; both callbacks below restore it.
        showProgress(true);
        // LoginActivity.contentype is passed along with the request body.
        Call<Complain> call = apiService.sendComplain(LoginActivity.contentype, requestApi);
        call.enqueue(new Callback<Complain>() {
            @Override
            public void onResponse(Call<Complain> call, Response<Complain> response) {
                showProgress(false);
                // Only a 200 reply has its body read as a Complain. Any other code is turned into
                // text by RetrofitClient.errorText and shown in the same custom alert.
                if (response.code() == 200) {
                    Complain complain = response.body();
                    LoginActivity.showCustomAlert(complain.getMessage(), getApplicationContext(), getLayoutInflater());
                    // The server message is always shown first. Only status "1", in any letter
                    // case, then moves on to the report screen.
                    if (complain.getStatus().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(ComplainActivity.this, ComplainReportActivity.class);
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                    }
                } else {
                    String error = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(error, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<Complain> call, Throwable t) {
                // A transport failure only brings the form back; no alert is shown.
                showProgress(false);
            }
        });
    }

    /**
     * Shows the progress UI and hides the complaint form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The platform's short animation duration is used for both fades.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade and again in onAnimationEnd, so the final state
            // matches show whichever way the alpha animation finishes.
            relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
            relativeLayouts.get(0).animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            // The progress bar mirrors the form: it becomes visible and fades in when show is
            // true, and the reverse when false.
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            report_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            // Only the first layout in relativeLayouts is toggled; the second is left unchanged.
            relativeLayouts.get(0).setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
