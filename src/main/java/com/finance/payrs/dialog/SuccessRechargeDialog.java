/*
 * Shows the result of a successful recharge or payment in four text rows, built from a list of
 * strings that the caller passes in. When OK is tapped, it returns to the existing MainActivity,
 * closes itself and finishes the activity that showed it. The caller's list must hold at least
 * four entries, in order: message, mobile, amount, balance.
 */
package com.finance.payrs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SuccessRechargeDialog extends Dialog {

    @BindView(R.id.okbtn)
    Button okbtn;
    private Activity activity;
    /**
     * The ids are listed in the order message, mobile, amount, balance, and onCreate reaches them
     * by index 0 to 3 in that same order.
     */
    @BindViews({R.id.message, R.id.mobile, R.id.amount,R.id.textbal})
    List<TextView> textViews;
    /**
     * The entries must follow the same index order as textViews. A list with fewer than four
     * entries makes onCreate throw IndexOutOfBoundsException.
     */
    private ArrayList<String> stringArrayList;
    public SuccessRechargeDialog(Activity activity,ArrayList<String> stringArrayList) {
        super(activity);
        this.activity = activity;
        this.stringArrayList = stringArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rechargesuccess_dialog);
        ButterKnife.bind(this);
        // The message is shown as is. The other three rows get a localized label in front, for
        // example "<forr> 9876543210".
        textViews.get(0).setText(stringArrayList.get(0));
        textViews.get(1).setText(String.format("%s %s", activity.getString(R.string.forr), stringArrayList.get(1)));
        textViews.get(2).setText(String.format("%s %s", activity.getString(R.string.amount), stringArrayList.get(2)));
        textViews.get(3).setText(String.format("%s %s", activity.getString(R.string.acc_balance), stringArrayList.get(3)));
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and removes
                // the activities stacked above it. finish() then closes the calling activity in
                // case it is not removed that way.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                dismiss();
                activity.finish();
            }
        });

    }
}
