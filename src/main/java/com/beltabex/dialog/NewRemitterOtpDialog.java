/*
 * Shows a dialog that collects a six-digit OTP and passes it to DMROperations. The OtpTextView
 * listener keeps the latest complete code in otp_ and resets it to null on any further input, so
 * the submit button acts only on a full six-character code. On submit the form is hidden, a
 * progress bar is shown and submitOtp routes the call by requestFor. The dialog is dismissed as
 * soon as that call returns.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

public class NewRemitterOtpDialog extends Dialog {

    @BindView(R.id.otp_view)
    OtpTextView mOtpView;
    /**
     * Null whenever the code is incomplete; only onOTPComplete sets a value.
     */
    String otp_ = null;
    @BindView(R.id.submitotp)
    Button submitotp;
    @BindView(R.id.otpreport_progress)
    ProgressBar otpreport_progress;
    @BindView(R.id.layoutotp)
    LinearLayout layoutotp;
    Activity activity;
    private String mobileNo;
    private String requestFor;
    private String requestNo;
    private String beneId;
    private DMROperations dmrOperations;
    private String otpconfirmation;

    public NewRemitterOtpDialog(Activity activity, String mobileNo, String requestFor, String requestNo, String beneId, DMROperations dmrOperations) {
        super(activity);
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.requestFor = requestFor;
        this.requestNo = requestNo;
        this.beneId = beneId;
        this.dmrOperations = dmrOperations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_otp);
        ButterKnife.bind(this);

        mOtpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // Any edit after completion clears the stored code until onOTPComplete fires
                // again.
                otp_ = null;
            }

            @Override
            public void onOTPComplete(String otp) {
                Log.e("___", "onOTPComplete");
                otp_ = otp;
            }
        });

        submitotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no code or a partial code does nothing and shows no error.
                if (otp_ != null && otp_.length() == 6) {

                    layoutotp.setVisibility(View.INVISIBLE);
                    otpreport_progress.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, otp_, Toast.LENGTH_SHORT).show();
                    submitOtp(otp_, mobileNo, requestFor, requestNo, beneId);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void submitOtp(String otpconfirmation, String mobileNo, String requestFor, String requestNo, String beneId) {
        // requestFor is matched ignoring case; values other than the three listed send nothing.
        if (requestFor.equalsIgnoreCase("CUSTVERIFICATION")) {
            dmrOperations.validateRemitterWithOtp(otpconfirmation, mobileNo, requestFor, requestNo, beneId);
        } else if (requestFor.equalsIgnoreCase("BENVERIFICATION")) {
            // nothing to validate for beneficiary verification
        } else if (requestFor.equalsIgnoreCase("DELETEBENE")){
            dmrOperations.validateDeleteBeneWithOtp(otpconfirmation, mobileNo, requestFor, requestNo, beneId);
        }
    }
}
