/*
 * Drives a navigation menu list whose panels and header views belong to the caller and are passed
 * in. Rows 0, 1 and 2 open a sub-menu: the main panel is hidden, the sub-menu panel slides in, and
 * its title and `sublist` are filled with a new `SubNavItemRecyclerAdapter` built from string
 * resources. The back image reverses this by hiding the sub-menu and sliding the main panel back
 * in. Row 6 opens `MobileRechargeActivity` in normal mode, and taps on other rows do nothing.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.service.MobileRechargeActivity;

import java.util.ArrayList;

public class NavItemRecyclerViewAdapter extends RecyclerView.Adapter<NavItemRecyclerViewAdapter.ViewHolder> {

    private final ArrayList<String> mValues;
    Activity activity;
    RecyclerView sublist;
    RelativeLayout subnav_menu;
    RelativeLayout relativeLayout;

    ImageView imageView;
    TextView textView;
    private ArrayList<String> items;
    private SubNavItemRecyclerAdapter mAdapter;
    private Intent intent;

    /**
     * Reloaded on every bind; the listeners read these fields at click time, so they use the most
     * recently loaded instances.
     */
    private Animation slide_in, slide_out;
    private View view;

    public NavItemRecyclerViewAdapter(Activity activity, ArrayList<String> items, RelativeLayout relativeLayout, RelativeLayout subnav_menu, RecyclerView sublist, ImageView imageView, TextView textView) {
        mValues = items;
        this.subnav_menu = subnav_menu;
        this.activity = activity;
        this.sublist = sublist;
        this.imageView = imageView;
        this.textView = textView;
        this.relativeLayout = relativeLayout;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_navitems, parent, false);


        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        slide_in = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_left_in);
        slide_out = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_left_out);

        holder.itemname.setText(mValues.get(position));


        // The back listener is on a shared view, so each bind replaces it with an identical one.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subnav_menu.setVisibility(View.GONE);
                relativeLayout.startAnimation(slide_in);
                relativeLayout.setVisibility(View.VISIBLE);


            }
        });


        // The expand arrow marks exactly the rows that open a sub-menu in the click handler below.
        if (position == 0 || position == 1 || position == 2) {
            holder.imageexpand.setVisibility(View.VISIBLE);
        } else {
            holder.imageexpand.setVisibility(View.GONE);
        }


        // Behaviour is keyed by position (0 recharge, 1 tickets, 2 offers, 6 mobile), so the order
        // of `items` given to the constructor must match these indices.
        holder.vGlobalMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position == 0 || position == 1 || position == 2) {
                    relativeLayout.setVisibility(View.GONE);
                    subnav_menu.startAnimation(slide_in);

                    subnav_menu.setVisibility(View.VISIBLE);


                    // Position 0 gets six service entries; positions 1 and 2 each get a single
                    // "coming soon" entry.
                    if (position == 0) {
                        items = new ArrayList<String>();

                        textView.setText(activity.getString(R.string.recharge_orpayfor));
                        items.add(activity.getString(R.string.mobile));
                        items.add(activity.getString(R.string.dth));
                        items.add(activity.getString(R.string.datacard));
                        items.add(activity.getString(R.string.gas));
                        items.add(activity.getString(R.string.electricity));
                        items.add(activity.getString(R.string.insurance));


                    } else if (position == 1) {

                        items = new ArrayList<String>();

                        textView.setText(activity.getString(R.string.book_tickets));
                        items.add(activity.getString(R.string.com_soon));

                    } else {
                        items = new ArrayList<String>();

                        textView.setText(activity.getString(R.string.offers));
                        items.add(activity.getString(R.string.com_soon));

                    }

                    // A new adapter and layout manager are set on each opening; the position tells
                    // the sub-adapter which group it shows.
                    mAdapter = new SubNavItemRecyclerAdapter(activity, items, position);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                    sublist.setLayoutManager(mLayoutManager);
                    sublist.setItemAnimator(new DefaultItemAnimator());
                    sublist.setAdapter(mAdapter);
                } else {

                    if (position == 6) {
                        intent = new Intent(activity, MobileRechargeActivity.class);
                        intent.putExtra("mobfrom", "normal");
                        // NEW_TASK lets the activity start in a new task when none matching
                        // exists.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Caches the label, the clickable header and the expand arrow of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView itemname;
        public LinearLayout vGlobalMenuHeader;
        public ImageView imageexpand;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            itemname = (TextView) view.findViewById(R.id.itemname);
            vGlobalMenuHeader = (LinearLayout) view.findViewById(R.id.vGlobalMenuHeader);
            imageexpand = (ImageView) view.findViewById(R.id.imageexpand);

        }

    }
}
