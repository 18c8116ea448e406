/*
 * Lists recharge plans in a RecyclerView, returns the tapped plan's amount to the calling activity
 * and signals when the user scrolls to the end. A null entry in the list renders as a spinner row
 * instead of a plan row. The constructor installs a scroll listener that fires OnLoadMoreListener
 * once the last visible row is within visibleThreshold of the end. It then sets loading, so it
 * does not fire again until setLoaded clears it. Tapping a plan puts its amount in the result
 * intent and finishes the activity.
 */
package com.finance.payrs.activity.mplan.fragmentitemadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.MplanMobileActivity;
import com.finance.payrs.activity.mplan.model.Talktimes;
import com.finance.payrs.activity.mplan.util.ColorListUtil;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class RechargePlanAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_ITEM gets a progress row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private String initial;
    private Activity activity;
    private ArrayList<Talktimes> talkTimes;
    private RecyclerView recyclerView;
    /**
     * Number of rows before the end that count as reaching it; with 1, the trigger fires once the
     * last row is visible.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from a trigger until setLoaded is called; while true, scrolling fires nothing.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public RechargePlanAdapter(Activity activity, ArrayList<Talktimes> topupIndices, RecyclerView recyclerView) {
        this.activity = activity;
        this.talkTimes = topupIndices;
        this.recyclerView = recyclerView;
        // The listener is added only if a LinearLayoutManager is already set when the adapter is
        // built; otherwise no load-more trigger exists.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: with 10 items and threshold 1, a last visible position of 9 gives
                    // 10 <= 10 and fires, while 8 gives 10 <= 9 and does not. Each firing shows
                    // the snackbar before calling the listener.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        String msg = "No more data available";
                        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_LONG).show();
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set after the call, so a listener that calls setLoaded synchronously is
                        // overridden and the trigger stays off until setLoaded runs again.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the spinner row, so adding null to the list is how a spinner is
        // shown.
        return talkTimes.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_row_frag_mplan_mob, viewGroup, false);
            viewHolder = new RechargeListViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progressbar_item, viewGroup, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RechargeListViewHolder) {
            final Talktimes talktimes = talkTimes.get(position);
            RechargeListViewHolder holdeer = (RechargeListViewHolder) holder;

            final String amount = talktimes.getRs();
            // The amount string is drawn as text inside a round badge whose color comes from
            // ColorListUtil.
            TextDrawable drawable = TextDrawable.builder().buildRound(amount, ColorListUtil.getInstance(activity).getRandomColorResource());

            holdeer.userImage.setImageDrawable(drawable);

            holdeer.list_user_firm_name.setText(talktimes.getValidity());
            holdeer.list_user_name.setText(talktimes.getDesc());
            holdeer.list_user_balance.setText(talktimes.getLast_update());

            holdeer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent serves only as the result passed to setResult; the activity that
                    // started this one receives the amount under MplanMobileActivity.TAG_AMOUNT.
                    Intent intent = new Intent(activity, MobileRechargeActivity.class);
                    intent.putExtra(MplanMobileActivity.TAG_AMOUNT, amount);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // Spinner rows have no data to bind, so the bar just runs in indeterminate mode.
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return talkTimes.size();
    }

    /**
     * Re-arms the load-more trigger, which stays off after firing until this is called.
     */
    public void setLoaded() {
        loading = false;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class RechargeListViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;
        public TextView list_user_firm_name, list_user_name, list_user_balance;
        /**
         * Holds the same view as the inherited itemView, which this public field hides.
         */
        public View itemView;

        public RechargeListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.userImage = itemView.findViewById(R.id.list_user_logo);
            this.list_user_firm_name = itemView.findViewById(R.id.list_user_firm_name);
            this.list_user_name = itemView.findViewById(R.id.list_user_name);
            this.list_user_balance = itemView.findViewById(R.id.list_user_balance);
            this.itemView = itemView;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
