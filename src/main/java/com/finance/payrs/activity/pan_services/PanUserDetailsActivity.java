/*
 * Shows one agent's PAN details passed in by another screen. onCreate inflates the layout,
 * initViews binds every view and the back icon, then populateData copies the AgentDetails fields
 * into the toolbar and detail rows. The data arrives only as a Parcelable intent extra, and
 * nothing on the screen is editable.
 */
package com.finance.payrs.activity.pan_services;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.model.pan.responses.AgentDetails;

public class PanUserDetailsActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller must put the AgentDetails Parcelable; an extra under
     * any other key leaves the screen unfilled.
     */
    public static final String PAN_USER_DETAILS_KEY = "pan user details";
    ImageView nav_icon;
    ImageView header;
    TextView toolbar_title;
    TextView toolbar_title_pan;
    TextView toolbar_title_Date;
    TextView toolbar_title_time;
    TextView tv_txf1name;
    TextView tv_txf2panID;
    TextView tv_txf3emailID;
    TextView tv_txf4phone1;
    TextView tv_txf5mobile;
    TextView tv_txf1dist;
    TextView tv_txf2state;
    TextView tv_txf3pin_code;
    TextView tv_txf1OpenBal;
    TextView tv_txf2ClosingBal;
    TextView tv_txf3amount;
    TextView tv_txf4totalcharges;
    /**
     * Set only after a non-null extra is found; it stays null when the toast path runs.
     */
    private AgentDetails agentDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_user_details);
        initViews();
        // initViews must run before populateData, because populateData writes into the views it
        // looks up. Without the extra, the views keep whatever the layout gives them and a toast
        // is shown.
        if (getIntent().getParcelableExtra(PAN_USER_DETAILS_KEY) != null) {
            agentDetails = getIntent().getParcelableExtra(PAN_USER_DETAILS_KEY);
            populateData(agentDetails);
        }else{
            Toast.makeText(this,"No data found",Toast.LENGTH_SHORT).show();
        }


    }

    private void initViews()
    {

        nav_icon = findViewById(R.id.nav_icon);
        // The back icon only closes this activity, which returns to the previous one on the back
        // stack.
        nav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header = findViewById(R.id.header);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title_pan = findViewById(R.id.toolbar_title_pan);
        toolbar_title_Date = findViewById(R.id.toolbar_title_Date);
        toolbar_title_time = findViewById(R.id.toolbar_title_time);
        tv_txf1name = findViewById(R.id.tv_txf1name);
        tv_txf2panID = findViewById(R.id.tv_txf2panID);
        tv_txf3emailID = findViewById(R.id.tv_txf3emailID);
        tv_txf4phone1 = findViewById(R.id.tv_txf4phone1);
        tv_txf5mobile = findViewById(R.id.tv_txf5mobile);
        tv_txf1dist = findViewById(R.id.tv_txf1dist);
        tv_txf2state = findViewById(R.id.tv_txf2state);
        tv_txf3pin_code = findViewById(R.id.tv_txf3pin_code);
        tv_txf1OpenBal = findViewById(R.id.tv_txf1OpenBal);
        tv_txf2ClosingBal = findViewById(R.id.tv_txf2ClosingBal);
        tv_txf3amount = findViewById(R.id.tv_txf3amount);
        tv_txf4totalcharges = findViewById(R.id.tv_txf4totalcharges);
    }

    private void populateData(AgentDetails agentDetails) {

        // The name appears twice, in the toolbar and in the first detail row. The PAN number gets
        // a "PanNo : " prefix, so a PAN of ABC shows as "PanNo : ABC".
        toolbar_title.setText(agentDetails.getName());
        toolbar_title_pan.setText("PanNo : "+agentDetails.getPan());
        toolbar_title_Date.setText(agentDetails.getDate());
        toolbar_title_time.setText(agentDetails.getTime());

        tv_txf1name.setText(agentDetails.getName());
        tv_txf2panID.setText(agentDetails.getPanuser_id());
        tv_txf3emailID.setText(agentDetails.getEmailid());
        tv_txf4phone1.setText(agentDetails.getPhone1());
        tv_txf5mobile.setText(agentDetails.getUsermbl());
        tv_txf1dist.setText(agentDetails.getDistrict());
        tv_txf2state.setText(agentDetails.getState());
        tv_txf3pin_code.setText(agentDetails.getPinCode());


        // Balance, amount and charge values go through String.valueOf before display, unlike the
        // fields above, which are passed to setText directly.
        tv_txf1OpenBal.setText(String.valueOf(agentDetails.getOpbl()));
        tv_txf2ClosingBal.setText(String.valueOf(agentDetails.getClbl()));
        tv_txf3amount.setText(String.valueOf(agentDetails.getAmount()));
        tv_txf4totalcharges.setText(String.valueOf(agentDetails.getTotalcharge()));
    }
}
