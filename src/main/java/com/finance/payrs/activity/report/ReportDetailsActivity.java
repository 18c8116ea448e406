/*
 * Shows the details of one report entry picked on an earlier screen. onCreate reads the string
 * extra "count" to choose which parcelable model to take from the launching intent: 1 recharge, 2
 * transaction, 3 complaint, 4 balance transfer, 5 utility bill, 6 purchase. It writes that model's
 * fields into a fixed list of nine text views and two image views. The same slot means different
 * things per kind: slot 4 is an opening balance for a recharge but a customer name for a utility
 * bill. The help button opens ComplainActivity with the recharge or utility model held in the
 * fields, and onDestroy walks the layout tree to detach drawables and remove child views.
 */
package com.finance.payrs.activity.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.payrs.R;
import com.finance.payrs.activity.ComplainActivity;
import com.finance.payrs.model.BalanceTransfer;
import com.finance.payrs.model.Complain;
import com.finance.payrs.model.PurchaseReport;
import com.finance.payrs.model.RechargeReport;
import com.finance.payrs.model.TransactionReport;
import com.finance.payrs.model.UtilityReport;
import com.finance.payrs.utils.ImageUrlUtils;

import java.util.List;
import java.util.Locale;

public class ReportDetailsActivity extends AppCompatActivity {

    /**
     * Its visibility is set only for counts "1" and "5"; for other kinds it keeps whatever the
     * layout declares. A click forwards to ComplainActivity.
     */
    @BindView(R.id.btnhelp)
    Button btnhelp;

    /**
     * Index 0 is the status icon (imgsucc) and index 1 the operator or category logo (imglogo);
     * the positions follow the order of the ids.
     */
    @BindViews({R.id.imgsucc,R.id.imglogo})
    List<ImageView> imageViews;

    /**
     * Nine views, indexed 0 to 8 in the order of these ids. onCreate addresses them only by index,
     * so reordering the ids changes what each slot shows for every report kind.
     */
    @BindViews({R.id.textamount, R.id.texttype, R.id.textnarration, R.id.textdate, R.id.textopbal
            , R.id.textclsbal, R.id.texttransid, R.id.textOpid, R.id.textComm})
    List<TextView> textViews;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    /**
     * Kept as a field rather than a local because the help button listener reads it again long
     * after onCreate has returned.
     */
    private String count;

    /**
     * Assigned only when count is "1"; the help button sends it to ComplainActivity in that case.
     */
    private RechargeReport rechargeReport;

    private TransactionReport transactionReport;

    /**
     * Assigned only when count is "5"; the help button listener sends this field for every count
     * other than "1".
     */
    private UtilityReport utilityReport;

    private PurchaseReport purchaseReport;

    /**
     * Read from the extra "parcelcomplain" rather than "parcelreport", unlike the other kinds.
     */
    private Complain parcelcomplain;

    private BalanceTransfer balanceTransfer;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts from the root view with id reportdetails, so drawables release their callback
        // references to views of this destroyed activity.
        unbindDrawables(findViewById(R.id.reportdetails));
        System.gc();
    }

    /**
     * Depth first over the view tree: it clears the background drawable's callback on each view,
     * then recurses into each child of a ViewGroup before removing them all.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // its children keep their backgrounds attached.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // The recursion must finish before removeAllViews, since after removal getChildCount
            // is zero and the children would never be visited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * DefaultLocale is suppressed because the "%.2f" formats below use the device's default
     * locale. For example, 1234.5 becomes "1234.50", or "1234,50" where the locale uses a decimal
     * comma.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        ButterKnife.bind(this);


        toolbar.setTitle("Report Details");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ButterKnife.bind(this);
        // If the extra is missing, count is null and the equals call throws NullPointerException.
        // A value outside "1" to "6" leaves every view as the layout defines it, but the help
        // listener is still attached.
        count = getIntent().getStringExtra("count");
        if (count.equals("1")) {
            rechargeReport = getIntent().getParcelableExtra("parcelreport");

            // The recharge kind fills all nine slots: amount, a fixed label, the mobile number,
            // "date,time", both balances, and the ids and commission further down.
            textViews.get(0).setText(String.format("₹ %s", rechargeReport.getAmount()));
            textViews.get(1).setText(String.format("%s", getResources().getString(R.string.transactionfor)));
            textViews.get(2).setText(String.format("%s %s", getString(R.string.recharge_order_for), rechargeReport.getMobile()));
            textViews.get(3).setText(String.format("%s,%s", rechargeReport.getDate(), rechargeReport.getTime()));
            textViews.get(4).setText(String.format("₹ %s", rechargeReport.getOpenBal()));
            textViews.get(5).setText(String.format("₹ %s", rechargeReport.getCloseBal()));
            textViews.get(6).setText(String.format("Txn Id :%s", rechargeReport.getTid()));
            // The logo key is the provider name lowercased with Locale.ROOT with all whitespace
            // and hyphens removed, so "Sun Net-X" becomes "sunnetx". The image is circle-cropped
            // into slot 1.
            Glide.with(this).load(ImageUrlUtils.getOperatorLogo(rechargeReport.getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", ""))).apply(RequestOptions.circleCropTransform()).into(imageViews.get(1));

            // Matching is exact and case-sensitive. "SUCCESS" shows the help button and "FAILED"
            // hides it; anything else, including lowercase "success", counts as pending and also
            // hides it.
            if (rechargeReport.getValidation().equals("SUCCESS")) {
                btnhelp.setVisibility(View.VISIBLE);
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);

            } else if (rechargeReport.getValidation().equals("FAILED")) {
                btnhelp.setVisibility(View.GONE);

                imageViews.get(0).setImageResource(R.mipmap.reportfailed);
            } else {
                btnhelp.setVisibility(View.GONE);
                imageViews.get(0).setImageResource(R.mipmap.reportpending);
            }
            textViews.get(7).setText(String.format("Operator Id : %s", rechargeReport.getOid()));
            textViews.get(8).setText(String.format("Commission : %s", rechargeReport.getComm()));

        } else if (count.equals("2")) {
            transactionReport = getIntent().getParcelableExtra("parcelreport");

            // For transactions the label slot carries the number as well, and slot 2 shows the raw
            // narration with no prefix.
            textViews.get(1).setText(String.format("%s %s", getResources().getString(R.string.transactionfor), transactionReport.getNumber()));
            textViews.get(2).setText(transactionReport.getNarration());
            // The amount shows the credit unless it is zero, in which case it shows the debit. For
            // example, credit 0 and debit 150 give "₹ 150".
            if (transactionReport.getCredit() == 0) {
                textViews.get(0).setText(String.format("₹ %s", transactionReport.getDebit()));
            } else {
                textViews.get(0).setText(String.format("₹ %s", transactionReport.getCredit()));
            }
            textViews.get(3).setText(String.format("%s,%s", transactionReport.getDate(), transactionReport.getTime()));
            textViews.get(4).setText(String.format("₹ %s", transactionReport.getOpeningBal()));
            textViews.get(5).setText(String.format("₹ %s", transactionReport.getClosingBal()));
            textViews.get(6).setText(String.format("Txn Id :%s", transactionReport.getTransId()));

            // Only the exact lowercase "success" and "failed" change the icon. Any other status
            // keeps the layout's default image, and the help button is not touched for this kind.
            if (transactionReport.getStatus().equals("success")) {
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);

            } else if (transactionReport.getStatus().equals("failed")) {

                imageViews.get(0).setImageResource(R.mipmap.fail);
            }
        } else if (count.equalsIgnoreCase("3")) {
            parcelcomplain = getIntent().getParcelableExtra("parcelcomplain");

            // The complaint uses the same uppercase three-way status rule as recharges but never
            // touches the help button.
            if (parcelcomplain.getStatus().equals("SUCCESS")) {

                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (parcelcomplain.getStatus().equals("FAILED")) {
                imageViews.get(0).setImageResource(R.mipmap.reportfailed);
            } else {
                imageViews.get(0).setImageResource(R.mipmap.reportpending);
            }


            // Here the slots hold text rather than money: the complaint, the admin reply, the
            // type, then the subject, firm name and id with labels.
            textViews.get(0).setText(parcelcomplain.getComplain());
            textViews.get(1).setText(parcelcomplain.getAdminMessage());
            textViews.get(2).setText(parcelcomplain.getComplainType());
            textViews.get(3).setText(String.format("%s,%s", parcelcomplain.getDate(), parcelcomplain.getTime()));
            textViews.get(4).setText(String.format("%s %s", getString(R.string.subject), parcelcomplain.getSubject()));
            textViews.get(5).setText(String.format("%s %s", getString(R.string.firm_name), parcelcomplain.getFirmName()));
            // %d prints the id as a decimal number directly after the label, with no space.
            textViews.get(6).setText(String.format("%s%d", getString(R.string.txn_id), parcelcomplain.getId()));
            // The complaint kind uses a fixed local logo instead of loading an operator logo.
            imageViews.get(1).setImageResource(R.mipmap.complain);

        } else if (count.equals("4")) {
            balanceTransfer = getIntent().getParcelableExtra("parcelreport");

            textViews.get(1).setText(String.format("%s %s", getResources().getString(R.string.transactionfor), balanceTransfer.getTomobile()));
            textViews.get(2).setText(balanceTransfer.getNarration());
            textViews.get(0).setText(String.format("₹ %s", balanceTransfer.getTransferAmount()));
            textViews.get(3).setText(String.format("%s,%s", balanceTransfer.getDate(), balanceTransfer.getTime()));
            // Balances are formatted to two decimals without the rupee prefix the recharge kind
            // uses, and they follow the default locale as noted on onCreate.
            textViews.get(4).setText(String.format("%.2f", balanceTransfer.getFromOpenBal()));
            textViews.get(5).setText(String.format("%.2f", balanceTransfer.getFromClosingBal()));
            textViews.get(6).setText(String.format("%s %s", getString(R.string.txn_id), balanceTransfer.getTransferId()));

            if (balanceTransfer.getStatus().equals("success")) {
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);

            } else if (balanceTransfer.getStatus().equals("failed")) {
                imageViews.get(0).setImageResource(R.mipmap.fail);
            }
        } else if (count.equals("5")) {
            // The utility kind reuses slots 4 and 5 for the customer name and account number, each
            // with a leading space, and slot 8 for the bill due date.
            utilityReport = getIntent().getParcelableExtra("parcelreport");

            textViews.get(0).setText(String.format("₹ %s", utilityReport.getAmount()));
            textViews.get(1).setText(String.format("%s", getResources().getString(R.string.transactionfor)));
            textViews.get(2).setText(String.format("%s %s", getString(R.string.util_payfor), utilityReport.getMobile()));
            textViews.get(3).setText(String.format("%s,%s", utilityReport.getSubmitDate(), utilityReport.getSubmitTime()));
            textViews.get(4).setText(String.format(" %s", utilityReport.getCustomerName()));
            textViews.get(5).setText(String.format(" %s", utilityReport.getAccountNo()));
            textViews.get(6).setText(String.format("%s %s", getString(R.string.txn_id), utilityReport.getTransactionId()));
            Glide.with(this).load(ImageUrlUtils.getOperatorLogo(utilityReport.getServiceName().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", ""))).apply(RequestOptions.circleCropTransform()).into(imageViews.get(1));

            // The help button is made visible first; only the later lowercase check below can hide
            // it again.
            btnhelp.setVisibility(View.VISIBLE);
            // The first pass ignores case: SUCCESS, then FAILED, FAIL or FAILURE, and everything
            // else is shown as pending.
            if (utilityReport.getStatus().equalsIgnoreCase("SUCCESS")) {
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);
            } else if (utilityReport.getStatus().equalsIgnoreCase("FAILED") || utilityReport.getStatus().equalsIgnoreCase("FAIL") || utilityReport.getStatus().equalsIgnoreCase("FAILURE")) {
                imageViews.get(0).setImageResource(R.mipmap.reportfailed);
            } else {
                imageViews.get(0).setImageResource(R.mipmap.reportpending);
            }
            textViews.get(7).setText(String.format("Operator Id : %s", utilityReport.getOperatorId()));
            textViews.get(8).setText(String.format("Due date : %s", utilityReport.getBillDueDate()));

            // This second, case-sensitive pass runs after the first and overrides it only for
            // exactly "success" or "failed". For example, "failed" first gets reportfailed, then
            // the fail icon, and the help button is hidden; "FAILED" keeps reportfailed with the
            // button visible.
            if (utilityReport.getStatus().equals("success")) {
                btnhelp.setVisibility(View.VISIBLE);
                imageViews.get(0).setImageResource(R.mipmap.reportsuccess);

            } else if (utilityReport.getStatus().equals("failed")) {
                btnhelp.setVisibility(View.GONE);

                imageViews.get(0).setImageResource(R.mipmap.fail);
            }
        } else if (count.equals("6")) {
            // A purchase is shown from the receiving side: the sender's name in the label and the
            // "to" opening and closing balances.
            purchaseReport = getIntent().getParcelableExtra("parcelreport");

            textViews.get(1).setText(String.format("%s %s", getResources().getString(R.string.transactionfor), purchaseReport.getFromName()));
            textViews.get(2).setText(purchaseReport.getNarration());
            textViews.get(0).setText(String.format("₹ %s", purchaseReport.getTransferAmount()));
            textViews.get(3).setText(String.format("%s,%s", purchaseReport.getDate(), purchaseReport.getTime()));
            textViews.get(4).setText(String.format("%.2f", purchaseReport.getToOpenBal()));
            textViews.get(5).setText(String.format("%.2f", purchaseReport.getToclosingBal()));
            textViews.get(6).setText(String.format("%s %s", getString(R.string.txn_id), purchaseReport.getTransferId()));
        }

        btnhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportDetailsActivity.this, ComplainActivity.class);
                // Only count "1" sends the recharge model. Every other count sends utilityReport,
                // which is assigned only when count was "5". Both go under the key
                // "parcelrecharge".
                if (count.equals("1")) {
                    intent.putExtra("parcelrecharge", rechargeReport);

                } else {
                    intent.putExtra("parcelrecharge", utilityReport);
                }
                // The report kind and an integer flag of 1 go along so ComplainActivity receives
                // the same count string this screen used.
                intent.putExtra("count", count);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });

    }

}
