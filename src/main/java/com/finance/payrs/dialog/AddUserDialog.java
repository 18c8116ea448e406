/*
 * Shows a result message built from a two-element string list and, on OK, opens MainActivity and
 * finishes the host activity. The constructor only stores the activity and the list. onCreate
 * inflates the layout, binds the views through ButterKnife, and then fills in the title and
 * message.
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

public class AddUserDialog extends Dialog {

    private Activity activity;
    @BindView(R.id.btn_ok)
    Button okbtn;
    @BindViews({R.id.tv_message_dialog_title,R.id.tv_message_dialog_message})
    List<TextView> textViews;


    /**
     * Must hold at least two entries when onCreate runs: index 0 becomes the title, and index 1 is
     * appended after the R.string.forr text in the message.
     */
    private ArrayList<String> stringArrayList;

    public AddUserDialog(Activity activity, ArrayList<String> stringArrayList) {
        super(activity);
        this.activity = activity;
        this.stringArrayList = stringArrayList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adduserdialogsuccess);

        ButterKnife.bind(this);

        textViews.get(0).setText(stringArrayList.get(0));
        textViews.get(1).setText(String.format("%s %s", activity.getString(R.string.forr), stringArrayList.get(1)));

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built and started from the activity before finish() closes it, and
                // the dialog is dismissed before the activity goes away.
                Intent intent =new Intent(activity,MainActivity.class);
                activity.startActivity(intent);
                dismiss();
                activity.finish();
            }
        });

    }
}
