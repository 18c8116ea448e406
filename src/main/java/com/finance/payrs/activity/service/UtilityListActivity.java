package com.finance.payrs.activity.service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

/**
 * Bill operators of one utility, chosen by the "count" extra: "5" insurance, "6" gas, "7"
 * electricity (the getOperator service code). A tap opens DatadthRechargeActivity, which takes
 * the bill through UtilityBillPaymentDialog.
 */
public class UtilityListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);
        String count = getIntent().getStringExtra("count");

        Toolbar toolbar = findViewById(R.id.operator_toolbar);
        toolbar.setTitle(count.equals("5") ? R.string.insurance : count.equals("6") ? R.string.gas : R.string.electricity);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView operatorlist = findViewById(R.id.operatorlist);
        new RestServiceUrlImpl(this, operatorlist).getOperator(count);
    }
}
