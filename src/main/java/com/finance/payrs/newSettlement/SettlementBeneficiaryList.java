package com.finance.payrs.newSettlement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.payrs_dmt.ICheckUserIMPSResult;
import com.finance.payrs.payrs_dmt.adapter.DMTBeneficiaryListRecycler;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Settlement-to-bank beneficiary list, opened by DMTDashboard in "From" mode with the
 * CheckDMTUserResponse as "Data". Tapping one opens SettlementDMTPaymentaActivity with that entry
 * and the remitter mobile.
 */
public class SettlementBeneficiaryList extends AppCompatActivity implements ICheckUserIMPSResult {
    private RestServiceUrlImpl mCallImp;
    private DMTBeneficiaryListRecycler mAdapter;
    private ImageView mBack;
    private EditText mSearch;
    private TextView mTextIcon;
    private LinearLayout mNoData;
    private RecyclerView mBenList;
    private FloatingActionButton mAddButton;
    private String mFrom;
    private CheckDMTUserResponse mCheckUserResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_m_p_s_beneficiary_list);
        mCheckUserResponse = getIntent().getParcelableExtra("Data");
        mCallImp = new RestServiceUrlImpl(this);
        initView();
        setupView();

    }


    private void initView() {
        mBack = findViewById(R.id.img_back);
        mSearch = findViewById(R.id.searchView);
        mBenList = findViewById(R.id.recentNoList);
        mNoData = findViewById(R.id.no_search_layout);
        mTextIcon = findViewById(R.id.text_icon);
        mAddButton = findViewById(R.id.add_ben);

    }

    private void setupView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mBenList.setLayoutManager(linearLayoutManager);
        mBenList.setItemAnimator(new DefaultItemAnimator());

        // The list is wired up only for status "1" with a non-empty benelist. An empty list shows
        // the no-data layout, and any other status leaves both views as laid out.
        if (mCheckUserResponse != null && mCheckUserResponse.getStatus().equals("1")) {
            if (mCheckUserResponse.getBenelist() != null && mCheckUserResponse.getBenelist().size() != 0) {
                mNoData.setVisibility(View.GONE);
                // The adapter's own row click (isFrom) opens SettlementDMTPaymentaActivity with
                // "Data", "Mobile" and "From", so the settlement endpoint is used; its Verify
                // button stays a separate click.
                mAdapter = new DMTBeneficiaryListRecycler(mCheckUserResponse.getBenelist(), mCheckUserResponse, this, true);
                mBenList.setAdapter(mAdapter);
            } else {
                mNoData.setVisibility(View.VISIBLE);
            }
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The icon hides while typing and comes back only when the field ends up empty. Filtering
        // runs only once an adapter exists.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTextIcon.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTextIcon.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SettlementAddBeneficiaryActivity gets the whole user response under "Data", the
                // key it reads; started for a result so that returning reloads the list.
                Intent intent = new Intent(SettlementBeneficiaryList.this, SettlementAddBeneficiaryActivity.class);
                intent.putExtra("Data", mCheckUserResponse);
                startActivityForResult(intent, 1010);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return with code 1010 reloads the remitter by mobile, whatever the result code.
        // The answer arrives in checkUserResult.
        if (requestCode == 1010) {
            if (mCallImp != null && mCheckUserResponse != null) {
                mCallImp.checkUserForIMPS(mCheckUserResponse.getMobile());
            }
        }
    }

    @Override
    public void checkUserResult(CheckDMTUserResponse responseData) {
        // Shows the reloaded response's list when it has entries. With an empty list the views
        // stay as they are. The intent keeps it too, for the recreate after a verification.
        getIntent().putExtra("Data", responseData);
        mCheckUserResponse = responseData;
        if (mCheckUserResponse.getBenelist() != null && mCheckUserResponse.getBenelist().size() != 0) {
            mNoData.setVisibility(View.GONE);
            mAdapter = new DMTBeneficiaryListRecycler(mCheckUserResponse.getBenelist(), mCheckUserResponse, this, true);
            mBenList.setAdapter(mAdapter);
        }
    }

}
