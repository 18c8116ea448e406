/*
 * Lets the user pick a service type, an operator and a region from three chained spinners, then
 * asks the REST helper for plan listings and shows them in a vertical list. Each spinner's
 * selection fills the adapter of the next spinner and records a code from an array parallel to the
 * shown names, so the type, operator and region codes are set in that order before the button
 * sends them. Plan responses come back through the view-interface methods, which replace the list
 * adapter, and setBalanceView ends the activity with the given balance as its result.
 */
package com.finance.payrs.activity.planinfov3dth;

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
import com.finance.payrs.activity.planInfo.DthPlanAdapter;
import com.finance.payrs.activity.planInfo.MobileBalanceSetView;
import com.finance.payrs.activity.planInfo.MobilePlanAdapter;
import com.finance.payrs.activity.planInfo.PlanInfoView;
import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.model.PlanInfoResponseMobile;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

public class PlanInfoActivity extends AppCompatActivity implements PlanInfoView, MobileBalanceSetView
{
    /**
     * Intent extra read in onCreate; its value is compared with the DTH operator display names,
     * not the codes, to preselect an operator.
     */
    public static final String KEY_OPERATOR_CODE = "OPERATOR_CODE";
    public static final String KEY_ZONE_CODE = "ZONE_CODE";
    /**
     * Key under which setBalanceView stores the balance string in the result intent.
     */
    public static final String BALANCE_RESULT_TAG = "BALANCE_RESULT_TAG";

    Spinner sp_serviceType, sp_operator, sp_state;
    RecyclerView planRecycler;
    LinearLayoutManager linearLayoutManager;
    Button showPlans;

    private RestServiceUrlImpl restServiceUrl;
    private PlanInfoResponseMobile planInfoResponseMobile;
    private PlanInfoResponseDth planInfoResponseDth;

    /**
     * Lower-case service code taken from operatorTypeCode; every listener branches on it with a
     * case-insensitive compare against "mobile" or "dth".
     */
    private String operatorSelected;
    /**
     * Operator code picked by position from the array parallel to the shown operator names, and
     * sent with the plan request.
     */
    private String operatorCodeSelected;
    /**
     * Region code picked by the region spinner from the code array that matches the current
     * service type.
     */
    private String stateCodeSelected;

    /**
     * Parallel arrays: the label and the code at the same index belong together, so both must keep
     * the same length and order.
     */
    private String operatorType[] = {"DTH"};
    private String operatorTypeCode[] = {"dth"};

    /**
     * Mobile operator names and codes, 13 entries each; the operator spinner position indexes
     * straight into the code array.
     */
    private String operatorNameMobile[] = {"Aircel", "Airtel", "BSNL", "MTNL", "IDEA", "MTS India", "Reliance CDMA", "Reliance GSM", "Jio", "DOCOMO", "Telenor", "Vodafone", "Videocon"};
    private String operatorCodeMobile[] = {"AC", "AT", "CG", "DP", "ID", "MT", "RC", "RG", "RJ", "TD", "UN", "VF", "VD"};
    /**
     * Mobile region names and codes, 23 entries each, kept in matching order.
     */
    private String stateName[] = {"Andhra Pradesh", "Assam", "Bihar and Jharkhand", "Chennai", "Delhi", "Gujarat", "Himachal Pradesh", "Haryana", "Jammu and Kashmir", "Kerala", "Karnataka", "Kolkata", "Maharashtra", "Madhya Pradesh and Chhattisgarh", "Mumbai", "North East India", "Odisha", "Punjab", "Rajasthan", "Tamil Nadu", "Uttar Pradesh (East)", "Uttar Pradesh (West) and Uttarakhand", "West Bengal"};
    private String stateCode[] = {"AP", "AS", "BR", "CH", "DL", "GJ", "HP", "HR", "JK", "KL", "KA", "KO", "MH", "MP", "MU", "NE", "OR", "PB", "RJ", "TN", "UE", "UW", "WB"};

    /**
     * DTH operator names and codes (5 each) and the two DTH regions; the indexes must line up just
     * like the mobile arrays.
     */
    private String dthOperatorName[] = {"Tata Sky", "Dish TV", "Airtel DTH", "Videocon d2h", "Sun Direct"};
    private String dthOperatorCode[] = {"TS", "DT", "AD", "VD", "SD"};
    private String stateDTHName[] = {"Rest of India", "South India"};
    private String stateDTHCode[] = {"RI", "SI"};
    /**
     * Index into dthOperatorName of the operator named by the launching intent, or -1 when nothing
     * matched; applied once the DTH operator list is loaded.
     */
    private int selectedPositionOfOperator = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_info);

        sp_serviceType = findViewById(R.id.spinner_type_of_service);
        sp_operator = findViewById(R.id.spinner_type_operator);
        sp_state = findViewById(R.id.spinner_type_state);
        planRecycler = findViewById(R.id.recycleView_operator_info);
        showPlans = findViewById(R.id.btn_check_plans);
        // The helper is handed this activity, which implements both view interfaces.
        restServiceUrl = new RestServiceUrlImpl(this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        planRecycler.setLayoutManager(linearLayoutManager);

        // Case-insensitive search of the DTH names for the operator extra. The loop does not stop
        // at a match, so the last match wins. An extra equal to dthOperatorName[1] in any letter
        // case gives 1, so dthOperatorCode[1] is selected later.
        if (getIntent().getStringExtra(KEY_OPERATOR_CODE) != null)
        {
            for (int i = 0; i < dthOperatorName.length; i++)
            {
                if (dthOperatorName[i].equalsIgnoreCase(getIntent().getStringExtra(KEY_OPERATOR_CODE)))
                    selectedPositionOfOperator = i;
            }
        }

        // Wiring the spinners here sets the first adapter, which starts the chain of selections.
        setOnClickListenerForView();
    }

    private void setOnClickListenerForView()
    {
        // Only one service type is offered, so position 0 is selected and maps to
        // operatorTypeCode[0].
        sp_serviceType.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, operatorType));
        sp_serviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The position indexes the code array, which must stay parallel with operatorType.
                operatorSelected = operatorTypeCode[i];

                if (operatorSelected != null)
                {
                    if (operatorSelected.equalsIgnoreCase("mobile"))
                    {
                        // Giving the operator spinner a new adapter replaces its list, and the new
                        // selection then reaches the operator listener below.
                        sp_operator.setAdapter(new ArrayAdapter(PlanInfoActivity.this, android.R.layout.simple_list_item_1, operatorNameMobile));
                    }
                    else if (operatorSelected.equalsIgnoreCase("dth"))
                    {
                        sp_operator.setAdapter(new ArrayAdapter(PlanInfoActivity.this, android.R.layout.simple_list_item_1, dthOperatorName));
                        // Preselect the operator found in onCreate; -1 means there was no match,
                        // so the spinner stays on its first item.
                        if (selectedPositionOfOperator != -1)
                        {
                            sp_operator.setSelection(selectedPositionOfOperator);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        sp_operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // Selections are ignored until a service type is known, because that type decides
                // which code array the position indexes.
                if (operatorSelected != null)
                {
                    if (operatorSelected.equalsIgnoreCase("mobile"))
                    {
                        operatorCodeSelected = operatorCodeMobile[position];
                        // The region list is rebuilt on every operator change, so the region is
                        // chosen again from the new list.
                        sp_state.setAdapter(new ArrayAdapter(PlanInfoActivity.this, android.R.layout.simple_list_item_1, stateName));
                    }
                    else if (operatorSelected.equalsIgnoreCase("dth"))
                    {
                        operatorCodeSelected = dthOperatorCode[position];
                        sp_state.setAdapter(new ArrayAdapter(PlanInfoActivity.this, android.R.layout.simple_list_item_1, stateDTHName));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // A region only counts once an operator code exists; the service type decides
                // which region code array the position indexes.
                if (operatorCodeSelected != null)
                {
                    if (operatorSelected.equalsIgnoreCase("mobile"))
                    {
                        stateCodeSelected = stateCode[position];
                    }
                    else if (operatorSelected.equalsIgnoreCase("dth"))
                    {
                        stateCodeSelected = stateDTHCode[position];
                    }
                }
                // Logs the three current selections; the region code may still be null here.
                Log.d("PlanInfoActivityV3 ::", operatorSelected + " " + operatorCodeSelected + " " + stateCodeSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        showPlans.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Sends the three codes held by the listeners; the service type decides between
                // the mobile and the DTH request.
                if (operatorSelected.equalsIgnoreCase("mobile"))
                {
                    restServiceUrl.getMobilePlanInfo(operatorSelected, stateCodeSelected, operatorCodeSelected);
                }
                else if (operatorSelected.equalsIgnoreCase("dth"))
                {
                    restServiceUrl.getDthPlanInfo(operatorSelected, stateCodeSelected, operatorCodeSelected);
                }
            }
        });
    }

    @Override
    public void setMobilePlanResponse(PlanInfoResponseMobile planInfoResponseMobile)
    {
        // Keeps the latest mobile response and shows its plans; the adapter also receives this
        // activity.
        this.planInfoResponseMobile = planInfoResponseMobile;
        planRecycler.setAdapter(new MobilePlanAdapter(planInfoResponseMobile.getPlanInfoMobiles(), this));
    }

    @Override
    public void setDthPlanResponse(PlanInfoResponseDth planInfoResponseDth)
    {
        // Keeps the latest DTH response and shows its plans through the DTH adapter, which also
        // receives this activity.
        this.planInfoResponseDth = planInfoResponseDth;
        planRecycler.setAdapter(new DthPlanAdapter(planInfoResponseDth.getPlanInfoDths(), this));
    }

    @Override
    public void setBalanceView(String balance)
    {
        // Returns the balance to the caller. For example, "199" becomes the extra
        // BALANCE_RESULT_TAG = "199" with RESULT_OK, and then the activity closes.
        Intent intent = new Intent();
        intent.putExtra(BALANCE_RESULT_TAG, balance);
        setResult(RESULT_OK, intent);
        finish();
    }
}
