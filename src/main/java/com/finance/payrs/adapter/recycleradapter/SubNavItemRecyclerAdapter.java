/*
 * Shows a list of menu label strings, one row each, and sends taps to service screens. Only an
 * adapter built with menu position 0 reacts to taps. It maps item indexes 0 to 5 to the mobile
 * recharge, DTH list and datacard list screens, and to the utility list screen with count values
 * "6", "7" and "5". Taps on any other index, or in any other menu, do nothing.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.service.DTHListActivity;
import com.finance.payrs.activity.service.DatacardListActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.finance.payrs.activity.service.UtilityListActivity;

import java.util.ArrayList;

public class SubNavItemRecyclerAdapter extends RecyclerView.Adapter<SubNavItemRecyclerAdapter.ViewHolder> {

    /**
     * Row labels in display order; for menu 0 their order must match the switch cases in
     * onBindViewHolder.
     */
    private final ArrayList<String> mValues;
    Activity activity;
    private View view;
    private Animation slide_in;
    /**
     * Index of the parent menu this list belongs to; only 0 has tap handling.
     */
    int menuposition;

    public SubNavItemRecyclerAdapter(Activity activity, ArrayList<String> items, int position) {
        mValues = items;
        this.activity = activity;
        menuposition = position;
    }

    @Override
    public SubNavItemRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_subnav_items, parent, false);
        return new SubNavItemRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubNavItemRecyclerAdapter.ViewHolder viewHolder, final int position) {
        slide_in = AnimationUtils.loadAnimation(activity.getApplicationContext(),R.anim.push_left_in);
        viewHolder.itemname.setText(mValues.get(position));
        // Opens the service screen for the tapped item of the first menu
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            // Each row's listener keeps its own Intent, replaced on every tap.
            public Intent intent;

            @Override
            public void onClick(View v) {
                if(menuposition==0){
                    switch (position){
                        case 0:
                            intent = new Intent(activity, MobileRechargeActivity.class);
                            // Item 0 opens mobile recharge with the "mobfrom" extra set to
                            // "normal" and the new-task flag, and it skips the slide transition
                            // the other items use.
                            intent.putExtra("mobfrom", "normal");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            break;
                        case 1:
                            intent = new Intent(activity, DTHListActivity.class);
                            activity.startActivity(intent);
                            // Called right after startActivity, so the push_left_in animation
                            // applies to that transition, as both the enter and the exit
                            // animation.
                            activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_in);
                            break;
                        case 2:
                            intent = new Intent(activity, DatacardListActivity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;
                        case 3:
                            intent = new Intent(activity, UtilityListActivity.class);
                            // Items 3, 4 and 5 all open UtilityListActivity and differ only in the
                            // count extra, which is "6", "7" and "5" respectively.
                            intent.putExtra("count","6");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;
                        case 4:
                            intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count","7");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;
                        case 5:
                            intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count","5");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            break;
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per label; an empty list shows nothing.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView itemname;
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Binds the label view once per holder; the whole row view is kept in mView so taps
            // anywhere on the row are caught.
            itemname = (TextView) mView.findViewById(R.id.itemname);
        }


    }

}
