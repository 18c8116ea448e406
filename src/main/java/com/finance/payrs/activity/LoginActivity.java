package com.finance.payrs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.dialog.ForgotPassDialog;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.CustomAlert;
import com.finance.payrs.utils.SessionManager;

/**
 * Launcher. A saved session goes straight to MainActivity; otherwise the user id and password are
 * sent to userLogin, and RestServiceUrlImpl saves the session and opens MainActivity on success.
 */
public class LoginActivity extends AppCompatActivity {

    /** Content-Type header value of every main API call. */
    public static String contentype = "application/json";

    EditText edituserid, editpassword;
    Button btnlogin;
    TextView textforgot;
    ProgressBar login_progress;
    View login_form;

    public static void showCustomAlert(String msg, Context context, LayoutInflater inflater) {
        CustomAlert.showCustomAlert(msg, context, inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new SessionManager(this).isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        edituserid = findViewById(R.id.edituserid);
        editpassword = findViewById(R.id.editpassword);
        btnlogin = findViewById(R.id.btnlogin);
        textforgot = findViewById(R.id.textforgot);
        login_progress = findViewById(R.id.login_progress);
        login_form = findViewById(R.id.login_form);

        btnlogin.setOnClickListener(v -> attemptLogin());
        textforgot.setOnClickListener(v -> new ForgotPassDialog(LoginActivity.this).show());
    }

    private void attemptLogin() {
        edituserid.setError(null);
        editpassword.setError(null);
        String userId = edituserid.getText().toString().trim();
        String password = editpassword.getText().toString();
        if (userId.isEmpty()) {
            edituserid.setError(getString(R.string.error_field_required));
            edituserid.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            editpassword.setError(getString(R.string.error_field_required));
            editpassword.requestFocus();
            return;
        }
        new RestServiceUrlImpl(login_progress, this, login_form).attemptLogin(userId, password);
    }
}
