/*
 * Adapter that lists R-offers in a RecyclerView, with a progress row for any null list entry.
 * Tapping an offer row returns that offer's amount to the caller as the hosting activity's result
 * and closes the activity. A load-more callback is wired only if the RecyclerView already has a
 * LinearLayoutManager when the adapter is constructed, so the layout manager must be set first.
 * The loading flag stops the callback from firing again until setLoaded is called.
 */
package com.finance.payrs.activity.mplan.roffer;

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
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.activity.mplan.model.RofferMobile;
import com.finance.payrs.activity.mplan.util.ColorListUtil;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class RechargeRofferAdapter extends RecyclerView.Adapter
{
    /**
     * View type for a real offer row; getItemViewType returns it for every non-null entry.
     */
    private final int VIEW_ITEM = 1;
    /**
     * View type for a progress row, used for null entries in the list.
     */
    private final int VIEW_PROG = 0;
    private ArrayList<RofferMobile> rofferMobiles;
    private OnLoadMoreListener onLoadMoreListener;
    private Activity activity;

    /**
     * Set to true once the end-of-list check fires, and reset only by setLoaded, so each load-more
     * round triggers once.
     */
    private boolean loading;
    private int lastVisibleItem, totalItemCount;
    private RecyclerView recyclerView;
    private String initial;

    /**
     * The check fires when the last visible position is within this many rows of the end; with 1,
     * the last item must be on screen.
     */
    private int visibleThreshold = 1;

    public RechargeRofferAdapter(Activity activity, ArrayList<RofferMobile> rofferMobiles, RecyclerView recyclerView) {
        this.activity = activity;
        this.rofferMobiles = rofferMobiles;
        this.recyclerView = recyclerView;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 10 items, the check passes when 10 <= lastVisibleItem + 1,
                    // that is, once position 9 is visible.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // The snackbar appears every time the check passes, whether or not a
                        // listener is set.
                        Snackbar.make(recyclerView,"No more data available",Snackbar.LENGTH_LONG).show();
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This is set even with no listener, so without a call to setLoaded the
                        // check never passes again.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a pending load and gets the progress layout instead of an offer
        // row.
        return rofferMobiles.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(activity).inflate(R.layout.list_row_frag_roffer_mob, parent, false);
            viewHolder = new RechargeListViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RechargeListViewHolder) {
            final RofferMobile singleUser = rofferMobiles.get(position);
            RechargeListViewHolder userViewHolder = (RechargeListViewHolder) holder;
            // Kept in a final local so the click listener below sends the amount that was bound to
            // this row.
            final String amount = singleUser.getRs();

            // Round badge that shows the amount, with a colour picked at random from the shared
            // palette, so a row's colour can change each time it is rebound.
            TextDrawable drawable = TextDrawable.builder().buildRound(amount,
                    ColorListUtil.getInstance(activity).getRandomColorResource());
            userViewHolder.userImage.setImageDrawable(drawable);
            userViewHolder.list_user_name.setText(singleUser.getDesc());

            userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is not used to start MobileRechargeActivity; it only carries the
                    // amount back as result data.
                    Intent intent = new Intent(activity, MobileRechargeActivity.class);
                    intent.putExtra(MplanMobileActivity.TAG_AMOUNT, amount);
                    // The result is set before finish so that the caller receives RESULT_OK with
                    // the amount.
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            });
        }else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // Counts null placeholder entries too, since each one is shown as a progress row.
        return rofferMobiles.size();
    }

    /**
     * Call after a load-more round ends so that scrolling to the end can trigger the callback
     * again.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class RechargeListViewHolder extends RecyclerView.ViewHolder{

        public ImageView userImage;
        public TextView  list_user_name;
        /**
         * Holds the same row view as the base class field; the click listener is attached through
         * it in onBindViewHolder.
         */
        public View itemView;

        public RechargeListViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.list_user_logo);
            list_user_name = itemView.findViewById(R.id.list_user_name);

            this.itemView = itemView;

        }
    }
    /**
     * Holder for the spinner row; onBindViewHolder sets it to indeterminate.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
