/*
 * Lists DTH subscriber records with name, subscription balance, offer type, mobile number, scheme
 * name and status. Rows are display-only; no click listener is set on them.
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

public class MplanDthAdapter  extends RecyclerView.Adapter<MplanDthAdapter.DthPlanViewHolder> {
    private ArrayList<Moffer> moffers;
    private Activity activity;
    private MobileBalanceSetView mobileBalanceSetView;
    /**
     * Takes the activity first and the list second, the reverse of MPlanAdapter's constructor.
     */
    public MplanDthAdapter(Activity activity, ArrayList<Moffer> moffers) {
        this.moffers = moffers;
        this.activity = activity;
        if(activity instanceof MobileBalanceSetView)
        {
            mobileBalanceSetView = (MobileBalanceSetView) activity;
        }
    }

    @NonNull
    @Override
    public DthPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView supplies the layout params and does
        // the attaching.
        View view = LayoutInflater.from(activity).inflate(R.layout.listitemdthoffer,parent,false);
        return new DthPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DthPlanViewHolder holder, int position) {
        // All six fields are set on every bind, so no text from a recycled row's earlier record
        // remains.
        Moffer moffer = moffers.get(position);
        holder.tv_name.setText(moffer.getName());
        holder.tv_sub_bal.setText(moffer.getSubsBalance());
        holder.tv_offer_type.setText(moffer.getOfferType());
        holder.tv_mobile.setText(moffer.getMobileno());
        holder.tv_scheme.setText(moffer.getSchemeName());
        // The status value is shown in the field named tv_benefit.
        holder.tv_benefit.setText(moffer.getStatus());
    }

    @Override
    public int getItemCount() {
        return moffers.size();
    }

    class DthPlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Six TextViews found once per inflated row and reused across rebinds.
         */
        TextView tv_name,tv_sub_bal,tv_offer_type,tv_mobile,tv_scheme,tv_benefit;
        public DthPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sub_bal = itemView.findViewById(R.id.tv_sub_bal);
            tv_offer_type = itemView.findViewById(R.id.tv_offer_type);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_scheme = itemView.findViewById(R.id.tv_scheme);
            tv_benefit = itemView.findViewById(R.id.tv_benefit);
        }
    }
}
