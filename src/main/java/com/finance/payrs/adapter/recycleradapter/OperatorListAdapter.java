/*
 * Lists operators in a bottom sheet, each with its name and a logo that Glide loads from a URL
 * derived from the normalized name. Tapping a row copies that name and logo into the caller's
 * views, reports the row position to the sheet if it implements `OperatorAdapterCallBack`, and
 * dismisses the sheet. Taps do nothing unless both target views were supplied.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.finance.payrs.R;
import com.finance.payrs.fragment.operatorbottomsheet.OperatorAdapterCallBack;
import com.finance.payrs.model.Operator;
import com.finance.payrs.utils.ImageUrlUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.OperatorHolder> {
    private Activity context;
    private ArrayList<Operator> operators;
    private BottomSheetDialogFragment fragment;
    private TextView tv_operator;
    private ImageView iv_operator;

    /**
     * The fragment is stored only when it is a `BottomSheetDialogFragment`. The context is the
     * hosting activity as of construction.
     */
    public OperatorListAdapter(ArrayList<Operator> operators, TextView current_operator, ImageView current_operator_logo, Fragment fragment) {
        if (fragment instanceof BottomSheetDialogFragment) {
            this.fragment = (BottomSheetDialogFragment) fragment;
        }
        this.context = fragment.getActivity();
        this.operators = operators;
        this.tv_operator = current_operator;
        this.iv_operator = current_operator_logo;
    }

    @NonNull
    @Override
    public OperatorHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.indiview_operator, viewGroup, false);
        return new OperatorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorHolder operatorHolder, final int position) {
        final Operator operator = operators.get(position);

        operatorHolder.tv_operator.setText(operator.getServiceProvider());

        // The logo key is the name lowercased with `Locale.ROOT`, with whitespace and hyphens
        // removed: "Foo-Bar Net" becomes "foobarnet". The same key is built again on click.
        Glide.with(context).load(ImageUrlUtils.getOperatorLogo(operator.getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", "")))
                .into(operatorHolder.iv_operator);

        operatorHolder.holder_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both caller views are needed, because the name and logo are updated together.
                if (tv_operator != null && iv_operator != null) {
                    Glide.with(context)
                            .load(ImageUrlUtils.getOperatorLogo(operator.getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", "")))
                            .into(iv_operator);
                    tv_operator.setText(operator.getServiceProvider());
                    // The position is reported as a decimal string, for example 3 becomes "3".
                    if (fragment instanceof OperatorAdapterCallBack)
                        ((OperatorAdapterCallBack)fragment).setPositionOfClickedOperator(String.valueOf(position));
                    fragment.dismiss();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    /**
     * Caches the operator name, logo and whole-row view used as the click target.
     */
    class OperatorHolder extends RecyclerView.ViewHolder {
        TextView tv_operator;
        ImageView iv_operator;
        View holder_view;

        public OperatorHolder(View view) {
            super(view);
            this.holder_view = view;
            iv_operator = (ImageView) view.findViewById(R.id.iv_operator);
            tv_operator = (TextView) view.findViewById(R.id.tv_operator_name);
        }
    }
}
