/*
 * Shows a bottom sheet that lists beneficiaries in a vertical RecyclerView. newInstance puts the
 * list in the arguments bundle under "parceloperator", and onCreate reads it back. onViewCreated
 * then hands it to BeneficiaryListRecycler, along with the caller's MaterialEditText list, the
 * srnoben TextView and this sheet. The steps must run in order: onCreate, then onCreateView
 * (inflate and bind), then onViewCreated, because the adapter needs both the list read from the
 * arguments and the bound RecyclerView.
 */
package com.beltabex.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltabex.R;
import com.beltabex.adapter.BeneficiaryListRecycler;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BankListBottomSheet extends BottomSheetDialogFragment {

    /**
     * Null until onCreate reads it from the arguments; if no arguments were set it stays null and
     * is passed to the adapter that way.
     */
    private ArrayList<BeneficiaryList> beneficiaries;

    @BindView(R.id.my_recycler_view_ben)
    RecyclerView my_recycler_viewoperator;
    private TextView count;
    EditText editText;
    String mString;
    private List<MaterialEditText> materialEditTexts;
    private TextView srnoben;
    private BeneficiaryListRecycler mAdapter;

    /**
     * The edit fields and label are kept only as plain references here and go straight to the
     * adapter; the beneficiary list comes separately through newInstance.
     */
    public BankListBottomSheet(List<MaterialEditText> materialEditTexts, TextView srnoben) {
        this.materialEditTexts = materialEditTexts;
        this.srnoben = srnoben;
    }

    public static BankListBottomSheet newInstance(ArrayList<BeneficiaryList> beneficiaries, List<MaterialEditText> materialEditTexts, TextView srnoben) {
        BankListBottomSheet fragment = new BankListBottomSheet(materialEditTexts, srnoben);
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate, or the sheet shows no list.
        args.putParcelableArrayList("parceloperator", beneficiaries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beneficiaries = getArguments().getParcelableArrayList("parceloperator");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beneficiary_sheet_modal, container, false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binding has to happen here, before onViewCreated, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new BeneficiaryListRecycler(getActivity(), beneficiaries, count, this, materialEditTexts, srnoben);
        // The layout manager gets the application context, while the adapter gets the activity
        // itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        my_recycler_viewoperator.setLayoutManager(mLayoutManager);
        my_recycler_viewoperator.setItemAnimator(new DefaultItemAnimator());
        my_recycler_viewoperator.setAdapter(mAdapter);

    }
}
