/*
 * Collects a consumer's mobile number, name and due date for a utility bill, then submits the bill
 * in one of two ways. If amount equals "ELECTRICITY_BILL", the data goes to RestServiceUrlImpl's
 * bill fetch. Otherwise a RequestApi is built with the stored user credentials and posted through
 * Retrofit. Text watchers keep conmobile and conname up to date in fields, and the pay handler
 * reads them when it is tapped. A reply with status "1" updates the stored balance and opens
 * SuccessRechargeDialog, while any other reply shows an alert. showProgress hides the pay button
 * while a request is in flight.
 */
package com.finance.payrs.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RechargeResponce;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UtilityPayment;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilityBillPaymentDialog extends Dialog {

    @BindView(R.id.btnutilpay)
    Button btnutilpay;
    View mLoginFormView;
    @BindView(R.id.rechargeutil_progress)
    ProgressBar rechargeutil_progress;
    /**
     * Index 0 is the mobile field, 1 the name field and 2 the due date field. This order comes
     * from the annotation and is used by index throughout onCreate.
     */
    @BindViews({R.id.editconmobile, R.id.editconname, R.id.editduedate})
    List<EditText> editTexts;

    /**
     * These are the user details from SessionManager. The keys "userid" and "pass" are read to
     * build the Authentication for each payment.
     */
    private HashMap<String, String> hashMap;
    private APIService apiService;
    /**
     * This holds the raw text only while the trimmed mobile field is exactly 10 characters long,
     * and is null otherwise. A null value makes the pay button stop with a toast.
     */
    private String conmobile;
    /**
     * This stays null until the name field first holds more than one character after trimming.
     * After that it holds the latest such text.
     */
    private String conname;
    public String number;
    String duedate;

    private String con_no;
    /**
     * Besides being sent as the payment amount, this value selects the submit path: the literal
     * "ELECTRICITY_BILL" routes to the bill fetch instead.
     */
    private String amount;
    private String op_id;
    Activity activity;
    private RestServiceUrlImpl restServiceUrl;

    public UtilityBillPaymentDialog(Activity activity, String con_no, String amount, String op_id) {
        super(activity);
        this.activity = activity;
        this.con_no = con_no;
        this.amount = amount;
        this.op_id = op_id;
        // RestServiceUrlImpl is created once per dialog, with the activity, and is used only on
        // the electricity path.
        restServiceUrl = new RestServiceUrlImpl(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uility_dialog_layout);
        ButterKnife.bind(this);
        // The service, the session details and the bound views are all set up here, before any
        // listener can fire. That is why the click handlers below can use them without null
        // checks.
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(activity);
        hashMap = sessionManager.getUserDetails();

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing the tenth digit of "9876543210" sets conmobile. Typing an eleventh
                // character, or deleting one, sets it back to null. Only the ends are trimmed, so
                // the stored value keeps any spaces at the ends.
                if (charSequence.toString().trim().length() == 10) {
                    conmobile = charSequence.toString();
                } else {
                    conmobile = null;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().trim().length() > 1) {
                    conname = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping the due date opens the calendar sheet, which writes the chosen date into this
        // EditText. The activity must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        editTexts.get(2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MyBottomSheetCalenderFragment calendarbottomSheetDialogFragment = MyBottomSheetCalenderFragment.newInstance(editTexts.get(2));
                calendarbottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                calendarbottomSheetDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), calendarbottomSheetDialogFragment.getTag());
            }
        });


        btnutilpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The due date is read when the button is tapped, not through a watcher. It is
                // whatever the calendar sheet last wrote, and may be empty.
                duedate = editTexts.get(2).getText().toString();
                Log.d("date2",duedate);
                // Only the mobile number is checked. The name and due date can still be null or
                // empty when a request is sent.
                if (conmobile == null) {
                    Toast.makeText(activity, "Enter a 10-digit mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Comparing the literal with amount, rather than the reverse, would not throw if
                // amount were null. As written, a null amount throws NullPointerException here.
                if ((amount.equals("ELECTRICITY_BILL"))) {
                    restServiceUrl.doopmeBBPSBillFetch(op_id, con_no, conmobile, conname, duedate);
                } else {
                    Authentication auth = new Authentication(hashMap.get("userid"), hashMap.get("pass"));
                    // The constructor arguments are, in order: mobile, name, consumer number, due
                    // date, amount and operator id. The same getters on UtilityPayment supply two
                    // of the success dialog's rows.
                    UtilityPayment normalConnection = new UtilityPayment(conmobile, conname, con_no, editTexts.get(2).getText().toString(), amount, op_id);
                    RequestApi requestApi = new RequestApi(new RequestInput(auth, normalConnection));

                    sendUtilrecharge(requestApi);
                }
            }
        });

    }


    private void sendUtilrecharge(final RequestApi requestApi) {
        // The pay button is hidden until the callback calls showProgress(false), which blocks a
        // second submit while this one is pending.
        showProgress(true);

        // The request carries the user's credentials, so its body is not logged.
        Log.e("__", "sendUtilrecharge: Req");


        // enqueue runs the call off the main thread, and Retrofit on Android delivers onResponse
        // and onFailure back on the main thread. That is why they can touch views directly.
        apiService.sendUtilityPayRequst(LoginActivity.contentype, requestApi).enqueue(new Callback<RechargeResponce>() {
            @Override
            public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
                showProgress(false);
                Log.e("__", "sendUtilrecharge: Res" + new Gson().toJson(response.body()));
                // Only HTTP 200 goes to the body checks. Other codes are turned into text by
                // RetrofitClient.errorText and shown as an alert.
                if (response.code() == 200) {

                    // The server marks success with status "1", compared case-insensitively. Any
                    // other status shows the server's own message.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        double closingBal = response.body().getClosingBalance();
                        // The closing balance is saved to the session before the dialog is shown,
                        // so other screens read the new balance.
                        new SessionManager(activity).updateBalance(closingBal);
                        String message = response.body().getMessage();

                        // The order is message, mobile, amount, balance, which is the index order
                        // SuccessRechargeDialog expects.
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        stringArrayList.add(message);
                        stringArrayList.add(requestApi.getRequestInput().getUtilityPayment().getConsumerMobile());
                        stringArrayList.add(requestApi.getRequestInput().getUtilityPayment().getAmount());
                        stringArrayList.add(String.valueOf(closingBal));

                        SuccessRechargeDialog successRechargeDialog = new SuccessRechargeDialog(activity, stringArrayList);
                        successRechargeDialog.show();
                        final Window window = successRechargeDialog.getWindow();
                        // getWindow() is read after show(), so the window exists. The transparent
                        // background lets the dialog layout's own shape show through.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), activity, getLayoutInflater());
                    }
                } else {
                    String errorText = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(errorText, activity, getLayoutInflater());
                }


            }

            @Override
            public void onFailure(Call<RechargeResponce> call, Throwable t) {
                showProgress(false);
                // onFailure covers network errors and responses that could not be read. Every such
                // failure only restores the button and shows a generic toast.
                Toast.makeText(activity, "Response error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows or hides the progress UI and hides the pay button while progress is shown.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // config_shortAnimTime is the platform's short animation duration, used for the fade
            // below.
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Both visibilities switch right away. The alpha animation then fades the progress bar
            // toward 1 or 0.
            btnutilpay.setVisibility(show ? View.GONE : View.VISIBLE);
            rechargeutil_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            rechargeutil_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The visibility is applied again when the fade ends, so the progress bar
                    // finishes in the right state.
                    rechargeutil_progress.setVisibility(show ? View.VISIBLE : View.GONE);

                }
            });
        } else {
            // Below Honeycomb MR2 the same visibility swap happens without animation.
            rechargeutil_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            btnutilpay.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }





}
