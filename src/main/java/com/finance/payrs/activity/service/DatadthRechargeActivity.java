/*
 * Runs one payment screen for a single operator: onCreate reads the launch extras and the stored
 * user details, fills in the number, operator logo and wallet balance, and wires the listeners.
 * The pay button stays disabled until the amount has at least two characters and the checkbox is
 * ticked; the amount watcher and the checkbox listener both re-check that rule and store amount
 * whenever they enable it. Tapping pay either opens the utility bill dialog or asks for
 * confirmation and calls sendRechargeRequest. A successful response updates the stored balance and
 * shows the success dialog. onDestroy detaches drawables from the whole layout.
 */
package com.finance.payrs.activity.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.webview.WebViewActivity;
import com.finance.payrs.dialog.SuccessRechargeDialog;
import com.finance.payrs.dialog.UtilityBillPaymentDialog;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Operator;
import com.finance.payrs.model.Recharge;
import com.finance.payrs.model.RechargeResponce;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.ImageUrlUtils;
import com.finance.payrs.utils.ProgressDialogUtil;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for paying one operator's bill or recharge. The launching intent must carry "parcelsp"
 * (an Operator) and "count"; "number" (prefills the number field) and "hint" are optional.
 */
public class DatadthRechargeActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.wvPortal)
    WebView wvPortal;

    @BindView(R.id.iconrupee)
    ImageView iconrupee;

    @BindView(R.id.checkbox_cheese)
    CheckBox checkbox_cheese;

    @BindView(R.id.layoutrecharge)
    LinearLayout layoutrecharge;

    /**
     * Index 0 is the plans button, which opens WebViewActivity; index 1 is the pay button, whose
     * enabled state follows the amount length and the checkbox.
     */
    @BindViews({R.id.btnplans, R.id.btnrechare})
    List<Button> btButtons;

    /**
     * Index 0 is the bill type, index 1 shows the wallet balance, and index 2 shows the "hint"
     * extra.
     */
    @BindViews({R.id.textbilltype, R.id.textwallet, R.id.textname})
    List<TextView> textViews;
    /**
     * Index 0 is the number field and index 1 is the amount field; the activity relies on this
     * order.
     */
    @BindViews({R.id.textnumber, R.id.editamount})
    List<EditText> editTexts;

    /**
     * Must be non-null: onCreate reads its provider name for the logo, and the pay paths read its
     * in code and service type.
     */
    private Operator parcelsp;
    /**
     * count is compared against "5", "6" and "7" when pay is tapped, so it must be non-null by
     * then.
     */
    private String number, count;
    private String hint;
    /**
     * amount is written only when the pay button becomes enabled, so it holds the amount text from
     * the last time pay was enabled.
     */
    private String mobile, bal, amount;
    /**
     * User details from the session; this class reads the "balance", "userid" and "pass" keys.
     */
    private HashMap<String, String> hashMap;
    private APIService apiService;
    private ArrayList<Operator> operators;
    /**
     * Kept in a field so that a later network failure can close a success dialog that is still
     * open.
     */
    private SuccessRechargeDialog successRechargeDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbind all the dynamic drawables
        unbindDrawables(findViewById(R.id.layoutdatarecharge));

        System.gc();
    }

    /**
     * Walks the view tree depth first, clearing each background drawable's callback. Each
     * ViewGroup is emptied only after all of its children have been visited. AdapterView is left
     * out because its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // The child count stays fixed during the loop because children are removed only after
            // it finishes.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datadth_recharge);
        // Must run before any bound field is used; textViews, editTexts and btButtons are null
        // until this call.
        ButterKnife.bind(this);

        apiService = RetrofitClient.getApiService();

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();

        parcelsp = getIntent().getParcelableExtra("parcelsp");
        number = getIntent().getStringExtra("number");
        count = getIntent().getStringExtra("count");
        hint = getIntent().getStringExtra("hint");

        // Shows the "hint" extra in the third text view; the extra is optional.
        textViews.get(2).setText(hint);

        setupToolbar();        //toolbar

        editTexts.get(0).setText(number);
        // The logo key is the provider name lowercased with whitespace and hyphens removed; for
        // example, "Air Net-X" becomes "airnetx".
        Glide.with(this)
                .load(ImageUrlUtils.getOperatorLogo(parcelsp.getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", "")))
                .apply(RequestOptions.circleCropTransform()).into(iconrupee);
        // Builds the waletbal string, a space, and the session balance as it was when the screen
        // was created.
        textViews.get(1).setText(String.format("%s %s", getString(R.string.waletbal), hashMap.get("balance")));

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (s.toString().length() > 0) {
                    mobile = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //for btpay change the layouts
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount needs at least two characters. "5" keeps pay disabled, and "50"
                // enables it only if the checkbox is already ticked. amount is stored only on that
                // enabling path. The button state is re-evaluated on amount edits and when the
                // checkbox changes.
                if (s.toString().length() > 1) {//text amount
                    if (checkbox_cheese.isChecked()) {

                        amount = s.toString();
                        btButtons.get(1).setBackground(getResources().getDrawable(R.drawable.buttonlogin));
                        btButtons.get(1).setEnabled(true);

                    } else {
                        btButtons.get(1).setBackground(getResources().getDrawable(R.drawable.buttondissblelogin));
                        btButtons.get(1).setEnabled(false);
                    }


                } else {
                    btButtons.get(1).setBackground(getResources().getDrawable(R.drawable.buttondissblelogin));
                    btButtons.get(1).setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Applies the same rule as the amount watcher. For example, with amount "50", ticking the
        // box enables pay and stores "50"; unticking disables pay but leaves amount unchanged.
        checkbox_cheese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String text = editTexts.get(1).getText().toString();
                boolean enable = isChecked && text.length() > 1;
                if (enable) {
                    amount = text;
                }
                btButtons.get(1).setBackground(getResources().getDrawable(enable ? R.drawable.buttonlogin : R.drawable.buttondissblelogin));
                btButtons.get(1).setEnabled(enable);
            }
        });


        //onclick buttons
        btButtons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web view screen with no extras.
                Intent intent = new Intent(DatadthRechargeActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

        btButtons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is the field's current text (prefilled from the "number" extra).
                number = editTexts.get(0).getText().toString();
                if (number.isEmpty()) {
                    Toast.makeText(DatadthRechargeActivity.this, "Number cannot be empty", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Pay goes ahead only when the checkbox is ticked; otherwise a toast asks for
                // input.
                if (checkbox_cheese.isChecked() && editTexts.get(0).getText().toString().length() > 0) {    //pay amount
                    // A count of "5", "6" or "7" hands the number, amount and operator in code to
                    // UtilityBillPaymentDialog. Any other count asks for confirmation and then
                    // sends the request from here.
                    if (count.equals("5") || count.equals("6") || count.equals("7")) {

                        final UtilityBillPaymentDialog dialog = new UtilityBillPaymentDialog(DatadthRechargeActivity.this, editTexts.get(0).getText().toString(), amount, parcelsp.getInCode());
                        dialog.show();
                        // The window background is made transparent after show so that only the
                        // dialog's own layout is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    } else {
                        // Because the dialog is not cancellable, only Yes or No can close it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DatadthRechargeActivity.this)
                                .setTitle("Do want to proceed?")
                                .setMessage("Pay bill to " + number + " with amount " + amount)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The progress dialog is passed to sendRechargeRequest,
                                        // which dismisses it when a response or a failure arrives.
                                        final ProgressDialog progressDialog = ProgressDialogUtil.showProgressDialog(DatadthRechargeActivity.this);

                                        // Nests the session credentials ("userid", "pass") and the
                                        // recharge data (amount, number, operator in code and
                                        // service type) into one request object.
                                        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new Recharge(amount, number, parcelsp.getInCode(), parcelsp.getServiceType())));
                                        sendRechargeRequest(requestApi, progressDialog);
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false);
                        builder.show();
                    }
                } else {
                    Toast.makeText(DatadthRechargeActivity.this, "Please enter some input option", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Inflates menu_main on Lollipop and later, and menukitkat on earlier versions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getMenuInflater().inflate(R.menu.menu_main, menu);
        else
            getMenuInflater().inflate(R.menu.menukitkat, menu);
        return true;
    }

    /**
     * The notifications item is consumed without any action; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //toolbar Setup
    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_dehaze_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Sends the request asynchronously through Retrofit, which delivers the callbacks on the main
     * thread. A payment counts as successful only when the HTTP code is 200 and the body status is
     * "1".
     */
    public void sendRechargeRequest(final RequestApi requestApi, final ProgressDialog progressDialog) {

        apiService.sendRechargeRequst(LoginActivity.contentype, requestApi)
                .enqueue(new Callback<RechargeResponce>() {
                    @Override
                    public void onResponse(Call<RechargeResponce> call, final Response<RechargeResponce> response) {

                        try {
                            // Makes the form and the web view visible again; the null it returns
                            // is not used.
                            showProgress(false);

                            if (progressDialog != null)
                                progressDialog.dismiss();

                            // Any code other than 200 shows the raw error body text. A 200
                            // response with another status shows the server message.
                            if (response.code() == 200) {
                                if (response.body().getStatus().equals("1")) {
                                    // The closing balance is saved to the session so that other
                                    // screens can read the new value.
                                    double bal = response.body().getClosingBalance();
                                    new SessionManager(getApplicationContext()).updateBalance(bal);
                                    String success = response.body().getMessage();
                                    // The success dialog receives, in this order: message, mobile,
                                    // amount and closing balance as text.
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    arrayList.add(success);
                                    arrayList.add(requestApi.getRequestInput().getRecharge().getMobile());
                                    arrayList.add(requestApi.getRequestInput().getRecharge().getAmount());
                                    arrayList.add(String.valueOf(bal));
                                    successRechargeDialog = new SuccessRechargeDialog(DatadthRechargeActivity.this, arrayList);
                                    successRechargeDialog.show();
                                    successRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                } else {
                                    Toast.makeText(DatadthRechargeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Shows the error body read as text.
                                String responceerror = response.errorBody().string();
                                Toast.makeText(DatadthRechargeActivity.this, responceerror, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Log.e("error-datarecharge", e.getMessage());
                            // Any exception while handling the response, such as a missing body or
                            // an unreadable error body, is logged. The user is then sent back to
                            // MainActivity and this screen is finished.
                            Intent intent = new Intent(DatadthRechargeActivity.this, MainActivity.class);
                            // With CLEAR_TOP, if MainActivity is already in the task, the
                            // activities above it are closed instead of a new copy being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            // Called right after finish so that the slide animation replaces the
                            // default transition.
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }

                    @Override
                    public void onFailure(Call<RechargeResponce> call, final Throwable t) {

                        // A network failure closes the progress dialog and any success dialog left
                        // open from an earlier request, and shows a message.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        if (successRechargeDialog != null)
                            successRechargeDialog.dismiss();
                        Toast.makeText(DatadthRechargeActivity.this, "Recharge failed, please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * When show is true, creates a new progress dialog, shows, titles and makes it non-cancellable,
     * and returns it; otherwise returns null. With show true, the form and the web view are
     * hidden; with false, they are made visible.
     */
    private ProgressDialog showProgress(final boolean show) {

        ProgressDialog progress = show ? ProgressDialogUtil.showProgressDialog(this) : null;

        if (show) {
            progress.setTitle("Loading");
            progress.setCancelable(false);
            progress.show();
        }

        // From API 13 on, each view's alpha fades over config_shortAnimTime. Visibility is set
        // before the fade and again when it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            layoutrecharge.setVisibility(show ? View.GONE : View.VISIBLE);
            layoutrecharge.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    layoutrecharge.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });


            wvPortal.setVisibility(show ? View.GONE : View.VISIBLE);
            wvPortal.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    wvPortal.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // Older versions switch visibility directly, with no animation.
            layoutrecharge.setVisibility(show ? View.GONE : View.VISIBLE);
            wvPortal.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        return progress;
    }
}
