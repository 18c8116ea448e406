/*
 * Runs the settlement screen. On creation it asks RestServiceUrlImpl for the settlement balance.
 * The answer comes back through initAepsSettlement, which stores the response, prefills the amount
 * and shows the bank and wallet limits. The wallet button checks the typed amount against that
 * stored response and, after a Yes in a confirmation dialog, sends a settle-to-wallet request
 * through the same service object. The bank button opens DMTDashboard. Wallet settlement is
 * refused until initAepsSettlement has run with a non-null response.
 */
package com.finance.payrs.aeps.Aeps;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.aeps.model.ResponseMain;
import com.finance.payrs.aeps.retrofit.RestServiceUrlImpl;
import com.finance.payrs.payrs_dmt.DMTDashboard;

public class AepsSettlementActivity extends AppCompatActivity implements AepsSettlementView {

    private TextView tv_max_bankset, tv_max_walletset;
    private EditText et_settle_amt;
    private ImageView iv_backimage, ivBank, ivToWallet;

    /**
     * Set only by initAepsSettlement. It stays null until the balance call answers, and while it
     * is null every wallet check fails.
     */
    private ResponseMain responseMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_settlement);
        et_settle_amt = (EditText) findViewById(R.id.et_settle_amt);
        iv_backimage = (ImageView) findViewById(R.id.iv_backimage);
        ivBank = (ImageView) findViewById(R.id.ivBank);
        ivToWallet = (ImageView) findViewById(R.id.ivToWallet);
        tv_max_bankset = (TextView) findViewById(R.id.tv_max_bankset);
        tv_max_walletset = (TextView) findViewById(R.id.tv_max_walletset);
        // Passing this lets the service call back into initAepsSettlement. It is final so the
        // dialog's Yes handler can reuse the same object for the settlement request.
        final RestServiceUrlImpl finalRestServiceUrl= new RestServiceUrlImpl(this);
        finalRestServiceUrl.getSettlementBalanceAndroid();

        ivBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AepsSettlementActivity.this, DMTDashboard.class);
                // Tags the intent with key From and value Settlement before opening the dashboard.
                intent.putExtra("From", "Settlement");
                startActivity(intent);
            }
        });

        ivToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String settlementAmt=et_settle_amt.getText().toString();

                // An empty or malformed amount is treated as invalid
                double amount;
                try {
                    amount = Double.parseDouble(settlementAmt);
                } catch (NumberFormatException e) {
                    amount = -1;
                }

                // Example with eligiblewallet 500: amounts 100 and 500 pass, while 99.5 and 500.01
                // fail. An unparsable entry becomes -1 and always fails. An eligible wallet of
                // zero or less rejects every amount.
                if (responseMain != null && responseMain.getEligiblewallet() > 0 && amount <= responseMain.getEligiblewallet() && amount >= 100) {

                    new AlertDialog.Builder(AepsSettlementActivity.this)
                            .setTitle("Do want to proceed?")
                            .setMessage("Settlement to Wallet with amount " + settlementAmt)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Disables the wallet button before the request is sent so a
                                    // second tap cannot send another one. Nothing in this class
                                    // enables it again.
                                    ivToWallet.setClickable(false);
                                    // Sends the wallet flag, the current settlement balance and
                                    // the amount as typed, not the parsed double.
                                    finalRestServiceUrl.settlementReqAndroid("Settle to Wallet", String.valueOf(responseMain.getSettlementbalance()), settlementAmt);
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();

                } else {
                    Toast.makeText(AepsSettlementActivity.this, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                }

            }
        });

        iv_backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAepsSettlement(ResponseMain responseMain) {
        if (responseMain != null) {
            this.responseMain = responseMain;
            // Prefills the amount with the whole settlement balance, not the wallet limit. If the
            // balance exceeds eligiblewallet, the user must lower it to pass the check.
            et_settle_amt.setText(String.valueOf(responseMain.getSettlementbalance()));
            tv_max_bankset.setText(String.valueOf(responseMain.getEligiblebank()));
            tv_max_walletset.setText(String.valueOf(responseMain.getEligiblewallet()));
        } else {
            Toast.makeText(this, "Internal Error", Toast.LENGTH_SHORT).show();
            // A null response closes the screen after the toast.
            finish();
        }
    }
}
