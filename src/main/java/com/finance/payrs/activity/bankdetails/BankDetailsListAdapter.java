/*
 * Binds BankDetails entries to rows showing account number, account name, IFSC code, bank and
 * branch. The adapter keeps the caller's list itself, so item count and binding follow that list's
 * current contents. Callers must call a notify method after changing the list.
 */
package com.finance.payrs.activity.bankdetails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.BankDetails;

import java.util.ArrayList;

public class BankDetailsListAdapter extends RecyclerView.Adapter<BankDetailsListAdapter.BankDetailsHolder> {

    /**
     * The same list object the constructor received; no copy is made.
     */
    private ArrayList<BankDetails> bankDetails;
    private Activity activity;

    public BankDetailsListAdapter(ArrayList<BankDetails> bankDetails, Activity activity) {
        this.bankDetails = bankDetails;
        this.activity = activity;
    }

    @NonNull
    @Override
    public BankDetailsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it, since RecyclerView attaches rows itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.indiview_bank_details, viewGroup, false);
        return new BankDetailsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BankDetailsHolder holder,  int position) {
        // Position is in the range 0 to getItemCount minus one for the current list.
        BankDetails bankDetails1 = bankDetails.get(position);
        holder.tv_accno.setText(bankDetails1.getAccNo());
        holder.tv_accname.setText(bankDetails1.getAccName());
        holder.tv_ifsc_code.setText(bankDetails1.getIfscCode());
        holder.tv_bank.setText(bankDetails1.getBankName());
        holder.tv_branch.setText(bankDetails1.getBranchName());

    }

    @Override
    public int getItemCount() {
        return bankDetails.size();
    }

    /**
     * Looks up the five TextViews once per inflated row, so rebinding only sets text.
     */
    class BankDetailsHolder extends RecyclerView.ViewHolder {
        public TextView tv_accno,tv_accname,tv_ifsc_code,tv_bank,tv_branch;
        public BankDetailsHolder(@NonNull View itemView) {
            super(itemView);
            tv_accno = itemView.findViewById(R.id.bankdet_accno);
            tv_accname = itemView.findViewById(R.id.bankdet_accname);
            tv_ifsc_code = itemView.findViewById(R.id.bankdet_ifsc);
            tv_bank = itemView.findViewById(R.id.bankdet_bank_name);
            tv_branch = itemView.findViewById(R.id.bankdet_branch);
        }
    }
}
