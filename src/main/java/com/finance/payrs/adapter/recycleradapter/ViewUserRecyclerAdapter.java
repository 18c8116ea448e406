/*
 * Shows a list of UserDetails as rows, each with firm and person name, balance text, mobile number
 * and a round letter badge, and opens ViewUserDetailActivity for the tapped row. onBindViewHolder
 * fills each recycled ViewHolder from the list and stores the bound item on the holder. It then
 * attaches a click listener that passes that item on. The list given to the constructor is used as
 * is, so its size drives getItemCount.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.payrs.R;
import com.finance.payrs.activity.user.ViewUserDetailActivity;
import com.finance.payrs.model.UserDetails;

import java.util.ArrayList;
import java.util.List;

public class ViewUserRecyclerAdapter extends RecyclerView.Adapter<ViewUserRecyclerAdapter.ViewHolder> {
    private List<UserDetails> mValues = new ArrayList<>();
    Activity activity;

    /**
     * Scratch value rewritten on every bind; it only carries the badge text from the name check to
     * the TextDrawable call.
     */
    private String initial;

    public ViewUserRecyclerAdapter(Activity activity, List<UserDetails> list) {
        mValues = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.view_user_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewUserRecyclerAdapter.ViewHolder holder, int position) {
        // Kept on the holder so the click listener below sends the item bound at the time of the
        // tap.
        holder.userDetails = mValues.get(position);
        holder.textname.setText(String.format("%s ( %s )",
                holder.userDetails.getFirmName(), holder.userDetails.getName()));
        holder.textbalance.setText(String.format("%s %s",
                activity.getString(R.string.acc_balance), holder.userDetails.getBalance()));
        holder.textmobile.setText(holder.userDetails.getMobile());
        String str = holder.userDetails.getName();
        // An empty name gets the badge letter "N".
        if (str.isEmpty() && str.equals("")) {
            str = "N";
            initial = str;
        } else {
            // Initials from the first and second word of the name
            String[] abs = str.split("\\s+");
            // The badge is the first letter of the whole name plus the first letter of its second
            // word, so "Alpha Beta Gamma" yields "AB" and a one-word "Alpha" yields "A".
            Character c = str.charAt(0);
            if (abs.length > 1) {
                Character d = abs[1].charAt(0);
                initial = new String(new char[]{c, d});
            } else {
                initial = new String(new char[]{c});
            }
        }
        TextDrawable textDrawable = TextDrawable.builder().
                buildRound(initial, activity.getResources().getColor(R.color.deeppurle));

        holder.imageicon.setImageDrawable(textDrawable);

        // A view holds one click listener, so the one set just below replaces this empty one.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //View details
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ViewUserDetailActivity.class);
                // The whole UserDetails object travels in the intent under the "parceluser" key
                // for the detail screen to read.
                intent.putExtra("parceluser", holder.userDetails);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private TextView textname, textmobile, textbalance;
        private ImageView imageicon;
        private UserDetails userDetails;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            textname = (TextView) view.findViewById(R.id.textname);
            textmobile = (TextView) view.findViewById(R.id.textmobile);
            imageicon = (ImageView) view.findViewById(R.id.imageicon);
            textbalance = (TextView) view.findViewById(R.id.textbalance);
        }
    }
}
