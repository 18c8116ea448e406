/*
 * Binds a list of operators to rows that show each operator's name and a circular logo,
 * translating the name through a remote language service when the session language is not English.
 * Each bind reads the user's language from the session, then either sets the name directly or
 * enqueues an asynchronous translation that writes back to the row if it still shows the same
 * position. The logo is loaded by Glide from a key derived from the operator name. A tap on a row
 * is handled by whichever mode the constructor set up.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.payrs.R;
import com.finance.payrs.activity.service.DatadthRechargeActivity;
import com.finance.payrs.dialog.MyBottomSheetDialogFragment;
import com.finance.payrs.model.Constants;
import com.beltabex.bean.LanguageBean;
import com.finance.payrs.model.Operator;
import com.finance.payrs.retrofit.RetrofitLanguageApiClient;
import com.finance.payrs.utils.ImageUrlUtils;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists operators as rows. Tapping a row either fills a picker dialog's target views or opens
 * DatadthRechargeActivity, depending on which constructor built the adapter.
 */
public class OperatorRecyclerViewAdapter extends RecyclerView.Adapter<OperatorRecyclerViewAdapter.ViewHolder> {
    RelativeLayout relativeLayout;
    Activity activity;
    private ArrayList<Operator> items;
    RecyclerView sublist;
    RelativeLayout subnav_menu;
    private SubNavItemRecyclerAdapter mAdapter;
    private Animation slide_in, slide_out;
    private View view;
    /**
     * Replaced on every bind with the session's user details, whose "lang_code" entry chooses the
     * translation path.
     */
    private HashMap<String, String> hashMap;
   MyBottomSheetDialogFragment dialog;
   /**
    * Forwarded unchanged as the "count" extra when a row opens the recharge screen.
    */
   private String count;
   private ImageView imageView;
   private TextView sp,pos;
    /**
     * Picker mode: sp, pos and imageView are the caller's views that a tap fills in before the
     * dialog is closed.
     */
    public OperatorRecyclerViewAdapter(Activity activity, ArrayList<Operator> items, TextView sp, TextView pos, String count, MyBottomSheetDialogFragment dialog,ImageView imageView) {
        this.items = items;
        this.activity = activity;
        this.sp = sp;
        this.pos = pos;
        this.dialog = dialog;
        this.count=count;
        this.imageView=imageView;
    }
    /**
     * Navigation mode: sp, pos, dialog and imageView are left unset, so taps start the recharge
     * activity.
     */
    public OperatorRecyclerViewAdapter(Activity activity, String count, ArrayList<Operator> items) {
        this.items = items;
        this.activity = activity;
        this.count=count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_view_lsit_ietms, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        hashMap = new SessionManager(activity).getUserDetails();

        // Any code other than "en" builds a request whose lang is "en-" plus that code, so "hi"
        // gives "en-hi".
        if (hashMap.get("lang_code").equals("en")) {
            holder.textsp.setText(items.get(position).getServiceProvider());
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("key", Constants.key);
            map.put("text", items.get(position).getServiceProvider());
            map.put("lang", "en-" + hashMap.get("lang_code"));
            map.put("format", "plain");

            RetrofitLanguageApiClient.getApiService().translateText(com.finance.payrs.activity.LoginActivity.contentype, map).enqueue(new Callback<LanguageBean>() {
                @Override
                public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                    if (response.code() == 200) {
                        // Holders are recycled, so a late reply is applied only if this holder is
                        // still bound to the same position; otherwise it would overwrite another
                        // operator's row. Only the first translated string is used.
                        if (holder.getAdapterPosition() == position) holder.textsp.setText(response.body().getText().get(0));
                    } else {
                        // On a non-200 reply the row keeps whatever text the holder already had,
                        // and an alert is shown.
                        com.finance.payrs.activity.LoginActivity.showCustomAlert(activity.getString(R.string.exception), activity.getApplicationContext(), activity.getLayoutInflater());
                    }

                }

                @Override
                public void onFailure(Call<LanguageBean> call, Throwable t) {
                    // A failed call falls back to the untranslated provider name, under the same
                    // position check.
                    if (holder.getAdapterPosition() == position) holder.textsp.setText(items.get(position).getServiceProvider());
                }
            });
        }


        // The logo key lowercases the name and strips whitespace and hyphens, so "Tata Sky-HD"
        // becomes "tataskyhd".
        Glide.with(activity).load(ImageUrlUtils.getOperatorLogo(items.get(position).getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", ""))).apply(RequestOptions.circleCropTransform()).into(holder.imagesp);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the seven-argument constructor sets sp, pos and dialog. Built with the
                // three-argument one, these stay null and the tap opens DatadthRechargeActivity
                // instead.
                if (sp != null && pos != null && dialog != null) {
                    sp.setText(items.get(position).getServiceProvider());
                    // The chosen row's index is stored as text, for example "3", for the caller to
                    // read back.
                    pos.setText("" + position);

                    // Loads the same derived logo into the caller's image view, so the picked
                    // operator's icon is shown next to its name.
                    Glide.with(activity).load(ImageUrlUtils.getOperatorLogo(items.get(position).getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", ""))).apply(RequestOptions.circleCropTransform()).into(imageView);


                    dialog.dismiss();//dismissing bottom popup
                } else {
                    Intent intent = new Intent(activity, DatadthRechargeActivity.class);
                    // The Operator is sent as a Parcelable extra, so the cast succeeds only if
                    // Operator implements Parcelable.
                    intent.putExtra("parcelsp", (Parcelable) items.get(position));
                    intent.putExtra("count", count);
                    activity.startActivity(intent);
                    // Must follow startActivity so the slide-in animation applies to that
                    // transition.
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
            }
        });





    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the name and logo views of one row so binding avoids repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView textsp;
        public ImageView imagesp;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            textsp = (TextView) view.findViewById(R.id.textsp);
            imagesp = (ImageView) view.findViewById(R.id.imagesp);
        }
    }
}
