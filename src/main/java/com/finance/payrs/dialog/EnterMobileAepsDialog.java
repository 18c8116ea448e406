/*
 * Asks for a mobile number and hands the raw entered text to a listener when Submit is tapped. The
 * caller registers a SetOnClickMobile through setSetOnClickMobile; if none is set, tapping Submit
 * does nothing. The dialog itself neither validates the number nor dismisses itself.
 */
package com.finance.payrs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;

public class EnterMobileAepsDialog extends Dialog {

    Activity activity;
    View mLoginFormView;
    @BindView(R.id.editmobile)
    EditText editmobile;
    @BindView(R.id.acbSubmit)
    AppCompatButton acbSubmit;
    public String number;
    SetOnClickMobile setOnClickMobile;

    public SetOnClickMobile getSetOnClickMobile() {
        return setOnClickMobile;
    }

    public void setSetOnClickMobile(SetOnClickMobile setOnClickMobile) {
        this.setOnClickMobile = setOnClickMobile;
    }

    public EnterMobileAepsDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_mobile_dialog_layout);

        ButterKnife.bind(this);

        acbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after the dialog
                // is shown.
                if (setOnClickMobile != null) {
                    setOnClickMobile.onClickAepsMobile(editmobile.getText().toString());
                }
            }
        });
    }

    /**
     * Callback that receives the untrimmed contents of editmobile.
     */
    public interface SetOnClickMobile{
        void onClickAepsMobile(String mobileNumber);
    }
}
