package com.finance.payrs.activity.service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

/**
 * DTH operators; a tap opens DatadthRechargeActivity for the subscriber id and amount.
 * The list comes from getOperator service "2" (RestServiceUrlImpl fills the RecyclerView).
 */
public class DTHListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);
        Toolbar toolbar = findViewById(R.id.operator_toolbar);
        toolbar.setTitle(R.string.dth_operators);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView operatorlist = findViewById(R.id.operatorlist);
        new RestServiceUrlImpl(this, operatorlist).getOperator("2");
    }
}
