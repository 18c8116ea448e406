/*
 * Moves money from the user's wallet to the PAN balance. onCreate builds the REST helper, session
 * and progress indicator, then initView requests the current balance and wires the transfer
 * button. showUpdatedBalance stores and shows the wallet balance. tranferWallateToPan checks the
 * typed amount against that balance, then posts a wallet-to-PAN request with the session
 * credentials through Retrofit. The outcome appears in a dialog whose OK button closes the screen.
 */
package com.finance.payrs.activity.pan_services;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.finance.payrs.R;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.service.ViewUpdatedBalance;
import com.finance.payrs.model.pan.reqests.Authentication;
import com.finance.payrs.model.pan.reqests.RequestApi;
import com.finance.payrs.model.pan.reqests.RequestInput;
import com.finance.payrs.model.pan.reqests.WalletToPan;
import com.finance.payrs.model.pan.responses.WalletToPanResponse;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.ProgressUtil;
import com.finance.payrs.utils.SessionManager;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalleteToPan extends AppCompatActivity implements ViewUpdatedBalance{
    private static final String TAG = "WalleteToPan";
    private CardView mTransferBtn;
    private EditText mWallateBalance,mTranferAmount;
    private RestServiceUrlImpl restServiceUrl;
    private SessionManager mSessionManager;
    private HashMap<String, String> hashMap;
    private ProgressUtil progressUtil;
    /**
     * Retrofit service taken from RetrofitClient when the activity object is created, before
     * onCreate runs.
     */
    private APIService apiService = RetrofitClient.getApiService();
    /**
     * Stays 0 until showUpdatedBalance is called, so before the balance arrives any amount of zero
     * or more is refused.
     */
    private double mTotalWallateBanlance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallete_to_pan);
        restServiceUrl = new RestServiceUrlImpl(this);
        mSessionManager= new SessionManager(this);
        hashMap = mSessionManager.getUserDetails();
        progressUtil = new ProgressUtil(this);
        initView();
    }

    private void initView() {
        mWallateBalance = (EditText)findViewById(R.id.editWalletBalance);
        mTranferAmount = (EditText)findViewById(R.id.edittransfarAmount);
        mTransferBtn = (CardView) findViewById(R.id.btn_transferWallatToPan);

        //get wallat amount===========================
        restServiceUrl.getUpdatedBalance();
        // The button reads the field at click time, so the value sent is whatever is typed at that
        // moment.
        mTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tranferWallateToPan(mTranferAmount.getText().toString().trim());
            }
        });

    }

    @Override
    public void showUpdatedBalance(double walletBalance, double panBalance) {
        mTotalWallateBanlance = walletBalance;
        // Only the wallet balance is shown and kept for the check; the PAN balance is ignored.
        mWallateBalance.setText(" "+walletBalance);

    }

    private void tranferWallateToPan(String tranferAmount) {

        double reqTransferAmount;
        try {
            // Empty or non-numeric text is rejected here with an error on the field, and no
            // request is made.
            reqTransferAmount = Double.parseDouble(tranferAmount);
        } catch (NumberFormatException e) {
            mTranferAmount.setError("Enter a valid amount");
            mTranferAmount.requestFocus();
            return;
        }
        // The amount must be strictly below the balance: with 500.0 in the wallet, 500 is refused
        // and 499.99 is sent.
        if(reqTransferAmount>=mTotalWallateBanlance){
            mTranferAmount.setError("Entered amount more then wallet amount");
            mTranferAmount.requestFocus();
        }else{
            progressUtil.show();
            // The request carries the userid and pass from the session, plus the amount as the
            // trimmed text the user typed rather than the parsed number.
            RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),mSessionManager.getUserDetails().get("pass")),new WalletToPan(tranferAmount)));
            Call<WalletToPanResponse> tranferCall = apiService.walletTopan(mRequestApi);
            Log.i(TAG, "tranferWallateToPan: amount "+tranferAmount);

            tranferCall.enqueue(new Callback<WalletToPanResponse>() {
                @Override
                public void onResponse(Call<WalletToPanResponse> call, Response<WalletToPanResponse> response) {

                    progressUtil.hide();
                    try{
                        // Only HTTP 200 with status "1" opens the dialog; a 200 with any other
                        // status produces only the log line. Other HTTP codes show the raw error
                        // body text in the dialog.
                        if(response.code() ==200){
                            if(response.body().getStatus().equals("1")){
                                SuccessDialog(response.body().getMessage());
                            }

                        }else {
                            String error= response.errorBody().string();
                            SuccessDialog(error);

                        }Log.i(TAG, "onResponse: "+new Gson().toJson(response.body()));
                    }catch (Exception e) {
                        Log.e("error_recharge", e.getMessage());
                        Intent i = new Intent(WalleteToPan.this, MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }

                @Override
                public void onFailure(Call<WalletToPanResponse> call, Throwable t) {
                    Log.e(TAG,"onFailure: "+t.getMessage());
                    progressUtil.hide();
                }
            });

        }
    }

    /**
     * Shows both success and error text. Pressing OK finishes the activity, so the user leaves the
     * transfer screen either way.
     */
    private void SuccessDialog( String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wallet To Pan Tranfer")
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
