/*
 * Collects a bank account's details for AEPS and sends them through
 * RestServiceUrlImpl.addRblBankAndroid. On start it asks the same service object for the AEPS bank
 * list, which comes back through setAepsBankList as plain names. Tapping the bank field opens
 * AEPSBankListActivity with those names under request code 99. The chosen name is written into
 * that field in onActivityResult, and the submit button checks field lengths before making the
 * call.
 */
package com.finance.payrs.aeps.Aeps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.aeps.model.AEPSBankList;
import com.finance.payrs.aeps.retrofit.RestServiceUrlImpl;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class AepsAddSetBankActivity extends AppCompatActivity implements AepsBanklistView {

    private ImageView iv_backimage;

    private EditText et_mobile, et_email, et_name, et_branch, et_account, et_ifsc;

    private TextView tv_bank;

    /**
     * Null until setAepsBankList receives a non-null list.
     */
    private ArrayList<String> bankNames;

    private Button updateAepsBankDetails;

    private RestServiceUrlImpl restServiceUrl;

    public static final String KEY_BANK_NAME = "BANK_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_add_set_bank);
        initializeView();
        // Receives this activity, which implements AepsBanklistView.
        restServiceUrl = new RestServiceUrlImpl(this);
        restServiceUrl.getAEPSBankList();
        setClickListenerForView();
    }

    private void initializeView() {
        iv_backimage = findViewById(R.id.iv_backimage);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_name = findViewById(R.id.et_name);
        et_branch = findViewById(R.id.et_branch);
        et_account = findViewById(R.id.et_account);
        et_ifsc = findViewById(R.id.et_ifsc);
        tv_bank = findViewById(R.id.tv_bank);
        updateAepsBankDetails = findViewById(R.id.updateAepsBankDetails);
    }

    private void setClickListenerForView() {

        iv_backimage.setOnClickListener(view -> finish());

        tv_bank.setOnClickListener(view -> {
            Intent intent = new Intent(this, AEPSBankListActivity.class);
            intent.putExtra(AEPSBankListActivity.KEY_BANKLISTS, bankNames);
            startActivityForResult(intent, 99);
        });

        updateAepsBankDetails.setOnClickListener(view -> {
            String mobile = et_mobile.getText().toString();
            String email = et_email.getText().toString();
            String name = et_name.getText().toString();
            String branch = et_branch.getText().toString();
            String account = et_account.getText().toString();
            String ifsc_code = et_ifsc.getText().toString();
            String bankname = tv_bank.getText().toString();

            // Rejects a mobile that is not exactly 10 characters, an email without "@", a name or
            // branch under 2 characters, an account under 11, an IFSC under 7, or a bank field
            // still showing "Enter Bank Name" in any case. A 10-character account such as
            // "1234567890" therefore fails.
            if (mobile.length() != 10 || !email.contains("@") || name.length() <= 1 ||
                    branch.length() <= 1 || account.length() <= 10 || ifsc_code.length() <= 6
                    || bankname.equalsIgnoreCase("Enter Bank Name")) {
                Toast.makeText(this, "Enter Valid Input", Toast.LENGTH_SHORT).show();
            } else {
                restServiceUrl.addRblBankAndroid(bankname, branch, ifsc_code, name, account, email, mobile);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the picker is left without a choice, only shows a hint and keeps
        // the current bank text.
        if (data != null) {
            switch (requestCode) {
                case 99:
                    // KEY_BANK_NAME matches the "BANK_NAME" extra that
                    // AEPSBankListActivity.setBankName puts in its result.
                    String bankname = data.getStringExtra(KEY_BANK_NAME);
                    tv_bank.setText(bankname);
                    break;
            }
        } else {
            Toast.makeText(this, "Choose your bank name", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAepsBankList(ArrayList<AEPSBankList> bankLists) {
        // A null list leaves the earlier names in place; otherwise the names are rebuilt in the
        // order given.
        if (bankLists != null) {
            bankNames = new ArrayList<>();
            for (AEPSBankList list : bankLists) {
                bankNames.add(list.getBank_name());
            }
        }
    }
}
