package com.finance.payrs.activity.mplan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.fragmentitemadapter.RechargePlanAdapter;
import com.finance.payrs.activity.mplan.model.Talktimes;

import java.util.ArrayList;

/**
 * Shows one plan category as a list. The plans come through the constructor, which puts them in the
 * fragment arguments.
 */
@SuppressLint("ValidFragment")
public class FragmentRechargePlan extends Fragment{

    RecyclerView recyclerView;
    ArrayList<Talktimes> talktimes;
    ListView list;
    public FragmentRechargePlan() {
    }

    @SuppressLint("ValidFragment")
    public FragmentRechargePlan(ArrayList<Talktimes> talktimes) {
        this.talktimes=talktimes;
        Bundle args=new Bundle();
        args.putParcelableArrayList("talktimes",talktimes);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mplan,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.recycler_view);
        // The adapter is built here because it needs the RecyclerView from the inflated layout.
        // The list it gets is the one given to the constructor, kept in the arguments so that a
        // fragment the system rebuilds has it too.
        talktimes=getArguments().getParcelableArrayList("talktimes");
        RechargePlanAdapter rechargePlanAdapter=new RechargePlanAdapter(getActivity(),talktimes,recyclerView);
        // A LinearLayoutManager gives a single vertical column of plans.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rechargePlanAdapter);
    }


}
