package com.finance.payrs.newSettlement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.finance.payrs.payrs_dmt.AddBeneficiaryActivity;
import com.finance.payrs.payrs_dmt.ICheckUserIMPSResult;
import com.finance.payrs.payrs_dmt.adapter.DMTBeneficiaryListRecycler;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.RecyclerTouchListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Lists the beneficiaries held in a CheckDMTUserResponse. Tapping one opens
 * SettlementDMTPaymentaActivity with that entry and the remitter mobile.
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
                mBenList.setAdapter(mAdapter);

                mBenList.addOnItemTouchListener(new RecyclerTouchListener(this, mBenList, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent = new Intent(SettlementBeneficiaryList.this, SettlementDMTPaymentaActivity.class);
                        // Cast so putExtra stores the entry as a Parcelable. The payment screen
                        // reads it back with getParcelableExtra under the same "Data" key.
                        intent.putExtra("Data", (Parcelable) mCheckUserResponse.getBenelist().get(position));
                        intent.putExtra("Mobile", mCheckUserResponse.getMobile());
                        startActivity(intent);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        //Do Nothing
                    }
                }));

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
                // AddBeneficiaryActivity gets the whole user response under "Data", the key it
                // reads.
                Intent intent = new Intent(SettlementBeneficiaryList.this, AddBeneficiaryActivity.class);
                intent.putExtra("Data", mCheckUserResponse);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return with code 1010 reloads the user by customer name, whatever the result code.
        // The answer arrives in checkUserResult.
        if (requestCode == 1010) {
            if (mCallImp != null && mCheckUserResponse != null) {
                mCallImp.checkUserForIMPS(mCheckUserResponse.getCustomername());
            }
        }
    }

    @Override
    public void checkUserResult(CheckDMTUserResponse responseData) {
        // Shows the list again when the held response has entries. With an empty list the views
        // stay as they are.
        if (mCheckUserResponse.getBenelist() != null && mCheckUserResponse.getBenelist().size() != 0) {
            mNoData.setVisibility(View.GONE);
            mBenList.setAdapter(mAdapter);
        }
    }

}
