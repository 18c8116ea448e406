/*
 * Shows one user's details, passed in the intent under "parceluser", and opens a fund transfer
 * dialog for that user. onCreate binds the views, titles the toolbar, reads the parcel and fills
 * the bound TextViews by index. The index order is the id order in @BindViews. onDestroy clears
 * drawable callbacks through the view tree, as the list screen does.
 */
package com.finance.payrs.activity.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.dialog.FundTranferDialog;
import com.finance.payrs.model.UserDetails;

import java.util.List;
import java.util.Objects;

public class ViewUserDetailActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.imageadd)
    ImageView imageadd;

    /**
     * Indexes follow this id order: 0 name, 1 user id, 2 email, 3 mobile, 4 firm name, 5 address,
     * 6 lock amount, 7 balance. Reordering the ids changes which text lands where in onCreate.
     */
    @BindViews({R.id.textname,R.id.textuserid,R.id.textemail,R.id.textmobile,
            R.id.textfirmname,R.id.textaddress,R.id.textlockamt,
            R.id.textbalance})
    List<TextView> textViews;

    /**
     * Read once in onCreate and handed unchanged to FundTranferDialog on each click.
     */
    private UserDetails parceluser;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The root view "viewuserdetails" is walked only after super.onDestroy, as in
        // ViewUserActivity.
        View view         = findViewById(R.id.viewuserdetails);
        unbindDrawables(view);
        System.gc();
    }

    /**
     * Same recursion as in ViewUserActivity: each background callback is cleared and children are
     * processed before removal, while AdapterView subclasses are not descended into.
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
        setContentView(R.layout.activity_view_user_detail);
        ButterKnife.bind(this);
        setupToolbar("User Details");

        // Precondition: the intent must carry "parceluser". If it is absent this returns null and
        // the next line throws NullPointerException.
        parceluser       = getIntent().getParcelableExtra("parceluser");

        textViews.get(0).setText(parceluser.getName());
        textViews.get(1).setText(parceluser.getUserId());
        textViews.get(2).setText(parceluser.getEmail());
        textViews.get(3).setText(parceluser.getMobile());
        // Label and value are joined by one space, for example the firm-name label followed by the
        // firm's name.
        textViews.get(4).setText(String.format("%s %s", getString(R.string.firmname), parceluser.getFirmName()));
        // Address and city are joined as "address, city".
        textViews.get(5).setText(String.format("%s, %s", parceluser.getAddress(), parceluser.getCity()));
        textViews.get(7).setText(String.format("%s %s", getString(R.string.acc_balance), parceluser.getBalance()));



        imageadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog gets the same UserDetails object shown on this screen.
                FundTranferDialog mDialog = new FundTranferDialog(ViewUserDetailActivity.this, parceluser);
                mDialog.show();
                Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            }
        });
    }


    /**
     * Unlike ViewUserActivity, the toolbar is not installed as the action bar here; it only gets a
     * title and a back arrow that finishes the activity.
     */
    protected void setupToolbar(String toolbartitle) {
        toolbar.setTitle(toolbartitle);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
