/*
 * Shows a list of bank name strings, one bank_list_items row per entry. Tapping a row passes that
 * name to the hosting AEPSBankListActivity through setBankName. The host is cast once in the
 * constructor, so taps only work when the given activity is an AEPSBankListActivity.
 */
package com.finance.payrs.aeps.Aeps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BankListRecycler extends RecyclerView.Adapter<BankListRecycler.ViewHolder> {



    private ArrayList<String> items;
    private HashMap<String, String> hashMap;
    private Animation slide_in, slide_out;
    Activity activity;
    private View view;
    private ImageView imageView;
    private String count;
    private TextView pos;
    RelativeLayout subnav_menu, relativeLayout;
    RecyclerView sublist;
    /**
     * Set only when the constructor gets an AEPSBankListActivity. Row taps need it to be non-null.
     */
    private AEPSBankListActivity aepsBankListActivity;

    public BankListRecycler(Activity activity, ArrayList<String> items) {
        this.items = items;
        this.activity = activity;
        if (activity instanceof AEPSBankListActivity) {
            aepsBankListActivity = (AEPSBankListActivity) activity;
        }
    }


       @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_items, parent, false);
            return new ViewHolder(view);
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

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

                holder.textbank.setText(items.get(position));
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On each tap the name is read from items again, at the position captured
                        // when the row was bound.
                        aepsBankListActivity.setBankName(items.get(position));
                    }
                });
            }


        @Override
        public int getItemCount() {
            // items must not be null, since its size is used directly.
            return items.size();
        }
    }
