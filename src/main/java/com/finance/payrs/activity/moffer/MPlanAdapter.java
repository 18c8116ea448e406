/*
 * Lists mobile plan offers with a whole-number price and benefit text. Tapping a row passes that
 * price as a string to the hosting activity through MobileBalanceSetView, if the activity
 * implements it.
 */
package com.finance.payrs.activity.moffer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.moffer.mofferModel.Moffer;
import com.finance.payrs.activity.planInfo.MobileBalanceSetView;

import java.util.ArrayList;

public class MPlanAdapter extends RecyclerView.Adapter<MPlanAdapter.MobilePlanViewHolder>  {
    private ArrayList<Moffer> moffers;
    private Activity activity;
    /**
     * Set only when the passed activity implements MobileBalanceSetView; otherwise it stays null.
     */
    private MobileBalanceSetView mobileBalanceSetView;
    public MPlanAdapter(ArrayList<Moffer> moffers, Activity activity) {
        this.moffers = moffers;
        this.activity = activity;
        if(activity instanceof MobileBalanceSetView)
        {
            mobileBalanceSetView = (MobileBalanceSetView) activity;
        }
    }

    @NonNull
    @Override
    public MobilePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.listitemmoffer,parent,false);
        return new MPlanAdapter.MobilePlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MPlanAdapter.MobilePlanViewHolder holder, int position) {
        Moffer moffer = moffers.get(position);
        // The price string is parsed as a double and truncated toward zero, so "199.90" becomes
        // 199 and is shown and sent as "199".
        final int price = Double.valueOf(moffer.getPrice()).intValue();
        holder.tv_text_amount.setText(String.valueOf(price));
        holder.tv_benefit.setText(moffer.getOffer());

        // A new listener is set on each bind, so a recycled row reports the price of the offer it
        // now shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mobileBalanceSetView.setBalanceView(String.valueOf(price));
            }
        });
    }

    @Override
    public int getItemCount() {
        return moffers.size();
    }

    /**
     * Caches the price and benefit TextViews of each inflated row.
     */
    class MobilePlanViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text_amount,tv_benefit;
        View itemView;
        public MobilePlanViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            tv_text_amount = itemView.findViewById(R.id.tv_text_amount);
            tv_benefit = itemView.findViewById(R.id.tv_benefit);
        }
    }
}
