/*
 * Adapter for the beneficiary picker sheet. Each row shows the name, the account, and the bank
 * with its IFSC. A tap copies the row into views owned by the caller, and the delete label passes
 * the row's bean to DMROperations. Because it writes into the caller's MaterialEditText list by
 * index, that list must hold the name field at index 0 and the account field at index 1. The
 * optional count view is filled once, at construction, from getItemCount.
 */
package com.beltabex.adapter;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.retrofit.DMROperations;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The remitter's beneficiaries in the picker sheet. A tap fills the transfer form (name, account,
 * and the row's index in srnoben) and closes the sheet; Delete starts the OTP-confirmed delete.
 */
public class BeneficiaryListRecycler extends RecyclerView.Adapter<BeneficiaryListRecycler.ViewHolder> {

    private final FragmentActivity activity;
    private final ArrayList<BeneficiaryList> items;
    private final BankListBottomSheet sheet;
    private final List<MaterialEditText> materialEditTexts;
    private final TextView srnoben;

    public BeneficiaryListRecycler(FragmentActivity activity, ArrayList<BeneficiaryList> items, TextView count,
                                   BankListBottomSheet sheet, List<MaterialEditText> materialEditTexts, TextView srnoben) {
        this.activity = activity;
        this.items = items;
        this.sheet = sheet;
        this.materialEditTexts = materialEditTexts;
        this.srnoben = srnoben;
        // The count is set only here, so later changes to the list do not update it; a null list
        // shows "0".
        if (count != null) {
            count.setText(String.valueOf(getItemCount()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.imps_beneficiary_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BeneficiaryList bene = items.get(position);
        // The position is captured as bound, so srnoben receives the row's zero-based index; for
        // example, a tap on the third row writes "2".
        final int index = position;
        holder.name.setText(bene.getName());
        holder.account.setText(bene.getAccount());
        holder.bank.setText(bene.getBank() + "  " + bene.getIfsc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list needs at least two fields; index 0 receives the name and index 1 the
                // account number.
                materialEditTexts.get(0).setText(bene.getName());
                materialEditTexts.get(1).setText(bene.getAccount());
                srnoben.setText(String.valueOf(index));
                sheet.dismiss();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the delete starts. deleteImpsBene gets the activity, the
                // row's bean and a fresh ProgressDialog for that request.
                sheet.dismiss();
                new DMROperations(activity, new ProgressDialog(activity)).deleteImpsBene(activity, bene);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero; the constructor also relies on this for its count text.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, account, bank, delete;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.imps_bene_name);
            account = view.findViewById(R.id.imps_bene_account);
            bank = view.findViewById(R.id.imps_bene_bank);
            delete = view.findViewById(R.id.imps_bene_delete);
        }
    }
}
