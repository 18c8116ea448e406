/*
 * Lets the signed-in user change their password and sends the change to the server. onCreate reads
 * the stored user id and password from SessionManager, and three text watchers then reveal the
 * fields step by step. The new-password field appears once the old-password entry equals the
 * stored password, the confirm field once the new password has two or more characters, and the
 * save button once both new entries match. Saving builds a RequestApi from stored credentials and
 * a ChangePassword payload, and changePassword posts it. On success the new password is saved
 * locally and the dialog closes.
 */
package com.finance.payrs.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.ChangePassword;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.ResponceChangePassword;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialog extends Dialog {
    Activity activity;
    /**
     * Index 0 is the old password, 1 the new password and 2 the confirmation; the watchers and the
     * click handler rely on this order.
     */
    @BindViews({R.id.editoldpass, R.id.editnewpass1, R.id.editnewpass2})
    List<TextInputEditText> textInputEditTexts;
    /**
     * The layouts use the same order; layouts 1 and 2 are shown or hidden to reveal the next step.
     */
    @BindViews({R.id.textinputoldpass, R.id.textinputnewpass1, R.id.textinputnewpass2})
    List<TextInputLayout> textInputLayouts;

    @BindView(R.id.btnsavepass)
    Button btnsavepass;
    @BindView(R.id.edipass_progress)
    ProgressBar edipass_progress;

    private APIService apiService;
    /**
     * oldpass holds the stored session password, not what the user typed. newpass and newpass2
     * keep the last values that passed the watchers' checks.
     */
    private String oldpass, newpass, newpass2;

    public ChangePasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password_dialog);
        ButterKnife.bind(this);

        apiService = RetrofitClient.getApiService();

        SessionManager session = new SessionManager(activity.getApplicationContext());
        final HashMap<String, String> hashMap = session.getUserDetails();
        // The map's "pass" key supplies the current password; "userid" is read later, when the
        // request is built.
        oldpass = hashMap.get("pass");

        textInputEditTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: if the stored password is "abc1", the new-password layout shows only
                // when the field reads exactly "abc1". Any other text, including "abc", hides it
                // again.
                if (s.toString().equals(oldpass)) {
                    textInputLayouts.get(1).setVisibility(View.VISIBLE);
                } else textInputLayouts.get(1).setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        textInputEditTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new password must be longer than one character. newpass keeps the latest such
                // value, so cutting the text back to one character hides the confirm field but
                // leaves newpass unchanged.
                if (s.toString().length() > 1) {
                    newpass = s.toString();
                    textInputLayouts.get(2).setVisibility(View.VISIBLE);
                } else textInputLayouts.get(2).setVisibility(View.GONE);
                // Also compares against the confirm field, so editing the new password after the
                // confirmation was typed still shows or hides the save button correctly.
                String confirm = textInputEditTexts.get(2).getText().toString();
                if (s.toString().length() > 1 && s.toString().equals(confirm)) {
                    newpass2 = confirm;
                    btnsavepass.setVisibility(View.VISIBLE);
                } else btnsavepass.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        textInputEditTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with newpass "xy12", typing "xy12" in the confirm field shows the save
                // button, while "xy1" hides it.
                if (s.toString().length() > 1 && s.toString().equals(newpass)) {
                    newpass2 = s.toString();
                    btnsavepass.setVisibility(View.VISIBLE);
                } else btnsavepass.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnsavepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation has two stages: oldpass must equal the stored "pass" value, and then
                // both newpass and oldpass must be non-empty before a request is built.
                if (oldpass.equals(hashMap.get("pass"))) {
                    if (!newpass.isEmpty() && !oldpass.isEmpty()) {
                        // Authentication carries the stored user id and password. ChangePassword
                        // carries the user id, the current password and both new entries. Both are
                        // wrapped in RequestInput to form the API body.
                        Authentication authentication = new Authentication(hashMap.get("userid"), hashMap.get("pass"));
                        ChangePassword changePassword = new ChangePassword(hashMap.get("userid"), oldpass, newpass, newpass2);
                        RequestApi api = new RequestApi(new RequestInput(authentication, changePassword));
                       changePassword(api);
                    }
                } else {
                    textInputEditTexts.get(0).setError("Please enter your old password");
                    textInputEditTexts.get(1).setError("Please enter a valid new password");
                    Toast.makeText(activity, "New/Old Password empty", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows the spinner, then posts the request asynchronously with LoginActivity.contentype as
     * the content type. Retrofit calls one of the callbacks later, and each callback hides the
     * spinner first.
     */
    private void changePassword(RequestApi requestApi){
        showProgress(true);
        apiService.changePassword(LoginActivity.contentype, requestApi).enqueue(new Callback<ResponceChangePassword>() {
            @Override
            public void onResponse(Call<ResponceChangePassword> call, Response<ResponceChangePassword> response) {
                showProgress(false);
                // Only HTTP 200 is read as a parsed body. Its message is always shown, but the new
                // password is stored and the dialog closed only when the status equals "1",
                // ignoring case. Other codes show the text from RetrofitClient.errorText.
                if (response.code() == 200) {
                    ResponceChangePassword responceChangePassword = response.body();
                    LoginActivity.showCustomAlert(responceChangePassword.getMessage(), activity.getApplicationContext(), getLayoutInflater());
                    if (responceChangePassword.getStatus().equalsIgnoreCase("1")) {
                        SessionManager session = new SessionManager(activity.getApplicationContext());
                        // Stores newpass so that the session password matches the server after a
                        // successful change.
                        session.savePassword(newpass);
                        dismiss();
                    }
                } else {
                    LoginActivity.showCustomAlert(RetrofitClient.errorText(response), activity.getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ResponceChangePassword> call, Throwable t) {
                showProgress(false);
                // Called on network errors or when the call cannot be completed. The dialog stays
                // open so the user can try again.
                Toast.makeText(activity, "Unable to change password, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the progress UI and hides the save button.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Fades the button and the spinner over the platform's short animation duration. The
            // visibility set before each fade is set again when the fade ends.
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            btnsavepass.setVisibility(show ? View.GONE : View.VISIBLE);
            btnsavepass.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    btnsavepass.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            edipass_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            btnsavepass.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

}
