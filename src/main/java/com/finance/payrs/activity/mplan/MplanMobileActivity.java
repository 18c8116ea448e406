/*
 * Screen that picks a telecom circle and then loads either recharge plans or offers into a tabbed
 * pager. onCreate reads operator, mobile number and origin from the launching intent and opens a
 * circle bottom sheet. The sheet's choice comes back through onFragmentInteraction, which sends
 * one of two requests on the shared RestserviceUrlImplRoffer. The ViewMobilePlan and RofferView
 * callbacks, showMobilePlan and viewRoffer, each install their own adapter on the same ViewPager
 * and rebuild the tabs from it.
 */
package com.finance.payrs.activity.mplan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.circlebottomsheet.CircleBottomSheetFragment;
import com.finance.payrs.activity.mplan.model.PlanInfoResponseMain;
import com.finance.payrs.activity.mplan.model.RofferMobileResponseMain;
import com.finance.payrs.activity.mplan.model.ViewMobilePlan;
import com.finance.payrs.activity.mplan.retrofitutil.RestserviceUrlImplRoffer;
import com.finance.payrs.activity.mplan.roffer.ViewPagerAdapterForRoffer;
import com.finance.payrs.activity.service.RofferView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MplanMobileActivity extends AppCompatActivity implements CircleBottomSheetFragment.OnCircleFragmentInteractionListener,ViewMobilePlan,RofferView {

    RestserviceUrlImplRoffer restserviceUrlImplRoffer;
    ArrayList<String> circles = new ArrayList<>();
    /**
     * Intent extra keys for operator, number, origin and amount; only the first three are read in
     * this class.
     */
    public static String TAG_OPERATOR = "mobileoperator";
    public static String TAG_MOBILENO = "mobileno";
    public static String TAG_ACTIVITY_FROM = "activityfrom";
    public static String TAG_AMOUNT = "amount";
    /**
     * Values of the activityfrom extra that onFragmentInteraction compares against to choose a
     * request.
     */
    public static String MOBILE_RECHARGE = "mobilerecharge";
    public static String MOBILE_ROFFER = "mobileroffer";
    public static String DTH_RECHARGE = "dthrecharge";
    String operatorNameMobileRecharge, mobileNumber, activityFrom;
    Intent intent;
    CircleBottomSheetFragment circleBottomSheetFragment;
    ViewPagerAdapterForMplan viewPagerAdapterForMplan;
    ViewPagerAdapterForRoffer viewPagerAdapterForRoffer;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mplan_mobile);
        // Must run before newInstance below, which receives this list as the sheet's choices.
        initCircles();
        initView();
        intent = getIntent();
        operatorNameMobileRecharge = intent.getStringExtra(TAG_OPERATOR);
        mobileNumber = intent.getStringExtra(TAG_MOBILENO);
        activityFrom = intent.getStringExtra(TAG_ACTIVITY_FROM);
        // show commits its transaction asynchronously, so a pick can only arrive after onCreate
        // returns, by which time the service below is set.
        circleBottomSheetFragment= CircleBottomSheetFragment.newInstance(circles);
        circleBottomSheetFragment.show(getSupportFragmentManager(), "Circles");
        restserviceUrlImplRoffer = new RestserviceUrlImplRoffer(this);

    }

    private void initCircles() {
        // Clearing first keeps the 22 names from doubling if this runs more than once.
        circles.clear();
        circles.add("Andhra Pradesh Telangana");
        circles.add("Assam");
        circles.add("Bihar Jharkhand");
        circles.add("Chennai");
        circles.add("Delhi NCR");
        circles.add("Gujarat");
        circles.add("Haryana");
        circles.add("Himachal Pradesh");
        circles.add("Jammu Kashmir");
        circles.add("Karnataka");
        circles.add("Kerala");
        circles.add("Kolkata");
        circles.add("Madhya Pradesh Chhattisgarh");
        circles.add("Maharashtra Goa");
        circles.add("Mumbai");
        circles.add("North East");
        circles.add("Orissa");
        circles.add("Punjab");
        circles.add("Rajasthan");
        circles.add("UP East");
        circles.add("UP West");
        circles.add("West Bengal");

    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout=findViewById(R.id.tabs);
        viewPager=findViewById(R.id.viewPager);
    }

    /**
     * The string from the circle sheet is used only for plan info; the offer request uses the
     * mobile number and operator instead. activityFrom must be non-null or equals throws, and any
     * value other than the two constants sends no request.
     */
    @Override
    public void onFragmentInteraction(String string) {
        if (activityFrom.equals(MOBILE_RECHARGE)) {
            restserviceUrlImplRoffer.mobileRechargePlaninfo(operatorNameMobileRecharge, string);
        } else if (activityFrom.equals(MOBILE_ROFFER)) {
            restserviceUrlImplRoffer.rofferMobile(mobileNumber, operatorNameMobileRecharge);
        }
    }

    @Override
    public void showMobilePlan(PlanInfoResponseMain planInfoResponseMain){
        viewPagerAdapterForMplan=new ViewPagerAdapterForMplan(getSupportFragmentManager(),planInfoResponseMain);
        viewPager.setAdapter(viewPagerAdapterForMplan);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // Rebuilds the tabs from the new adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void viewRoffer(RofferMobileResponseMain rofferMobileResponseMain) {
        viewPagerAdapterForRoffer=new ViewPagerAdapterForRoffer(getSupportFragmentManager(),rofferMobileResponseMain);
        viewPager.setAdapter(viewPagerAdapterForRoffer);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }


}
