/*
 * Shows the confirmation screen after a payment. onCreate reads the transaction id, amount and
 * beneficiary from the launching intent, fills the bound text views, bounces the success image and
 * routes both action layouts to onClick. onClick and the back button each open another activity
 * with CLEAR_TOP, then finish this one and play a slide transition. clikcPicture captures the
 * window through takeScreenShot and writes the result through saveBitmap, using the beneficiary
 * account and the amount held from onCreate.
 */
package com.finance.payrs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.utils.SessionManager;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.bean.BundlePayemntResponce;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImpsPaySuccessActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * amount and number are set in onCreate and reused later in the screenshot file name.
     */
    String amount, number, balance;
    @BindViews({R.id.layoutimpsreport, R.id.layoutappshome})
    List<LinearLayout> linearLayouts;
    /**
     * Holds the latest capture; takeScreenShot returns this field rather than a local value.
     */
    Bitmap screenshot;
    private String responceOutput;
    @BindViews({R.id.textamount, R.id.textadd, R.id.textNumber, R.id.textDate, R.id.textWalletBalance})
    List<TextView> textViews;
    @BindViews({R.id.textTransactionId, R.id.textTransactionId2, R.id.textTransactionId3, R.id.textTransactionId4})
    List<TextView> translist;
    View view;

    private BeneficiaryList beneficiaries = null;
    private ArrayList<BundlePayemntResponce> paymentdetails;
    @BindView(R.id.imagesuccess)
    ImageView imagesuccess;
    private ArrayList<String> list1 = new ArrayList<>();
    private ArrayList<String> bal;

    /***
     *take screenshot
     */
    private Bitmap takeScreenShot(Activity activity) {
        // Renders the decor view into its drawing cache, then cuts off the status bar using the
        // top of the visible frame. For example, a 1080x2280 display with frame.top 63 gives a
        // 1080x2217 bitmap starting at y = 63.
        try {
            View v1 = activity.getWindow().getDecorView();
            v1.setDrawingCacheEnabled(true);
            v1.buildDrawingCache();
            Bitmap bitmap = v1.getDrawingCache();
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            screenshot = Bitmap.createBitmap(bitmap, 0, statusBarHeight, activity.getWindowManager()
                    .getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() -
                    statusBarHeight);
            v1.destroyDrawingCache();
            Log.e("Screenshot", "taken successfully");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Returning from finally hands back the field in every case, so a failed capture
            // yields whatever screenshot held before, which is null on the first call.
            return screenshot;
        }
    }

    /**
     * The file goes in the app's own external files folder (the storage root can't be written
     * since Android 10), named number + amount + ".png". For example, account "12345" with amount
     * "500" gives "12345500.png".
     */
    public void saveBitmap(Bitmap bitmap, String numbers, String amount) {
        try {
            File imagePath = new File(getExternalFilesDir(null) + "/" +
                    numbers + amount + ".png");
            // try-with-resources closes the stream when the block exits, including when it exits
            // by exception.
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Toast.makeText(this, "Screenshot saved", Toast.LENGTH_SHORT).show();
                fos.flush();
                fos.close();
            }
        }
        catch (FileNotFoundException e) {
            // File errors are logged under the "GREC" tag, and the method returns without a toast.
            Log.e("GREC", e.getMessage(), e);
        }
        catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_pay_success);
        // The whole setup sits in one try block, so a missing extra stops it with an exception
        // that is caught and printed, and later views are left unset.
        try {
            ButterKnife.bind(this);
            Bundle bundle = getIntent().getExtras();
            // The "parcelcons" extra is shown as the transaction id in the first entry of
            // translist.
            responceOutput = bundle.getString("parcelcons");
            amount = getIntent().getStringExtra("amount");
            beneficiaries = bundle.getParcelable("parcelbeneficiary");
            number = beneficiaries.getAccount();
            SessionManager manager = null;
            try {
                manager = new SessionManager(getApplicationContext());
                manager.getUserDetails();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The date is the device's current time when the screen opens, formatted for the
            // default locale.
            DateFormat date = DateFormat.getDateTimeInstance();
            String dateout = date.format(new Date());
            Animation e1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
            imagesuccess.startAnimation(e1);
            // Indices follow the @BindViews order: 0 amount, 1 status line, 2 account number, 3
            // date. Index 4, the wallet balance, is not set here.
            textViews.get(0).setText("\u20B9 " + amount);
            textViews.get(2).setText(number);
            textViews.get(3).setText(dateout);
            textViews.get(1).setText("Payment Successfully Send to Bank");
            imagesuccess.setImageResource(R.mipmap.success);
            translist.get(0).setText("Transaction Id:" + responceOutput);
            // Index 0 is the report layout and index 1 the home layout; both clicks go to onClick,
            // which switches on view id.
            linearLayouts.get(0).setOnClickListener(this);
            linearLayouts.get(1).setOnClickListener(this);
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the home activity is started with CLEAR_TOP, so an
        // existing instance in the task is brought forward and the activities above it are
        // removed.
        super.onBackPressed();
        Intent i = new Intent(ImpsPaySuccessActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Captures the current window and saves it under a name built from the beneficiary account and
     * the amount.
     */
    public void clikcPicture(View view) {
        saveBitmap(takeScreenShot(this), number, amount);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Both branches clear the stack down to their target and finish this screen. Only the
        // report branch adds the "flag" extra set to "1".
        switch (v.getId()) {
            case R.id.layoutimpsreport:
                intent = new Intent(ImpsPaySuccessActivity.this, ImpsReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", "1");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.layoutappshome:
                intent = new Intent(ImpsPaySuccessActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }
}
