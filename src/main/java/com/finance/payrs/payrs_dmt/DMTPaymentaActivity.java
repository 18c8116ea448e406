/*
 * Sends money to the one beneficiary passed as a Benelist under "Data", on behalf of the remitter
 * mobile passed under "Mobile". setupView fills the name and account fields, and it wires the send
 * button only when a beneficiary is present. A press validates the amount and remark, asks for
 * confirmation, then sendMoneyRequest posts the payment through Retrofit; the settlement endpoint
 * is used when the intent has "From". The server's message appears in a dialog whose only button
 * closes the screen, while a transport failure or an empty body shows a toast.
 */
package com.finance.payrs.payrs_dmt;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.payrs_dmt.model.AddBenResponse;
import com.finance.payrs.payrs_dmt.model.Benelist;
import com.finance.payrs.payrs_dmt.model.PaymentBeneCsp;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DMTPaymentaActivity extends AppCompatActivity {

    private EditText mName;
    private EditText mAccount;
    private EditText mAmount;
    private EditText mRemarks;
    private TextView mSendMoney;

    private ImageView mBack;

    private String mRemitterMobile, mFrom;
    private Benelist mBeneficiary;

    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;
    private RestServiceUrlImpl mCallImp;
    private TextView mTitle;

    /**
     * Retrofit service interface obtained from RetrofitClient when the activity object is
     * constructed, before onCreate runs.
     */
    private APIService mApiService = RetrofitClient.getApiService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_m_p_s_paymenta);
        // getParcelableExtra returns null when "Data" is absent. In that case setupView leaves the
        // form empty and never attaches the send handler.
        mBeneficiary = getIntent().getParcelableExtra("Data");
        mRemitterMobile = getIntent().getStringExtra("Mobile");
        if (getIntent().hasExtra("From"))
            mFrom = getIntent().getStringExtra("From");
        initView();
        setupView();
    }

    private void initView() {
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait");
        mProgressDialog.setMessage("Sending Money...");
        mName = findViewById(R.id.edt_imps_userName);
        mAccount = findViewById(R.id.edt_imps_account);
        mAmount = findViewById(R.id.edt_imps_amount);
        mRemarks = findViewById(R.id.edt_imps_remark);
        mSendMoney = findViewById(R.id.imps_pay);

        mBack = findViewById(R.id.img_back);
        mTitle = findViewById(R.id.txt_title);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent().hasExtra("From")) {
            mTitle.setText("Settlement");
        }

    }

    private void setupView() {
        if (mBeneficiary != null) {
            mName.setText(mBeneficiary.getRecipientName());
            mAccount.setText(mBeneficiary.getRecipientAccount());
            mSendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are read and trimmed at the moment of the press. The confirmation
                    // dialog and the request both use these copies, not any later edits.
                    if (isValidField())
                        alertDialog(mAccount.getText().toString().trim(), String.valueOf(mBeneficiary.getRecipientId()), mName.getText().toString().trim(), mRemitterMobile, mAmount.getText().toString().trim());
                }
            });
        }
    }

    /**
     * Checks the amount first, then the remark, and flags only the first empty field. Here the
     * amount only has to be non-empty; its numeric form is not checked.
     */
    private boolean isValidField() {
        String amount = mAmount.getText().toString().trim();
        String remarks = mRemarks.getText().toString().trim();
        boolean isValid = false;
        if (amount.isEmpty()) {
            mAmount.requestFocus();
            mAmount.setError("Please enter valid amount");
        } else if (remarks.isEmpty()) {
            mRemarks.requestFocus();
            mRemarks.setError("Please enter remark");
        } else
            isValid = true;
        return isValid;
    }

    private void sendMoneyRequest(String account, String id, String name, String
            mobile, String amount) {
        // The payment is wrapped in RequestInput together with an Authentication built from the
        // "userid" and "pass" values in SessionManager.
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new PaymentBeneCsp(amount, account, id, name, mobile)));
        Call<AddBenResponse> call;
        // Any "From" extra sends the request to payDMTSettlemet instead of payDMT. Both take the
        // same RequestApi and return an AddBenResponse.
        if (getIntent().hasExtra("From")) {
            call = mApiService.payDMTSettlemet(requestApi);
        } else {
            call = mApiService.payDMT(requestApi);
        }
        call.enqueue(new Callback<AddBenResponse>() {
            @Override
            public void onResponse(Call<AddBenResponse> call, Response<AddBenResponse> response) {
                // Closes the progress dialog that the confirmation's Yes button opened, checking
                // first that it exists and is showing.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // A non-null body means the server replied. Its message is shown whatever its
                // status, and tapping the button finishes the screen. Retrofit gives a null body
                // for non-2xx codes, and that case only shows a toast.
                if (response.body() != null) {
                    alertDialog(response.body().getMessage());
                } else {
                    Toast.makeText(DMTPaymentaActivity.this, "Failed to get response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBenResponse> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                Toast.makeText(DMTPaymentaActivity.this, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Result dialog with a single button that finishes the activity. It cannot be cancelled, so
     * the screen stays until that button is tapped.
     */
    private void alertDialog(String msg) {
        new AlertDialog.Builder(DMTPaymentaActivity.this)
                .setTitle("PayRs")
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    /**
     * Confirmation overload. The message joins the amount and the uppercased name; for example,
     * amount "500" and name "abc" give "Do you want to proceed to pay 500 to ABC".
     */
    private void alertDialog(String account, String id, String name, String mobile, String
            amount) {
        new AlertDialog.Builder(DMTPaymentaActivity.this)
                .setTitle("Alert")
                .setMessage("Do you want to proceed to pay " + amount + " to " + name.toUpperCase())
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The progress dialog is shown, and the send button is disabled and
                        // dimmed, before the request goes out, so the payment cannot be submitted
                        // again while the call is running.
                        mProgressDialog.show();
                        mSendMoney.setClickable(false);
                        mSendMoney.setAlpha(0.5f);
                        sendMoneyRequest(account, id, name, mobile, amount);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // No only closes the dialog; the entered amount and remark stay in place
                        // for another try.
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }
}
