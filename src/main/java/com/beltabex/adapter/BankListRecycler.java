/*
 * Adapter that shows each Ifsc entry as a bank name and IFSC code. On a tap, it hands the chosen
 * entry back to the beneficiary form through the activity's fragment manager. It keeps a reference
 * to the caller's list rather than a copy, so any change to that list appears only after the
 * caller notifies the adapter.
 */
package com.beltabex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.fragment.DMRBenificiaryRegister;

import java.util.ArrayList;

/**
 * Banks of the search list. A tap closes the list and shows the beneficiary form again with the
 * picked bank.
 */
public class BankListRecycler extends RecyclerView.Adapter<BankListRecycler.ViewHolder> {

    private final FragmentActivity activity;
    private final ArrayList<Ifsc> items;

    public BankListRecycler(FragmentActivity activity, ArrayList<Ifsc> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.imps_bank_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Ifsc ifsc = items.get(position);
        holder.bankName.setText(ifsc.getBankName());
        holder.ifscCode.setText(ifsc.getiFSCCODE());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list was opened from the form with addToBackStack: drop it, then swap the
                // form for one holding the picked bank.
                FragmentManager manager = activity.getSupportFragmentManager();
                // Both the pop and the replace below are queued on the same manager and run in
                // this order. The list leaves the back stack first, and the new form then takes
                // whatever fragment sits in framebeneficiary.
                manager.popBackStack();
                manager.beginTransaction()
                        .replace(R.id.framebeneficiary, DMRBenificiaryRegister.newInstance(ifsc))
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView bankName, ifscCode;

        ViewHolder(View view) {
            super(view);
            bankName = view.findViewById(R.id.imps_bank_name);
            ifscCode = view.findViewById(R.id.imps_bank_ifsc);
        }
    }
}
