/*
 * Lets the user pick a saved beneficiary, enter an amount and send an IMPS transfer after a
 * confirmation dialog. The beneficiary list and remitter mobile come from the activity's intent
 * extras, and the login details come from ImpsSession. BankListBottomSheet opens as soon as the
 * view is created and again whenever the name field is tapped; it receives the edit texts and
 * srnoben. The pay button later reads srnoben as the position of the chosen beneficiary in
 * beneficiaryLists. The payment itself is handed to DMROperations together with the loader view.
 */
package com.beltabex.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DMRMoneyTransferFragment extends Fragment {
    private ArrayList<BeneficiaryList> beneficiaryLists;
    /**
     * Holds the chosen beneficiary's position as text; the pay button parses it back into an
     * index.
     */
    @BindView(R.id.srnoben)
    TextView srnoben;
    @BindView(R.id.btnpay)
    ActionProcessButton btnpay;
    /**
     * Indexes follow this order: 0 name, 1 account number, 2 amount, 3 remark.
     */
    @BindViews({R.id.ben_name, R.id.ben_accno, R.id.amount, R.id.remark})
    List<MaterialEditText> materialEditTexts;
    @BindView(R.id.payauth_loader)
    AVLoadingIndicatorView payauth_loader;
    private HashMap<String, String> hashMap;
    private String remitterid, mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dmrbeneficiary_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle ourState) {
        super.onSaveInstanceState(ourState);
        ourState.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getActivity().getIntent().getExtras();
        beneficiaryLists = bundle.getParcelableArrayList("parceloutput");
        mobile = bundle.getString("mobile");
        remitterid = bundle.getString("remitterid");
        // Read once per view creation; the pay call later takes "userid" and "pass" from this map.
        hashMap = new ImpsSession(getActivity()).getUserDetails();

        // Shown without waiting for a tap, so the user starts by choosing a beneficiary.
        final BottomSheetDialogFragment beneficiarySheet = BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
        beneficiarySheet.setAllowEnterTransitionOverlap(true);
        beneficiarySheet.show(getActivity().getSupportFragmentManager(), beneficiarySheet.getTag());
        btnpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // srnoben must hold a whole number within the list bounds: non-numeric text throws
                // NumberFormatException and an out-of-range value throws
                // IndexOutOfBoundsException. The beneficiary is fixed here, before the dialog
                // opens.
                final BeneficiaryList beneficiaryList = beneficiaryLists.get(Integer.valueOf(srnoben.getText().toString()));

                // The dialog repeats the amount, name and account number from fields 2, 0 and 1.
                // It cannot be cancelled by Back or an outside tap, so it closes only through its
                // two buttons.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Do want to proceed?")
                        .setMessage("Money Transfer Of " + materialEditTexts.get(2).getText() +
                                " to " + materialEditTexts.get(0).getText() +
                                " of Account Number " + materialEditTexts.get(1).getText())
                        .setPositiveButton("Yes,Send!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                payauth_loader.setVisibility(View.VISIBLE);
                                // All whitespace is stripped, so an amount typed as "1 500" is
                                // sent as "1500".
                                String transferAmount = materialEditTexts.get(2).getText().toString().replaceAll("\\s","");
                                new DMROperations(getActivity(), payauth_loader).payDmrPayment(transferAmount, "imps", beneficiaryList, hashMap.get("userid"), hashMap.get("pass"), mobile);
                            }
                        })
                        .setNegativeButton("No,cancel!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
        materialEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new sheet with the same list and views, so the beneficiary can be chosen
                // again after the first sheet has closed.
                final BottomSheetDialogFragment beneficiarySheet = BankListBottomSheet.newInstance(beneficiaryLists, materialEditTexts, srnoben);
                beneficiarySheet.setAllowEnterTransitionOverlap(true);
                beneficiarySheet.show(getActivity().getSupportFragmentManager(), beneficiarySheet.getTag());
            }
        });
    }
}
