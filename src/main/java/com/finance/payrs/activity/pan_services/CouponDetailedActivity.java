/*
 * Detail screen for one coupon request. It reads a CouponAgent from the launching intent under
 * INDI_USER_DATA and writes its fields into the layout's text views. initViews must run before
 * initData, because initData writes to the views it finds. If the extra is missing, the views keep
 * their layout defaults. Tapping the back image closes the screen.
 */
package com.finance.payrs.activity.pan_services;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.model.pan.responses.CouponAgent;

public class CouponDetailedActivity extends AppCompatActivity
{
    /**
     * Intent extra key; CouponReportAdapter puts the tapped CouponAgent under this key.
     */
    public static final String INDI_USER_DATA = "indiUserData";

    private TextView tv_txf1id, tv_txfsource, tv_txf2panID, tv_txf1username, tv_txf2usermobile;
    private TextView tv_txf3psuser, tv_txf1coupon, tv_txf1ecoupon, tv_txf3totalcoupon;
    private TextView tv_txf1OpenBal, tv_txf2ClosingBal, tv_txf3amount, tv_txf4totalcharges;
    private TextView rechargerepo_status, rechargerepo_date;
    private ImageView rechargerepo_backimage;

    private CouponAgent couponAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detailed);

        // Views must be found before initData writes to them; otherwise those fields are still
        // null.
        initViews();

        couponAgent = getIntent().getParcelableExtra(INDI_USER_DATA);
        // Without the extra, no data is bound and the screen shows only the layout's default text.
        if (couponAgent != null) {
            initData(couponAgent);
        }

    }

    private void initViews() {

        rechargerepo_backimage = findViewById(R.id.rechargerepo_backimage);
        rechargerepo_backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rechargerepo_status = findViewById(R.id.rechargerepo_status);
        rechargerepo_date = findViewById(R.id.rechargerepo_date);

        tv_txf1id = findViewById(R.id.tv_txf1id);
        tv_txfsource = findViewById(R.id.tv_txfsource);
        tv_txf2panID = findViewById(R.id.tv_txf2panID);
        tv_txf1username = findViewById(R.id.tv_txf1username);
        tv_txf2usermobile = findViewById(R.id.tv_txf2usermobile);
        tv_txf3psuser = findViewById(R.id.tv_txf3psuser);
        tv_txf1coupon = findViewById(R.id.tv_txf1coupon);
        tv_txf1ecoupon = findViewById(R.id.tv_txf1ecoupon);
        tv_txf3totalcoupon = findViewById(R.id.tv_txf3totalcoupon);
        tv_txf1OpenBal = findViewById(R.id.tv_txf1OpenBal);
        tv_txf2ClosingBal = findViewById(R.id.tv_txf2ClosingBal);
        tv_txf3amount = findViewById(R.id.tv_txf3amount);
        tv_txf4totalcharges = findViewById(R.id.tv_txf4totalcharges);
    }

    private void initData(CouponAgent couponAgent) {

        // The status value is shown after a fixed prefix, for example "Coupon Request status
        // SUCCESS".
        rechargerepo_status.setText("Coupon Request status " + couponAgent.getStatus());
        // Time comes first and then date, joined by one space.
        rechargerepo_date.setText(couponAgent.getTime() +" "+couponAgent.getDate());

        tv_txf1id.setText(couponAgent.getRequestId());
        tv_txfsource.setText(couponAgent.getSource());
        tv_txf2panID.setText(couponAgent.getPanuser_id());
        tv_txf1username.setText(couponAgent.getUsernm());
        tv_txf2usermobile.setText(couponAgent.getUsermbl());
        tv_txf3psuser.setText(couponAgent.getPsname());
        tv_txf1coupon.setText(couponAgent.getCoupon());
        tv_txf1ecoupon.setText(couponAgent.getEcoupon());
        tv_txf3totalcoupon.setText(couponAgent.getTotalCoupon());
        // String.valueOf turns each of these four values into text; passing an int straight to
        // setText would make it be read as a string resource id.
        tv_txf1OpenBal.setText(String.valueOf(couponAgent.getOpbl()));
        tv_txf2ClosingBal.setText(String.valueOf(couponAgent.getClbl()));
        tv_txf3amount.setText(String.valueOf(couponAgent.getAmount()));
        tv_txf4totalcharges.setText(String.valueOf(couponAgent.getTotalcharge()));

    }
}
