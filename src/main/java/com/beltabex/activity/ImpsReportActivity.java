/*
 * Builds the IMPS report screen in a single pass of onCreate. It sets up a back toolbar, settles
 * the date range, and copies that range into the two date fields. It then wires the duration sheet
 * to those same fields and sends the report request with the logged-in user's id and password from
 * ImpsSession. DMROperations is given the progress bar, the list and the report layout along with
 * the range and credentials, so the activity keeps no state of its own once onCreate returns.
 */
package com.beltabex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * IMPS transfers of a date range. Extra "flag": "2" takes the range from "startdate" and "enddate"
 * (yyyy-MM-dd, set by the date sheet), any other value shows the last 30 days. "Select Duration"
 * opens the date sheet, whose end-date pick reopens this screen with the new range.
 */
public class ImpsReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_report);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getString(R.string.imps_report));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final EditText startEdit = findViewById(R.id.startdate);
        final EditText endEdit = findViewById(R.id.enddate);
        String fromdate, todate;
        // The constant comes first, so a missing extra (null) falls into the default branch
        // instead of throwing.
        if ("2".equals(getIntent().getStringExtra("flag"))) {
            // These values are used as given: the date sheet writes them in yyyy-MM-dd, the same
            // pattern the default branch produces.
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            todate = df.format(cal.getTime());
            // Calendar.add rolls the month and year as needed, so fromdate is always the calendar
            // day 30 days before today.
            cal.add(Calendar.DATE, -30);
            fromdate = df.format(cal.getTime());
        }
        startEdit.setText(fromdate);
        endEdit.setText(todate);

        findViewById(R.id.textduration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet writes its picks straight into these two fields, and its flag "2" is
                // what later selects the first branch above.
                DMRBottomSheetFragment sheet = DMRBottomSheetFragment.newInstance(startEdit, endEdit, "2");
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        });

        HashMap<String, String> user = new ImpsSession(this).getUserDetails();
        // Every whitespace character is stripped from both dates, so a stray blank typed into a
        // field does not reach the request. Credentials are read under "userid" and "pass", the
        // same strings as ImpsSession's KEY_USERID and KEY_PASSWORD.
        new DMROperations(this, (ProgressBar) findViewById(R.id.report_progress),
                (RecyclerView) findViewById(R.id.transactlist), (RelativeLayout) findViewById(R.id.layoutreport))
                .getDmrRemport(fromdate.replaceAll("\\s", ""), todate.replaceAll("\\s", ""), user.get("userid"), user.get("pass"));
    }
}
