package com.finance.payrs.activity.mplan.roffer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.model.RofferMobile;

import java.util.ArrayList;

/**
 * Shows one page of R-offers as a vertical list. The list passed in is kept in the arguments and
 * handed to the adapter, so rows read from the caller's list object until the system rebuilds the
 * fragment from a copy.
 */
@SuppressLint("ValidFragment")
public class FragmentRechargeRoffer extends Fragment
{
    ListView list;
    RecyclerView recyclerView;
    ArrayList<RofferMobile> rofferMobiles;

    public FragmentRechargeRoffer()
    {
    }

    @SuppressLint("ValidFragment")
    public FragmentRechargeRoffer(ArrayList<RofferMobile> rofferMobiles)
    {
        this.rofferMobiles = rofferMobiles;
        Bundle args = new Bundle();
        args.putParcelableArrayList("rofferMobiles", rofferMobiles);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mplan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        rofferMobiles = getArguments().getParcelableArrayList("rofferMobiles");
        // The adapter checks for a LinearLayoutManager in its constructor to decide whether to
        // attach its scroll listener. Moving this line after setLayoutManager below can change
        // that outcome.
        RechargeRofferAdapter adapter = new RechargeRofferAdapter(getActivity(),rofferMobiles,recyclerView);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
