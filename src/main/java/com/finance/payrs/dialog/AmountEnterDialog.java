/*
 * Collects a payment amount in a title-less dialog with a transparent window background, and
 * stores it in the shared static RestServiceUrlImpl.amount. A text watcher copies the text into
 * that field and shows the confirm button once the trimmed input has two or more characters. The
 * button dismisses the dialog only if the stored amount parses to at least 10; otherwise it shows
 * a toast.
 */
package com.finance.payrs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.retrofit.RestServiceUrlImpl;

public class AmountEnterDialog extends Dialog {

    Activity activity;
    View mLoginFormView;
    @BindView(R.id.editamount)
    EditText editamount;
    @BindView(R.id.btn_amount)
    Button btn_amount;

    public AmountEnterDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, so the title is removed
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.amount_entry_dialog);

        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        editamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "5" hides the button, while "50" stores "50" and shows it. The
                // stored value is the untrimmed raw text, and it is not cleared when the input
                // becomes shorter.
                if (s.toString().trim().length()>=2) {
                    RestServiceUrlImpl.amount=s.toString();
                    btn_amount.setVisibility(View.VISIBLE);

                }
                else btn_amount.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// Example: "50" parses to 50.0 and closes the dialog, while "09" parses to 9.0 and shows the
// toast.
if (Double.valueOf(RestServiceUrlImpl.amount)>=10) {
    dismiss();


}
else Toast.makeText(activity, "Enter valid amount!", Toast.LENGTH_SHORT).show();
            }
        });




    }
}
