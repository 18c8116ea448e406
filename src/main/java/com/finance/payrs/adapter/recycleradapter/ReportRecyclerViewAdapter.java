/*
 * Backs six kinds of report list with one adapter and one row layout. The constructor that is
 * called stores one activity and one list, and the caller's count string ("1" to "6") decides
 * which of them the other methods read. onBindViewHolder fills the shared row views for that kind.
 * For transaction, balance-transfer and purchase rows it also works out a success or failed status
 * from the balances and writes it back into the item. Tapping a row opens ReportDetailsActivity
 * with the item as a Parcelable extra and the same count, so the details screen knows which kind
 * it received.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.payrs.R;
import com.finance.payrs.activity.report.BalanceTransferReportActivity;
import com.finance.payrs.activity.report.ComplainReportActivity;
import com.finance.payrs.activity.report.PurchaseReportActivity;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.activity.report.ReportDetailsActivity;
import com.finance.payrs.activity.report.TransactionReportActivity;
import com.finance.payrs.activity.report.UtilityBillReportActivity;
import com.finance.payrs.dialog.MyBottomSheetDialogFragment;
import com.finance.payrs.model.BalanceTransfer;
import com.finance.payrs.model.Complain;
import com.finance.payrs.model.PurchaseReport;
import com.finance.payrs.model.RechargeReport;
import com.finance.payrs.model.TransactionReport;
import com.finance.payrs.model.UtilityReport;
import com.finance.payrs.utils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ReportRecyclerViewAdapter extends RecyclerView.Adapter<ReportRecyclerViewAdapter.ViewHolder> {
    private RechargeReport rechargeReport;
    /**
     * Scratch value reused by every bind; it holds the amount of whichever row was bound most
     * recently.
     */
    private Double amt;
    private TransactionReport transactionReport;
    private RechargeReportActivity rechargeReportActivity;
    /**
     * Recharge, transaction and utility lists start empty, while the complaint, balance-transfer
     * and purchase lists stay null unless their own constructor ran.
     */
    private ArrayList<RechargeReport> rechargeReports = new ArrayList<>();
    private ArrayList<TransactionReport> transactionReports = new ArrayList<>();
    /**
     * Kind selector read by onBindViewHolder, the click listener and getItemCount; any value other
     * than "1" to "6" binds nothing and reports zero items.
     */
    private String count;
    private Intent intent;
    /**
     * Status computed in onBindViewHolder and copied into the bound item; it is overwritten on
     * every bind, so it is only meaningful right after the bind that set it.
     */
    private String status;
    private BalanceTransfer balanceTransfer;
    private Complain complain;
    MyBottomSheetDialogFragment dialog;
    RelativeLayout subnav_menu;
    private SubNavItemRecyclerAdapter mAdapter;
    RecyclerView sublist;
    private View view;
    private Animation slide_out;
    private Animation slide_in;
    private TextView pos;
    private TextView sp;
    private ArrayList<Complain> complainReports;
    ImageView imageView;
    UtilityReport utilityReport;
    private ArrayList<UtilityReport> utility  = new ArrayList<>();
    RelativeLayout relativeLayout;
    PurchaseReport purchaseReport;
    BalanceTransferReportActivity balanceTransferReportActivity;
    private PurchaseReportActivity purchaseReportActivity;
    private ComplainReportActivity complainReportActivity;
    TransactionReportActivity transactionReportActivity;
    UtilityBillReportActivity utilityBillReportActivity;
    private ArrayList<BalanceTransfer> balanceTransfers;
    private ArrayList<PurchaseReport> purchaseReports;
    /**
     * Each constructor fills only its own activity and list, so the count passed in must match the
     * kind of list given. For example, a recharge list passed with count "2" would make binding
     * read transactionReports, which is still the empty default.
     */
    public ReportRecyclerViewAdapter(RechargeReportActivity rechargeReportActivity, String count, ArrayList<RechargeReport> rechargeReports) {
        this.rechargeReports = rechargeReports;
        this.rechargeReportActivity = rechargeReportActivity;
        this.count = count;
    }

    public ReportRecyclerViewAdapter(TransactionReportActivity transactionReportActivity, String count, ArrayList<TransactionReport> transactionReports) {
        this.transactionReports = transactionReports;
        this.transactionReportActivity = transactionReportActivity;
        this.count = count;
    }

    public ReportRecyclerViewAdapter(ComplainReportActivity complainReportActivity, String count, ArrayList<Complain> complainReports) {
        this.complainReports = complainReports;
        this.complainReportActivity = complainReportActivity;
        this.count = count;
    }

    public ReportRecyclerViewAdapter(UtilityBillReportActivity utilityBillReportActivity, String count, ArrayList<UtilityReport> utilityBill) {
        this.utility = utilityBill;
        this.utilityBillReportActivity = utilityBillReportActivity;
        this.count = count;
    }

    public ReportRecyclerViewAdapter(BalanceTransferReportActivity balanceTransferReportActivity, String count, ArrayList<BalanceTransfer> balanceTransfers) {
        this.balanceTransfers = balanceTransfers;
        this.balanceTransferReportActivity = balanceTransferReportActivity;
        this.count = count;
    }

    public ReportRecyclerViewAdapter(PurchaseReportActivity purchaseReportActivity, String count, ArrayList<PurchaseReport> purchaseReports) {
        this.purchaseReports = purchaseReports;
        this.purchaseReportActivity = purchaseReportActivity;
        this.count = count;
    }

    @Override
    public ReportRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every kind inflates the same row layout, and each branch of onBindViewHolder fills the
        // subset of its views that fits that kind.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recharge_layout_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (count.equals("1")) {
            viewHolder.texttype.setText(R.string.mobile_recharge);
            rechargeReport = rechargeReports.get(position);
            viewHolder.textnumber.setText(rechargeReport.getMobile());
            viewHolder.textamt.setText(rechargeReport.getAmount());
            viewHolder.textclsbal.setText(String.format("Closing Balance : %s", rechargeReport.getCloseBal()));
            viewHolder.textdate.setText(String.format("%s,%s", rechargeReport.getDate(), rechargeReport.getTime()));
            viewHolder.textdebitfrom.setText(R.string.debit_from_wallet);
            // The validation text is trimmed and compared case-sensitively with the upper-case
            // words; any other value leaves the status image as the layout or a recycled row left
            // it.
            if (rechargeReport.getValidation().trim().equals("SUCCESS")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.success);
            } else if (rechargeReport.getValidation().trim().equals("FAILED")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.fail);
            } else if (rechargeReport.getValidation().trim().equals("PENDING")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.pending);
            }

            // Builds the logo key from the provider name by lower-casing it and removing
            // whitespace and hyphens, e.g. "Abc Xyz-Net" becomes "abcxyznet".
            String url = ImageUrlUtils.getOperatorLogo(rechargeReports.get(position).getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s","").replaceAll("\\-",""));
            Glide.with(rechargeReportActivity).
                    load(url).
                    apply(RequestOptions.circleCropTransform()).
                    into(viewHolder.imagelogo);

        } else if (count.equalsIgnoreCase("2")) {
            transactionReport = transactionReports.get(position);
            // The last word of the narration is the number; the rest, without "-" tokens, is the description
            String ar[] = transactionReport.getNarration().split("\\s+");
            String str = "";
            for (int i = 0; i < ar.length - 1; i++) {
                if (!ar[i].equals("-")) {
                    str = str.concat(ar[i] + " ");
                }
            }

            double openbal = transactionReport.getOpeningBal();
            // Writes the split parts back into the list item, and the click listener later sends
            // that same item to the details screen.
            transactionReport.setNarration(str);
            transactionReport.setNumber(ar[ar.length - 1].replaceAll("\\-", ""));
            viewHolder.texttype.setText(transactionReport.getNarration());
            viewHolder.textdebitfrom.setText(R.string.debit_from_wallet);
            viewHolder.textnumber.setText(ar[ar.length - 1].replaceAll("\\-", ""));

            // Status is derived from whether the closing balance matches the opening balance adjusted by the amount
            if (transactionReport.getCredit() == 0) {
                amt = transactionReport.getDebit();
                viewHolder.textamt.setText(String.format("%s", transactionReport.getDebit()));
                double balred = openbal - amt;
                if (transactionReport.getClosingBal() == balred) {
                    status = "success";
                } else {
                    status = "failed";
                }
            } else {
                amt = transactionReport.getCredit();
                // Credit rows expect the closing balance to rise, e.g. opening 500 plus credit 100
                // must equal a closing balance of exactly 600.
                double balred = openbal + amt;
                if (transactionReport.getClosingBal() == balred) {
                    status = "success";
                } else {
                    status = "failed";
                }
                viewHolder.textamt.setText(String.format("%s", transactionReport.getCredit()));
            }

            // The row shows the closing-balance label from string resources, then a comma, then
            // the value.
            viewHolder.textclsbal.setText(String.format("%s,%s", transactionReportActivity.getString(R.string.closing_bal), transactionReport.getClosingBal()));

            viewHolder.textdate.setText(String.format("%s %s", transactionReport.getDate(), transactionReport.getTime()));
            viewHolder.imagelogo.setImageResource(R.mipmap.transaction);
            if (status.trim().equals("success")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.success);
            } else if (status.trim().trim().equals("failed")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.fail);
            }
            // Stores the derived status on the item so it travels to ReportDetailsActivity with
            // the parcel.
            transactionReport.setStatus(status);
        } else if (count.equalsIgnoreCase("3")) {
            complain = complainReports.get(position);
            viewHolder.texttype.setText(complain.getComplainType());
            viewHolder.textnumber.setText(complain.getSubject());
            viewHolder.textdate.setText(String.format("%s,%s", complain.getDate(), complain.getTime()));
            // For complaints the closing-balance view is reused to show the "from" label and the
            // complainant's mobile.
            viewHolder.textclsbal.setText(String.format("%s %s", complainReportActivity.getString(R.string.from), complain.getMobile()));
            // Uses the same exact upper-case mapping as recharge rows; unmatched statuses leave
            // the image unchanged.
            if (complain.getStatus().trim().equals("SUCCESS")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.success);
            } else if (complain.getStatus().trim().equals("FAILED")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.fail);
            } else if (complain.getStatus().trim().equals("PENDING")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.pending);
            }
            viewHolder.imagelogo.setImageResource(R.mipmap.complain);

        } else if (count.equals("4")) {
            balanceTransfer = balanceTransfers.get(position);
            // The format puts spaces between every part, e.g. label "Name ( Firm ) ", including
            // the space before the closing parenthesis text.
            viewHolder.texttype.setText(String.format("%s %s %s %s %s", balanceTransferReportActivity.getString(R.string.balance_credited_to), balanceTransfer.getToName(), " (", balanceTransfer.getFirmname(), ") "));
            viewHolder.textdebitfrom.setText(R.string.debit_from_wallet);
            viewHolder.textnumber.setText(balanceTransfer.getTomobile());
            amt = balanceTransfer.getTransferAmount();
            viewHolder.textamt.setText(String.format("%s", amt));
            double op = balanceTransfer.getFromOpenBal(), balred;
            // Checks the sender's side: the sender's closing balance must equal the opening
            // balance minus the transfer amount. Example: 1000 - 250 must be exactly 750 for
            // "success".
            balred = op - amt;
            if (balanceTransfer.getFromClosingBal() == balred) {
                status = "success";
            } else {
                status = "failed";
            }
            viewHolder.textclsbal.setText(String.format("%s %s", balanceTransferReportActivity.getString(R.string.closing_bal), balanceTransfer.getFromClosingBal()));
            viewHolder.textdate.setText(String.format("%s,%s", balanceTransfer.getDate(), balanceTransfer.getTime()));
            viewHolder.imagelogo.setImageResource(R.mipmap.transaction);
            if (status.trim().equals("success")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.success);
            } else if (status.trim().trim().equals("failed")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.fail);
            }
            balanceTransfer.setStatus(status);
        } else if (count.equals("5")) {
            utilityReport = utility.get(position);
            viewHolder.texttype.setText(utilityBillReportActivity.getString(R.string.uitility_bil_payto));
            // Overwrites the item's narration with the fixed pay-to text from resources, so the
            // details screen receives that text rather than the server value.
            utilityReport.setNarration(utilityBillReportActivity.getString(R.string.uitility_bil_payto));
            viewHolder.texttype.setText(utilityReport.getNarration());
            viewHolder.textdebitfrom.setText(R.string.debit_from_wallet);
            viewHolder.textnumber.setText(utilityReport.getCustomerMobile());
            viewHolder.textamt.setText(String.format("%s", utilityReport.getAmount()));
            viewHolder.textclsbal.setText(String.format("%s %s", utilityBillReportActivity.getString(R.string.acc_no), utilityReport.getAccountNo()));
            viewHolder.textdate.setText(String.format("%s,%s", utilityReport.getSubmitDate(), utilityReport.getSubmitTime()));

            // The logo key is normalised the same way as for recharge rows: lower case, with
            // whitespace and hyphens stripped.
            String url = ImageUrlUtils.getOperatorLogo(utilityReport.getServiceName().toLowerCase(Locale.ROOT).replaceAll("\\s","").replaceAll("\\-",""));
            Glide.with(utilityBillReportActivity).
                    load(url).
                    apply(RequestOptions.circleCropTransform()).
                    into(viewHolder.imagelogo);

            // Matching is case-insensitive here. "failed", "fail" and "failure" show the fail
            // icon, and any other text, including an empty one, falls to the pending icon.
            if (utilityReport.getStatus().trim().equalsIgnoreCase("success")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.success);
            } else if (utilityReport.getStatus().trim().trim().equalsIgnoreCase("failed") || utilityReport.getStatus().trim().trim().equalsIgnoreCase("fail") || utilityReport.getStatus().trim().equalsIgnoreCase("failure")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.fail);
            } else {
                viewHolder.imagestatus.setImageResource(R.mipmap.pending);
            }

        } else if (count.equals("6")) {
            purchaseReport = purchaseReports.get(position);
            viewHolder.texttype.setText(String.format("%s %s", purchaseReportActivity.getString(R.string.balance_creditd_by), purchaseReport.getFromName()));
            viewHolder.textdebitfrom.setText(R.string.debit_from_wallet);
            // Rows whose sender name is exactly "RB RECHARGE" show "ADMIN" in the number view
            // instead of a mobile number.
            if (purchaseReport.getFromName().equals("RB RECHARGE")) {
                viewHolder.textnumber.setText("ADMIN");
            } else {
                viewHolder.textnumber.setText(purchaseReport.getTomobile());
            }
            amt = purchaseReport.getTransferAmount();
            viewHolder.textamt.setText(String.format("%s", amt));
            double op = purchaseReport.getFromOpenBal(), balred;
            balred = op + amt;
            if (purchaseReport.getFromClosingBal() == balred) {
                status = "failed";
            } else {
                status = "success";
            }
            purchaseReport.setStatus(status);
            viewHolder.textclsbal.setText(String.format("%s %s", purchaseReportActivity.getString(R.string.closing_bal), purchaseReport.getToclosingBal()));
            viewHolder.textdate.setText(String.format("%s,%s", purchaseReport.getDate(), purchaseReport.getTime()));
            viewHolder.imagelogo.setImageResource(R.mipmap.transaction);
            if (status.equals("success")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.success);
            } else if (status.equals("failed")) {
                viewHolder.imagestatus.setImageResource(R.mipmap.fail);
            }
        }

        // Opens the details screen for the tapped report
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count.equals("1")) {
                    intent = new Intent(rechargeReportActivity, ReportDetailsActivity.class);
                    // The cast throws ClassCastException if the model does not implement
                    // Parcelable. Complaint rows use the "parcelcomplain" key, and all other kinds
                    // use "parcelreport".
                    intent.putExtra("parcelreport", (Parcelable) rechargeReports.get(position));
                    intent.putExtra("count", "1");
                    rechargeReportActivity.startActivity(intent);
                } else if (count.equalsIgnoreCase("2")) {
                    intent = new Intent(transactionReportActivity, ReportDetailsActivity.class);
                    intent.putExtra("parcelreport", (Parcelable) transactionReports.get(position));
                    intent.putExtra("count", count);
                    transactionReportActivity.startActivity(intent);
                } else if (count.equalsIgnoreCase("3")) {
                    intent = new Intent(complainReportActivity, ReportDetailsActivity.class);
                    intent.putExtra("parcelcomplain", (Parcelable) complainReports.get(position));
                    intent.putExtra("count", count);
                    complainReportActivity.startActivity(intent);
                } else if (count.equalsIgnoreCase("4")) {
                    intent = new Intent(balanceTransferReportActivity, ReportDetailsActivity.class);
                    intent.putExtra("parcelreport", (Parcelable) balanceTransfers.get(position));
                    intent.putExtra("count", count);
                    balanceTransferReportActivity.startActivity(intent);
                } else if (count.equalsIgnoreCase("5")) {
                    intent = new Intent(utilityBillReportActivity, ReportDetailsActivity.class);
                    intent.putExtra("parcelreport", (Parcelable) utility.get(position));
                    intent.putExtra("count", count);
                    utilityBillReportActivity.startActivity(intent);
                } else if (count.equalsIgnoreCase("6")) {
                    intent = new Intent(purchaseReportActivity, ReportDetailsActivity.class);
                    intent.putExtra("parcelreport", (Parcelable) purchaseReports.get(position));
                    intent.putExtra("count", count);
                    purchaseReportActivity.startActivity(intent);
                }


            }
        });


    }

    /**
     * Looks up the row's views once per holder, so binding only sets values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView texttype, textnumber, textamt, textdate, textclsbal, textdebitfrom;
        private ImageView imagelogo, imagestatus;

        /**
         * Assumes the inflated layout has every listed id; a missing id leaves that field null,
         * and the first bind that uses it throws.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            texttype = (TextView) mView.findViewById(R.id.texttype);
            textnumber = (TextView) mView.findViewById(R.id.textnumber);
            textamt = (TextView) mView.findViewById(R.id.textamt);
            textdate = (TextView) mView.findViewById(R.id.textdate);
            textclsbal = (TextView) mView.findViewById(R.id.textclsbal);
            textdebitfrom = (TextView) mView.findViewById(R.id.textdebitfrom);
            imagelogo = (ImageView) mView.findViewById(R.id.imagelogo);
            imagestatus = (ImageView) mView.findViewById(R.id.imagestatus);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list chosen by count, so it needs the matching constructor. For
        // counts "3", "4" and "6" the list is null unless that constructor stored one.
        if (count.equals("1")) {
            return rechargeReports.size();
        } else if (count.equals("2")) {
            return transactionReports.size();
        } else if (count.equals("3")) {
            return complainReports.size();
        } else if (count.equals("4")) {
            return balanceTransfers.size();
        } else if(count.equals("5")){
            return utility.size();
        } else if(count.equals("6")){
            return purchaseReports.size();
        }
        return 0;
    }
}
