/*
 * Shows a payment confirmation for one beneficiary and collects an 8-character pin before
 * confirming. The constructor stores the amount, remark, response and BeneficiaryDetail. onCreate
 * inflates the layout, lets ButterKnife fill the annotated views, loads user details from
 * ImpsSession and copies the beneficiary's fields. It then writes a summary into the message view
 * and calls submitPayment to attach the confirm handler. That handler checks the pin length and,
 * when the pin is long enough, shows the loading indicator and reads the pin.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.BeneficiaryDetail;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.retrofit.APIService;
import com.beltabex.retrofit.RetrofitClient;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;

public class PaymentDialog extends Dialog {

    Activity activity;
    /**
     * ButterKnife assigns this field directly from PaymentDialog_ViewBinding, so it must not be
     * made private.
     */
    @BindView(R.id.ipinedit)
    EditText pineditext;
    /**
     * List indices follow the id order here: 0 is the message, 1 resend, 2 the error view and 3
     * the confirm button. Reordering these ids changes what every textViews.get(i) call refers to.
     */
    @BindViews({R.id.ld_message,R.id.resendIPIN,R.id.ld_error_message,R.id.btn_confirm})
    List<TextView> textViews;
    @BindView(R.id.material_design_linear_spin_fade_loader2)
    AVLoadingIndicatorView avLoadingIndicatorView;
    private ProgressDialog progressDialog2;
    private ProgressDialog progressDialog;
    private TextView resetipin;
    private StringBuilder stringBuilder;
    private String accname, ben_bank_name, ben_acc_no, ben_ifsc, ben_name, ben_mob, ben_acc_name;
    private int ben_id;
    private String con_id, mes, ipin, narration;
    private HashMap<String, String> hashMap;
    private APIService apiService;
    private ImpsSession sessionManager;
    private String remark;
    private String amount;
    private ResponceOutput responceOutput;
    BeneficiaryDetail benificiary;

    public void hideSoftKeyboard(EditText mEditTextToHide) {
        if (mEditTextToHide == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextToHide.getWindowToken(), 0);
    }


    public PaymentDialog(Activity activity, String remark, String amount,
                         ResponceOutput responceOutput, BeneficiaryDetail benificiary) {
        super(activity);

        this.activity = activity;
        this.remark = remark;
        this.amount = amount;
        this.responceOutput = responceOutput;
        this.benificiary = benificiary;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirm_page);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        apiService = RetrofitClient.getApiService();
        sessionManager = new ImpsSession(activity.getApplicationContext());
        hashMap = sessionManager.getUserDetails();

        stringBuilder = new StringBuilder();
        pineditext.requestFocus();

        // benificiary must be non-null here, since every getter below is called on it without a
        // check.
        ben_id = benificiary.getBeneficiaryID();
        ben_bank_name = benificiary.getBankName();
        ben_acc_no = benificiary.getAccountNumber();
        ben_ifsc = benificiary.getIfscCode();
        ben_name = benificiary.getBeneficiaryName();
        ben_mob = benificiary.getContactNumber();
        ben_acc_name = benificiary.getAcountName();

        // String concatenation prints a null field as "null". For example, amount "500" produces a
        // message that begins "500 Will be Payed to the Beneficiary Account ".
        textViews.get(0).setText(amount + " Will be Payed to the Beneficiary Account " + ben_acc_name + " with Account no " + ben_acc_no + " of Bank " + ben_bank_name + " with ifsc code " + ben_ifsc);

        textViews.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "clicked", Toast.LENGTH_SHORT).show();

            }
        });

        // Passes textViews index 3, the confirm button, to receive the pin check.
        submitPayment(textViews.get(3));

    }

    private void submitPayment(TextView btn_confirm) {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the character count is checked: seven characters show the error, while
                // eight or more go on to the loader.
                if (pineditext.getText().toString().length() < 8) {

                    textViews.get(2).setText("Error! Need to enter pin of 8 digits");
                } else {

                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    ipin = pineditext.getText().toString();
                    // This local shadows the sessionManager field and uses the activity itself as
                    // its context.
                    ImpsSession sessionManager = new ImpsSession(activity);
                    HashMap<String, String> usermobile = sessionManager.getUserDetails();

                }
            }
        });
    }
}
