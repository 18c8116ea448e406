/*
 * Collects a new beneficiary's bank, IFSC, mobile number, name and account number and sends them
 * to DMROperations for registration. The chosen bank can arrive through the "parcelifsc" argument,
 * while the bank list, remitter id and remitter mobile come from the hosting activity's intent
 * extras. Tapping the bank name swaps this form for BankListFragment in the same framebeneficiary
 * container. The register button reads the fields, shows the loader and starts the request.
 */
package com.beltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.beltabex.bean.Ifsc;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class DMRBenificiaryRegister extends Fragment {
    /**
     * The bank list from the intent, passed on to BankListFragment when the user taps the bank
     * name.
     */
    private ArrayList<Ifsc> ifscCodeLists;
    /**
     * A single bank chosen for this form; null when the fragment was created without arguments.
     */
    private Ifsc parcelifsc;
    private String remitterid, mobile;
    @BindView(R.id.impsregisterloader)
    AVLoadingIndicatorView impstransballoader;
    /**
     * The order here fixes the list indexes used below: 0 bank name, 1 IFSC, 2 beneficiary mobile,
     * 3 name, 4 account number.
     */
    @BindViews({R.id.ben_bankname, R.id.ben_ifsc, R.id.ben_mobileno, R.id.ben_name, R.id.acc_no})
    List<MaterialEditText> editTexts;
    @BindView(R.id.btnregister)
    ActionProcessButton button;

    public static DMRBenificiaryRegister newInstance(Ifsc ifsc) {
        Bundle args = new Bundle();
        args.putParcelable("parcelifsc", ifsc);
        DMRBenificiaryRegister fragment = new DMRBenificiaryRegister();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_benificiary_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parcelifsc = getArguments().getParcelable("parcelifsc");

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity must have been started with extras holding "parcelifsc", "remitterid" and
        // "mobile"; getExtras returns null otherwise and the next line throws.
        Bundle bundle = getActivity().getIntent().getExtras();
        ifscCodeLists = bundle.getParcelableArrayList("parcelifsc");
        remitterid = bundle.getString("remitterid");
        mobile = bundle.getString("mobile");
        // With no chosen bank the first entry of the list is shown, so the list must not be empty
        // in that case.
        if (parcelifsc != null) {
            editTexts.get(0).setText(parcelifsc.getBankName());
        } else {
            editTexts.get(0).setText(ifscCodeLists.get(0).getBankName());

        }
        editTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.framebeneficiary, BankListFragment.newInstance(ifscCodeLists));
                fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                // Adding to the back stack lets Back return to this form instead of leaving the
                // screen.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ben_mobileno = editTexts.get(2).getText().toString();
                String ben_name = editTexts.get(3).getText().toString();
                String acc_no = editTexts.get(4).getText().toString();
                String ifsccode = editTexts.get(1).getText().toString();
                impstransballoader.setVisibility(View.VISIBLE);
                new ImpsSession(getActivity());
                // The account type is always sent as "Savings"; the remitter's mobile from the
                // intent is passed last, separate from the beneficiary's own number read from
                // field 2.
                new DMROperations(getActivity(), impstransballoader).skypointAddBeneficiary(ben_mobileno, ben_name, acc_no, "Savings", ifsccode, mobile);
            }
        });

    }
}
