/*
 * Shows the remitter's saved beneficiaries, with search, account verification and a path to
 * payment. The constructor copies the list into msearch and builds the REST client and the session
 * reader from the activity. Each bound row gets two tap handlers: the verify label sends an
 * account-holder check for that beneficiary, and the row itself opens a payment screen with the
 * beneficiary and the remitter's mobile. filter narrows the displayed list from the copy and
 * redraws.
 */
package com.finance.payrs.payrs_dmt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.newSettlement.SettlementDMTPaymentaActivity;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.payrs_dmt.DMTPaymentaActivity;
import com.finance.payrs.payrs_dmt.model.Benelist;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.payrs_dmt.model.Checkaccountholdername;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

public class DMTBeneficiaryListRecycler extends RecyclerView.Adapter<DMTBeneficiaryListRecycler.ViewHolder> {
    /**
     * These are the displayed rows. It is the same object as the list passed to the constructor,
     * so filtering changes it for the caller as well.
     */
    private ArrayList<Benelist> items;
    private ArrayList<Benelist> msearch;
    private Activity activity;
    private TextInputLayout textInputLayout, textInputLayoutLname, textInputLayoutOtp;
    private Button button;
    private boolean isFrom;
    /**
     * Supplies the remitter mobile used by both the verify request and the payment Intent.
     */
    private CheckDMTUserResponse mCheckDMTUserResponse;
    private SessionManager manager;
    private RestServiceUrlImpl mRestServiceUrl;

    /*****
     * Adapter Class extends with RecyclerView.Adapter
     * Pass the list, the remitter response and the activity into the constructor
     *****/
    public DMTBeneficiaryListRecycler(ArrayList<Benelist> datalist, CheckDMTUserResponse mCheckDMTUserResponse,
                                      Activity activity, boolean isFrom) {
        this.items = datalist;
        this.activity = activity;
        this.isFrom = isFrom;
        this.mCheckDMTUserResponse = mCheckDMTUserResponse;
        this.msearch = new ArrayList();
        // The copy is taken once. filter always rebuilds items from it, never from the current
        // items.
        this.msearch.addAll(datalist);
        mRestServiceUrl = new RestServiceUrlImpl(this.activity);
        manager = new SessionManager(this.activity);
    }

    /*****
     * Creating ViewHolder
     *****/
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_benefiriary_search,
                parent, false);

        return new ViewHolder(view);
    }

    /*****
     * Binding the data
     *****/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ben_name.setText(items.get(position).getRecipientName());
        holder.ben_account.setText(items.get(position).getRecipientAccount());
        holder.textverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request nests the stored login (userid and pass from the session) with the
                // beneficiary's account, id and IFSC and the remitter mobile. String.valueOf turns
                // a null recipient id into the text "null" rather than throwing.
                RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(manager.getUserDetails().get("userid"),
                        manager.getUserDetails().get("pass")), new Checkaccountholdername(items.get(position).getRecipientAccount(),
                        String.valueOf(items.get(position).getRecipientId()),
                        items.get(position).getRecipientIfsc(), mCheckDMTUserResponse.getMobile())));
                // Any return value is not used here, and the adapter does not redraw after the
                // call.
                mRestServiceUrl.varifyBen(mRequestApi);
            }
        });
        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settlement rows (isFrom) open the settlement payment screen.
                Intent mIntent = new Intent(activity, isFrom ? SettlementDMTPaymentaActivity.class : DMTPaymentaActivity.class);
                // The beneficiary travels in its Parcelable form, so the receiving screen rebuilds
                // it through Benelist.CREATOR.
                mIntent.putExtra("Data", (Parcelable) items.get(position));
                mIntent.putExtra("Mobile", mCheckDMTUserResponse.getMobile());
                if (isFrom) {
                    // This extra is present only for settlement rows. Normal payment Intents carry
                    // just Data and Mobile.
                    mIntent.putExtra("From", "From");
                }
                activity.startActivity(mIntent);
            }
        });
    }

    /*****
     * Get the size of the list
     *****/
    @Override
    public int getItemCount() {

        return items.size();
    }

    /*****
     * Search the data in ArrayList with entered keyword using filter method
     *****/
    public void filter(String charText) {
        // A row matches if the query is a substring of the account number, recipient name or bank
        // name, all lowercased in the default locale. For example, "sbi" keeps a row whose bank is
        // "SBI Mumbai" even when the name and account differ. Those three fields must be non-null.
        // An empty query restores the whole copy.
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(msearch);

        } else {
            for (Benelist wp : msearch) {
                if (wp.getRecipientAccount().toLowerCase(Locale.getDefault()).contains(charText) ||
                        wp.getRecipientName().toLowerCase().contains(charText) ||
                        wp.getRecipientBank().toLowerCase().contains(charText)) {
                    items.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /*****
     * View Holder class for each beneficiary
     *****/
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private ImageView header;
        private TextView ben_name;
        private TextView ben_account;
        private LinearLayout mParentLayout;
        /**
         * Tapping this label sends the verify request instead of opening the payment screen that
         * the parent layout opens.
         */
        private TextView textverify;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            header = (ImageView) view.findViewById(R.id.header);
            ben_name = (TextView) view.findViewById(R.id.rem_name);
            ben_account = (TextView) view.findViewById(R.id.rem_account);
            textverify = (TextView) view.findViewById(R.id.textverify);
            mParentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);
        }
    }
}
