/*
 * Lists mobile recharge plans with validity, category, amount and benefit. Tapping any row passes
 * that plan's amount to the host activity through MobileBalanceSetView. PlanInfoActivity creates a
 * new instance each time a mobile plan response arrives and passes itself as the host.
 */
package com.finance.payrs.activity.planInfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.PlanInfoMobile;

import java.util.ArrayList;

public class MobilePlanAdapter extends RecyclerView.Adapter<MobilePlanAdapter.MobilePlanViewHolder> {
    private ArrayList<PlanInfoMobile> planInfoMobiles;
    private Activity activity;
    private MobileBalanceSetView  mobileBalanceSetView;

    /**
     * The host is checked for MobileBalanceSetView once here, not on every tap as in
     * DthPlanAdapter. The row click handler relies on the field set here.
     */
    public MobilePlanAdapter(ArrayList<PlanInfoMobile> planInfoMobiles,Activity activity){
        this.planInfoMobiles = planInfoMobiles;
        this.activity = activity;
        if(activity instanceof MobileBalanceSetView) {
            // Stays null when the activity does not implement the interface.
            mobileBalanceSetView = (MobileBalanceSetView) activity;
        }
    }

    @NonNull
    @Override
    public MobilePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_mobile_plan,parent,false);
        return new MobilePlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobilePlanViewHolder holder, int position) {
        // Each position maps to one plan entry, so the item count and the plan lists line up.
        PlanInfoMobile planInfoMobile = planInfoMobiles.get(position);
        holder.tv_validity.setText(planInfoMobile.getValidity());
        holder.tv_category.setText(planInfoMobile.getCategory());
        // The same amount string shown here is the value returned on tap.
        holder.tv_text_amount.setText(planInfoMobile.getAmount());
        holder.tv_benefit.setText(planInfoMobile.getBenefit());

        // The whole row is the tap target; there is no separate price listener as in the DTH list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileBalanceSetView.setBalanceView(planInfoMobile.getAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return planInfoMobiles.size();
    }

    /**
     * Keeps the row view and its four text views so that binding does not repeat the lookups.
     */
    class MobilePlanViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        TextView tv_validity;
        TextView tv_category;
        TextView tv_text_amount;
        TextView tv_benefit;
        public MobilePlanViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_validity = itemView.findViewById(R.id.tv_validity);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_text_amount = itemView.findViewById(R.id.tv_text_amount);
            tv_benefit = itemView.findViewById(R.id.tv_benefit);
        }
    }
}
