/*
 * Collects a new beneficiary's details, checks them, and sends them to the server under the
 * session's "userid" and "pass" values. Tapping the bank row opens DMTBankList under request code
 * 121, and onActivityResult stores the bank name, code and IFSC it returns. The manual IFSC field
 * is shown only when the returned IFSC is empty. Proceed runs isValid, builds a RequestApi and
 * sends it through RestServiceUrlImpl. successResponse closes the screen when the status is "1".
 */
package com.finance.payrs.payrs_dmt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.payrs_dmt.model.AddBenResponse;
import com.finance.payrs.payrs_dmt.model.AddBeneficiaryCsp;
import com.finance.payrs.payrs_dmt.model.Banklist;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;

public class AddBeneficiaryActivity extends AppCompatActivity implements IAddBenResponse {

    private ImageView mBack;
    private EditText mAccountNo, mMobileNo, mName, mIFSC;
    private TextView mBankName;
    private TextView mProceed;

    private SessionManager mSessionManager;
    private ArrayList<Banklist> mIfscs;

    private RestServiceUrlImpl mCallImp;
    private int positionOfClickedBank = -1;
    private CheckDMTUserResponse mCheckUserResponse;
    private LinearLayout mChooseBankList;
    /**
     * Set only in onActivityResult from the bank picker, so they stay null until a bank has been
     * chosen there.
     */
    String mBankIFSCCODE, mBank_Code;
    String mBankName_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        // Parcelable remitter data under the key "Data", which DMTBeneficiaryList puts before
        // starting this screen.
        mCheckUserResponse = getIntent().getParcelableExtra("Data");
        // The client is built with this activity, and the add call is given the activity as well,
        // which implements IAddBenResponse to receive the reply.
        mCallImp = new RestServiceUrlImpl(this);
        mSessionManager = new SessionManager(this);
        initView();
        setupViews();
    }

    private void initView() {
        mBack = findViewById(R.id.img_back);
        mChooseBankList = findViewById(R.id.layout_choose_bank);
        mBankName = findViewById(R.id.txt_bank_name_label);
        mMobileNo = findViewById(R.id.edit_mobile_no);
        mAccountNo = findViewById(R.id.edit_account_no);
        mName = findViewById(R.id.edit_name);
        mIFSC = findViewById(R.id.edit_ifsc);
        mProceed = findViewById(R.id.btn_add_ben);
    }

    private void setupViews() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bank row and its label both open the picker with request code 121, so either tap
        // ends in the same onActivityResult branch.
        mChooseBankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBeneficiaryActivity.this, DMTBankList.class);
                startActivityForResult(intent, 121);
            }
        });

        mBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBeneficiaryActivity.this, DMTBankList.class);
                startActivityForResult(intent, 121);
            }
        });

        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    Log.e("TAG", "onClick: " + mBankIFSCCODE + " " + mBank_Code);
                    // A bank that returned a non-empty IFSC sends IFSC and bank code joined by a
                    // dash as one field, so IFSC "X" with code "Y" is sent as "X-Y".
                    if (!mBankIFSCCODE.equals("")) {
                        RequestApi request = new RequestApi(new RequestInput(new Authentication(
                                mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")),
                                new AddBeneficiaryCsp(mAccountNo.getText().toString().trim(), mMobileNo.getText().toString().trim(),
                                        mName.getText().toString().trim(), mBankIFSCCODE + "-" + mBank_Code)));
                        mCallImp.skypointAddBeneficiary(AddBeneficiaryActivity.this, request);
                    } else if (!mIFSC.getText().toString().isEmpty()) {
                        RequestApi request = new RequestApi(new RequestInput(new Authentication(
                                mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")),
                                new AddBeneficiaryCsp(mAccountNo.getText().toString().trim(), mMobileNo.getText().toString().trim(),
                                        mName.getText().toString().trim(), "-" + mBank_Code, mIFSC.getText().toString().trim())));
                        mCallImp.skypointAddBeneficiary(AddBeneficiaryActivity.this, request);
                    } else {
                        // Reached only when the bank's IFSC is empty and the typed IFSC field is
                        // empty too.
                        mIFSC.requestFocus();
                        mIFSC.setError("Please Enter Valid IFSC");
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and flags only the first failure, so one error shows at a
     * time. Mobile must be exactly 10 characters, so a 9-digit entry fails. The account number
     * needs at least 10 characters: 10 passes and 9 fails. Lengths are measured before trimming,
     * and the IFSC is checked in the click handler instead of here.
     */
    private boolean isValid() {
        boolean mAllow = false;
        String bankName = mBankName.getText().toString();
        String name = mName.getText().toString();
        String mobile = mMobileNo.getText().toString();
        String accountNo = mAccountNo.getText().toString();
        String ifsc = mIFSC.getText().toString();

        // A label that still reads "Select Bank" counts as no bank chosen.
        if (bankName.isEmpty() || bankName.equals("Select Bank")) {
            Toast.makeText(this, "Please Select Bank", Toast.LENGTH_SHORT).show();
        } else if (name.isEmpty()) {
            mName.requestFocus();
            mName.setError("Please Enter Name");
        } else if (mobile.length() != 10) {
            mMobileNo.requestFocus();
            mMobileNo.setError("Please Enter Valid Mobile No");
        } else if (accountNo.length() < 10) {
            mAccountNo.requestFocus();
            mAccountNo.setError("Please Enter Valid Account No");
        } else {
            mAllow = true;
        }


        return mAllow;
    }

    @Override
    public void successResponse(AddBenResponse response) {
        // A null response or any status other than "1" leaves the screen open with no message.
        // finish() returns to DMTBeneficiaryList, which reloads when request 1010 comes back.
        if (response != null && response.getStatus().equals("1")) {
            Toast.makeText(this, "Adding Successful", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick on request 121 that carries data updates the fields, so a
        // cancelled picker keeps the earlier bank.
        if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
            mBankName_ = data.getStringExtra("BankName");
            mBank_Code = data.getStringExtra("BankCode");
            mBankIFSCCODE = data.getStringExtra("BankIFSC");

            if (mBankName != null) {
                mBankName.setText(mBankName_);
            }

            // An empty returned IFSC shows the typed field so the click handler's second branch
            // can use it. A null extra hides the field, just as a non-empty one does.
            if (mBankIFSCCODE != null && mBankIFSCCODE.equals("")) {
                mIFSC.setVisibility(View.VISIBLE);
            } else {
                mIFSC.setVisibility(View.GONE);
            }

        }


    }
}
