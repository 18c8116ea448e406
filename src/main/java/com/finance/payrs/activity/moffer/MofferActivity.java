/*
 * Shows offers for a mobile or DTH number and operator passed in the launching Intent, then
 * returns a chosen amount to its caller. The FROM extra selects both the request sent in onCreate
 * and, in viewMoffer, which adapter lists the delivered offers. Tapping a mobile offer calls
 * setBalanceView, which ends the activity with RESULT_OK and the amount under TAG_AMOUNT.
 */
package com.finance.payrs.activity.moffer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.moffer.mofferModel.Moffer;
import com.finance.payrs.activity.moffer.mofferModel.ViewMoffer;
import com.finance.payrs.activity.planInfo.MobileBalanceSetView;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

import java.util.ArrayList;

public class MofferActivity extends AppCompatActivity implements MobileBalanceSetView , ViewMoffer{

    /**
     * Intent extra keys and the two recognised FROM values; a launcher must set FROM to
     * MOBILE_RECHARGE or DTH_RECHARGE.
     */
    public static final String TAG_MOBILENO = "TAG_MOBILENO";
    public static final String TAG_OPERATOR = "TAG_OPERATOR";
    public static final String MOBILE_RECHARGE = "MOBILE_RECHARGE" ;
    public static final String DTH_RECHARGE = "DTH_RECHARGE" ;
    public static final String TAG_AMOUNT = "TAG_AMOUNT";
    public static final String TAG_ACTIVITY_FROM = "FROM";
    private String mobileNo , operator , requestFrom;
    private ArrayList<Moffer> moffers = new ArrayList<>();
    private RecyclerView mOfferRecycler;
    private RestServiceUrlImpl restServiceUrl;
    private MPlanAdapter mPlanAdapter;
    private MplanDthAdapter mDthAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moffer);
        Intent intent = getIntent();
        mobileNo  = intent.getStringExtra(TAG_MOBILENO);
        operator = intent.getStringExtra(TAG_OPERATOR);
        requestFrom = intent.getStringExtra(TAG_ACTIVITY_FROM);
        mOfferRecycler = findViewById(R.id.recycleView_operator_info);
        restServiceUrl = new RestServiceUrlImpl(this);

        // With any other FROM value, no request is sent here and viewMoffer attaches no adapter.
        if(requestFrom.equals(MOBILE_RECHARGE)) {
            restServiceUrl.getMofferInfo(mobileNo,operator);
        }else if(requestFrom.equals(DTH_RECHARGE)){
            restServiceUrl.getMofferDth(mobileNo,operator);
        }
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mOfferRecycler.setLayoutManager(mlayoutManager);
    }

    @Override
    public void setBalanceView(String amount) {
        // The amount goes back in a new result Intent, which a caller started with
        // startActivityForResult reads under TAG_AMOUNT.
        Intent intent = new Intent();
        intent.putExtra(TAG_AMOUNT,amount);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void viewMoffer(ArrayList<Moffer> moffers) {
        // The delivered list replaces the field and a new adapter is built on each call, so
        // repeated deliveries swap the list rather than append to it.
        this.moffers = moffers;
        if(requestFrom.equals(MOBILE_RECHARGE)){
            mPlanAdapter = new MPlanAdapter(moffers,this);
            mOfferRecycler.setAdapter(mPlanAdapter);
        }else if(requestFrom.equals(DTH_RECHARGE)){
            mDthAdapter = new MplanDthAdapter(this,moffers);
            mOfferRecycler.setAdapter(mDthAdapter);
        }
    }
}
