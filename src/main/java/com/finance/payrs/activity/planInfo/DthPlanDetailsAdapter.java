/*
 * Binds a list of DTH channels to grid cells that show each channel's name, number and logo.
 * DthPlanDetailedActivity creates it with the channel list taken from its Intent. Each row binding
 * reads one list entry by position, and the item count is the list's size.
 */
package com.finance.payrs.activity.planInfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.finance.payrs.R;
import com.finance.payrs.model.DthChannelList;

import java.util.ArrayList;

public class DthPlanDetailsAdapter extends RecyclerView.Adapter<DthPlanDetailsAdapter.DthChannelDetailsViewHolder> {
    private ArrayList<DthChannelList> dthChannelLists;
    private Activity activity;

    /**
     * The activity is kept for inflating cells and as the lifecycle owner for Glide image
     * requests.
     */
    public DthPlanDetailsAdapter(ArrayList<DthChannelList> dthChannelLists,Activity activity){
        this.dthChannelLists = dthChannelLists;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DthChannelDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the cell's layout params be
        // resolved against the grid while RecyclerView attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_channel_details,parent,false);
        return new DthChannelDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DthChannelDetailsViewHolder holder, int position) {
        DthChannelList dthChannelList = dthChannelLists.get(position);
        holder.tv_channel_name.setText(dthChannelList.getChannel_name());
        holder.tv_channel_number.setText(dthChannelList.getNumber());
        // Glide loads the logo in the background and sets it into the ImageView when ready.
        // Because the request is bound to the view, a recycled cell does not later show an earlier
        // channel's logo.
        Glide.with(activity).load(dthChannelList.getLogo()).into(holder.iv_channel);
    }

    @Override
    public int getItemCount() {
        return dthChannelLists.size();
    }

    /**
     * Caches the logo, number and name views of one grid cell.
     */
    class DthChannelDetailsViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_channel;
        TextView tv_channel_number;
        TextView tv_channel_name;
        public DthChannelDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_channel = itemView.findViewById(R.id.iv_logo_channel);
            tv_channel_name = itemView.findViewById(R.id.tv_channel_name);
            tv_channel_number = itemView.findViewById(R.id.tv_channel_number);
        }
    }
}
