/*
 * Lets a logged-in user add balance to a retailer or distributor below them, revealing each input
 * only after the previous one is filled. Choosing a role in the first spinner sets roleid and
 * calls fetchUser, whose response fills the user spinner. Picking a user enables the amount field,
 * a non-blank amount shows the remark field, and a non-blank remark shows the add button. The
 * click builds a RequestApi from the session's userid and pass plus the chosen user and sends it
 * through addBalance or addUtilityBalance. Every request shares the one dialog from showProgress
 * and reports its result in a dialog, toast or alert.
 */
package com.finance.payrs.activity.user;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.dialog.AddUserDialog;
import com.finance.payrs.model.AddBalance;
import com.finance.payrs.model.AddUtilityBalance;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UserDetails;
import com.finance.payrs.model.ViewUser;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBalanceActivity extends AppCompatActivity {


    @BindView(R.id.layoutfundtransfer)
    LinearLayout layoutfundtransfer;
    @BindView(R.id.addbalance_progress)
    ProgressBar addbalance_progress;

    @BindView(R.id.btnadd)
    Button btn;

    /**
     * Index order follows the id list: 0 is the role spinner, 1 the user spinner and 2 the
     * balance-type spinner, and the code below addresses them by these indices.
     */
    @BindViews({R.id.spinnertypeuser, R.id.spinnerusers, R.id.spinneraddbaltype})
    List<MaterialSpinner> materialSpinners;

    /**
     * Index 0 is the amount field and index 1 the remark field.
     */
    @BindViews({R.id.editamt, R.id.editremark})
    List<EditText> editTexts;

    private ProgressDialog progressDialog;

    private APIService apiService;
    private String roleid;
    /**
     * Session values read once in onCreate; the keys userid, pass and urole supply authentication
     * and the role check.
     */
    private HashMap<String, String> hashMap;
    /**
     * Set only when a non-placeholder entry is picked in the user spinner; the add button reads
     * the target user id from it.
     */
    private UserDetails userDetails;
    /**
     * amount and remark mirror the text fields through their watchers, and become empty strings
     * when a field holds only whitespace.
     */
    private String amount;
    private String remark;

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * Starts at -1, meaning no type chosen; the click handler overwrites it with the spinner's
     * selected index before using it.
     */
    private int positionOfSelectedType = -1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears drawable callbacks and detaches the child views of the root layout as the
        // activity is torn down.
        unbindDrawables(findViewById(R.id.addbalance));
        System.gc();
    }

    /**
     * Works depth first, clearing each background's callback and then removing the children of
     * every ViewGroup. AdapterView subtrees are not entered, because AdapterView.removeAllViews
     * throws UnsupportedOperationException.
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
        setContentView(R.layout.activity_add_balance);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.add_balance));
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // Must run before the spinner setup below, which reads urole and the credentials from this
        // map.
        hashMap = sessionManager.getUserDetails();

        final List<String> selectAddBalanceType = new ArrayList<>();
        // The balance-type spinner offers this single entry; the click handler matches selections
        // against these same strings.
        selectAddBalanceType.add("Wallet Balance");

        List<String> roleTypes = new ArrayList<>();
        // Index 0 is a placeholder, so positions 1 and 2 map to the real roles in the listener
        // below.
        roleTypes.add(getString(R.string.select_type));
        roleTypes.add("RETAILER");
        // DISTRIBUTOR is offered only when the stored role is "4"; otherwise the list has two
        // entries and position 2 cannot be chosen. If urole is absent, get returns null and equals
        // throws.
        if (hashMap.get("urole").equals("4")) {
            roleTypes.add("DISTRIBUTOR");
        }
        materialSpinners.get(0).setItems(roleTypes);
        materialSpinners.get(0).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_SHORT).show();
                // Example: choosing RETAILER (position 1) sets roleid to "6", and choosing
                // DISTRIBUTOR (position 2) sets "5". The placeholder hides the user spinner and
                // leaves roleid as it was.
                if (position == 1) {
                    roleid = "6";
                    materialSpinners.get(1).setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    roleid = "5";
                    materialSpinners.get(1).setVisibility(View.VISIBLE);
                } else {
                    materialSpinners.get(1).setVisibility(View.GONE);
                }

                // The type spinner's items and listener are set again on every role change, so its
                // selection starts over each time.
                materialSpinners.get(2).setItems(selectAddBalanceType);
                materialSpinners.get(2).setVisibility(View.VISIBLE);
                materialSpinners.get(2).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                        positionOfSelectedType = position;
                    }
                });

                // The user-list request goes out on every selection, placeholder included, and
                // carries the current roleid.
                RequestApi requestApi = new RequestApi(new RequestInput(
                        new Authentication(hashMap.get("userid"), hashMap.get("pass")), new ViewUser(hashMap.get("userid"), roleid)));
                fetchUser(requestApi);
            }
        });

        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Non-blank input stores the untrimmed text in amount and shows the remark field;
                // blank or whitespace-only input clears amount and hides that field.
                if (charSequence.toString().trim().length() > 0) {
                    amount = charSequence.toString();
                    editTexts.get(1).setVisibility(View.VISIBLE);
                } else {
                    amount = "";
                    editTexts.get(1).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same rule for the remark: non-blank text stores it and shows the add button, and
                // blank text clears remark and hides the button.
                if (charSequence.toString().trim().length() > 0) {
                    remark = charSequence.toString();
                    btn.setVisibility(View.VISIBLE);
                } else {
                    remark = "";
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //add balance
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read from the spinner at click time; -1 means nothing is selected,
                // and then neither request is sent.
                positionOfSelectedType = materialSpinners.get(2).getSelectedIndex();
                // Example: with "Wallet Balance" at index 0 selected, the request carries amount,
                // remark, the chosen user's id and the literal "Wallet", and goes to addBalance.
                if (positionOfSelectedType != -1 && selectAddBalanceType.get(positionOfSelectedType).equalsIgnoreCase("Wallet Balance")) {
                    RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                            new AddBalance(amount, remark, userDetails.getUserId(), "Wallet")));
                    addBalance(requestApi);
                } else if (positionOfSelectedType != -1 && selectAddBalanceType.get(positionOfSelectedType).equalsIgnoreCase("DMR Balance")) {
                    RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                            new AddUtilityBalance(userDetails.getUserId(), amount, remark)));
                    addUtilityBalance(requestApi);
                }
            }
        });
    }

    /**
     * Sets the toolbar title and makes its back arrow close the activity.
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
     * Sends the request asynchronously; Retrofit on Android runs the callback on the main thread,
     * so it can update views directly. Status "1" shows an AddUserDialog with "Done" and the
     * server message, and the message is toasted whatever the status. A non-200 code shows
     * RetrofitClient's error text in a custom alert.
     */
    public void addUtilityBalance(RequestApi requestApi) {
        showProgress(true);
        apiService.addUtilityBalance(LoginActivity.contentype, requestApi).enqueue(new Callback<AddBalance>() {
            @Override
            public void onResponse(Call<AddBalance> call, Response<AddBalance> response) {
                showProgress(false);
                if (response.code() == 200) {
                    String status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status.equalsIgnoreCase("1")) {
                        ArrayList<String> message = new ArrayList<>();
                        message.add("Done");
                        message.add(response.body().getMessage());
                        AddUserDialog cdd = new AddUserDialog(AddBalanceActivity.this, message);
                        cdd.show();
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so the back key and taps outside do not dismiss the
                        // dialog.
                        cdd.setCancelable(false);
                    }
                    Toast.makeText(AddBalanceActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    String errorText = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(errorText, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<AddBalance> call, Throwable t) {
                showProgress(false);
                Toast.makeText(AddBalanceActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as addUtilityBalance, but it calls addUserBalance and, on status "1", also stores
     * the returned closing balance in the session before the dialog appears.
     */
    public void addBalance(RequestApi requestApi) {
        showProgress(true);
        apiService.addUserBalance(LoginActivity.contentype, requestApi).enqueue(new Callback<AddBalance>() {
            @Override
            public void onResponse(Call<AddBalance> call, Response<AddBalance> response) {
                showProgress(false);
                if (response.code() == 200) {
                    String status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    if (status.equalsIgnoreCase("1")) {
                        // The cached balance changes only on status "1" and is written before the
                        // success dialog opens.
                        new SessionManager(getApplicationContext()).updateBalance(response.body().getClosingBalance());
                        ArrayList<String> message = new ArrayList<>();
                        message.add("Done");
                        message.add(response.body().getMessage());
                        AddUserDialog cdd = new AddUserDialog(AddBalanceActivity.this, message);
                        cdd.show();
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdd.setCancelable(false);
                    }
                    Toast.makeText(AddBalanceActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    String errorText = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(errorText, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<AddBalance> call, Throwable t) {
                showProgress(false);
                Toast.makeText(AddBalanceActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //fetch user hierarchy for retailer  and distributor
    private void fetchUser(RequestApi requestApi) {
        // Loads the users for the selected role and rebuilds the user spinner from the response.
        showProgress(true);
        apiService.viewUser(LoginActivity.contentype, requestApi).enqueue(new Callback<ViewUser>() {
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                showProgress(false);
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Toast.makeText(AddBalanceActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                        } else {
                            // Entry 0 is the select-user placeholder and each user becomes
                            // "name(mobile)", so spinner position p maps to users.get(p - 1).
                            // Example: position 3 selects users.get(2).
                            final ArrayList<UserDetails> users = response.body().getUsers();
                            List<String> userdetails = new ArrayList();
                            userdetails.add(getString(R.string.select_user));
                            for (UserDetails temp : users) {
                                userdetails.add(temp.getName() + "(" + temp.getMobile() + ")");
                            }
                            materialSpinners.get(1).setItems(userdetails);
                            materialSpinners.get(1).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                                    Snackbar.make(view, item, Snackbar.LENGTH_SHORT).show();
                                    // Picking the placeholder disables the amount field but keeps
                                    // any userDetails chosen earlier.
                                    if (position != 0) {
                                        userDetails = users.get(position - 1);
                                        editTexts.get(0).setEnabled(true);
                                    } else {
                                        editTexts.get(0).setEnabled(false);
                                    }
                                }
                            });
                        }
                    } else {
                        // Any status other than "1" is reported as a missing user.
                        Toast.makeText(AddBalanceActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unlike the balance calls, HTTP errors here go to a toast rather than the
                    // custom alert.
                    String msg = RetrofitClient.errorText(response);
                    Toast.makeText(AddBalanceActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            // Network or conversion failures hide the dialog and toast the throwable's message;
            // String.valueOf prints "null" when there is no message.
            public void onFailure(Call<ViewUser> call, Throwable th) {
                showProgress(false);
                Toast.makeText(AddBalanceActivity.this, String.valueOf(th.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates one non-cancelable spinner dialog on first use and reuses it for every request: true
     * shows it and false cancels it. Overlapping requests share it, so the first response to
     * arrive hides it.
     */
    private ProgressDialog showProgress(boolean show) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if (show)
            progressDialog.show();
        else
            progressDialog.cancel();
        return progressDialog;
    }
}
