/*
 * Shows a searchable list of Ifsc entries and narrows it by bank name as the user types.
 * newInstance stores the list in the arguments under "parcelifsc", and onCreate reads it back into
 * ifscs. onViewCreated binds the views, makes this fragment the SearchView listener and shows the
 * full list. Each query change runs filter over ifscs and swaps in a new BankListRecycler holding
 * only the matches, so ifscs itself is never changed.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.adapter.BankListRecycler;
import com.beltabex.bean.Ifsc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BankListFragment extends Fragment implements SearchView.OnQueryTextListener {
    @BindView(R.id.banklist)
    RecyclerView banklist;
    @BindView(R.id.search_view)
    SearchView searchView;
    private RelativeLayout layouttoolbar;
    private BankListRecycler mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<Ifsc> ifscs;
    private HashMap<String, String> hashMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_list, container, false);
        // Fills banklist and searchView through the generated binding; both stay null until this
        // runs, so onViewCreated depends on it having run first.
        ButterKnife.bind(this, view);

        return view;
    }

    public static BankListFragment newInstance(ArrayList<Ifsc> ifscs) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelifsc", ifscs);
        BankListFragment fragment = new BankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle ourState) {
        super.onSaveInstanceState(ourState);
        // Clearing after super discards everything written into the bundle, including the base
        // class state, so nothing from it is restored on recreation.
        ourState.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ifscs = getArguments().getParcelableArrayList("parcelifsc");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expands the search view at once, so the text field is ready for typing instead of
        // showing only the icon.
        searchView.setIconified(false);
        searchView.setHovered(true);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Enter Your Bank Name");
        mAdapter = new BankListRecycler(getActivity(), ifscs);
        mLayoutManager = new LinearLayoutManager(getActivity());
        banklist.setLayoutManager(mLayoutManager);
        banklist.setItemAnimator(new DefaultItemAnimator());
        banklist.setAdapter(mAdapter);

    }

    public ArrayList<Ifsc> filter(String s) {
        ArrayList<Ifsc> ifscArrayList = new ArrayList<>();
        // Lower-casing both the query and each bank name with the default locale makes the match
        // case-insensitive: "RUR" becomes "rur", which is found in "rural bank", so an entry named
        // "Rural Bank" is kept.
        s = s.toLowerCase(Locale.getDefault());
        // An empty query returns a new list holding every entry in its original order.
        if (s.length() == 0) {
            ifscArrayList.addAll(ifscs);
        } else {
            for (Ifsc ifsc : ifscs) {
                if (s.length() != 0 && ifsc.getBankName().toLowerCase(Locale.getDefault()).contains(s)) {
                    ifscArrayList.add(ifsc);
                }
            }
        }
        return ifscArrayList;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each change.
        return false;

    }

    @Override
    public boolean onQueryTextChange(String s) {
        // A new adapter is built on every keystroke rather than updating the old one; ifscs stays
        // the full source, so deleting characters widens the result again.
        ArrayList<Ifsc> ifscArrayList = filter(s);
        mAdapter = new BankListRecycler(getActivity(), ifscArrayList);
        banklist.setAdapter(mAdapter);
        return true;
    }

}
