/*
 * Binds each ListItem of the report reply to one row. It builds the visible strings from several
 * fields and colours the status text, and it inflates rows with the activity's inflater. The list
 * is read again at every bind, so rows reflect whatever it holds at that moment.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.ListItem;

import java.util.ArrayList;

/**
 * One IMPS transfer per row: beneficiary, amount, account, bank reference, date and status.
 */
public class DMRReportRecycler extends RecyclerView.Adapter<DMRReportRecycler.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ListItem> items;

    public DMRReportRecycler(Activity activity, ArrayList<ListItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.imps_report_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.bene.setText(item.getBeneName());
        // The rupee sign and a space prefix the raw amount, so an amount of "500" shows as "₹
        // 500".
        holder.amount.setText("\u20B9 " + item.getAmount());
        // The account line joins the localized label, the account number, and the remitter mobile
        // in brackets.
        holder.account.setText(activity.getString(R.string.acc_no) + " " + item.getAccountNo()
                + "  (" + item.getRemmobile() + ")");
        // The bank transaction id and the charge share one line, each after its localized label.
        holder.txn.setText(activity.getString(R.string.txn_id) + " " + item.getBanktransactionId()
                + "  " + activity.getString(R.string.imps_charge) + " " + item.getCharge());
        holder.date.setText(item.getDate() + " " + item.getTime());
        String status = item.getStatus();
        holder.status.setText(status);
        // The status is compared ignoring case: SUCCESS is green, FAILED is red, and any other
        // value, including null, is orange.
        holder.status.setTextColor("SUCCESS".equalsIgnoreCase(status) ? Color.rgb(46, 125, 50)
                : "FAILED".equalsIgnoreCase(status) ? Color.rgb(198, 40, 40) : Color.rgb(239, 108, 0));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView bene, amount, account, txn, date, status;

        ViewHolder(View view) {
            super(view);
            bene = view.findViewById(R.id.imps_report_bene);
            amount = view.findViewById(R.id.imps_report_amount);
            account = view.findViewById(R.id.imps_report_account);
            txn = view.findViewById(R.id.imps_report_txn);
            date = view.findViewById(R.id.imps_report_date);
            status = view.findViewById(R.id.imps_report_status);
        }
    }
}
