/*
 * Collects bank and payment details for a balance request, checks that each text field is filled,
 * and posts the request to the server through the Retrofit API service. onCreate binds the views,
 * loads the stored user details from SessionManager, fills the payment-mode and request-to
 * spinners, and wires the date field to a date picker and the bank-name field to a searchable list
 * of the user's saved banks. Picking a saved bank fills five text fields and sets mBankId and
 * WLID, which are sent along with the typed values, while the spinner listeners keep paymode and
 * mRequestBalCode current. On a 200 reply the server message is shown, and when the status is "1"
 * the screen returns to MainActivity.
 */
package com.finance.payrs.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ajithvgiri.searchdialog.OnSearchItemSelected;
import com.ajithvgiri.searchdialog.SearchListItem;
import com.ajithvgiri.searchdialog.SearchableDialog;
import com.finance.payrs.R;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.BalanceRequest;
import com.finance.payrs.model.BankDetails;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceRequestActivity extends AppCompatActivity {

    private APIService apiService;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.textmsg)
    TextView textView;

    @BindView(R.id.btnreqbal)
    Button btnreqbal;

    @BindView(R.id.report_progress)
    ProgressBar report_progress;

    @BindView(R.id.scrollreq)
    ScrollView scrollreq;

    /**
     * Order matters: index 0 is the bank name and index 8 the payment date, and the submit
     * handler, the bank dialog and the date picker all reach these fields by position, so
     * reordering the ids changes which field each check reads or writes.
     */
    @BindViews({R.id.editbankname, R.id.editbranchname, R.id.editaccname, R.id.editaccno, R.id.editifsc, R.id.edittransacid, R.id.editamount,
            R.id.editremarks, R.id.editpaymentdate})
    List<TextInputEditText> textInputEditTexts;

    /**
     * Index 1 is the payment mode and index 2 the request target; only these two are given items
     * and listeners in this class.
     */
    @BindViews({R.id.banknamespinner, R.id.spinnerpaymode, R.id.spinnerreqto})
    List<MaterialSpinner> materialSpinners;

    /**
     * These hold the values last read by the submit handler, except paymode, which the
     * payment-mode spinner sets and which starts as RTGS.
     */
    private String bankname,branchname,accname,accno,ifsccode,transid,amount,remark,paymode,paydate;

    private String username,trpass;

    private SessionManager sessionManager;
    private HashMap<String, String> hm;
    private int mYear, mMonth, mDay;
    private ArrayList<SearchListItem> searchListItems;
    private SearchableDialog searchableDialog;
    /**
     * mBankId and WLID come only from a bank picked in the search dialog; if the bank name is
     * typed by hand they are still null when passed to BalanceRequest.
     */
    private String mBankId;
    private String WLID;

    /**
     * Starts at 1 (Admin), so a request sent without touching the request-to spinner still carries
     * a code; the spinner listener replaces it with position+1.
     */
    private int mRequestBalCode = 1;
    private String mRequestType;
    private HashMap<String, String> hashMap;
    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindDrawables expects a non-null view, so this relies on the request layout root still
        // being found at this point.
        unbindDrawables(findViewById(R.id.layoutrequest));
        System.gc();
    }

    /**
     * Walks the view tree depth first, clearing each background drawable's callback so the
     * drawable no longer points back at its view, then empties each group. AdapterView is skipped
     * because it does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_request);
        // Must follow setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();

        setupToolbar(getString(R.string.balance_request));

        textView.setText(getString(R.string.provide_details_balreq));
        textView.setSelected(true);
        sessionManager = new SessionManager(getApplicationContext());
        // Supplies the userid and pass values used to build Authentication on submit.
        hm = sessionManager.getUserDetails();

        List<String> paymodelist = new ArrayList<>();
        paymodelist.add("RTGS");
        paymodelist.add("NEFT");
        paymodelist.add("CHEQUE");
        paymodelist.add("CASH");
        paymodelist.add("IMPS");
        // Matches the first item of paymodelist, so a request sent without choosing a mode still
        // carries one.
        paymode = "RTGS";

        List<String> requesttoList = new ArrayList<>();
        requesttoList.add("Admin");
        requesttoList.add("Up-Line");

        materialSpinners.get(1).setItems(paymodelist);
        materialSpinners.get(2).setItems(requesttoList);

        materialSpinners.get(1).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                paymode = item;
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
            }
        });

        materialSpinners.get(2).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Request codes are 1-based: 1 = Admin, 2 = Up-Line
                mRequestBalCode = position+1;
                mRequestType = item.toString();
                Log.e("__", "onItemSelected: "+mRequestBalCode+" "+mRequestType );
            }
        });

        // Not focusable, so a tap goes straight to the click listener, which opens the date picker
        // that writes the date text.
        textInputEditTexts.get(8).setFocusable(false);
        textInputEditTexts.get(8).setClickable(true);
        textInputEditTexts.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalender();
            }
        });
        // Unlike the date field, this one is not made non-focusable, so a bank name can also be
        // typed directly.
        textInputEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBankNameDialog();
            }
        });

        btnreqbal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the nine text fields in form order and stops at the first empty one,
                // setting an error on that field only. For example, with bank and branch filled
                // but account name empty, only field 2 shows an error and nothing is sent. Only
                // length is tested, so input made of spaces passes.
                bankname = textInputEditTexts.get(0).getText().toString();
                if (bankname.length() > 0) {
                    branchname = textInputEditTexts.get(1).getText().toString();
                    if (branchname.length() > 0) {
                        accname = textInputEditTexts.get(2).getText().toString();
                        if (accname.length() > 0) {
                            accno = textInputEditTexts.get(3).getText().toString();
                            if (accno.length() > 0) {
                                ifsccode = textInputEditTexts.get(4).getText().toString();
                                if (ifsccode.length() > 0) {
                                    transid = textInputEditTexts.get(5).getText().toString();
                                    if (!transid.isEmpty()) {
                                        amount = textInputEditTexts.get(6).getText().toString();
                                        if (!amount.isEmpty()) {
                                            remark = textInputEditTexts.get(7).getText().toString();
                                            if (!remark.isEmpty()) {
                                                paydate = textInputEditTexts.get(8).getText().toString();
                                                if (!paydate.isEmpty()) {

                                                    // Hides the form before the call; sendBalanceReq
                                                    // shows progress again and its callbacks hide it.
                                                    showProgress(true);
                                                    // Credentials come from the session map, and the
                                                    // request code is sent as a decimal string, e.g. "2"
                                                    // for Up-Line.
                                                    RequestApi api = new RequestApi(new RequestInput(new Authentication(hm.get("userid"),
                                                            hm.get("pass")),new BalanceRequest(mBankId,WLID,accname,accno,amount,bankname,branchname,ifsccode,
                                                            paydate,paymode,remark,transid, String.valueOf(mRequestBalCode) )));
                                                    Log.d("accname", paymode);
                                                    sendBalanceReq(api);

                                                } else {
                                                    textInputEditTexts.get(8).setError("Enter valid Payment date");
                                                }
                                            } else {
                                                textInputEditTexts.get(7).setError("Enter valid Remarks");
                                            }
                                        } else {
                                            textInputEditTexts.get(6).setError("Enter valid Amount");
                                        }
                                    } else {
                                        textInputEditTexts.get(5).setError("Enter valid Transaction Id");
                                    }
                                } else {
                                    textInputEditTexts.get(4).setError("Enter valid Bank IFSC");
                                }
                            } else {
                                textInputEditTexts.get(3).setError("Enter valid Bank Account Number");
                            }
                        } else {
                            textInputEditTexts.get(2).setError("Enter valid Bank Account Name");
                        }
                    } else {
                        textInputEditTexts.get(1).setError("Enter valid Bank Branch Name");
                    }
                } else {
                    textInputEditTexts.get(0).setError("Enter valid Bank Name");
                }
            }
        });
    }

    /**
     * With show true, scrollreq is hidden and report_progress shown; false does the reverse.
     * Visibility is set both before each fade and in onAnimationEnd, so the view ends in the
     * requested state once its fade finishes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The system short animation duration in milliseconds, used for both fades.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            scrollreq.setVisibility(show ? View.GONE : View.VISIBLE);
            scrollreq.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scrollreq.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            report_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            scrollreq.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void sendBalanceReq(RequestApi request){

        showProgress(true);
        Log.e("TAG", "sendBalanceReq");
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and show a Toast directly.
        apiService.requestBalance(LoginActivity.contentype,request).enqueue(new Callback<BalanceRequest>() {
             @Override
             public void onResponse(Call<BalanceRequest> call, Response<BalanceRequest> response) {
                 showProgress(false);
                 // Only code 200 counts as a reply to read; any other code, including other 2xx
                 // codes, shows the error text from RetrofitClient.errorText.
                 if (response.code() == 200) {
                     String status = response.body().getStatus();
                     String message = response.body().getMessage();
                     Toast.makeText(BalanceRequestActivity.this, message, Toast.LENGTH_SHORT).show();
                     // Status "1", in any letter case, means accepted; any other status leaves the
                     // user on the form with the message shown.
                     if (status.equalsIgnoreCase("1")) {
                         Intent intent = new Intent(BalanceRequestActivity.this, MainActivity.class);
                         // CLEAR_TOP brings back an existing MainActivity and closes the screens
                         // above it in the task, and finish() also closes this one.
                         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                         startActivity(intent);
                         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                         finish();
                     }
                 } else {
                     LoginActivity.showCustomAlert(RetrofitClient.errorText(response),getApplicationContext(),getLayoutInflater());
                 }
             }

             @Override
             public void onFailure(Call<BalanceRequest> call, Throwable t) {
                 // A network or conversion failure only restores the form; no message is shown.
                 showProgress(false);
             }
         }
        );
    }

    /**
     * The back arrow closes this screen without sending anything.
     */
    protected void setupToolbar(String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Rebuilds the list on each tap from the saved banks, using each bank's id and name. The
     * selection handler looks up mUserBank by the position given to onClick.
     */
    private void mBankNameDialog(){
        ArrayList<BankDetails> mUserBank = sessionManager.getUserBankDeteails();
        searchListItems = new ArrayList<>();
        // With no saved banks the dialog opens with an empty list.
        if(mUserBank != null){
            for(int i=0 ;i < mUserBank.size();i++){
                searchListItems.add(new SearchListItem(mUserBank.get(i).getId().intValue(), mUserBank.get(i).getBankName()));
            }
        }
        searchableDialog = new SearchableDialog(this, searchListItems, "Bank List");

        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int position, @NotNull SearchListItem searchItem) {
                textInputEditTexts.get(0).setText(((BankDetails)mUserBank.get(position)).getBankName());
                textInputEditTexts.get(1).setText(((BankDetails)mUserBank.get(position)).getBranchName());
                textInputEditTexts.get(2).setText(((BankDetails)mUserBank.get(position)).getAccName());
                textInputEditTexts.get(3).setText(((BankDetails)mUserBank.get(position)).getAccNo());
                textInputEditTexts.get(4).setText(((BankDetails)mUserBank.get(position)).getIfscCode());
                // Kept for the request body; the id is turned into a string with String.valueOf.
                mBankId = String.valueOf(((BankDetails)mUserBank.get(position)).getId());
                WLID = ((BankDetails)mUserBank.get(position)).getWlId();
                searchableDialog.dismiss();
            }
        });

        searchableDialog.show();
    }

    /**
     * Opens on today's date. onDateSet adds 1 to the zero-based month and pads month and day to
     * two digits, so year Y, monthOfYear 2 and day 5 give "Y-03-05".
     */
    private void openCalender(){
        // Get Current Date
        final Calendar cldr = Calendar.getInstance();
        mYear = cldr.get(Calendar.YEAR);
        mMonth = cldr.get(Calendar.MONTH);
        mDay = cldr.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog picker = new DatePickerDialog(BalanceRequestActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String month=String.valueOf(monthOfYear+1);
                        String day=String.valueOf(dayOfMonth);
                        if (month.length()==1){
                            month="0"+month;
                        }
                        if (day.length()==1){
                            day="0"+day;
                        }
                        String date=year+"-"+month+"-"+day;
                        textInputEditTexts.get(8).setText(date);
                    }
                }, mYear, mMonth, mDay);
        picker.show();
    }

}
