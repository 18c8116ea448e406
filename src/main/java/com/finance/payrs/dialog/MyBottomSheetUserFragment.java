/*
 * Presents a user-type spinner in a bottom sheet and opens ViewUserActivity with a roleid extra
 * chosen from it. onViewCreated builds the spinner entries from the logged-in user's role in the
 * session. Its selection listener either launches the list at once and dismisses, or reveals the
 * name field and go button. The go button launches the same activity with roleid "-1" and the
 * typed text as "paramserch".
 */
package com.finance.payrs.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.user.ViewUserActivity;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBottomSheetUserFragment extends BottomSheetDialogFragment {

    @BindView(R.id.spinnertypeuser)
    MaterialSpinner spinnertypeuser;
    @BindView(R.id.editusername)
    EditText editusername;
    @BindView(R.id.btngo)
    Button btngo;
    private HashMap<String, String> hashMap;

    public MyBottomSheetUserFragment() {
    }

    EditText editText;
    String mString;
    private int count;
    /**
     * Last role filter chosen; the listener sets it to "6", "5" or "0" just before putting it in
     * the intent.
     */
    private String roleid = "";


    /**
     * The type travels in the arguments Bundle, so it survives recreation; onCreate reads it into
     * count.
     */
    public static MyBottomSheetUserFragment newInstance(int type) {
        MyBottomSheetUserFragment fragment = new MyBottomSheetUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("count", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            count = getArguments().getInt("count");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_userfilter_layout, container, false);
        // Binding happens here, before onViewCreated uses the spinner, field and button.
        ButterKnife.bind(this, v);
        return v;

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session is read again each time the view is created.
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        // Spinner positions map to roleid as follows: 0 and 1 send "0", 2 reveals the name search,
        // 3 sends "6" (retailer), and 4 sends "5" (distributor).
        List<String> itemsuser = new ArrayList<>();
        itemsuser.add("--Select User Type--");
        itemsuser.add("ALL");
        itemsuser.add("SELECT PARTICULAR USER");
        itemsuser.add("RETAILER");
        // The session must hold "urole". "DISTRIBUTOR" is added as position 4 only for a master
        // distributor (role "4").
        if (hashMap.get("urole").equals("4")) {
            itemsuser.add("DISTRIBUTOR");
        }
        spinnertypeuser.setItems(itemsuser);
        spinnertypeuser.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Every selection first shows the chosen label in a snackbar.
                Snackbar.make(view, item, Snackbar.LENGTH_LONG).show();
                // Three branches start ViewUserActivity and dismiss at once; only position 2 keeps
                // the sheet open, waiting for a name and the go button.
                if (position == 3) {
                    roleid = "6";
                    editusername.setVisibility(View.INVISIBLE);
                    btngo.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                    intent.putExtra("roleid", roleid);
                    startActivity(intent);
                    dismiss();
                } else if (position == 2) {
                    // The search is not started here; it runs only when btngo is clicked.
                    editusername.setVisibility(View.VISIBLE);
                    btngo.setVisibility(View.VISIBLE);
                } else if (position == 4) {
                    roleid = "5";
                    btngo.setVisibility(View.INVISIBLE);
                    editusername.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                    intent.putExtra("roleid", roleid);
                    startActivity(intent);
                    dismiss();
                } else {
                    roleid = "0";
                    btngo.setVisibility(View.INVISIBLE);
                    editusername.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                    intent.putExtra("roleid", roleid);
                    startActivity(intent);
                    dismiss();
                }
            }
        });
        btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewUserActivity.class);
                // "-1" differs from every value the spinner sends; the typed text goes as it is,
                // even when empty.
                intent.putExtra("roleid", "-1");
                intent.putExtra("paramserch", editusername.getText().toString());
                startActivity(intent);
                // Every launch path ends with dismiss, closing the sheet.
                dismiss();
            }
        });
    }





}
