/*
 * Shows one row per mobile-number string and, when a row is tapped, starts a remitter lookup for
 * that number. The activity, loading indicator, two input layouts and button given to the
 * constructor are held for the adapter's lifetime. Each tap passes them to a new DMROperations,
 * together with the row's number with whitespace removed. The indicator is made visible here
 * before the call.
 */
package com.beltabex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

public class RemitterListRecycler extends RecyclerView.Adapter<RemitterListRecycler.ViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so later changes to it show up in
     * getItemCount and binding once the adapter is notified.
     */
    private ArrayList<String> items;

    private AVLoadingIndicatorView avLoadingIndicatorView;
    private HashMap<String, String> hashMap;
    private Activity activity;

    private TextInputLayout textInputLayout, textInputLayoutLname;
    private Button button;

    public RemitterListRecycler(Activity activity, ArrayList<String> items, AVLoadingIndicatorView avLoadingIndicatorView,
                                TextInputLayout textInputLayout, TextInputLayout textInputLayoutLname, Button button) {
        this.activity = activity;
        this.items = items;
        this.avLoadingIndicatorView = avLoadingIndicatorView;

        this.textInputLayout = textInputLayout;
        this.textInputLayoutLname = textInputLayoutLname;
        this.button = button;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself; the parent
        // is still passed so the layout parameters from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remitter_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImpsSession impsSession = new ImpsSession(activity);
        // A new ImpsSession is built on every bind, and its user details replace whatever the
        // shared field held for the previous row.
        hashMap = impsSession.getUserDetails();

        holder.rem_mobile.setText(items.get(position));

        // Bound views are recycled, so the listener is set again on every bind and replaces the
        // old one; the tap then reads whatever number the row shows now.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                DMROperations dmrOperations = new DMROperations(activity, avLoadingIndicatorView, textInputLayout, textInputLayoutLname, button);
                // The number is read back from the TextView, not from items, and every whitespace
                // character is removed, so "98 765 43210" is sent as "9876543210".
                dmrOperations.skypointcheckuserAndroid(holder.rem_mobile.getText().toString().replaceAll("\\s", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final View mView;

        private ImageView header;
        private TextView rem_mobile;

        private ViewHolder(View mView) {
            super(mView);
            this.mView = mView;

            header = (ImageView) mView.findViewById(R.id.header);
            rem_mobile = (TextView) mView.findViewById(R.id.rem_mobile);
        }
    }
}
