/*
 * Runs a screen where a logged-in user fills in ten text fields in a fixed order and submits them
 * as a new user account to the remote API. onCreate reads the session (role, user id, password),
 * derives the new account's role and upline, and wires one TextWatcher per field so each non-empty
 * field unlocks the next and the last one unlocks the submit button. The watchers copy text into
 * the String fields, which the submit click packs with the session credentials into a RequestApi
 * for addUser. A type spinner can instead start fetchUser, whose results fill a second spinner
 * that picks the upline. showProgress hides the form while a request is pending, and both network
 * callbacks restore it.
 */
package com.finance.payrs.activity.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.dialog.AddUserDialog;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UserDetails;
import com.finance.payrs.model.ViewUser;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose views are injected by ButterKnife.bind in onCreate; every listener below reads
 * the injected lists, so bind must run before them.
 */
public class AddUserActivity extends AppCompatActivity {

    @BindView(R.id.btnadduser)
    Button btnadduser;
    /**
     * Ordered as name, firm name, mobile, address, city, state, pincode, PAN, Aadhaar, email;
     * every index used below (0 to 9) depends on this order.
     */
    @BindViews({R.id.editname, R.id.editfirmname, R.id.editmobile, R.id.editaddress, R.id.editcity, R.id.editstate, R.id.editpincode, R.id.editpan, R.id.editaadhar, R.id.editemail})
    List<EditText> editTexts;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.layoutadd)
    RelativeLayout layoutadd;
    @BindView(R.id.adduser_progress)
    ProgressBar adduser_progress;
    /**
     * Index 0 is the user-type spinner and index 1 is the upline-user spinner.
     */
    @BindViews({R.id.spinnertypeuser, R.id.spinnerusers})
    List<MaterialSpinner> materialSpinners;

    /**
     * Values collected from the watchers and sent on submit; the four address-related fields start
     * with a placeholder text that is sent if the matching watcher never stores a value.
     */
    private String name, firmname, address = "Contact Admin to Edit", state = "Contact Admin to Edit",
            city = "Contact Admin to Edit", pincode = "Contact Admin to Edit", mobile, roleid, uplineid,
            email, pan, aadhar;
    /**
     * Session values from SessionManager; the keys read here are "urole", "userid" and "pass".
     */
    private HashMap<String, String> hashMap;
    /**
     * Upline user picked in the second spinner, taken from the list returned by fetchUser.
     */
    private UserDetails userDetails;
    private APIService apiService;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Walks the root layout to detach drawable callbacks and remove child views when the
        // screen is destroyed.
        unbindDrawables(findViewById(R.id.aduser));
        // Only a request to the runtime; the JVM may ignore it.
        System.gc();
    }

    /**
     * Recursively clears each background drawable's callback and empties every ViewGroup after its
     * children are processed. AdapterView is skipped because it throws
     * UnsupportedOperationException on removeAllViews.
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
        setContentView(R.layout.activity_add_user);

        // Created before any listener can fire, since addUser and fetchUser both use it.
        apiService = RetrofitClient.getApiService();

        ButterKnife.bind(this);


        setupToolbar("Add User");
        // The code assumes "urole" is present and numeric and "userid" and "pass" exist; a missing
        // "urole" throws a NullPointerException at the equals call below.
        hashMap = new SessionManager(getApplicationContext()).getUserDetails();

        List<String> users = new ArrayList<>();
        // Prompt entry at position 0 of the type spinner; selection handling treats position 0 as
        // "nothing chosen".
        users.add(getString(R.string.select_type));


        // Role "6" may not add users: the screen shows a toast and finishes. finish() does not
        // return, so the rest of onCreate still runs and wires the listeners.
        if (hashMap.get("urole").equals("6")) {
            materialSpinners.get(0).setVisibility(View.GONE);

            materialSpinners.get(1).setVisibility(View.GONE);
            Toast.makeText(AddUserActivity.this, "You are not allowed to add new user!", Toast.LENGTH_SHORT).show();
            finish();

        } else {

            // Both spinners are hidden in this branch too, so by default the new user gets the
            // next role number under the current user as upline.
            materialSpinners.get(0).setVisibility(View.GONE);

            materialSpinners.get(1).setVisibility(View.GONE);
            // The new role is the caller's role plus one, kept as a string; for example, "urole"
            // "3" gives roleid "4".
            roleid = String.valueOf(Integer.valueOf(hashMap.get("urole")) + 1);
            uplineid = hashMap.get("userid");

        }
        materialSpinners.get(0).setItems(users);
        materialSpinners.get(0).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();

                // Position 1 sets role "5" and shows the upline spinner, then asks the server for
                // the users of role "4" under the current user. The chosen entry replaces uplineid
                // later in fetchUser's listener.
                if (position == 1) {
                    materialSpinners.get(1).setVisibility(View.VISIBLE);
                    roleid = "5";


                    RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new ViewUser(hashMap.get("userid"), "4")));
                    fetchUser(requestApi);


                }

                // Position 2 sets role "4" with the current user as upline and hides the upline
                // spinner, so no fetch is needed.
                if (position == 2) {
                    roleid = "4";
                    uplineid = hashMap.get("userid");

                    materialSpinners.get(1).setVisibility(View.GONE);
                }

            }
        });

        // Start of a cascade: each watcher stores its field's text and enables the next field when
        // the text is non-empty. When a field is emptied, every later field is disabled, but their
        // text and stored values are kept.
        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name field is the only one that also resets its stored value to null and
                // disables the submit button when cleared.
                if (s.toString().length() > 0) {
                    name = s.toString();
                    editTexts.get(1).setEnabled(true);
                } else {
                    name = null;
                    btnadduser.setEnabled(false);
                    editTexts.get(1).setEnabled(false);
                    editTexts.get(2).setEnabled(false);
                    editTexts.get(3).setEnabled(false);
                    editTexts.get(4).setEnabled(false);
                    editTexts.get(5).setEnabled(false);
                    editTexts.get(6).setEnabled(false);
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().length() > 0) {
                    firmname = s.toString();
                    editTexts.get(2).setEnabled(true);
                } else {
                    editTexts.get(2).setEnabled(false);
                    editTexts.get(3).setEnabled(false);
                    editTexts.get(4).setEnabled(false);
                    editTexts.get(5).setEnabled(false);
                    editTexts.get(6).setEnabled(false);
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    mobile = s.toString();
                    editTexts.get(3).setEnabled(true);
                } else {
                    editTexts.get(3).setEnabled(false);
                    editTexts.get(4).setEnabled(false);
                    editTexts.get(5).setEnabled(false);
                    editTexts.get(6).setEnabled(false);
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTexts.get(3).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    address = s.toString();
                    editTexts.get(4).setEnabled(true);
                } else {
                    editTexts.get(4).setEnabled(false);
                    editTexts.get(5).setEnabled(false);
                    editTexts.get(6).setEnabled(false);
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        editTexts.get(4).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    city = s.toString();
                    editTexts.get(5).setEnabled(true);
                } else {
                    editTexts.get(5).setEnabled(false);
                    editTexts.get(6).setEnabled(false);
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTexts.get(5).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    state = s.toString();
                    editTexts.get(6).setEnabled(true);
                } else {
                    editTexts.get(6).setEnabled(false);
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTexts.get(6).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    pincode = s.toString();
                    editTexts.get(7).setEnabled(true);
                } else {
                    editTexts.get(7).setEnabled(false);
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTexts.get(7).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    pan = s.toString();
                    editTexts.get(8).setEnabled(true);
                } else {
                    editTexts.get(8).setEnabled(false);
                    editTexts.get(9).setEnabled(false);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTexts.get(8).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    aadhar = s.toString();
                    editTexts.get(9).setEnabled(true);
                } else {
                    editTexts.get(9).setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTexts.get(9).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last field in the chain is the only one that enables submit. Emptying a
                // middle field disables the fields after it but leaves the button as it was.
                if (s.toString().length() > 0) {
                    email = s.toString();
                    btnadduser.setEnabled(true);
                } else {
                    btnadduser.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Builds the request from the stored values at click time, in the constructor order name,
        // firm, address, city, pincode, state, mobile, upline, email, role, PAN, Aadhaar.
        btnadduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                        new UserDetails(name, firmname, address, city, pincode, state, mobile, uplineid, email, roleid, pan,
                                aadhar)));
                addUser(requestApi);

            }
        });
    }

    /**
     * Loads candidate upline users and fills the second spinner with them. On HTTP 200 with status
     * "1", the list gets a prompt item followed by one "name(mobile)" entry per user. Any other
     * status shows an alert, and a non-200 code shows the error text from
     * RetrofitClient.errorText.
     */
    private void fetchUser(RequestApi requestApi) {

        apiService.viewUser(LoginActivity.contentype, requestApi).enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                // Restores the form regardless of outcome; this method does not itself hide it.
                showProgress(false);
                SweetAlertDialog pDialog = null;
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                if (response.code() == 200) {
                    String status = response.body().getStatus();

                    if (status.equalsIgnoreCase("1")) {

                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Toast.makeText(AddUserActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                        } else {
                            // Assumes getUsers() is non-null when status is "1".
                            List<UserDetails> mlist = response.body().getUsers();
                            List<String> users = new ArrayList<>();
                            // The prompt occupies position 0, shifting every user by one relative
                            // to mlist.
                            users.add(getString(R.string.select_user));
                            for (int i = 0; i < mlist.size(); i++) {
                                users.add(mlist.get(i).getName() + "" + "(" + mlist.get(i).getMobile() + ")");
                            }
                            materialSpinners.get(1).setItems(users);
                            materialSpinners.get(1).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                                    Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                                    // Maps a spinner position back to the list: position 2 selects
                                    // mlist.get(1). Choosing the prompt leaves uplineid unchanged.
                                    if (position != 0) {
                                        userDetails = mlist.get(position - 1);

                                        uplineid = userDetails.getUserId();

                                    }

                                }
                            });
                        }

                    } else {
                        LoginActivity.showCustomAlert("Operators does not exist", getApplicationContext(), getLayoutInflater());
                    }
                } else {
                    String errorBody = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(errorBody, getApplicationContext(), getLayoutInflater());

                }


            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                showProgress(false);
                Toast.makeText(AddUserActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Sets the toolbar title and a back arrow that closes the screen.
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
     * Hides the form, posts the new user and reacts to the reply. HTTP 200 always toasts the
     * server message, and status "1" also opens AddUserDialog. Any other code toasts the parsed
     * error body.
     */
    private void addUser(RequestApi requestApi) {
        SweetAlertDialog pDialog = showProgress(true);

        apiService.addUser(LoginActivity.contentype, requestApi).enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                if (pDialog != null)
                    pDialog.dismiss();
                showProgress(false);
                // Serializes the response body to JSON for the log output; on a non-200 reply the
                // body is null and is logged as "null".
                Log.e("response", new Gson().toJson(response.body()));
                if (response.code() == 200) {
                    // Assumes a non-null body on HTTP 200; getStatus() and getMessage() are
                    // dereferenced directly.
                    String status = response.body().getStatus();
                    Toast.makeText(AddUserActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (status.equalsIgnoreCase("1")) {
                        ArrayList<String> stringlist = new ArrayList<>();
                        // The dialog receives a two-item list: the fixed title "Done" followed by
                        // the server message.
                        stringlist.add("Done");
                        stringlist.add(response.body().getMessage());
                        AddUserDialog addUserDialog = new AddUserDialog(AddUserActivity.this, stringlist);
                        addUserDialog.show();
                        // Styled after show() because the window is used only after the dialog is
                        // shown. setCancelable(false) keeps back presses and outside taps from
                        // closing it.
                        addUserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        addUserDialog.setCancelable(false);
                    }
                } else {
                    String errorBody = RetrofitClient.errorText(response);
                    Toast.makeText(AddUserActivity.this, errorBody, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                showProgress(false);
                Toast.makeText(AddUserActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public SweetAlertDialog showProgress(final boolean show) {

        // Uses the platform's short animation duration for the fade.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and set again when the alpha animation ends, so the final
        // state holds even if another animation on the same view was interrupted. Passing true
        // fades the form to 0 and hides it; false shows it and fades it back to 1.
        layoutadd.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutadd.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutadd.setVisibility(show ? View.GONE : View.VISIBLE);
            }

        });
        // Returns null.
        return null;
    }
}
