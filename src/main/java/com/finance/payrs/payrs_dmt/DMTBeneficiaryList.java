/*
 * Lists the remitter's beneficiaries from a CheckDMTUserResponse passed under "Data", with a
 * search box and a button to add one. A "From" extra retitles the screen "Settlement" and passes
 * true as the adapter's last flag. Adding opens AddBeneficiaryActivity under request code 1010. On
 * return, the remitter is fetched again by mobile through RestServiceUrlImpl.checkUserForIMPS, and
 * checkUserResult swaps in an adapter built from the fresh list.
 */
package com.finance.payrs.payrs_dmt;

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
import com.finance.payrs.payrs_dmt.adapter.DMTBeneficiaryListRecycler;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DMTBeneficiaryList extends AppCompatActivity implements ICheckUserIMPSResult {
    private RestServiceUrlImpl mCallImp;
    private ImageView mBack;
    private RecyclerView mBenList;
    private EditText mSearch;
    private CheckDMTUserResponse mCheckUserResponse;
    private DMTBeneficiaryListRecycler mAdapter;
    private LinearLayout mNoData;
    private TextView mTextIcon, mTitle;
    private FloatingActionButton mAddButton;
    private String mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_m_p_s_beneficiary_list);
        if (getIntent().hasExtra("From")) {
            mFrom = getIntent().getStringExtra("From");
        }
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
        mTitle = findViewById(R.id.txt_title);
        // Only the presence of "From" matters here, not its value.
        if (getIntent().hasExtra("From")) {
            mTitle.setText("Settlement");

        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupView() {
        // The layout manager is set up first so any adapter attached later, here or in
        // checkUserResult, can render at once.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mBenList.setLayoutManager(mLayoutManager);
        mBenList.setItemAnimator(new DefaultItemAnimator());
        // Only status "1" fills the screen. A null response or any other status shows neither the
        // list nor the no-data layout.
        if (mCheckUserResponse != null && mCheckUserResponse.getStatus().equals("1")) {
            if (mCheckUserResponse.getBenelist() != null && mCheckUserResponse.getBenelist().size() != 0) {
                mNoData.setVisibility(View.GONE);
                boolean isShowAdd = false;
                if (getIntent().hasExtra("From")) {
                    isShowAdd = true;

                }
                // The adapter gets the whole response along with its list. Its flag is true only
                // when a "From" extra was passed.
                mAdapter = new DMTBeneficiaryListRecycler(mCheckUserResponse.getBenelist(), mCheckUserResponse, DMTBeneficiaryList.this, isShowAdd);
                mBenList.setAdapter(mAdapter);
            } else {
                // A status-1 response whose list is null or empty shows the no-data layout
                // instead.
                mNoData.setVisibility(View.VISIBLE);
            }
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search icon hides while typing and returns in afterTextChanged once the box
                // is cleared back to length 0.
                mTextIcon.setVisibility(View.GONE);
                if (mAdapter != null) {
                    // Filtering is skipped while no adapter exists, as happens when the list was
                    // empty.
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
                Intent intent = new Intent(DMTBeneficiaryList.this, AddBeneficiaryActivity.class);
                intent.putExtra("Data", mCheckUserResponse);
                // Started for a result so that returning from it reloads the list (1010 below).
                startActivityForResult(intent, 1010);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1010 reloads the remitter by mobile whatever the resultCode is.
        if (requestCode == 1010) {
            if (mCallImp != null && mCheckUserResponse != null) {
                // The reload uses the mobile of the response held now, and the reply arrives
                // through checkUserResult.
                mCallImp.checkUserForIMPS(this.mCheckUserResponse.getMobile());
            }
        }
    }

    @Override
    public void checkUserResult(CheckDMTUserResponse response) {
        // The reloaded response replaces the stored one (and the intent's, for the recreate after
        // a verification), so the rows show its beneficiaries. If its list is empty, the current
        // adapter is kept.
        getIntent().putExtra("Data", response);
        mCheckUserResponse = response;
        if (mCheckUserResponse.getBenelist() != null && mCheckUserResponse.getBenelist().size() != 0) {
            mNoData.setVisibility(View.GONE);
            // The flag again comes from whether the intent carries "From", matching the choice
            // made in setupView.
            mAdapter = new DMTBeneficiaryListRecycler(mCheckUserResponse.getBenelist(), response, DMTBeneficiaryList.this, getIntent().hasExtra("From"));
            mBenList.setAdapter(mAdapter);
        }
    }
}
