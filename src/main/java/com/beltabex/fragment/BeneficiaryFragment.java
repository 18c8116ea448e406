/*
 * Hosts the beneficiary screen: it inflates a layout holding the framebeneficiary container and,
 * once the view exists, places a DMRBenificiaryRegister into it.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beltabex.R;

public class BeneficiaryFragment extends Fragment  {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beneficiary, container, false);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle ourState) {
        super.onSaveInstanceState(ourState);
        // Drops all saved state, including what the base class wrote, before the bundle is kept.
        ourState.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adding only when the container is empty keeps a recreated view from stacking a second
        // register fragment on top of one already attached there.
        if (getActivity().getSupportFragmentManager() != null
                && getActivity().getSupportFragmentManager().findFragmentById(R.id.framebeneficiary) == null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Created without arguments, so the register fragment falls back to the first bank in
            // the activity's list.
            transaction.add(R.id.framebeneficiary, new DMRBenificiaryRegister());
            transaction.commit();
        }
    }
}
