/*
 * Collects a new beneficiary's bank, name, mobile and account, then sends them with the saved
 * login to the add-beneficiary call on RestServiceUrlImpl. The user picks a bank on DMTBankList,
 * which returns its name, code and IFSC under request code 121. That IFSC controls whether the
 * hand-typed IFSC field is shown and which request form Proceed builds. The server's answer
 * arrives in successResponse, which closes the screen only on success.
 */
package com.finance.payrs.newSettlement;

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
import com.finance.payrs.payrs_dmt.DMTBankList;
import com.finance.payrs.payrs_dmt.IAddBenResponse;
import com.finance.payrs.payrs_dmt.model.AddBenResponse;
import com.finance.payrs.payrs_dmt.model.AddBeneficiaryCsp;
import com.finance.payrs.payrs_dmt.model.Banklist;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;

/**
 * The IAddBenResponse interface is what lets RestServiceUrlImpl hand the add call's result back to
 * successResponse.
 */
public class SettlementAddBeneficiaryActivity extends AppCompatActivity implements IAddBenResponse {
    private ImageView mBack;
    private EditText mMobileNo, mAccountNo, mName, mIFSC;
    private TextView mBankName, mProceed;
    private LinearLayout mChooseBankList;
    /**
     * These three are null until the bank picker returns. The IFSC value picks the request form
     * that Proceed builds.
     */
    String mBankName_, mBank_Code, mBankIFSCCODE;
    private SessionManager mSessionManager;
    private ArrayList<Banklist> mIfscs;
    private CheckDMTUserResponse mCheckUserResponse;
    private RestServiceUrlImpl mCallImp;
    private int positionOfClickedBank = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);

        // The "Data" user response is kept here, but this screen does not read it again.
        mCheckUserResponse = getIntent().getParcelableExtra("Data");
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
        //--set back
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mChooseBankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettlementAddBeneficiaryActivity.this, DMTBankList.class);
                // The bank row and the bank label both open the same picker. The 121 used here
                // must match the check in onActivityResult.
                startActivityForResult(intent, 121);
            }//onClick
        });//setOnClickListener

        mBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettlementAddBeneficiaryActivity.this, DMTBankList.class);
                startActivityForResult(intent, 121);
            }
        });

        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceed builds a request only after the field checks pass. The IFSC is handled
                // here, not in isValid.
                if (isValid()) {
                    Log.e("TAG", "onClick: " + mBankIFSCCODE + " " + mBank_Code);
                    // If the bank's IFSC is not empty, it is joined to the bank code with a hyphen
                    // in one argument, so IFSC "X1" and code "12" give "X1-12". The typed IFSC
                    // field is ignored in this case.
                    if (!mBankIFSCCODE.equals("")) {
                        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new AddBeneficiaryCsp(mAccountNo.getText().toString().trim(), mMobileNo.getText().toString().trim(), mName.getText().toString().trim(), mBankIFSCCODE + "-" + mBank_Code)));
                        mCallImp.skypointAddBeneficiary(SettlementAddBeneficiaryActivity.this, requestApi);

                    } else if (!mIFSC.getText().toString().isEmpty()) {
                        // In this case the argument is only the bank code with a leading hyphen,
                        // for example "-12", and the trimmed typed IFSC goes as a separate fifth
                        // argument.
                        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new AddBeneficiaryCsp(mAccountNo.getText().toString().trim(), mMobileNo.getText().toString().trim(), mName.getText().toString().trim(), "-" + mBank_Code, mIFSC.getText().toString().trim())));
                        mCallImp.skypointAddBeneficiary(SettlementAddBeneficiaryActivity.this, requestApi);
                    } else {
                        // If the bank has no IFSC and none was typed, no request is sent and the
                        // error shows on the IFSC field.
                        mIFSC.requestFocus();
                        mIFSC.setError("Please Enter Valid IFSC");
                    }

                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, which gets the focus and the error.
     * Text is not trimmed, so the mobile must be exactly 10 characters of any kind, and a
     * 9-character account fails while a 10-character one passes. A bank label that still shows the
     * "Select Bank" placeholder counts as no bank picked.
     */
    private boolean isValid() {
        String toBank_Name = mBankName.getText().toString();
        String toName = mName.getText().toString();
        String toMobile = mMobileNo.getText().toString();
        String toAccount = mAccountNo.getText().toString();
        String toIFSC = mIFSC.getText().toString();

        if (toBank_Name.isEmpty() || toBank_Name.equals("Select Bank")) {
            Toast.makeText(this, "Please Select Bank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (toName.isEmpty()) {
            mName.requestFocus();
            mName.setError("Please Enter Name");
            return false;
        } else if (toMobile.length() != 10) {
            mMobileNo.requestFocus();
            mMobileNo.setError("Please Enter Valid Mobile No");
            return false;
        } else if (toAccount.length() < 10) {
            mAccountNo.requestFocus();
            mAccountNo.setError("Please Enter Valid Account No");
            return false;
        }
        return true;
    }

    @Override
    public void successResponse(AddBenResponse response) {
        // Only status "1" shows the toast and closes the screen. Any other status leaves the form
        // as it is, with no message.
        if (response != null && response.getStatus().equals("1")) {
            Toast.makeText(this, "Adding Successful", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the earlier bank choice stays.
        if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
            mBankName_ = data.getStringExtra("BankName");
            mBank_Code = data.getStringExtra("BankCode");
            mBankIFSCCODE = data.getStringExtra("BankIFSC");

            if (mBankName != null) {
                mBankName.setText(mBankName_);
            }

            // Banks without a default IFSC need it entered by hand
            if (mBankIFSCCODE != null && mBankIFSCCODE.equals("")) {
                mIFSC.setVisibility(View.VISIBLE);
            } else {
                mIFSC.setVisibility(View.GONE);
            }
        }
    }//onActivityResult

}
