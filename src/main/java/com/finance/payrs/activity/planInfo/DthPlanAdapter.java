/*
 * Shows DTH plans as rows with price, package name and description. Tapping a row opens
 * DthPlanDetailedActivity with that package's name and channel list as Intent extras. Tapping the
 * price instead hands the price string back to the host activity, but only if the host implements
 * MobileBalanceSetView.
 */
package com.finance.payrs.activity.planInfo;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.PlanInfoDth;

import java.util.ArrayList;

public class DthPlanAdapter extends RecyclerView.Adapter<DthPlanAdapter.DthPlanViewHolder> {

    private Activity activity;
    private ArrayList<PlanInfoDth> planInfoDths;

    /**
     * The activity is used both to inflate rows and to start the detail screen, so it must be a
     * live, attached Activity.
     */
    public DthPlanAdapter(ArrayList<PlanInfoDth> planInfoDths,Activity activity){
        this.planInfoDths = planInfoDths;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DthPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_dth_plan,parent,false);
        return new DthPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DthPlanViewHolder holder, int position) {
        PlanInfoDth planInfoDth = planInfoDths.get(position);
        holder.tv_amount.setText(planInfoDth.getPackage_price());
        holder.tv_packagename.setText(planInfoDth.getPackage_name());
        holder.tv_pack_desc.setText(planInfoDth.getPackage_description());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,DthPlanDetailedActivity.class);
                // The keys come from DthPlanDetailedActivity's constants, so both screens agree on
                // the extra names.
                intent.putExtra(DthPlanDetailedActivity.PACK_NAME,planInfoDth.getPackage_name());
                // The detail screen reads this back with getSerializableExtra and casts it to an
                // ArrayList, so the channel list must stay serializable.
                intent.putExtra(DthPlanDetailedActivity.CHANNEL_LIST_TAG,planInfoDth.getChannel_list());
                activity.startActivity(intent);
            }
        });

        // The price has its own listener, so a tap on it is handled here rather than by the row
        // listener that opens the details.
        holder.tv_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host that does not implement MobileBalanceSetView just ignores price taps.
                if(activity instanceof MobileBalanceSetView) {
                    MobileBalanceSetView mobileBalanceSetView = (MobileBalanceSetView) activity;
                    mobileBalanceSetView.setBalanceView(planInfoDth.getPackage_price());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return planInfoDths.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding only sets text and
     * listeners.
     */
    class DthPlanViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        TextView tv_amount;
        TextView tv_packagename;
        TextView tv_pack_desc;

        public DthPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_packagename = itemView.findViewById(R.id.tv_packagename);
            tv_pack_desc = itemView.findViewById(R.id.tv_pack_desc);
            this.itemView = itemView;
        }
    }
}
