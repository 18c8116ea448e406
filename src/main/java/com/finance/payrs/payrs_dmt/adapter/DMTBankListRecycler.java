/*
 * Lists banks for selection and returns the chosen one to the calling screen. The constructor
 * keeps the given list as the displayed rows and copies it into temp. filter rebuilds the
 * displayed rows from that copy and redraws. A tap puts the row's name, code and IFSC into a
 * result Intent and closes the activity, so the adapter expects its host activity to have been
 * started for a result.
 */
package com.finance.payrs.payrs_dmt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.payrs_dmt.AddBeneficiaryActivity;
import com.finance.payrs.payrs_dmt.model.Banklist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class DMTBankListRecycler extends RecyclerView.Adapter<DMTBankListRecycler.ViewHolder> {
    /**
     * These are the rows currently shown. It is the same list object the caller passed in, so
     * filter also empties and refills the caller's list.
     */
    private ArrayList<Banklist> items;

    Activity activity;


    public DMTBankListRecycler(Activity activity, ArrayList<Banklist> items) {
        this.items = items;
        this.activity = activity;
        // The copy is taken once, here. filter always searches this construction-time copy, so
        // rows added to the caller's list later are dropped on the next filter.
        temp = new ArrayList();
        this.temp.addAll(items);
    }

    @Override
    public DMTBankListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_items, parent, false);

        return new DMTBankListRecycler.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DMTBankListRecycler.ViewHolder holder, final int position) {
        holder.textbank.setText(items.get(position).getBankName());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This Intent is never started. setResult hands it back to whichever activity
                // started this one for a result, and finish delivers it.
                Intent mIntent = new Intent(activity, AddBeneficiaryActivity.class);
                mIntent.putExtra("BankName",items.get(position).getBankName());
                mIntent.putExtra("BankCode",items.get(position).getBankCode());
                mIntent.putExtra("BankIFSC",items.get(position).getIfscCode());
                activity.setResult(Activity.RESULT_OK,mIntent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView textbank;
        public ImageView imagesp;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            textbank = (TextView) view.findViewById(R.id.textbank);
            imagesp = (ImageView) view.findViewById(R.id.imagesp);
        }

    }

    private View view;
    private Animation slide_in;
    private Animation slide_out;
    private TextView pos;
    RelativeLayout subnav_menu;
    private HashMap<String, String> hashMap;
    private ImageView imageView;
    private String count;
    RecyclerView sublist;
    RelativeLayout relativeLayout;

    private ArrayList<Banklist> temp;
    // Filters the list by bank name
    public void filter(String charText) {
        // Precondition: charText and every bank name are non-null. Matching is a case-insensitive
        // substring test in the default locale, so "ank" matches "State Bank". An empty query
        // restores the full copy.
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(temp);

        } else {
            for (Banklist wp : temp) {
                if (wp.getBankName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
