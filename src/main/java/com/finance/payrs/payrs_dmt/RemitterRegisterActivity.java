/*
 * Registers a remitter in two steps for the mobile number passed as "Number". The mobile field is
 * filled and locked. The submit button's label decides which step a press runs. While the label
 * reads "Send OTP", a press validates the names and calls addRemCSP. After a positive reply the
 * name fields are locked, the OTP entry appears and the label becomes "Register Now"; from then on
 * a press sends the OTP and mobile to validateRem. A status "1" reply to that call finishes the
 * screen. Both calls carry the stored "userid" and "pass" as Authentication.
 */
package com.finance.payrs.payrs_dmt;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.payrs_dmt.model.AddBenResponse;
import com.finance.payrs.payrs_dmt.model.AdduserCsp;
import com.finance.payrs.payrs_dmt.model.AdduserverifiCsp;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;

import in.aabhasjindal.otptextview.OtpTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemitterRegisterActivity extends AppCompatActivity {

    private APIService apiService = RetrofitClient.getApiService();
    private EditText mFirstName;
    private EditText mLastName;
    private EditText mMobile;
    private OtpTextView mOTP;
    private ImageView mBack;
    private String mNumber, mFrom;
    private TextView mBtnSubmit;
    private SessionManager mSessionManager;
    /**
     * The tag is 23 characters long, within the length older Android versions allow for log tags.
     */
    private static final String TAG = "RemitterRegisterActivit";
    private ProgressDialog mProgressDialog;
    private LinearLayout mOtpLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_register);
        if (getIntent().hasExtra("From")) {
            mFrom = getIntent().getStringExtra("From");
        }
        // The extra is null when "Number" is absent; setText(null) then shows an empty field,
        // which the user cannot edit.
        mNumber = getIntent().getStringExtra("Number");
        initView();
    }

    private void initView() {
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please wait...");
        mMobile = findViewById(R.id.edit_mobile_no);
        mFirstName = findViewById(R.id.edit_firstName);
        mLastName = findViewById(R.id.edit_last_name);
        mBack = findViewById(R.id.img_back);
        mBtnSubmit = findViewById(R.id.btn_add_ben);
        mOTP = findViewById(R.id.otpView);
        mOtpLayout = findViewById(R.id.layout_otp);
        // setupView runs only after every view above is bound, because it sets text and listeners
        // on them.
        setupView();
    }

    private void setupView() {
        mMobile.setText(mNumber);
        // Focus and clicks are turned off so the number that came from the lookup cannot be
        // changed here.
        mMobile.setFocusableInTouchMode(false);
        mMobile.setFocusable(false);
        mMobile.setClickable(false);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text acts as the step state. Any other label, including "Register
                // Now", goes to the verification branch.
                if (mBtnSubmit.getText().toString().equals("Send OTP")) {
                    if (isValid()) {
                        mProgressDialog.setTitle("Sending OTP");
                        mProgressDialog.show();
                        RegisterUser(mMobile.getText().toString().trim(), mFirstName.getText().toString().trim(), mLastName.getText().toString().trim());
                    }
                } else {
                    // Only a non-empty OTP is required before verifying; its length is not
                    // checked.
                    if (!mOTP.getOTP().isEmpty()) {
                        mProgressDialog.setTitle("Registering....");
                        mProgressDialog.show();
                        String otp = mOTP.getOTP().trim();
                        varifyRem(mMobile.getText().toString().trim(), otp);
                    } else {
                        Toast.makeText(RemitterRegisterActivity.this, "Please Enter OTP", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Checks the first name, then the last name, and flags only the first empty field with an
     * error and focus.
     */
    private boolean isValid() {
        String firstName = mFirstName.getText().toString().trim();
        String lastName = mLastName.getText().toString().trim();
        boolean isValid = false;
        if (firstName.isEmpty()) {
            mFirstName.setError("Please enter first name");
            mFirstName.requestFocus();
        } else if (lastName.isEmpty()) {
            mLastName.setError("Please enter last name");
            mLastName.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }


    private void RegisterUser(String mobile, String firstName, String lastName) {
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new AdduserCsp(firstName, lastName, mobile)));
        apiService.addRemCSP(requestApi).enqueue(new Callback<AddBenResponse>() {
            @Override
            public void onResponse(Call<AddBenResponse> call, Response<AddBenResponse> response) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                if (response.body() != null) {
                    // Either status "1" or the message "otp sent successfully", in any letter
                    // case, counts as sent. For example, status "0" with the message "OTP Sent
                    // Successfully" still moves on to the OTP step.
                    if (response.body().getStatus().equals("1") || response.body().getMessage().equalsIgnoreCase("otp sent successfully")) {
                        // The names are locked once the OTP is sent; the later verification sends
                        // only the mobile and the OTP, not the names.
                        mFirstName.setFocusableInTouchMode(false);
                        mFirstName.setFocusable(false);
                        mFirstName.setClickable(false);
                        mLastName.setFocusableInTouchMode(false);
                        mLastName.setFocusable(false);
                        mLastName.setClickable(false);

                        mOtpLayout.setVisibility(View.VISIBLE);
                        // Changing the label sends the next button press down the verification
                        // branch.
                        mBtnSubmit.setText("Register Now");
                    } else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        Toast.makeText(RemitterRegisterActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RemitterRegisterActivity.this, "Sorry !! failed to get response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBenResponse> call, Throwable t) {
                // A transport failure is only logged. The button keeps its current label, so a
                // further press retries the same step.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void varifyRem(String mobile, String otp) {
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new AdduserverifiCsp(otp, mobile)));
        apiService.validateRem(requestApi).enqueue(new Callback<AddBenResponse>() {
            @Override
            public void onResponse(Call<AddBenResponse> call, Response<AddBenResponse> response) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                if (response.body() != null) {
                    // Status "1" shows the message and finishes, returning to the previous screen.
                    // Any other status keeps the OTP step open so that another OTP can be entered.
                    if (response.body().getStatus().equals("1")) {
                        Toast.makeText(RemitterRegisterActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(RemitterRegisterActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RemitterRegisterActivity.this, "Failed to get response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBenResponse> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
