/*
 * Looks up a remitter by mobile number and sends the user either to a beneficiary list or to
 * registration. A number reaches checkUserForIMPS on RestServiceUrlImpl by one of three routes:
 * tapping a saved number, typing ten characters into the search field, or opening the screen with
 * a "From" extra, which uses the signed-in user's own mobile. checkUserResult then acts on the
 * CheckDMTUserResponse. The search history set is loaded once from shared preferences in
 * setupView, grows as numbers are typed, and is written back in onStop. mNo holds the last number
 * sent for checking so that the registration prompt can reuse it.
 */
package com.finance.payrs.payrs_dmt;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.newSettlement.SettlementBeneficiaryList;
import com.finance.payrs.payrs_dmt.adapter.DMTRemitterListRecycler;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.RecyclerTouchListener;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DMTDashboard extends AppCompatActivity implements ICheckUserIMPSResult {

    public static final String PREFS_NAME = "PingBusPrefs";
    public static final String PREFS_SEARCH_HISTORY = "SearchHistory";
    /**
     * Working copy of the saved search numbers. addSearchInput adds to it, and savePrefs writes it
     * back under PREFS_SEARCH_HISTORY.
     */
    private Set<String> history;
    private SharedPreferences settings;


    private EditText mSearchNo;
    private ImageView mBack;
    private SessionManager mSessionManager;
    private RecyclerView mRemitterList;
    private ProgressDialog mCustomProgressBar;
    private DMTRemitterListRecycler mAdapter;
    private RestServiceUrlImpl mCallImp;
    /**
     * mNo is the number most recently sent for checking; alertDialog passes it on to registration
     * when the status is "3".
     */
    private String mNo, mFrom;
    private TextView mTitle;
    private LinearLayout mNoLayout;
    /**
     * Snapshot of history taken once in setupView. The adapter and the click handler both index
     * into it, so row N always maps to strings.get(N). Numbers typed later go only into history.
     */
    private ArrayList<String> strings = new ArrayList<>();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_dashboard);
        mFrom = getIntent().getStringExtra("From");
        mCallImp = new RestServiceUrlImpl(this);

        mSessionManager = new SessionManager(this);
        mCustomProgressBar = new ProgressDialog(this);
        mCustomProgressBar.setCancelable(false);
        mCustomProgressBar.setTitle("Please Wait");
        mCustomProgressBar.setMessage("Loading...");
        initView();
        setupView();
    }

    private void initView() {
        mSearchNo = findViewById(R.id.edit_number);
        mBack = findViewById(R.id.img_back);
        mRemitterList = findViewById(R.id.recentNoList);
        mNoLayout = findViewById(R.id.no_search_layout);
        mTitle = findViewById(R.id.ixt_settlement_title);

        // hasExtra tests presence only, so any "From" value, even an empty one, switches the title
        // to Settlement.
        if (getIntent().hasExtra("From")) {
            mTitle.setText("Settlement");
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupView() {
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The stored set is copied into a new HashSet because the instance returned by
        // getStringSet must not be modified. An absent key yields the empty default set.
        history = new HashSet<>(settings.getStringSet(PREFS_SEARCH_HISTORY, new HashSet<String>()));
        // The list follows HashSet iteration order, not the order in which numbers were searched.
        for (Object str : history.toArray(new String[history.size()])) {
            strings.add((String) str);
        }
        // With no saved numbers the adapter and touch listener are never created, and only the
        // empty-state layout is shown.
        if (strings.size()!=0) {
            mNoLayout.setVisibility(View.GONE);
            mAdapter = new DMTRemitterListRecycler(strings, this);
            RecyclerView.LayoutManager mLayout = new LinearLayoutManager(getApplicationContext());
            mRemitterList.setLayoutManager(mLayout);
            mRemitterList.setItemAnimator(new DefaultItemAnimator());
            mRemitterList.setAdapter(mAdapter);
            mRemitterList.addOnItemTouchListener(new RecyclerTouchListener(this, mRemitterList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Checks the tapped saved number and records it in mNo, so a status "3" reply
                    // offers registration for that same number.
                    mCallImp.checkUserForIMPS(strings.get(position));
                    mNo = strings.get(position);
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        } else {
            mNoLayout.setVisibility(View.VISIBLE);
        }
        // With "From", the check starts at once for the "mobile" value from SessionManager,
        // without waiting for a tap or typed input.
        if (getIntent().hasExtra("From")) {
            mNo = mSessionManager.getUserDetails().get("mobile");
            mCallImp.checkUserForIMPS(mNo);
        }
        mSearchNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    mNo = s.toString();
                    // Runs on every edit. When the trimmed text has ten characters, for example
                    // "9876543210", it is saved to history and checked. mNo itself is not trimmed,
                    // so the text is stored and sent exactly as typed.
                    if (mNo.trim().length() == 10) {
                        addSearchInput(mNo);
                        mCallImp.checkUserForIMPS(mNo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void checkUserResult(CheckDMTUserResponse response) {
        // Status "1" opens the beneficiary list with the whole response as "Data" (the settlement
        // list when opened with "From"). Status "3" offers registration. Any other status leaves
        // the screen unchanged.
        if (response.getStatus().equals("1")) {
            Intent intent = new Intent(this, getIntent().hasExtra("From") ? SettlementBeneficiaryList.class : DMTBeneficiaryList.class);
            // The forwarded extra is always the fixed value "Settlement", whatever value this
            // screen received.
            if (getIntent().hasExtra("From")) {
                intent.putExtra("From", "Settlement");
            }
            // Passing the whole response through putExtra requires CheckDMTUserResponse to be
            // Serializable or Parcelable.
            intent.putExtra("Data", response);
            startActivity(intent);
        } else if (response.getStatus().equals("3")) {
            alertDialog(response.getMessage(), mNo);
        }
    }

    // Saves the current search history in the shared preferences
    private void savePrefs() {
        // Writes the whole history set under the same key, replacing the stored set. commit writes
        // synchronously, and its boolean result is not checked.
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        editor.putStringSet(PREFS_SEARCH_HISTORY, history);
        editor.commit();
    }

    // Adds a user input to the search history
    private void addSearchInput(String input) {
        // Duplicates are not stored: typing a number that is already in history still leaves a
        // single entry.
        if (!history.contains(input)) {
            history.add(input);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // History is saved each time the screen stops rather than on each addition, so numbers
        // typed in this visit survive leaving the screen.
        savePrefs();
    }

    /**
     * Prompt for status "3". Yes opens RemitterRegisterActivity with the number, and with "From"
     * set to Settlement when present, while this screen stays on the back stack. No finishes this
     * screen. The dialog cannot be cancelled, so one of the two buttons must be chosen.
     */
    private void alertDialog(String msg, String mobile) {
        new AlertDialog.Builder(DMTDashboard.this)
                .setTitle("Alert")
                .setMessage(msg + " Do you want to register ")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(DMTDashboard.this, RemitterRegisterActivity.class);
                        if (getIntent().hasExtra("From")) {
                            intent.putExtra("From", "Settlement");
                        }
                        intent.putExtra("Number", mobile);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

}
