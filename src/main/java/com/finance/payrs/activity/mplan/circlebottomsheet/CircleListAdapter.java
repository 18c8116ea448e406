/*
 * Binds a list of circle names to rows in a RecyclerView. When a row is tapped, it sends that name
 * back to the owning bottom sheet and closes it. The fragment given to the constructor supplies
 * both the activity used for inflating rows and the target of the callback.
 */
package com.finance.payrs.activity.mplan.circlebottomsheet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Recycler Adapter class to set data in the TextView.
 */
public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.OperatorHolder> {

    private Activity context;
    private ArrayList<String> circles;
    private BottomSheetDialogFragment fragment;

    public CircleListAdapter(ArrayList<String> circles, Fragment fragment) {

        if (fragment instanceof BottomSheetDialogFragment) {
            this.fragment = (BottomSheetDialogFragment) fragment;
        }

        // The activity is read once here, so the fragment must already be attached when the
        // adapter is built, as it is when created from onCreateView.
        this.context = fragment.getActivity();
        this.circles = circles;
    }

    @NonNull
    @Override
    public OperatorHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.indiview_circle, viewGroup, false);
        return new OperatorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OperatorHolder operatorHolder, final int position) {
        operatorHolder.tv_operator.setText(circles.get(position));
        // The listener captures the position from this bind, and the whole row view is the click
        // target.
        operatorHolder.holder_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the host gets the name while the sheet is
                // still showing.
                if (fragment instanceof CircleAdapterCallBack) {
                    ((CircleAdapterCallBack) fragment).setCircleName(circles.get(position));
                }
                fragment.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }

    class OperatorHolder extends RecyclerView.ViewHolder {
        View holder_view;
        TextView tv_operator;

        public OperatorHolder(View itemView) {
            super(itemView);
            holder_view = itemView;
            tv_operator = itemView.findViewById(R.id.tv_operator_name);
        }
    }
}
