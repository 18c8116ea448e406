/*
 * Shows report records as RecyclerView rows, treating a null list entry as a loading row with a
 * progress bar. getItemViewType chooses the row kind for each entry, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills in the texts, status colour, icon and click
 * behaviour from the record. The constructor attaches a scroll listener that calls the
 * OnLoadMoreListener when a downward scroll nears the end. It then sets a loading flag that blocks
 * further calls until setLoaded runs. getScreenShot and store save a view as a PNG file on
 * external storage and announce the file to the media scanner.
 */
package com.finance.payrs.aeps.Aeps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.payrs.aeps.model.AepsReport.RBLReport;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class AepsReportAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType: a null entry in the list gets VIEW_PROG and every
     * other entry gets VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    /**
     * Held by reference, so entries the activity adds or removes show up here once it calls a
     * notify method.
     */
    private List<RBLReport> rblReports;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 1;
    /**
     * Both are refreshed from the layout manager on each downward scroll and compared in the
     * end-of-list check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set after onLoadMore fires and cleared only by setLoaded, so one pass near the end triggers
     * a single load.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private Activity activity;

    Gson gson = new Gson();

    @Override
    public int getItemViewType(int position) {
        // For a list [a, b, null], positions 0 and 1 give VIEW_ITEM and position 2 gives
        // VIEW_PROG.
        return rblReports.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public AepsReportAdapter(List<RBLReport> rblReports, RecyclerView recyclerView, Activity activity) {

        this.rblReports = rblReports;
        this.activity = activity;

        Log.d("AEPS Adapter:: ", "report adapter created");
        // The listener is attached only if the RecyclerView already has a LinearLayoutManager when
        // the adapter is built. The layout manager must therefore be set first, or load-more never
        // fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Upward scrolls and calls with a dy of zero skip the check.
                    if (dy > 0) //check for scroll down
                    {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // With 10 items, the last visible item at position 9 and a threshold of 1,
                        // 10 <= 10 holds and the load is triggered; with the last visible item at
                        // position 8 it is not.
                        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                            // End has been reached
                            Snackbar snakbar = Snackbar.make(recyclerView, "No more data available", Snackbar.LENGTH_LONG);
                            snakbar.show();

                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // This runs after onLoadMore returns, so a setLoaded call made inside
                            // the listener would be undone. The caller has to clear the flag
                            // later.
                            loading = true;
                        }
                    }
                }
            });
        }

    }

    /**
     * Swaps in another list reference and redraws every row; later edits must go to that new list.
     */
    public void updateList(List<RBLReport> rblReports) {
        this.rblReports = rblReports;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Null entries get the progress layout, so a progress row needs no record data.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_aeps_report, parent, false);

            vh = new AepsReportViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar_item, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AepsReportViewHolder) {

            // Indexes the list currently held, which may be the full list or the filtered one.
            RBLReport rblReport = rblReports.get(position);

            Log.d("RblSingleReport:", new Gson().toJson(rblReport));

            AepsReportViewHolder rechargeReportHolder = (AepsReportViewHolder) holder;

            rechargeReportHolder.list_recharge_tx_no.setText(rblReport.getReferenceNo());
            rechargeReportHolder.list_recharge_date.setText(rblReport.getDate());
            rechargeReportHolder.list_recharge_time.setText(rblReport.getTime());

            // tv_list_bankres is written again below with the response message, and once more from
            // RESPONSE when that is not null, so the last of these writes is what shows.
            rechargeReportHolder.tv_list_bankres.setText(rblReport.getBankResponseCode());

            rechargeReportHolder.list_item_tv_balance_amount.setText(rblReport.getAccountBalance());
            rechargeReportHolder.list_item_tv_amount_value.setText("" + rblReport.getAmount());

            rechargeReportHolder.tv_list_bankres.setText(rblReport.getBankResponseMsg());
            rechargeReportHolder.tv_list_aadhar.setText(rblReport.getAadharNumber());

            // Codes are compared as exact strings. A code in none of the three groups leaves
            // list_item_tx untouched, so a recycled row keeps its earlier label. These groups
            // match the filters in AepsReportsActivity.aepsReportFilterByType.
            if (rblReport.getProcessingCode().equals("011")
                    || rblReport.getProcessingCode().equals("16")
                    || rblReport.getProcessingCode().equals("001")
                    || rblReport.getProcessingCode().equals("003")) {
                // withdrawal
                rechargeReportHolder.list_item_tx.setText("CASH WITHDRAWAL");
            }  else if (rblReport.getProcessingCode().equals("210000")) {
                // deposit
                rechargeReportHolder.list_item_tx.setText("CASH DEPOSIT");
            }else if (rblReport.getProcessingCode().equals("010")
                    || rblReport.getProcessingCode().equals("004")
                    || rblReport.getProcessingCode().equals("002")
                    || rblReport.getProcessingCode().equals("15")) {
                // Balance Enquiry
                rechargeReportHolder.list_item_tx.setText("BALANCE ENQUIRY");
            }

            rechargeReportHolder.list_recharge_status_message.setText(rblReport.getStatus());

            // An RRN that contains any non-digit character is shown as "Not Available".
            if (TextUtils.isDigitsOnly(rblReport.getRrn())) {
                rechargeReportHolder.tv_list_rrn_no.setText(rblReport.getRrn());
            } else {
                rechargeReportHolder.tv_list_rrn_no.setText("Not Available");
            }

            // Rows are recycled, so the click handler and clickability are reset on each bind.
            // Without this, a row reused from a pending record would keep its handler.
            rechargeReportHolder.list_recharge_status_message.setOnClickListener(null);
            rechargeReportHolder.list_recharge_status_message.setClickable(false);
            // "SUCCESS" must match exactly, while "PENDING" is matched ignoring case; any other
            // status gets red text and the cross icon.
            if (rblReport.getStatus().equals("SUCCESS")) {
                rechargeReportHolder.list_recharge_status_message.setTextColor(Color.GREEN);
                rechargeReportHolder.list_recharge_status_logo.setImageResource(R.drawable.tick);

            } else if (rblReport.getStatus().equalsIgnoreCase("PENDING")) {
                rechargeReportHolder.list_recharge_status_message.setClickable(true);
                rechargeReportHolder.list_recharge_status_logo.setImageResource(R.mipmap.pending);
                rechargeReportHolder.list_recharge_status_message.setTextColor(Color.YELLOW);

                // Tapping a pending status finishes this screen and opens a new
                // AepsReportsActivity. The new screen carries the bind-time position as "Pos" and
                // scrolls to it once its data arrives.
                rechargeReportHolder.list_recharge_status_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                        Intent myIntent = new Intent(activity, AepsReportsActivity.class);
                        myIntent.putExtra("Pos", position);
                        activity.startActivity(myIntent);
                    }
                });

            } else {
                rechargeReportHolder.list_recharge_status_logo.setImageResource(R.drawable.cross);
                rechargeReportHolder.list_recharge_status_message.setTextColor(Color.RED);
            }

            // When RESPONSE is present it replaces the bank message, with the literal text "(300)"
            // removed, so "Failed (300)" is shown as "Failed ".
            if (rblReport.getRESPONSE() != null) {
                if (rblReport.getRESPONSE().contains("(300)")) {
                    String updated = rblReport.getRESPONSE().replace("(300)", "");
                    rechargeReportHolder.tv_list_bankres.setText(updated);
                } else {
                    rechargeReportHolder.tv_list_bankres.setText(rblReport.getRESPONSE());
                }
            }

            // Keeps the bound record on the holder, for code that has the holder but not the
            // position.
            rechargeReportHolder.rblReport = rblReport;

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    /**
     * Clears the flag set by the scroll listener, so the next scroll near the end can call
     * onLoadMore again.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // The count includes any null progress entries.
        return rblReports.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only sets values.
     */
    public static class AepsReportViewHolder extends RecyclerView.ViewHolder {

        public TextView list_recharge_tx_no;
        public TextView list_recharge_date;
        public TextView list_recharge_time;
        public TextView list_item_tv_amount_value;
        public TextView list_item_tv_balance_amount;
        public TextView list_recharge_status_message, tv_list_bankres, tv_list_aadhar, tv_list_rrn_no;
        public TextView mDownloadRecipe;
        public TextView list_item_tx;
        public ImageView list_recharge_status_logo;
        public CardView mParentCard;
        public RBLReport rblReport;

        public AepsReportViewHolder(View itemView) {
            super(itemView);

            list_recharge_tx_no = itemView.findViewById(R.id.list_recharge_tx_no);
            list_recharge_date = itemView.findViewById(R.id.list_recharge_date);
            list_recharge_time = itemView.findViewById(R.id.list_recharge_time);
            list_item_tv_amount_value = itemView.findViewById(R.id.list_item_tv_amount_value);
            list_item_tv_balance_amount = itemView.findViewById(R.id.list_item_tv_balance_amount);
            list_recharge_status_message = itemView.findViewById(R.id.list_recharge_status_message);
            tv_list_bankres = itemView.findViewById(R.id.tv_list_bankres);
            tv_list_aadhar = itemView.findViewById(R.id.tv_list_aadhar);
            mDownloadRecipe = itemView.findViewById(R.id.textview_download_recipe);
            list_item_tx = itemView.findViewById(R.id.list_item_tx);
            list_recharge_status_logo = itemView.findViewById(R.id.list_recharge_status_logo);
            mParentCard = itemView.findViewById(R.id.parentCardLayout);
            tv_list_rrn_no = itemView.findViewById(R.id.tv_list_rrn_no);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Holder for the null-entry row; onBindViewHolder only makes its bar indeterminate.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * The drawing cache is copied into a new bitmap before caching is switched off, so the
     * returned bitmap stays valid after the cache is released. The copy is also stored under a
     * name made of "Recipe", the current time in milliseconds and ".png".
     */
    public Bitmap getScreenShot(Activity activity, View view) {

        /* Enable view to build cache */
        view.setDrawingCacheEnabled(true);

        /* Get Cache Bitmap from the view */
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        /* Stop caching the view again to free up the resource */
        view.setDrawingCacheEnabled(false);


        store(activity, bitmap, "Recipe" + System.currentTimeMillis() + ".png");

        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into a "Samadhan" folder at the root of external storage,
     * creating the folder if needed. The finally block closes the stream even when compress or
     * flush throws. Any exception is printed, its message is shown in a toast, and no broadcast is
     * sent. On success a toast appears and the media scanner is told about the file; older
     * platforms get a media-mounted broadcast for the whole storage root instead.
     */
    public void store(Activity context, Bitmap bm, String fileName) {
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Samadhan";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so compress ignores the quality value 85.
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            Toast.makeText(context, "Recipe Downloaded", Toast.LENGTH_SHORT).show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
            } else context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
