/*
 * Collects an amount and a remark for one target user and posts them to the add-balance API.
 * onCreate binds the views and reads the logged-in user's session details. It then wires two text
 * watchers that store the field text in amount and remark and toggle the remark field and the add
 * button. A click builds a RequestApi from the session's "userid" and "pass", the two strings, and
 * the target's user id and role id. addBalance then shows the progress bar and enqueues the call;
 * on reply it restores the button, and a status of "1" stores the closing balance and opens
 * ViewUserActivity.
 */
package com.finance.payrs.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.user.ViewUserActivity;
import com.finance.payrs.model.AddBalance;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UserDetails;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTranferDialog extends Dialog {
    @BindView(R.id.btnadd)
    Button btn;
    @BindView(R.id.textdetail)
    TextView textdetail;
    @BindView(R.id.addbalance_progress)
    ProgressBar addbalance_progress;
    @BindView(R.id.layoutfundtransfer)
    RelativeLayout layoutfundtransfer;
    /**
     * Filled in the order of the ids, so index 0 is the amount field and index 1 the remark field;
     * the watchers rely on that order.
     */
    @BindViews({R.id.editamt, R.id.editremark})
    List<EditText> editTexts;
    private APIService apiService;
    /**
     * Used as the Context for toasts, the session, navigation and the animation duration resource.
     */
    Activity activity;
    String username;
    String name;
    /**
     * The user receiving the balance; its name and mobile fill the heading, and its user id and
     * role id go into the request.
     */
    public UserDetails user;
    /**
     * Session details of the logged-in user, read once in onCreate; the click handler takes the
     * request's authentication from it.
     */
    private HashMap<String, String> hashMap;
    /**
     * Latest text of the two fields as set by the watchers; remark stays null until the remark
     * field is first edited, which the amount watcher checks before enabling the button.
     */
    private String amount, remark;
    int count;

    /**
     * Only keeps the activity and the target user; views exist only after onCreate inflates the
     * layout.
     */
    public FundTranferDialog(Activity a,
                             UserDetails user) {
        super(a);
        activity = a;
        this.user = user;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogfundtransfer);
        // Must follow setContentView, since binding looks the ids up in the dialog's content;
        // earlier, the required views would not be found.
        ButterKnife.bind(this);
        apiService = RetrofitClient.getApiService();
        // The user passed to the constructor must be non-null, since its name and mobile are read
        // as soon as the dialog is created.
        textdetail.setText(String.format("Add Balance to %s of Mobile %s", user.getName(), user.getMobile()));
        hashMap = new SessionManager(activity.getApplicationContext()).getUserDetails();
        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trim check makes a field holding only spaces count as empty, but the
                // untrimmed text is what gets stored and later sent.
                if (s.toString().trim().length() > 0) {
                    amount = s.toString();
                    // A non-empty amount reveals the remark field; for example, amount "100" with
                    // remark still null keeps the button disabled.
                    editTexts.get(1).setVisibility(View.VISIBLE);
                    btn.setEnabled(remark != null && remark.length() > 0);
                } else {
                    // Clearing the amount hides the remark field and disables the button, but the
                    // stored remark is kept.
                    amount = "";
                    editTexts.get(1).setVisibility(View.GONE);
                    btn.setEnabled(false);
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
                // Any non-blank remark enables the button; the remark field is visible only once
                // the amount field holds text.
                if (s.toString().trim().length() > 0) {
                    remark = s.toString();

                    btn.setEnabled(true);
                } else {
                    remark = "";
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount and remark are read at click time, while the credentials come from the
                // session map loaded in onCreate; the role id is turned into a string.
                RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new AddBalance(amount, remark, user.getUserId(), String.valueOf(user.getRoleId()))));
                addBalance(requestApi);
            }
        });
    }

    /**
     * Shows the progress UI and hides the add button.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {

        // The fade lasts the platform's short animation time.
        int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set both before the fade and in the end listener, so each view finishes in
        // the requested state.
        btn.setVisibility(show ? View.GONE : View.VISIBLE);
        btn.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                btn.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // The progress bar mirrors the button: visible at alpha 1 while a request runs, and gone
        // at alpha 0 otherwise.
        addbalance_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        addbalance_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addbalance_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Hiding the button first also blocks a second click while the call is in flight.
     */
    public void addBalance(RequestApi requestApi) {
        showProgress(true);
        // On Android, enqueue runs the request off the main thread and delivers the callbacks on
        // it, so the UI updates inside them are allowed.
        apiService.addUserBalance(LoginActivity.contentype, requestApi).enqueue(new Callback<AddBalance>() {
            @Override
            public void onResponse(Call<AddBalance> call, Response<AddBalance> response) {
                // Progress is hidden before any branch, so the button comes back whatever the
                // outcome.
                showProgress(false);
                // Only an HTTP 200 reads the body; any other code, including other 2xx codes, goes
                // to the error alert.
                if (response.code() == 200) {
                    String status = response.body().getStatus();
                    String message=response.body().getMessage();
                    // The server's message is shown for every status, followed by a second toast
                    // for the outcome.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    // "1" is the only success value; the returned closing balance replaces the
                    // balance kept in the session before the user list opens.
                    if (status.equals("1")) {
                        new SessionManager(activity.getApplicationContext()).updateBalance(response.body().getClosingBalance());
                        Toast.makeText(activity, "Balance has been Send Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity, ViewUserActivity.class);
                        // "0" is the roleid the user filter sheet sends for its ALL entry.
                        intent.putExtra("roleid", "0");
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "Balance not sent", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error text built from the response is shown through LoginActivity's
                    // alert helper, using this dialog's inflater.
                    String error = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(error, activity.getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<AddBalance> call, Throwable t) {
                // A transport failure restores the button and tells the user the outcome is unknown.
                showProgress(false);
                Toast.makeText(activity, "Network error. Please check the balance before trying again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
