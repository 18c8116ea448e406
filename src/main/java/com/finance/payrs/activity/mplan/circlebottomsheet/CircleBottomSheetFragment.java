/*
 * Shows a list of circle names in a bottom sheet and reports the one the user taps to the hosting
 * activity. The list arrives through newInstance and is kept in the arguments bundle. In
 * onCreateView it is handed to a CircleListAdapter, and the adapter calls back into setCircleName.
 * That method forwards the name to the activity captured in onAttach. The host activity must
 * implement OnCircleFragmentInteractionListener, or attaching fails.
 */
package com.finance.payrs.activity.mplan.circlebottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CircleBottomSheetFragment extends BottomSheetDialogFragment implements CircleAdapterCallBack {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    TextView tv_circle;
    ArrayList<String> circles;
    private String mParam1;
    private String mParam2;

    private OnCircleFragmentInteractionListener mListener;

    /**
     * Stores the list directly, but newInstance also copies it into the arguments, and onCreate
     * reads it from there again; the bundle is the copy that survives recreation.
     */
    @SuppressLint("ValidFragment")
    public CircleBottomSheetFragment(ArrayList<String> circles) {
        this.circles = circles;
    }

    /**
     * Runs when the framework recreates the fragment, in which case circles is filled only from
     * the arguments in onCreate.
     */
    public CircleBottomSheetFragment() {
    }

    public static CircleBottomSheetFragment newInstance(ArrayList<String> circles) {
        CircleBottomSheetFragment fragment = new CircleBottomSheetFragment(circles);
        Bundle args = new Bundle();
        // This key must match the one onCreate reads the list back with.
        args.putStringArrayList("circles", circles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts only the circles in the arguments, so both params stay null unless a
        // caller sets them separately.
        if (getArguments() != null) {
            circles = getArguments().getStringArrayList("circles");
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Passing this lets the adapter both call setCircleName and dismiss the sheet after a tap.
        CircleListAdapter circleListAdapter = new CircleListAdapter(circles, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = v.findViewById(R.id.fragment_rv_operatorlist);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(circleListAdapter);
        return v;
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is taken from the attaching context, so the fragment works only inside an
        // activity that implements the listener; any other context throws a RuntimeException here.
        if (context instanceof OnCircleFragmentInteractionListener) {
            mListener = (OnCircleFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a tap arriving after detach is dropped by the null check in
        // setCircleName.
        mListener = null;
    }

    @Override
    public void setCircleName(String circleName) {
        if (mListener != null) {
            mListener.onFragmentInteraction(circleName);
        }
    }

    /**
     * Implemented by the host activity, which receives in its single method the circle name that
     * setCircleName passes on.
     */
    public interface OnCircleFragmentInteractionListener {
        void onFragmentInteraction(String rechargeAmount);
    }
}
