/*
 * Lets a user request PAN coupons for a chosen agent. The agent spinner is filled when
 * showCouponUserList receives a list, and two number fields collect the coupon and e-coupon
 * counts. Each field's watcher and the spinner listener set one of three validity flags and then
 * call checkValidnessOfFields, which enables the request button only when all three flags hold. On
 * click the two counts are summed and sent with the agent id through
 * RestServiceUrlImpl.couponRequest. showCouponReport shows the result in a toast and closes the
 * screen.
 */
package com.finance.payrs.activity.pan_services;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.finance.payrs.R;
import com.finance.payrs.model.pan.responses.AgentDetails;
import com.finance.payrs.model.pan.responses.CouponResponse;
import com.finance.payrs.model.pan.responses.CouponUserListMain;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.CustomAlert;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as both the coupon request result view and the coupon user list view, so one instance
 * handles both the agent list and the request outcome.
 */
public class PanCouponRequestActivity extends AppCompatActivity implements CouponRequestReponseView, CouponUserListView {

    AppCompatSpinner spinner_choose_user;
    EditText ted_coupon,ted_ecoupon;
    ImageView iv_coupon,iv_ecoupon;
    Button btn_requestCoupon;
    /**
     * coupon and ecoupon hold the last accepted text of each field, and couponUserId is the
     * panuser_id of the chosen agent. totalcoupon is their sum, built only when the button is
     * clicked.
     */
    String ecoupon,totalcoupon,couponUserId,coupon;
    /**
     * The three flags start false, so the click check rejects a request until every input has been
     * accepted at least once.
     */
    boolean validCoupon = false;
    boolean validEcoupon = false;
    boolean validCouponId = false;
    ArrayList<AgentDetails> agentDetails;
    /**
     * Maps a spinner label of the form "name(panuser_id)" to that panuser_id. userAgentKeys holds
     * the same keys as an array whose index matches the spinner position.
     */
    HashMap<String,String> userAgentDetails;
    String[] userAgentKeys;

    private RestServiceUrlImpl restServiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_request);
        restServiceUrl = new RestServiceUrlImpl(PanCouponRequestActivity.this);
        // Created before fetchCouponId so the map exists when agents are added to it. The map is
        // only ever added to, never cleared.
        userAgentDetails = new HashMap<>();
        restServiceUrl.fetchCouponId();
        // Views must be looked up before the two setup methods below, because those methods attach
        // listeners to them.
        initViews();
        populateDataAndValidate();
        addTextChangeListenerForViews();
    }

    private void addTextChangeListenerForViews() {
        ted_coupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, or one that starts with a space, is rejected with an alert, and
                // the tick image is hidden.
                if(s.length() == 0 || s.toString().startsWith(" ")){
                    CustomAlert.showCustomAlert("Enter Valid Coupon number", PanCouponRequestActivity.this, getLayoutInflater());
                    validCoupon = false;
                    iv_coupon.setVisibility(View.GONE);

                }else {
                    // The coupon count must be at least 1. For example, "0" keeps the flag false,
                    // while "5" sets it and stores the text.
                    if ((Integer.valueOf(s.toString()))>0){
                        validCoupon = true;
                        coupon = s.toString();
                        iv_coupon.setVisibility(View.VISIBLE);
                    }else {
                        validCoupon = false;
                        iv_coupon.setVisibility(View.GONE);
                    }
                }
                // Re-evaluated after every edit, so the button always follows the current state of
                // the fields.
                checkValidnessOfFields();
            }
        });

        ted_ecoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0 || s.toString().startsWith(" ")){
                    CustomAlert.showCustomAlert("Enter Valid Ecoupon number", PanCouponRequestActivity.this, getLayoutInflater());
                    validEcoupon = false;
                    iv_ecoupon.setVisibility(View.GONE);

                }else {
                    // Unlike the coupon field, zero is accepted here, so an e-coupon count of "0"
                    // counts as valid.
                    if ((Integer.valueOf(s.toString()))>=0){
                        validEcoupon = true;
                        ecoupon = s.toString();
                        iv_ecoupon.setVisibility(View.VISIBLE);
                    }
                }
                checkValidnessOfFields();
            }
        });

        spinner_choose_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes userAgentKeys, the same array given to the spinner adapter.
                // The id looked up for that key becomes couponUserId.
                if (userAgentDetails.containsKey(userAgentKeys[position])){
                    couponUserId = userAgentDetails.get(userAgentKeys[position]);
                    validCouponId = true;
                }
                checkValidnessOfFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                    // Clearing the selection withdraws the agent flag, which disables the button.
                    validCouponId = false;
                    checkValidnessOfFields();
            }
        });
    }

    /**
     * The single place that turns the three flags into the button's enabled state and its matching
     * background drawable.
     */
    private void checkValidnessOfFields() {
        if (validCoupon&&validEcoupon&&validCouponId){
            btn_requestCoupon.setEnabled(true);
            btn_requestCoupon.setBackground(getResources().getDrawable(R.drawable.button_shape));
        }else {
            btn_requestCoupon.setEnabled(false);
            btn_requestCoupon.setBackground(getResources().getDrawable(R.drawable.button_shape_disabled));
        }
    }

    private void initViews() {
        ted_coupon = findViewById(R.id.ted_coupon);
        ted_ecoupon = findViewById(R.id.ted_ecoupon);
        spinner_choose_user = findViewById(R.id.spinner_choose_user);
        iv_coupon = findViewById(R.id.iv_coupon);
        iv_ecoupon = findViewById(R.id.iv_ecoupon);
        btn_requestCoupon = findViewById(R.id.btn_requestCoupon);
    }

    private void populateDataAndValidate() {
        btn_requestCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are checked again before sending. The counts are parsed and added, so
                // coupon "5" and ecoupon "3" give totalcoupon "8", and all four values go to
                // couponRequest.
                if (validCoupon && validEcoupon && validCouponId){
                   Integer c = Integer.valueOf(coupon);
                   Integer e = Integer.valueOf(ecoupon);
                   Integer s = c+e;
                   totalcoupon = String.valueOf(s);
                    restServiceUrl.couponRequest(couponUserId, coupon, ecoupon, totalcoupon);
                }else {
                    CustomAlert.showCustomAlert("Invalid Data provided!", PanCouponRequestActivity.this, getLayoutInflater());
                }
            }
        });
    }

    @Override
    public void showCouponReport(CouponResponse couponReportRespMain) {
        // The message is shown only when both status and message are present, and the screen
        // closes in either case.
        if (couponReportRespMain.getStatus()!=null&&couponReportRespMain.getMessage()!=null){
            Toast.makeText(this, couponReportRespMain.getMessage(), Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void showCouponUserList(CouponUserListMain couponUserListMain) {
        // A null or empty agent list leaves the spinner unchanged.
        if ((couponUserListMain.getAgentDetails()!=null)&&(couponUserListMain.getAgentDetails().size()!=0)){
            agentDetails = couponUserListMain.getAgentDetails();
            for (AgentDetails a : agentDetails){
                // Each agent becomes a label mapped to its id; name X with id 12 gives "X(12)"
                // mapped to "12". Agents with the same name and id collapse into one entry.
                userAgentDetails.put(a.getName() + "(" + a.getPanuser_id() + ")", a.getPanuser_id());
            }
            // HashMap key order is not insertion order, so the spinner order can differ from the
            // server list. Building the array from the same key set keeps positions aligned with
            // the adapter.
            userAgentKeys = userAgentDetails.keySet().toArray(new String[userAgentDetails.size()]);

            spinner_choose_user.setAdapter(new ArrayAdapter(PanCouponRequestActivity.this, android.R.layout.simple_list_item_1, userAgentKeys));
        }

    }
}
