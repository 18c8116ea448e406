/*
 * Shows a searchable list of banks fetched from the server so the user can pick one.
 * loadBankDetails sends a RequestApi with the session's "userid" and "pass" through Retrofit's
 * enqueue. The response callback builds a DMTBankListRecycler and attaches it to the RecyclerView.
 * After that, the search box narrows the list by calling the adapter's filter method on every text
 * change.
 */
package com.finance.payrs.payrs_dmt;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.payrs_dmt.adapter.DMTBankListRecycler;
import com.finance.payrs.payrs_dmt.model.DMTBankListResponse;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DMTBankList extends AppCompatActivity {
    RecyclerView mBankList;
    DMTBankListRecycler mAdapter;
    EditText mSearchBank;
    private LinearLayoutManager mLayoutManager;
    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;
    private TextView mRefresh;

    /**
     * Loading indicator, hidden in both the success and the failure callback once the request
     * returns.
     */
    ProgressBar mIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_bank_list);
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Refreshing");
        mProgressDialog.setMessage("Please Wait....");
        initView();
    }

    private void initView() {
        mBankList = findViewById(R.id.icici_bankList);
        mSearchBank = findViewById(R.id.icici_bank_search);
        mIndicatorView = findViewById(R.id.icici_bankListLoader);
        mRefresh = findViewById(R.id.txt_refresh);
        // The fetch starts here, before the search listener is attached, and its reply comes back
        // later through the callback.
        loadBankDetails();
        mSearchBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the bank list arrives, mAdapter is null and typed text is not applied.
                // Each change passes the whole current text, not just the edit.
                if (mAdapter != null)
                    mAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void loadBankDetails() {
        RequestApi request = new RequestApi(new RequestInput(
                new Authentication(mSessionManager.getUserDetails().get("userid"),
                        mSessionManager.getUserDetails().get("pass"))));
        RetrofitClient.getApiService().DMTBankList(request).enqueue(new Callback<DMTBankListResponse>() {
            @Override
            public void onResponse(Call<DMTBankListResponse> call, Response<DMTBankListResponse> response) {
                // Hidden first so the loader disappears even when the body turns out to be empty.
                mIndicatorView.setVisibility(View.GONE);
                Log.e("TAG", "onResponse: " + new Gson().toJson(response.body()));
                // A null body, a null list or an empty list leaves the RecyclerView with no
                // adapter and shows no message.
                if (response.body() != null && response.body().getBanklist() != null && response.body().getBanklist().size() != 0) {
                    // Each successful reply builds a fresh adapter and layout manager.
                    mAdapter = new DMTBankListRecycler(DMTBankList.this, response.body().getBanklist());
                    mLayoutManager = new LinearLayoutManager(DMTBankList.this);
                    mBankList.setLayoutManager(mLayoutManager);
                    mBankList.setItemAnimator(new DefaultItemAnimator());
                    mBankList.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<DMTBankListResponse> call, Throwable t) {
                mIndicatorView.setVisibility(View.GONE);
                // A failure only clears the loader and any open dialog; no error is shown and no
                // retry is made.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }
}
