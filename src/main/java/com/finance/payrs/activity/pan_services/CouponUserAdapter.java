/*
 * Feeds a RecyclerView with a list of agent records, drawing a non-null entry as a detail row and
 * a null entry as a spinning progress row. The constructor adds a scroll listener to a linear
 * layout manager. That listener asks the registered OnLoadMoreListener for more data once the last
 * visible row nears the end, then blocks further requests until setLoaded is called. updateList
 * swaps the whole list and redraws it, and tapping a detail row opens PanUserDetailsActivity with
 * that row's record.
 */
package com.finance.payrs.activity.pan_services;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.model.pan.responses.AgentDetails;
import com.google.gson.Gson;

import java.util.List;

public class CouponUserAdapter extends RecyclerView.Adapter{

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    /**
     * How many rows from the end the last visible row may be before more data is requested; with 1
     * and a 20-row list, 20 <= 19 + 1 holds only once index 19, the final row, is visible.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set true when a load-more request fires and cleared only by setLoaded, so scrolling fires at
     * most one request per load.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private List<AgentDetails> agentDetails;
    private Activity activity;
    Gson gson = new Gson();

    /**
     * Holder for the row drawn for a null list entry; it only exposes the progress bar.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holder for one agent row; agent keeps the record last bound to it, and indiView is the row's
     * root view, whose click listener onBindViewHolder replaces.
     */
    public static class CouponUserReportViewHolder extends RecyclerView.ViewHolder {
        public TextView list_pan_no;
        public TextView list_recharge_date;
        public TextView list_recharge_time;
        public TextView list_item_tv_username;
        public TextView list_item_tv_email;
        public TextView list_item_usermobile;
        public AgentDetails agent;
        View indiView;

        public CouponUserReportViewHolder(View itemView) {
            super(itemView);

            list_pan_no = (TextView) itemView.findViewById(R.id.list_pan_no);
            list_recharge_date = (TextView) itemView.findViewById(R.id.list_recharge_date);
            list_recharge_time = (TextView) itemView.findViewById(R.id.list_recharge_time);
            list_item_tv_username = (TextView) itemView.findViewById(R.id.list_item_tv_username);
            list_item_tv_email = (TextView) itemView.findViewById(R.id.list_item_tv_email);
            list_item_usermobile = (TextView) itemView.findViewById(R.id.list_item_usermobile);
            this.indiView = itemView;

            // Replaced on every bind by the listener set in onBindViewHolder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * The list is stored by reference, so the caller's later edits show after a notify call. If
     * the layout manager is not a LinearLayoutManager when this runs, no scroll listener is added
     * and load-more never fires, so the manager must be set first.
     */
    public CouponUserAdapter(List<AgentDetails> agentDetails, RecyclerView recyclerView, Activity activity) {
        this.agentDetails = agentDetails;
        this.activity = activity;
        Log.d("AEPS Adapter:: ", "agents: " + (agentDetails == null ? 0 : agentDetails.size()));
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Both counts are reread on every scroll event; the loading flag stops
                            // repeat calls while the end stays in view.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so from here on
                                // setLoaded must run before another request can fire.
                                loading = true;
                            }
                        }
                    });
        }
    }



    @Override
    public int getItemViewType(int position) {
        // A null entry at any position is drawn as the progress row instead of an agent.
        return agentDetails.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Replaces the list reference and redraws every row; it leaves the loading flag as it is, so
     * setLoaded is a separate call.
     */
    public void updateList(List<AgentDetails> agentDetails) {
        this.agentDetails = agentDetails;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType; any value other than VIEW_ITEM gets the progress
        // layout.
        if (viewType == VIEW_ITEM){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_couponuser_report, parent, false);
            viewHolder = new CouponUserReportViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, matching the choice made in onCreateViewHolder.
        if (holder instanceof CouponUserReportViewHolder) {
            AgentDetails agent = agentDetails.get(position);
            CouponUserReportViewHolder reportViewHolder = (CouponUserReportViewHolder) holder;
            reportViewHolder.list_pan_no.setText(agent.getPan());
            reportViewHolder.list_recharge_date.setText(agent.getDate());
            reportViewHolder.list_recharge_time.setText(agent.getTime());
            reportViewHolder.list_item_tv_username.setText(agent.getName());
            reportViewHolder.list_item_tv_email.setText(agent.getEmailid());
            reportViewHolder.list_item_usermobile.setText(agent.getPhone1());

            // A new listener per bind captures this position's agent, so a recycled row opens the
            // record it now shows.
            reportViewHolder.indiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PanUserDetailsActivity.class);
                    // putExtra with an object needs AgentDetails to be Serializable or Parcelable;
                    // the record travels under the key "pan user details".
                    intent.putExtra("pan user details", agent);
                    activity.startActivity(intent);
                }
            });

            reportViewHolder.agent = agent;
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Call after new rows are added so that the next scroll to the end can request more.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // Counts null entries too, so a progress row takes a position.
        return agentDetails.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
