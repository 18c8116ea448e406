/*
 * Plan browser screen where three chained spinners (service type, operator, circle) choose codes,
 * and a button or the launching intent requests plans through RestServiceUrlImpl. Choosing a
 * service type resets the operator adapter, which fires the operator listener; that listener
 * resets the state adapter, whose listener records the state code. setMobilePlanResponseV3 shows
 * the returned plans in the RecyclerView, and setBalanceView hands a balance string back to the
 * caller as the activity result and closes the screen. When launched with operator and zone codes,
 * onCreate finds their list positions and requests plans at once.
 */
package com.finance.payrs.activity.planinfov3;

import android.app.Activity;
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
import com.finance.payrs.activity.planInfo.MobileBalanceSetView;
import com.finance.payrs.activity.planInfo.MobilePlanAdapter;
import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.google.gson.Gson;

public class PlanInfoActivityV3 extends AppCompatActivity implements PlanInfoViewV3, MobileBalanceSetView {

    Spinner sp_serviceType,sp_operator,sp_state;
    Button showPlans;
    RecyclerView planRecycler;
    LinearLayoutManager linearLayoutManager;
    private RestServiceUrlImpl restServiceUrl;
    private String operatorSelected,operatorCodeSelected,stateCodeSelected;
    private PlanInfoResponseDth planInfoResponseDth;
    private PlanInfoResponseMobileV3 planInfoResponseMobile;
    /**
     * Set to 2 only when the intent carries both codes, and the spinner listeners then restore
     * operatorPosition and zonePosition instead of keeping the first entry.
     */
    int fromRechargeActivity=0;
    public static final String KEY_OPERATOR_CODE="OPERATOR_CODE";
    public static final String KEY_ZONE_CODE="ZONE_CODE";
    public static final String BALANCE_RESULT_TAG="BALANCE_RESULT_TAG";
    /**
     * Static, so these values outlive this activity. They are reset to 0 whenever codes arrive,
     * then set to the index of a matching code.
     */
    static int operatorPosition,zonePosition;

    //type of operator
    private String [] operatorType = {"Mobile"};
    /**
     * Same order as operatorType; the selected code is compared ignoring case, so "mobile" matches
     * the "mobile" branches.
     */
    private String [] operatorTypeCode = {"mobile"};
    // Operator name and code
    private String [] operatorNameMobile = {"Aircel","Airtel","BSNL","MTNL","IDEA","MTS India","Reliance CDMA",
                                            "Reliance GSM","Jio","DOCOMO","Telenor","Vodafone","Videocon"};
    /**
     * The operator spinner position indexes this array directly, so its order must match
     * operatorNameMobile.
     */
    private String [] operatorCodeMobile = {"AC","AT","CG","DP","ID","MT","RC","RG","RJ","TD","UN","VF","VD"};

    //State name and code
    private String [] stateName = {"Andhra Pradesh","Assam","Bihar and Jharkhand","Chennai","Delhi","Gujarat",
                                   "Himachal Pradesh","Haryana","Jammu and Kashmir","Kerala","Karnataka","Kolkata","Maharashtra","Madhya Pradesh and Chhattisgarh",
                                   "Mumbai","North East India","Odisha","Punjab","Rajasthan","Tamil Nadu","Uttar Pradesh (East)","Uttar Pradesh (West) and Uttarakhand",
                                   "West Bengal"};
    /**
     * The state spinner position indexes this array directly, so its order must match stateName;
     * these arrays are separate from the ones in OperatorMappingInfo, so editing one set leaves
     * the other unchanged.
     */
    private String [] stateCode = {"AP","AS","BR","CH","DL","GJ","HP","HR","JK","KL","KA","KO","MH","MP","MU","NE","OR","PB","RJ","TN",
                                   "UE","UW","WB"};

    //For DTH
    private String [] dthOperatorName = {"Tata Sky","Dish TV","Airtel Digital TV","Videocon d2h","Sun Direct"};
    private String [] dthOperatorCode = {"TS","DT","AD","VD","SD"};
    private String [] stateDTHName = {"Rest of India","South India"};
    private String [] stateDTHCode = {"RI","SI"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_info);

        sp_serviceType = (Spinner)findViewById(R.id.spinner_type_of_service);
        sp_operator=(Spinner)findViewById(R.id.spinner_type_operator);
        sp_state=(Spinner)findViewById(R.id.spinner_type_state);
        planRecycler=(RecyclerView)findViewById(R.id.recycleView_operator_info);
        showPlans=(Button)findViewById(R.id.btn_check_plans);
        restServiceUrl=new RestServiceUrlImpl(this);
        linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        planRecycler.setLayoutManager(linearLayoutManager);
        setOnClickListenerForView();
        // Both extras must be present; with either one missing, no request is made until the
        // button is pressed.
        if(getIntent().getStringExtra(KEY_OPERATOR_CODE)!=null && getIntent().getStringExtra(KEY_ZONE_CODE)!=null) {
            String operatorCode = getIntent().getStringExtra(KEY_OPERATOR_CODE);
            String zoneCode = getIntent().getStringExtra(KEY_ZONE_CODE);
            // If nothing matches, the positions stay at 0, the first entry of each list.
            operatorPosition = 0;
            zonePosition = 0;
            // Linear search over the codes: "VF" gives operatorPosition 11, and with no match it
            // stays 0.
            for (int i = 0; i < operatorCodeMobile.length; i++) {
                if (operatorCode.equals(operatorCodeMobile[i])) {
                    operatorPosition = i;
                }
            }
            // Same search for the circle: "DL" gives zonePosition 4.
            for (int j = 0; j < stateCode.length; j++) {
                if (zoneCode.equals(stateCode[j])) {
                    zonePosition = j;
                }
            }
            // Spinner selection callbacks arrive after layout, later than onCreate, so the
            // listeners already see this flag when they first fire.
            fromRechargeActivity = 2;
            // Sends the raw intent codes, not the resolved positions, so a code that matched
            // nothing is still requested while the spinners show their first entries.
            restServiceUrl.getMobilePlanInfoV3(zoneCode, operatorCode);
        }
    }

    private void setOnClickListenerForView()
    {
        sp_serviceType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, operatorType));
        sp_serviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The service spinner position indexes operatorTypeCode, giving the lowercase code
                // the later branches test.
                operatorSelected=operatorTypeCode[position];
                if(operatorSelected!=null)
                {
                    if(operatorSelected.equalsIgnoreCase("mobile")) {
                        sp_operator.setAdapter(new ArrayAdapter<String>(PlanInfoActivityV3.this, android.R.layout.simple_list_item_1, operatorNameMobile));
                        if(fromRechargeActivity==2) {
                            // Restoring the saved index makes the operator listener fire with that
                            // position, which continues the cascade.
                            sp_operator.setSelection(operatorPosition);
                        }
                    }
                    else if(operatorSelected.equalsIgnoreCase("dth"))
                     {
                    sp_operator.setAdapter(new ArrayAdapter<String>(PlanInfoActivityV3.this, android.R.layout.simple_list_item_1, dthOperatorName));
                   }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(operatorSelected!=null) {
                    if (operatorSelected.equalsIgnoreCase("mobile")) {
                        // Records the operator code for the chosen position, then resetting the
                        // state adapter makes the state listener fire next.
                        operatorCodeSelected = operatorCodeMobile[position];
                        sp_state.setAdapter(new ArrayAdapter<String>(PlanInfoActivityV3.this,android.R.layout.simple_list_item_1,stateName));
                        if(fromRechargeActivity==2) {
                            // Restores the saved circle index, so the state listener records the
                            // matching state code.
                            sp_state.setSelection(zonePosition);
                        }
                    }
                    else if (operatorSelected.equalsIgnoreCase("dth"))
                        {

                            operatorCodeSelected = dthOperatorCode[position];
                            sp_state.setAdapter(new ArrayAdapter<String>(PlanInfoActivityV3.this,android.R.layout.simple_list_item_1,stateDTHName));
                        }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The state code is stored only once an operator code exists; before that,
                // stateCodeSelected keeps its earlier value.
                if(operatorCodeSelected!=null) {
                    if(operatorSelected.equalsIgnoreCase("mobile")) {
                        stateCodeSelected = stateCode[position];
                    }
                    else if(operatorSelected.equalsIgnoreCase("dth")) {
                        stateCodeSelected = stateDTHCode[position];
                    }
                }
                // Logs the current type, operator code and state code after each circle selection.
                Log.d("PlanInfoActivityV3 ::",operatorSelected+" "+operatorCodeSelected+" "+stateCodeSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        showPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever codes the listeners last stored, so the request matches the
                // spinners only after the full cascade has run.
                if (operatorSelected.equalsIgnoreCase("mobile")) {
                    restServiceUrl.getMobilePlanInfoV3(stateCodeSelected, operatorCodeSelected);
                }
                else if (operatorSelected.equalsIgnoreCase("dth")) {
                    restServiceUrl.getDthPlanInfo(operatorSelected,stateCodeSelected, operatorCodeSelected);
                }
            }
        });
    }

    @Override
    public void setBalanceView(String balance) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(BALANCE_RESULT_TAG, balance);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void setMobilePlanResponseV3(PlanInfoResponseMobileV3 planInfoResponseMobile) {
        this.planInfoResponseMobile=planInfoResponseMobile;
        Log.e("Plans:", new Gson().toJson(planInfoResponseMobile));
        planRecycler.setAdapter(new MobilePlanAdapter(planInfoResponseMobile.getPlanInfoMobiles(),PlanInfoActivityV3.this));
    }
}
