/*
 * Shows a dialog with one text field for an OTP and a submit button that stays hidden until the
 * field holds exactly six characters. The text watcher stores a six-character value in
 * otpconfirmation. The button then sends it, with the mobile number, requestFor, requestNo and
 * beneId, to DMROperations.validateRemitterWithOtp. onCreate builds the DMROperations instance
 * from the activity, so submitOtp depends on onCreate having run.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;

import java.util.List;

public class OtpConfirmationDialog extends Dialog {

    @BindViews({R.id.editotp})
    List<TextInputEditText> textInputEditTexts;
    @BindViews({R.id.textinputotp})
    List<TextInputLayout> textInputLayouts;
    @BindView(R.id.btnsavepass)
    Button btnSubmit;
    @BindView(R.id.edipass_progress)
    ProgressBar edipass_progress;
    Activity activity;
    private String mobileNo;
    private String requestFor;
    private String requestNo;
    private String beneId;
    private DMROperations dmrOperations;
    /**
     * Holds the last six-character entry; shortening the text later only hides the button and does
     * not clear this value.
     */
    private String otpconfirmation;

    public OtpConfirmationDialog(Activity activity, String mobileNo, String requestFor, String requestNo, String beneId) {
        super(activity);
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.requestFor = requestFor;
        this.requestNo = requestNo;
        this.beneId = beneId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otpconfirmation);
        ButterKnife.bind(this);
        dmrOperations = new DMROperations(activity);

        // Index 0 is the only entry, since the list is bound from the single id editotp.
        textInputEditTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any six characters pass this check; what can be typed depends on the field's
                // input settings.
                if (s.length() == 6) {
                    otpconfirmation = s.toString();
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    btnSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the six-character check, so a click with no stored value sets an error
                // on the field instead of submitting.
                if (otpconfirmation != null && otpconfirmation.length() == 6) {
                    submitOtp(otpconfirmation, mobileNo, requestFor, requestNo, beneId);
                } else {
                    textInputEditTexts.get(0).setError("Please enter valid otp");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void submitOtp(String otpconfirmation, String mobileNo, String requestFor, String requestNo, String beneId) {
        dmrOperations.validateRemitterWithOtp(otpconfirmation, mobileNo, requestFor, requestNo, beneId);
    }
}
