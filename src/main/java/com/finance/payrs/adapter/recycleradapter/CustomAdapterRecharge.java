/*
 * Shows service tiles for a list of labels, each with an icon chosen by its position, and opens
 * the matching screen when a tile is tapped. The type given to the constructor picks both the card
 * layout and the meaning of each position: 1 for the service tiles and 2 for the user and report
 * tiles. onBindViewHolder sizes the icon from the screen height, sets the label and icon, and
 * attaches a click listener that switches on the bound position. Most taps start an activity. The
 * AEPS tile first asks the server for an agent code and shows the shared progress dialog until the
 * call returns.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.AepsActivity;
import com.finance.payrs.activity.BalanceRequestActivity;
import com.finance.payrs.activity.ComplainActivity;
import com.finance.payrs.activity.GetContactsActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.pan_services.WalleteToPan;
import com.finance.payrs.activity.report.BalanceTransferReportActivity;
import com.finance.payrs.activity.report.PurchaseReportActivity;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.activity.report.UtilityBillReportActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.finance.payrs.activity.service.UtilityListActivity;
import com.finance.payrs.activity.user.AddBalanceActivity;
import com.finance.payrs.activity.user.AddUserActivity;
import com.finance.payrs.activity.user.ViewUserActivity;
import com.finance.payrs.aeps.Aeps.AepsReportsActivity;
import com.finance.payrs.aeps.Aeps.AepsSettlementActivity;
import com.finance.payrs.dialog.SearchDialog;
import com.finance.payrs.model.AuthenticationTwo;
import com.finance.payrs.model.Fetchagentcode;
import com.finance.payrs.model.RequestApiTwo;
import com.finance.payrs.model.RequestInputTwo;
import com.finance.payrs.model.ResponseAeps;
import com.finance.payrs.payrs_dmt.DMTDashboard;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomAdapterRecharge extends  RecyclerView.Adapter<CustomAdapterRecharge.MyViewHolder> {

    /**
     * The size of this list is the item count, and each position also indexes the icon array for
     * the current type. Its length should therefore not exceed that array: 8 entries for type 1
     * and 16 for type 2.
     */
    private ArrayList<String> dataSet;
    Activity activity;
    /**
     * Chosen once at construction; it picks the card layout, the icon array and the branch taken
     * inside every click case.
     */
    int type;
    private Animator mCurrentAnimator;
    private int mShortAnimationDuration;
    /**
     * Icon height in dp, recomputed on every bind from the current screen height.
     */
    private int imgsize;
    /**
     * Session values read once in the constructor. Case 12 checks AEPS_AGENT_CODE in this copy,
     * while cases 1 and 2 read the session again at click time.
     */
    private HashMap<String, String> userDetails;
    /**
     * A single dialog shared by all tiles. It is created with the activity in the constructor and
     * only shown or cancelled through showProgress.
     */
    private ProgressDialog progressDialog;

    /**
     * Looks up the views once per card. onBindViewHolder reads textProdPrice, imageView and
     * card_view from it without null checks, so both card layouts need those ids.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textProdPrice, textProdName;
        ImageView imageViewIcon;
        RelativeLayout card;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.card = (RelativeLayout) itemView.findViewById(R.id.card);
            this.textProdPrice = (TextView) itemView.findViewById(R.id.textProdPrice);
            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            this.cardView=(CardView) itemView.findViewById(R.id.card_view);
        }
    }
    /**
     * Type 1 icons indexed by list position, 8 entries.
     */
    public int rechargeimg[] = {R.drawable.ic_mobile, R.drawable.ic_imps, R.drawable.ic_aeps,
            R.drawable.ic_imps1, R.drawable.ic_dth, R.drawable.ic_electricity,R.drawable.ic_gas,
            R.drawable.ic_insurance, };
    /**
     * Type 2 icons indexed by list position, 16 entries; some drawables appear more than once.
     */
    public int userimg[] = {R.drawable.ic_tocontact, R.drawable.ic_addbalance, R.drawable.ic_balancerequest,
            R.drawable.ic_checkbalance, R.drawable.ic_adduser, R.drawable.ic_viewuser, R.drawable.ic_balancetransferreport,
            R.drawable.ic_complain, R.drawable.ic_utilityreport, R.drawable.ic_balancetransferreport,
            R.drawable.ic_purchasereport, R.drawable.ic_transuctionreport, R.drawable.ic_transuctionreport,
            R.drawable.ic_adduser, R.drawable.ic_addbalance, R.drawable.ic_purchasereport,};

    /**
     * Reads the session and builds the progress dialog right away, so the activity passed in must
     * already be able to serve as a dialog context.
     */
    public CustomAdapterRecharge(ArrayList<String> data, Activity activity, int type) {
        this.activity=activity;
        this.dataSet = data;
        this.type = type;

        SessionManager sessionManager = new SessionManager(activity);
        userDetails = sessionManager.getUserDetails();

        progressDialog = new ProgressDialog(activity);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is ignored; the layout depends only on the adapter-wide type: custum_card for 1
        // and card_utility for 2.
        if(type==1){
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_card, parent, false);
        }else if(type==2){
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_utility, parent, false);
        }

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Field initialisers run before the constructor body, so this service exists before any bind
     * or click uses it for the agent lookup.
     */
    private APIService apiServiceMain = RetrofitClient.getApiService();
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // Any exception thrown while binding is caught and printed at the end. A failing bind
        // leaves the card with whatever was set before the failure, which may mean no click
        // listener.
        try {
        TextView textProdPrice = holder.textProdPrice;
        ImageView imageViewIcon = holder.imageViewIcon;
            // Reads the default display size in pixels on every bind.
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            // Scales the icon with screen height at 40 dp per 1280 px, using integer division. A
            // 1920 px display gives 40*1920/1280 = 60 dp, and a 720 px display gives 28800/1280 =
            // 22 dp. A reported height of 0 falls back to 45 dp.
            if (height != 0) {
                int rl = 40 * height;
                imgsize = rl / 1280;
            }else{
                imgsize=45;
            }

            // Converts the dp value to pixels for this screen's density; for example, 60 dp at
            // density 2.0 becomes 120 px. requestLayout makes the new height take effect.
            int i = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgsize, activity.getResources().getDisplayMetrics());
            imageViewIcon.getLayoutParams().height = i;
            imageViewIcon.requestLayout();

            // Declared final so the click listener can read the user's role from the session when
            // the tile is tapped.
            final SessionManager sessionManager = new SessionManager(activity);
        // The label is set before the icon. If the position is past the end of the icon array, the
        // card still shows its text, but the exception skips the click listener.
        textProdPrice.setText(dataSet.get(listPosition));

        // For any type other than 1 or 2, the icon already in the layout is left as it is.
        if(type==1) {
            imageViewIcon.setImageResource(rechargeimg[listPosition]);
        }else if(type==2) {
            imageViewIcon.setImageResource(userimg[listPosition]);
        }else if(type==3){

        }



        // The click runs after onBindViewHolder has returned, so the try/catch around this method
        // does not cover exceptions thrown inside the listener.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches on the position captured at bind time; each case then branches on type,
                // and an empty branch makes that tile do nothing.
                switch (listPosition) {

                    case 0:
                        if (type == 1) {
                            Intent intent = new Intent(activity, MobileRechargeActivity.class);
                            intent.putExtra("mobfrom", "normal");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }else if (type == 2) {
                            Intent intent = new Intent(activity, GetContactsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);}

                        break;
                    case 1:
                        if (type == 1) {
                            SessionManager session = new SessionManager(activity);
                            HashMap<String, String> userDetails = session.getUserDetails();
                            Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                            intent.putExtra("parcelmap", userDetails);
                            // Started for a result with MainActivity.REQUEST_DMR, so the result
                            // comes back to the activity given to this adapter. The full user
                            // details map travels as the parcelmap extra.
                            activity.startActivityForResult(intent, MainActivity.REQUEST_DMR);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);}
                        else if (type == 2) {

                            // Users whose urole is "6" get a snackbar instead of the screen. The
                            // same check guards cases 4 and 5.
                            if(sessionManager.getUserDetails().get("urole").equals("6")) {
                                Snackbar.make(view, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                            }else {
                                Intent intent = new Intent(activity, AddBalanceActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }

                        break;
                    case 2:
                        if (type == 1) {

                            // Shows the blocking spinner before the request. onResponse and
                            // onFailure both cancel it, so the dialog is hidden on every outcome.
                            showProgress(true);

                            final SessionManager session = new SessionManager(activity);
                            HashMap<String, String> userDetails = session.getUserDetails();
                            String userid = userDetails.get("userid");
                            String pass = userDetails.get("pass");

                            // The request body carries the stored userid and pass as credentials
                            // and the same userid as the agent to look up.
                            RequestApiTwo requestApi = new RequestApiTwo(
                                    new RequestInputTwo(
                                            new AuthenticationTwo(userid, pass),
                                            new Fetchagentcode(userid))
                            );

                            // enqueue runs the request on a background thread, and Retrofit on
                            // Android delivers the callbacks on the main thread, so they can touch
                            // the UI directly.
                            Call<ResponseAeps> call1 = apiServiceMain.getAgent(RestServiceUrlImpl.contentype, requestApi);

                            call1.enqueue(new Callback<ResponseAeps>() {
                                @Override
                                public void onResponse(Call<ResponseAeps> call, Response<ResponseAeps> response) {
                                    showProgress(false);

                                    // Logs the parsed body as JSON; Gson writes a null body as the
                                    // text null.
                                    Log.d("getAgent", new Gson().toJson(response.body()));

                                    // Only HTTP 200 counts as a reply; any other code shows a
                                    // failure toast.
                                    if (response.code() == 200) {
                                        // Status "1" means an agent record was returned; any other
                                        // status tells the user AEPS is unavailable.
                                        if (response.body().getStatus().equals("1")) {

                                            Intent intent = new Intent(activity, AepsActivity.class);
                                            // Uses the first entry of the returned agent code list
                                            // as the agent_code extra for AepsActivity.
                                            intent.putExtra("agent_code", response.body().getAgentcode().get(0).getAgentcode());
                                            activity.startActivity(intent);
                                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                                        } else {
                                            Toast.makeText(activity, "AEPS not available for you..", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseAeps> call, Throwable t) {
                                    showProgress(false);
                                    Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (type == 2) {
                            // For type 2, position 2 opens the balance request screen without
                            // checking the role.
                            Intent intent = new Intent(activity, BalanceRequestActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        break;
                    case 3:
                        if (type == 1) {
                            Intent intent = new Intent(activity, DMTDashboard.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);

                        } else if (type == 2) {
                            Intent intent = new Intent(activity, UtilityBillReportActivity.class);
                            // The report screens opened here and at positions 6, 8, 9 and 10
                            // receive flag as the string "1".
                            intent.putExtra("flag", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                        }
                        break;
                    case 4:
                        if (type == 1) {

                        }else if (type == 2) {
                            if(sessionManager.getUserDetails().get("urole").equals("6")) {
                                Snackbar.make(view, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                            }else {
                                Intent intent = new Intent(activity, AddUserActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                        }
                        break;
                    case 5:
                        if (type == 1) {

                        }else if (type == 2) {

                            if(sessionManager.getUserDetails().get("urole").equals("6")) {
                                Snackbar.make(view, "You dont have Access! Contact Admin for details", Snackbar.LENGTH_SHORT).show();
                            }else {
                                Intent intent = new Intent(activity, ViewUserActivity.class);
                                intent.putExtra("roleid","0");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }
                        break;
                    case 6:
                        if (type == 1) {

                        }else if (type == 2) {

                            Intent intent = new Intent(activity, ImpsReportActivity.class);
                            intent.putExtra("flag", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            }
                        break;
                    case 7:
                        if (type == 1) {

                        }else if (type == 2) {
                            Intent intent = new Intent(activity, ComplainActivity.class);
                            // Here flag is passed as the int 2, unlike the string flags given to
                            // the report screens, so the receiver must read it as an int extra.
                            intent.putExtra("flag",2);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_in);
                        }
                        break;
                    case 8:
                        if (type == 1) {
                            // The count extra differs per tile: "7" at position 8, "6" at position
                            // 9 and "5" at position 13, all passed as strings.
                            Intent intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count", "7");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_in);
                        } else if (type == 2) {
                            Intent intent = new Intent(activity, RechargeReportActivity.class);
                            intent.putExtra("flag", "1");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_in);
                        }
                        break;
                    case 9:
                     if (type == 1) {
                            Intent intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count", "6");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_in);
                        }
                        // This is a separate if rather than else-if. Since type holds a single
                        // value, at most one of the two branches runs.
                        if (type == 2) {
                            Intent intent = new Intent(activity, BalanceTransferReportActivity.class);
                            intent.putExtra("flag", "1");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                        }
                        break;
                    case 10:
                        if (type == 1) {



                        } else if (type == 2) {
                            Intent intent = new Intent(activity, PurchaseReportActivity.class);
                            intent.putExtra("flag", "1");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                        }
                        break;
                    case 11:
                        if (type == 1) {

                        }else if (type == 2) {


                            // The window background is made transparent, so only the dialog's own
                            // layout shows.
                            final SearchDialog cdd=new SearchDialog(activity);
                            cdd.show();
                            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        break;
                    case 12:
                        if (type == 1) {}
                        else if (type == 2) {
                            // Reads the session copy taken in the constructor, so an agent code
                            // stored later is not seen until a new adapter is built. A missing
                            // code shows a cancellable message instead of the report.
                            if(userDetails.get("AEPS_AGENT_CODE")==null){
                                new android.app.AlertDialog.Builder(activity)
                                        .setMessage("AEPS not available for you.."
                                        )
                                        .setCancelable(true)
                                        .show();
                            }else{
                                Intent intent = new Intent(activity, AepsReportsActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                            }
                        }

                        break;
                    case 13:
                        if (type == 1) {
                            Intent intent = new Intent(activity, UtilityListActivity.class);
                            intent.putExtra("count", "5");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_in);
                        } else if (type == 2) {
                            // For type 2, positions 13 and 15 both open the settlement screen.
                            Intent intent = new Intent(activity, AepsSettlementActivity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_in);
                        }
                        break;

                    case 14:
                        if (type == 1) {

                        } else if (type == 2) {
                            Intent intent = new Intent(activity, WalleteToPan.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);

                        }
                        break;
                    case 15:
                        if (type == 1) {

                        } else if (type == 2) {
                            Intent intent = new Intent(activity, AepsSettlementActivity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                        }
                        break;

                }
            }
        });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * The count follows the label list, not the length of the icon arrays.
     */
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Reapplies the title, the non-cancelable setting and the spinner style on every call, then
     * shows or cancels the shared dialog. The same instance is returned, so a caller can adjust it
     * further.
     */
    public ProgressDialog showProgress(boolean progress)
    {
        progressDialog.setTitle("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if(progress) {
            progressDialog.show();
        }
        else {
            progressDialog.cancel();
        }
        return progressDialog;
    }
}
