/*
 * Requests a password reset for a mobile number as soon as the user has typed ten characters. A
 * text watcher stores the text in number and passes it, together with this dialog, to
 * RestServiceUrlImpl.forgotPassword. showProgress fades the spinner in or out and disables the
 * number field.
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
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

public class ForgotPassDialog extends Dialog {

    Activity activity;
    View mLoginFormView;
    @BindView(R.id.editmobile)
    EditText editmobile;
    @BindView(R.id.edipass_progress)
    ProgressBar edipass_progress;
    /**
     * Holds the text that triggered the most recent request.
     */
    public String number;

    public ForgotPassDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_dialog_layout);

        ButterKnife.bind(this);

        editmobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length is checked, but the untrimmed text is sent. Example: the
                // tenth typed digit triggers a request, and editing the text back to ten
                // characters triggers another one.
                if (s.toString().trim().length()==10) {
                    number=s.toString();
                    sendCredentails(number);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void sendCredentails(final String number){
        // A new RestServiceUrlImpl, bound to the host activity, is created for each request.
        RestServiceUrlImpl rest=new RestServiceUrlImpl(activity);
        rest.forgotPassword(number, this);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            // The field is disabled whether show is true or false.
            editmobile.setEnabled(false);

            edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            edipass_progress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {

            edipass_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            editmobile.setEnabled(false);
        }
    }
}
