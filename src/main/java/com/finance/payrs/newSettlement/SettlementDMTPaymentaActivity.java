/*
 * Sends money to one beneficiary, given as a Benelist under "Data", from the remitter mobile given
 * under "Mobile". Tapping Send checks the amount and remark, then asks for confirmation. Yes shows
 * a progress dialog and posts the payment with the saved login. The endpoint is the settlement one
 * when a "From" extra is present and the plain payDMT one otherwise. Any body from the server is
 * shown in a dialog that ends the screen, and a failure only shows a toast.
 */
package com.finance.payrs.newSettlement;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementDMTPaymentaActivity extends AppCompatActivity {
    private EditText mName, mAccount, mAmount, mRemarks;
    private TextView mSendMoney;
    private ImageView mBack;
    private SessionManager mSessionManager;
    private RestServiceUrlImpl mCallImp;
    /**
     * The service is fetched once, when the activity object is constructed, before onCreate runs.
     */
    private APIService mApiService = RetrofitClient.getApiService();
    private String mFrom, mRemitterMobile;
    private Benelist mBeneficiary;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_m_p_s_paymenta);

        // Here "Data" is a single beneficiary entry, not a whole user response. The "Mobile" value
        // is passed unchanged into every payment request.
        mBeneficiary = getIntent().getParcelableExtra("Data");
        mRemitterMobile = getIntent().getStringExtra("Mobile");
        initView();
        setupView();
    }

    private void initView() {
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the user cannot leave it while the request runs. Only
        // the two Retrofit callbacks close it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait");
        mProgressDialog.setMessage("Sending Money...");
        mName = findViewById(R.id.edt_imps_userName);
        mAccount = findViewById(R.id.edt_imps_account);
        mAmount = findViewById(R.id.edt_imps_amount);
        mRemarks = findViewById(R.id.edt_imps_remark);
        mSendMoney = findViewById(R.id.imps_pay);
        mBack = findViewById(R.id.img_back);
    }

    private void setupView() {
        // Without a beneficiary the fields stay empty and Send gets no listener, so tapping it
        // does nothing.
        if (mBeneficiary != null) {
            mName.setText(mBeneficiary.getRecipientName());
            mAccount.setText(mBeneficiary.getRecipientAccount());

            mSendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isValidField()) {
                        // The name and account come from the edit fields, which the user may have
                        // changed from the prefilled values. The recipient id is turned into text
                        // with String.valueOf.
                        alertDialog(mAccount.getText().toString().trim(), String.valueOf(mBeneficiary.getRecipientId()), mName.getText().toString().trim(), mRemitterMobile, mAmount.getText().toString().trim());
                    }
                }
            });
        }

    }

    /**
     * Only emptiness is checked after trimming. The amount is not parsed, so a value such as "0"
     * passes, and the first empty field gets the focus and the error.
     */
    private boolean isValidField() {
        String toAmount = mAmount.getText().toString().trim();
        String toRemark = mRemarks.getText().toString().trim();

        if (toAmount.isEmpty()) {
            mAmount.requestFocus();
            mAmount.setError("Please enter valid amount");
            return false;
        } else if (toRemark.isEmpty()) {
            mRemarks.requestFocus();
            mRemarks.setError("Please enter remark");
            return false;
        }
        return true;
    }

    private void sendMoneyRequest(String account, String bene_Id, String beneName, String remitterMobile, String amount) {

        // This constructor takes the amount first, which differs from this method's own parameter
        // order, so the arguments must be kept in the constructor's order.
        PaymentBeneCsp paymentBeneCsp = new PaymentBeneCsp(amount, account, bene_Id, beneName, remitterMobile);
        RequestApi requestApi = new RequestApi
                (new RequestInput
                        (new Authentication(
                                mSessionManager.getUserDetails().get("userid"),
                                mSessionManager.getUserDetails().get("pass")),
                                paymentBeneCsp));

        Gson gson = new Gson();
        // The request carries the login password, so only the payment part is logged
        Log.e("TAG", "sendMoneyRequest: " + gson.toJson(paymentBeneCsp));
        Call<AddBenResponse> responseCall;
        // Only the presence of "From" matters, not its value.
        if (getIntent().hasExtra("From")) {
            responseCall = mApiService.payDMTSettlemet(requestApi);
        } else {
            responseCall = mApiService.payDMT(requestApi);
        }

        responseCall.enqueue(new Callback<AddBenResponse>() {
            @Override
            public void onResponse(Call<AddBenResponse> call, Response<AddBenResponse> response) {
                // The progress dialog is closed before the outcome is shown, so the result dialog
                // or toast is not left under it.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // Any body is shown through the result dialog whatever its status, so a refused
                // payment also ends the screen once the user taps OK. A null body, which Retrofit
                // returns for unsuccessful HTTP codes, only shows a toast and keeps the form open.
                if (response.body() != null) {
                    alertDialog(response.body().getMessage());

                } else {
                    Toast.makeText(SettlementDMTPaymentaActivity.this, "Failed to get response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBenResponse> call, Throwable t) {
                // On a network failure the progress dialog closes, a toast is shown, and the user
                // stays on the form.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(SettlementDMTPaymentaActivity.this, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The result dialog cannot be cancelled and its only button finishes the activity, so every
     * server message that is shown ends this screen.
     */
    private void alertDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("PayRs")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();

    }

    /**
     * The confirmation text shows the entered amount and the upper-cased name, so "500" and "abc"
     * read "Do you want to proceed to pay 500 to ABC". Each Yes sends exactly one request, and No
     * only closes the dialog.
     */
    private void alertDialog(String account, String bene_Id, String beneName, String remitterMobile, String amount) {
        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Do you want to proceed to pay " + amount + " to " + beneName.toUpperCase())
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The progress dialog is shown before the call starts, so it is already up
                        // when a callback comes to dismiss it.
                        mProgressDialog.show();
                        sendMoneyRequest(account, bene_Id, beneName, remitterMobile, amount);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();

    }
}
