/*
 * Shows a vertical list of operators in a bottom sheet and relays the tapped row's position to the
 * hosting activity. The list and the two caller views go through the three-argument constructor to
 * OperatorListAdapter, which gets this fragment as its OperatorAdapterCallBack. The adapter then
 * calls setPositionOfClickedOperator, which forwards the position to the listener taken from the
 * context in onAttach. The listener is held only between onAttach and onDetach, and attaching to a
 * context that does not implement it throws.
 */
package com.finance.payrs.fragment.operatorbottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.adapter.recycleradapter.OperatorListAdapter;
import com.finance.payrs.model.Operator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Bottom sheet listing operators. A tap fills the caller's operator field and logo
 * (OperatorListAdapter) and reports the position to the host's OnFragmentInteractionListener.
 */
@SuppressLint("ValidFragment")
public class OperatorsBottomSheetFragment extends BottomSheetDialogFragment implements OperatorAdapterCallBack {

    /**
     * Rows shown in the sheet; the no-argument constructor starts this empty, so that sheet shows
     * no rows.
     */
    ArrayList<Operator> operators;
    /**
     * Caller's views handed to the adapter unchanged; both stay null when the no-argument
     * constructor is used.
     */
    TextView tv_operator;
    ImageView iv_operator;

    private OnFragmentInteractionListener mListener;

    public OperatorsBottomSheetFragment() {
        this.operators = new ArrayList<>();
    }

    @SuppressLint("ValidFragment")
    public OperatorsBottomSheetFragment(ArrayList<Operator> operators, TextView tv_operator, ImageView iv_operator) {
        this.operators = operators;
        this.tv_operator = tv_operator;
        this.iv_operator = iv_operator;
    }

    /**
     * Passes the list and views to the constructor directly rather than through an arguments
     * Bundle.
     */
    public static OperatorsBottomSheetFragment newInstance(ArrayList<Operator> operators, TextView tv_operator, ImageView iv_operator) {
        return new OperatorsBottomSheetFragment(operators, tv_operator, iv_operator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_operators_bottom_sheet, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.fragment_rv_operatorlist);
        // Vertical and not reversed, so rows keep the list's own order and a row index equals its
        // list index.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Passing this as the adapter's callback ties each tap to setPositionOfClickedOperator.
        recyclerView.setAdapter(new OperatorListAdapter(operators, tv_operator, iv_operator, this));
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface; any other context ends in a
        // RuntimeException that names it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach keeps the fragment from calling an activity it no
        // longer belongs to.
        mListener = null;
    }

    @Override
    public void setPositionOfClickedOperator(String position) {
        // A tap that arrives while detached is dropped instead of dereferencing null.
        if (mListener != null) {
            mListener.onFragmentInteraction(position);
        }
    }

    public interface OnFragmentInteractionListener {
        /**
         * Receives the position of the chosen operator in the list given to newInstance.
         */
        void onFragmentInteraction(String position);
    }
}
