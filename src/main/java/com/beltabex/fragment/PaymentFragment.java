/*
 * Hosts the money-transfer screen by placing a DMRMoneyTransferFragment into its framepayment
 * container through the child fragment manager. It also empties the state bundle on every save.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltabex.R;

public class PaymentFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_payment, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears whatever the base call put into outState, so this fragment carries no saved
        // entries of its own into a recreation.
        outState.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adds a DMRMoneyTransferFragment through this fragment's child manager into framepayment
        // when one is not already there.
        if(getChildFragmentManager().findFragmentById(R.id.framepayment) == null) {
            // The commit runs asynchronously, so the child is attached after this method returns
            // rather than during it.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.framepayment, new DMRMoneyTransferFragment())
                    .commit();
        }
    }
}
