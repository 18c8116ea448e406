/*
 * Shows the user's bank accounts in a vertical RecyclerView. The activity hands itself to
 * RestServiceUrlImpl as a BankDetailsView. Any list passed to showAccountList is appended to the
 * one list the adapter reads, and the adapter is then told to redraw.
 */
package com.finance.payrs.activity.bankdetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.BankDetails;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

import java.util.ArrayList;

public class BankDetailsActivity extends AppCompatActivity implements BankDetailsView {

    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned.
     */
    private ArrayList<BankDetails> bankDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    private BankDetailsListAdapter bankDetailsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        RestServiceUrlImpl restServiceUrl = new RestServiceUrlImpl(this);
        restServiceUrl.updateUserDetails();
        recyclerView = findViewById(R.id.recycler_for_account);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);
        bankDetailsListAdapter = new BankDetailsListAdapter(bankDetails, this);
        recyclerView.setAdapter(bankDetailsListAdapter);
    }

    @Override
    public void showAccountList(ArrayList<BankDetails> bankDetails) {
        // Appends rather than replaces: two calls with the same accounts show each account twice.
        this.bankDetails.addAll(bankDetails);
        bankDetailsListAdapter.notifyDataSetChanged();
    }


}
