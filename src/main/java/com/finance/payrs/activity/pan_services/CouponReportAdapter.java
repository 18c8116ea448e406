/*
 * RecyclerView adapter for the coupon request report, with a progress row for any null entry. Each
 * item row shows request, user and coupon counts, plus a status text, colour and icon picked from
 * SUCCESS, FAILURE or PENDING. Tapping a row opens CouponDetailedActivity with that CouponAgent. A
 * load-more callback is wired only if the RecyclerView already has a LinearLayoutManager at
 * construction. The loading flag holds back further triggers until setLoaded. updateList swaps in
 * a new list and rebinds everything.
 */
package com.finance.payrs.activity.pan_services;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.model.pan.responses.CouponAgent;
import com.google.gson.Gson;

import java.util.List;

public class CouponReportAdapter extends RecyclerView.Adapter
{
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Used only to log the initial list as JSON in the constructor.
     */
    Gson gson = new Gson();
    private List<CouponAgent> couponAgents;
    private OnLoadMoreListener onLoadMoreListener;
    private Activity activity;
    /**
     * Set to true when the end-of-list check fires and cleared only by setLoaded, so one round of
     * loading triggers once.
     */
    private boolean loading;
    private int lastVisibleItem, totalItemCount;
    /**
     * The check fires when the last visible position is within this many rows of the end.
     */
    private int visibleThreshold = 1;

    public CouponReportAdapter(List<CouponAgent> couponAgents, RecyclerView recyclerView, Activity activity) {
        this.couponAgents = couponAgents;
        this.activity = activity;
        // Serialises the whole list to the debug log each time an adapter is built.
        Log.d("AEPS Adapter:: ",gson.toJson(couponAgents));

        // The scroll listener is attached only if the layout manager is already set on the
        // RecyclerView before this constructor runs.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items, the check passes when 20 <= lastVisibleItem + 1,
                    // that is, once position 19 is visible.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is registered, so the check stays
                        // blocked until setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as a spinner row instead of a coupon row.
        return couponAgents.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Replaces the list reference and rebinds every row; it does not reset the loading flag, so
     * setLoaded must still be called for paging to resume.
     */
    public void updateList(List<CouponAgent> couponAgentlist) {
        this.couponAgents = couponAgentlist;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_coupon_report, viewGroup, false);
            viewHolder = new CouponReportViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progressbar_item, viewGroup, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof CouponReportViewHolder) {
            // Captured by the click listener below, so each row opens the entry it was bound to.
            CouponAgent singleReport = couponAgents.get(position);
            CouponReportViewHolder userViewHolder = (CouponReportViewHolder) viewHolder;
            userViewHolder.list_pan_reqest_id.setText(singleReport.getRequestId());
            userViewHolder.list_recharge_date.setText(singleReport.getDate());
            userViewHolder.list_recharge_time.setText(singleReport.getTime());
            userViewHolder.list_recharge_source.setText(singleReport.getSource());
            // The three coupon counts each get a fixed label prefix, for example "Coupons :"
            // followed by the value.
            userViewHolder.coupons.setText("Coupons :" + singleReport.getCoupon());
            userViewHolder.ecoupons.setText("Ecoupons :" + singleReport.getEcoupon());
            userViewHolder.totalcoupons.setText("Total :" + singleReport.getTotalCoupon());

            userViewHolder.list_item_tv_username.setText(singleReport.getUsernm());
            userViewHolder.list_item_usermobile.setText(singleReport.getUsermbl());

            // The status must be non-null; it is trimmed and compared case-insensitively. Any
            // other value leaves the text and colour a recycled holder already had.
            if (singleReport.getStatus().trim().equalsIgnoreCase("SUCCESS")) {
                // ARGB colour strings: the leading "ff" is full opacity. The pending colour has
                // six digits and so is opaque RGB.
                userViewHolder.list_recharge_status_message.setTextColor(Color.parseColor("#ff99cc00"));
                userViewHolder.list_recharge_status_message.setText("Order Success");
            } else if (singleReport.getStatus().trim().equalsIgnoreCase("FAILURE")) {
                userViewHolder.list_recharge_status_message.setTextColor(Color.parseColor("#ffff4444"));
                userViewHolder.list_recharge_status_message.setText("Order Failure");
            } else if (singleReport.getStatus().trim().equalsIgnoreCase("PENDING")) {
                userViewHolder.list_recharge_status_message.setTextColor(Color.parseColor("#e4d43f"));
                userViewHolder.list_recharge_status_message.setText("Order Pending");
            }

            // The icon is chosen by the same three-way status match as the text above, and other
            // values leave the previous icon in place.
            if (singleReport.getStatus().trim().equalsIgnoreCase("SUCCESS")) {
                userViewHolder.list_recharge_status_logo.setImageResource(R.drawable.tick);
            } else if (singleReport.getStatus().trim().equalsIgnoreCase("FAILURE")) {
                userViewHolder.list_recharge_status_logo.setImageResource(R.drawable.fail);
            } else if (singleReport.getStatus().trim().equalsIgnoreCase("PENDING")) {
                userViewHolder.list_recharge_status_logo.setImageResource(R.mipmap.pending);
            }

            // Stores the bound entry on the holder; nothing in this adapter reads it back.
            userViewHolder.couponAgent = singleReport;

            // Replaces the no-op listener set in the holder constructor, so only bound item rows
            // respond to taps.
            userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, CouponDetailedActivity.class);
                    // CouponDetailedActivity reads this entry back with getParcelableExtra under
                    // the same key.
                    intent.putExtra(CouponDetailedActivity.INDI_USER_DATA, singleReport);
                    activity.startActivity(intent);

                }
            });


        } else {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // Includes null placeholder entries, each shown as a progress row.
        return couponAgents.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    /**
     * Holds the views of one coupon row; the click handling is set per bind in onBindViewHolder.
     */
    public static class CouponReportViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        public CouponAgent couponAgent;
        public TextView list_pan_reqest_id, list_recharge_date, list_recharge_time;
        public TextView list_recharge_source, list_recharge_status_message, coupons, ecoupons, totalcoupons, list_item_tv_username, list_item_usermobile;
        public ImageView list_recharge_status_logo;

        public CouponReportViewHolder(View v) {
            super(v);

            this.itemView = v;

            list_pan_reqest_id = v.findViewById(R.id.list_pan_reqest_id);
            list_recharge_date = v.findViewById(R.id.list_recharge_date);
            list_recharge_time = v.findViewById(R.id.list_recharge_time);

            list_recharge_source = v.findViewById(R.id.list_recharge_source);
            coupons = v.findViewById(R.id.coupons);
            list_recharge_status_message = v.findViewById(R.id.list_recharge_status_message);
            ecoupons = v.findViewById(R.id.ecoupons);
            totalcoupons = v.findViewById(R.id.totalcoupons);
            list_recharge_status_logo = v.findViewById(R.id.list_recharge_status_logo);
            list_item_tv_username = v.findViewById(R.id.list_item_tv_username);
            list_item_usermobile = v.findViewById(R.id.list_item_usermobile);

            // Placeholder listener; onBindViewHolder replaces it with one that opens the detail
            // screen.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }


    /**
     * Holder for the spinner row, set to indeterminate when bound.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

}
