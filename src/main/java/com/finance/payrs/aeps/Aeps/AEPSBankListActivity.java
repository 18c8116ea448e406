/*
 * Lets the user pick a bank name from a searchable list and returns it to the caller. The names
 * arrive as a serializable ArrayList extra under KEY_BANKLISTS. Every query change runs filter and
 * swaps in a new BankListRecycler over the result. When setBankName is called, the name goes back
 * as the "BANK_NAME" result extra with RESULT_OK and the screen closes.
 */
package com.finance.payrs.aeps.Aeps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;

import java.util.ArrayList;
import java.util.Locale;

public class AEPSBankListActivity extends AppCompatActivity implements BanklistView, SearchView.OnQueryTextListener {

    private SearchView searchView;

    private RecyclerView bankList;

    private ArrayList<String> bankNames;

    private BankListRecycler mAdapter;

    private LinearLayoutManager mLayoutManager;

    public static final String KEY_BANKLISTS = "KEY_BANKLISTS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepsbank_list);
        bankNames = (ArrayList<String>) getIntent().getSerializableExtra(KEY_BANKLISTS);
        initializeView();
    }

    private void initializeView() {
        searchView = findViewById(R.id.search_view);
        bankList = findViewById(R.id.banklist);

        // The search box starts expanded and listening, so typing filters right away.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");

        mAdapter = new BankListRecycler(this, bankNames);

        mLayoutManager = new LinearLayoutManager(this);
        bankList.setLayoutManager(mLayoutManager);
        bankList.setItemAnimator(new DefaultItemAnimator());
        bankList.setAdapter(mAdapter);
    }

    /**
     * Returns a new list each time. An empty query copies every name; otherwise each name is kept
     * if it contains the query, compared in lower case in the default locale, so "north" keeps
     * both "North Bank" and "Bank of the North".
     */
    public ArrayList<String> filter(String text) {
        ArrayList<String> newList = new ArrayList<>();
        text = text.toLowerCase(Locale.getDefault());
        if (text.length() == 0) {
            newList.addAll(bankNames);
        } else {
            for (String wp : bankNames) {
                if (text.length() != 0 && wp.toLowerCase(Locale.getDefault())
                        .contains(text)) {
                    newList.add(wp);
                }
            }
        }
        return newList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<String> arrayList = filter(newText);
        // A fresh adapter is built per keystroke rather than changing the old one's data.
        mAdapter = new BankListRecycler(this,arrayList);
        bankList.setAdapter(mAdapter);
        return true;
    }

    @Override
    public void setBankName(String bankname) {
        Intent intent = new Intent();
        intent.putExtra("BANK_NAME", bankname);
        setResult(RESULT_OK, intent);
        finish();
    }
}
