/*
 * Shows settlement report rows from the list shared with the activity. A null entry stands for a
 * progress row and any other entry for a record row. The constructor attaches a scroll listener
 * through the RecyclerView's LinearLayoutManager, so that layout manager must be set before the
 * adapter is built. When the end of the list is reached, a snackbar shows and onLoadMore is called
 * once. The loading flag then blocks further calls until setLoaded clears it.
 */
package com.finance.payrs.aeps.Aeps;

import android.app.Activity;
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
import com.finance.payrs.aeps.model.PojoSettlement;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.List;

public class AepsSettlementReportAdapter extends RecyclerView.Adapter {


    /**
     * View type codes from getItemViewType: 1 for a record and 0 for the null placeholder.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * The same list object the activity fills and clears.
     */
    private List<PojoSettlement> settlements;
    private Activity activity;
    // The minimum amount of items to have below your current scroll position
// before loading more.
    private int visibleThreshold = 1;
    /**
     * Refreshed from the layout manager on every scroll callback.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Becomes true after the end is reached and is reset only by setLoaded.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    Gson gson = new Gson();
    public AepsSettlementReportAdapter(List<PojoSettlement> settles, RecyclerView recyclerView, Activity activity) {
        settlements = settles;
        this.activity = activity;
        Log.d("AEPS Adapter:: ", gson.toJson(settles));
        // If the layout manager is not a LinearLayoutManager, or is not set yet, no scroll
        // listener is added and onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // Example with 10 items: a last visible index of 9 gives 10 <= 10, so the end
                    // counts as reached. An index of 8 gives 10 <= 9 and does not.
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        // The snackbar appears every time the end is reached while not loading,
                        // before onLoadMore runs.
                        Snackbar.make(recyclerView, "No more data available",
                                Snackbar.LENGTH_SHORT).show();
                        // End has been reached

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries added by the activity's onLoadMore get the progress type.
        return settlements.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_settlement_report, parent, false);
            vh = new AepsSettlementReportViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder type follows getItemViewType, so progress holders take the else branch.
        if (holder instanceof AepsSettlementReportViewHolder) {
            final PojoSettlement pojoSettlement = settlements.get(position);
            final AepsSettlementReportViewHolder userViewHolder = (AepsSettlementReportViewHolder) holder;

            userViewHolder.list_settlement_date.setText(pojoSettlement.getDate());
            userViewHolder.list_settlement_time.setText(pojoSettlement.getTime());
            userViewHolder.list_item_tv_amount_value.setText(String.valueOf(pojoSettlement.getAmount()));
            userViewHolder.list_item_tv_openbalance_amount.setText(String.valueOf(pojoSettlement.getSettleopbal()));
            userViewHolder.list_item_tv_closingbalance_amount.setText(String.valueOf(pojoSettlement.getSettleclbal()));
            userViewHolder.list_item_tx.setText(pojoSettlement.getType());
            // getStatus must not be null, since equalsIgnoreCase is called on it. Matching ignores
            // case, so "success" and "SUCCESS" both take this branch.
            if (pojoSettlement.getStatus().equalsIgnoreCase("SUCCESS")) {
                userViewHolder.tv_list_status.setTextColor(Color.parseColor("#ff99cc00"));
                userViewHolder.tv_list_status.setText(pojoSettlement.getStatus());
                userViewHolder.list_status_logo.setImageResource(R.mipmap.success);

            } else if (pojoSettlement.getStatus().equalsIgnoreCase("FAILED")) {

                userViewHolder.tv_list_status.setTextColor(Color.parseColor("#ffff4444"));
                userViewHolder.tv_list_status.setText(pojoSettlement.getStatus());
                userViewHolder.list_status_logo.setImageResource(R.mipmap.fail);

            } else if (pojoSettlement.getStatus().equalsIgnoreCase("PENDING")) {
                userViewHolder.tv_list_status.setTextColor(Color.parseColor("#ffffbb33"));
                // PENDING shows the text "Order Pending" instead of the raw status.
                userViewHolder.tv_list_status.setText("Order Pending");
                userViewHolder.list_status_logo.setImageResource(R.mipmap.pending);
            } else {
                // Any other status shows in gray with no icon. Clearing the drawable removes an
                // icon left over from a recycled row.
                userViewHolder.tv_list_status.setTextColor(Color.GRAY);
                userViewHolder.tv_list_status.setText(pojoSettlement.getStatus());
                userViewHolder.list_status_logo.setImageDrawable(null);
            }

            userViewHolder.pojoSettlement = pojoSettlement;
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }


    }

    /**
     * The activity calls this after removing its placeholder row.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return settlements.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class AepsSettlementReportViewHolder extends RecyclerView.ViewHolder {
        public TextView list_username,list_settlement_date, list_settlement_time, list_item_tv_amount_value, list_item_tv_openbalance_amount, list_item_tv_closingbalance_amount,tv_list_status, list_item_tx;
        public ImageView list_status_logo;
        public PojoSettlement pojoSettlement;
        public AepsSettlementReportViewHolder(View itemView) {
            super(itemView);
            list_settlement_date=(TextView)itemView.findViewById(R.id.list_settlement_date);
            list_settlement_time=(TextView)itemView.findViewById(R.id.list_settlement_time);
            list_item_tv_amount_value=(TextView)itemView.findViewById(R.id.list_item_tv_amount_value);
            list_item_tv_openbalance_amount=(TextView)itemView.findViewById(R.id.list_item_tv_openbalance_amount);
            list_item_tv_closingbalance_amount=(TextView)itemView.findViewById(R.id.list_item_tv_closingbalance_amount);
            list_item_tx=(TextView)itemView.findViewById(R.id.list_item_tx);
            tv_list_status=(TextView) itemView.findViewById(R.id.tv_list_status);
            list_status_logo=(ImageView) itemView.findViewById(R.id.list_status_logo);
        }

    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // Looks up progressBar1 inside the progressbar_item layout inflated for placeholder
            // rows.
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }
}
