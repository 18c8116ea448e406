/*
 * Confirms and starts a recharge. It reads amount, number, code and service type from the
 * launching Intent and shows the number and amount. It sends the request only if the amount is
 * below the stored balance, and otherwise closes at once. After sending, it runs a loader and, 15
 * seconds later, swaps the loader for a waiting view. showRechargeResponse, the RechargeResponse
 * callback, shows the result dialog.
 */
package com.finance.payrs.activity.loader;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.finance.payrs.R;
import com.finance.payrs.dialog.SuccessRechargeDialog;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.SessionManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

public class CustomLoaderActivity extends AppCompatActivity implements RechargeResponse
{
    private String amount,mobile,inCode,serviceType;
    /**
     * Extra keys the launching Intent must use for the four values read in onCreate.
     */
    public static final String TAG_AMOUNT = "amount";
    public static final String TAG_MOBILE = "mobile";
    public static final String TAG_INCODE = "income";
    public static final String TAG_SERVICETYPE = "servicetype";

    SpinKitView spinKitView;
    TextView tv_number,tv_amount,text;
    FrameLayout loaderBack;
    ConstraintLayout view,rechargewaitingover;
    RestServiceUrlImpl restServiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_loader);

        spinKitView = findViewById(R.id.spin_kit);
        loaderBack = findViewById(R.id.frame_customloader);
        view = findViewById(R.id.loader_view);
        rechargewaitingover = findViewById(R.id.waiting_response_view);
        tv_number = findViewById(R.id.tv_number);
        tv_amount = findViewById(R.id.tv_amount);
        text = findViewById(R.id.name);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // The balance is stored as a string in the session map and is parsed below together with
        // the amount.
        String balance = sessionManager.getUserDetails().get("balance");

        restServiceUrl = new RestServiceUrlImpl(this);
        Intent intent = getIntent();
        amount = intent.getStringExtra(TAG_AMOUNT);
        mobile = intent.getStringExtra(TAG_MOBILE);
        inCode = intent.getStringExtra(TAG_INCODE);
        serviceType = intent.getStringExtra(TAG_SERVICETYPE);


        tv_number.setText(mobile);
        tv_amount.setText(amount);


        // The comparison is strict: amount 100 with balance 100 is not sent and the activity
        // finishes, while amount 99.5 with balance 100 is sent.
        if(Double.valueOf(amount)<Double.valueOf(balance))
        {
            restServiceUrl.sendRechargeRequest(amount,mobile, inCode,serviceType);
            splashHandlerStart(15000);
        }
        else {
            finish();
        }
    }

    public void splashHandlerStart(int time)
    {
        loaderBack.setBackgroundColor(getResources().getColor(R.color.customprogressback));
        spinKitView.setColor(getResources().getColor(R.color.customprogressanim));
        text.setText("Please Wait");

        // The no-argument Handler posts to the calling thread's looper, here the main thread, so
        // the view swap runs on the UI thread after time milliseconds.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                view.setVisibility(View.GONE);
                rechargewaitingover.setVisibility(View.VISIBLE);
            }
        }, time);
    }

    @Override
    public void showRechargeResponse(ArrayList<String> response)
    {
        SuccessRechargeDialog successRechargeDialog = new SuccessRechargeDialog(this,response);
        successRechargeDialog.show();
        // The transparent window background leaves only the dialog layout's own drawing visible,
        // and setCancelable false stops back presses and outside taps from closing it.
        successRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successRechargeDialog.setCancelable(false);
    }

}
