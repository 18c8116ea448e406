/*
 * Lets the user pick a service type, an operator and a region through three linked spinners, then
 * fetch plans with a button. Each spinner's choice fills the next spinner, and the selected codes
 * are kept in fields. The button sends them to RestServiceUrlImpl, and the fetched plans come back
 * through the PlanInfoView callbacks, which show them in a mobile or DTH adapter. Choosing a plan
 * price ends the screen with that price as its result.
 */
package com.finance.payrs.activity.planInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.model.PlanInfoResponseMobile;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

/**
 * Implements PlanInfoView to receive fetched plans and MobileBalanceSetView to receive the plan
 * price the user picks.
 */
public class PlanInfoActivity extends AppCompatActivity implements PlanInfoView, MobileBalanceSetView {
    /**
     * Parallel arrays: the name at index i is shown in a spinner, and the code at the same index
     * is what gets stored and sent.
     */
    private String[] operatorType = {"Mobile","DTH"};
    private String[] operatorTypeCode = {"mobile","dth"};
    private String[] operatorNameMobile = {"Aircel","Airtel","BSNL","MTNL","IDEA","MTS India","Reliance CDMA","Reliance GSM","Jio","DOCOMO","Telenor","Vodafone","Videocon"};
    /**
     * Example: "Jio" is at index 8 of the names, so picking it stores operatorCodeMobile[8], "RJ".
     * Both arrays hold 13 entries and must stay aligned.
     */
    private String[] operatorCodeMobile = {"AC","AT","CG","DP","ID","MT","RC","RG","RJ","TD","UN","VF","VD"};

    private String[] stateName = {"Andhra Pradesh","Assam","Bihar and Jharkhand","Chennai","Delhi","Gujarat","Himachal Pradesh","Haryana","Jammu and Kashmir","Kerala","Karnataka","Kolkata","Maharashtra","Madhya Pradesh and Chhattisgarh", "Mumbai" , "North East India" , "Odisha" , "Punjab" , "Rajasthan" , "Tamil Nadu" , "Uttar Pradesh (East)" , "Uttar Pradesh (West) and Uttarakhand" , "West Bengal" };
    /**
     * Both arrays hold 23 entries; adding a region means adding to both at the same index.
     */
    private String[] stateCode = {"AP","AS","BR","CH","DL","GJ","HP","HR","JK","KL","KA","KO","MH","MP","MU","NE","OR","PB","RJ","TN","UE","UW","WB"};

    private String[] dthOperatorName = {"Tata Sky","Dish TV","Airtel Digital TV","Videocon d2h","Sun Direct"};
    private String[] dthOperatorCode = {"TS","DT","AD","VD","SD"};

    /**
     * DTH regions use this shorter two-entry list in place of stateName.
     */
    private String[] stateDTHName = {"Rest of India","South India"};
    private String[] stateDTHCode = {"RI","SI"};

    /**
     * Created with the activity, which implements PlanInfoView and can therefore receive the plan
     * callbacks.
     */
    private RestServiceUrlImpl restServiceUrl;
    /**
     * Selection state built up by the spinner listeners and read by the show-plans button.
     */
    private String stateCodeSelected;
    private String operatorCodeSelected;
    private String operatorSelected;

    private PlanInfoResponseDth planInfoResponseDth;
    private PlanInfoResponseMobile planInfoResponseMobile;

    Spinner sp_serviceType,sp_operator,sp_state;
    RecyclerView planRecycler;
    LinearLayoutManager linearLayoutManager;
    Button showPlans;
    public static final String KEY_OPERATOR_CODE="OPERATOR_CODE";
    public static final String KEY_ZONE_CODE="ZONE_CODE";
    /**
     * Result extra key under which setBalanceView returns the chosen price to the calling screen.
     */
    public static final String BALANCE_RESULT_TAG="BALANCE_RESULT_TAG";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_info);
        sp_serviceType=findViewById(R.id.spinner_type_of_service);
        sp_operator=findViewById(R.id.spinner_type_operator);
        sp_state=findViewById(R.id.spinner_type_state);
        planRecycler=findViewById(R.id.recycleView_operator_info);
        showPlans=findViewById(R.id.btn_check_plans);

        // Passes this activity to the service client at creation time.
        restServiceUrl = new RestServiceUrlImpl(this);

        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        planRecycler.setLayoutManager(linearLayoutManager);

        // Sets the service-type adapter and all listeners; the operator and state spinners get
        // their adapters only through the selections that come first.
        setOnClickListenerForView();
    }

    private void setOnClickListenerForView() {
        ArrayAdapter<String> serviceType = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,operatorType);
        sp_serviceType.setAdapter(serviceType);

        // Top of the cascade: the service type decides which operator names appear in the next
        // spinner.
        sp_serviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the lowercase code ("mobile" or "dth"); the later listeners and the
                // button branch on it, and it is also sent as the first service argument.
                operatorSelected = operatorTypeCode[position];
                if(operatorSelected!=null){
                    if(operatorSelected.equalsIgnoreCase("mobile")){
                        ArrayAdapter<String> operatorType = new ArrayAdapter<String>(PlanInfoActivity.this,android.R.layout.simple_list_item_1,operatorNameMobile);
                        sp_operator.setAdapter(operatorType);
                    }else if(operatorSelected.equalsIgnoreCase("dth")){
                        ArrayAdapter<String> operatorType = new ArrayAdapter<String>(PlanInfoActivity.this,android.R.layout.simple_list_item_1,dthOperatorName);
                        sp_operator.setAdapter(operatorType);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The position indexes the code array that matches the adapter set by the previous
        // listener, so names and codes line up only while that listener runs first.
        sp_operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if(operatorSelected!=null){
                    if(operatorSelected.equalsIgnoreCase("mobile")){
                        operatorCodeSelected = operatorCodeMobile[position];
                        ArrayAdapter<String> stateType = new ArrayAdapter<String>(PlanInfoActivity.this,android.R.layout.simple_list_item_1,stateName);
                        // Replacing the state adapter resets the region choice whenever the
                        // operator changes.
                        sp_state.setAdapter(stateType);
                    }else if(operatorSelected.equalsIgnoreCase("dth")){
                        operatorCodeSelected = dthOperatorCode[position];
                        ArrayAdapter<String> stateType = new ArrayAdapter<String>(PlanInfoActivity.this,android.R.layout.simple_list_item_1,stateDTHName);
                        sp_state.setAdapter(stateType);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A region code is stored only once an operator code exists.
                if(operatorCodeSelected!=null){
                    if(operatorSelected.equalsIgnoreCase("mobile")){
                        stateCodeSelected = stateCode[position];
                    }else if(operatorSelected.equalsIgnoreCase("dth")){
                        stateCodeSelected = stateDTHCode[position];
                    }
                }
                // Logs the current triple of type, operator code and region code for debugging.
                Log.d("PlanInfoActivityV3 ::",""+operatorSelected+" "+operatorCodeSelected+" "+stateCodeSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Dispatches on service type. Both calls take the type, then the region code, then the
        // operator code, in that order.
        showPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(operatorSelected.equalsIgnoreCase("mobile")){
                    restServiceUrl.getMobilePlanInfo(operatorSelected,stateCodeSelected,operatorCodeSelected);
                }else if(operatorSelected.equalsIgnoreCase("dth")){
                    restServiceUrl.getDthPlanInfo(operatorSelected,stateCodeSelected,operatorCodeSelected);
                }
            }
        });
    }

    /**
     * Each response replaces the list's adapter, so a new fetch discards rows shown from an
     * earlier one.
     */
    @Override
    public void setMobilePlanResponse(PlanInfoResponseMobile planInfoResponseMobile) {
        this.planInfoResponseMobile = planInfoResponseMobile;
        // Passing this activity as host makes a row tap call setBalanceView below.
        planRecycler.setAdapter(new MobilePlanAdapter(planInfoResponseMobile.getPlanInfoMobiles(),PlanInfoActivity.this));
    }

    @Override
    public void setDthPlanResponse(PlanInfoResponseDth planInfoResponseDth) {
        this.planInfoResponseDth = planInfoResponseDth;
        // Same as the mobile case, with DTH rows whose detail and price taps go through
        // DthPlanAdapter.
        planRecycler.setAdapter(new DthPlanAdapter(planInfoResponseDth.getPlanInfoDths(),PlanInfoActivity.this));
    }

    /**
     * Returns the chosen price to the screen that started this one, under BALANCE_RESULT_TAG with
     * RESULT_OK, then closes this screen.
     */
    @Override
    public void setBalanceView(String balance_price) {
        Intent intent = new Intent();
        intent.putExtra(BALANCE_RESULT_TAG,balance_price);
        setResult(RESULT_OK,intent);
        finish();
    }
}
