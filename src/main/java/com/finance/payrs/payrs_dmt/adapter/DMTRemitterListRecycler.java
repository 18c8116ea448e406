/*
 * Displays a plain list of strings, one per row, in the remitter search item layout. The list
 * passed in is shown as it is, with no copying, filtering or click handling. Changes to it appear
 * only after the caller notifies the adapter.
 */
package com.finance.payrs.payrs_dmt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class DMTRemitterListRecycler extends RecyclerView.Adapter<DMTRemitterListRecycler.ViewHolder> {
    private ArrayList<String> items;

    private Activity activity;
    private TextInputLayout textInputLayout, textInputLayoutLname, textInputLayoutOtp;

    private Button button;

    private HashMap<String, String> hashMap;
    /*****
     * Adapter Class extends with RecyclerView.Adapter
     * Pass the list and the activity into the constructor
     *****/
    public DMTRemitterListRecycler(ArrayList<String> datalist, Activity activity) {
        // The list is kept by reference and read on every bind and count. The caller owns any
        // updates and must call a notify method after changing it.
        this.items = datalist;
        this.activity = activity;
    }

    /*****
     * Creating ViewHolder
     *****/
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_remeder_search,
                parent, false);
        return new ViewHolder(view);
    }

    /*****
     * Binding the data
     *****/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row's whole string goes into the rem_mobile text view. The header image is looked
        // up but not set here.
        holder.rem_mobile.setText(items.get(position));
    }

    /*****
     * Get the size of the list
     *****/
    @Override
    public int getItemCount() {
        // Counts every string, including empty ones, because no filtering happens.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private ImageView header;
        private TextView rem_mobile;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            header = (ImageView) view.findViewById(R.id.header);
            rem_mobile = (TextView) view.findViewById(R.id.rem_mobile);
        }
    }
}
