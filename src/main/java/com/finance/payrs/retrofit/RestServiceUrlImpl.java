/*
 * Runs the app's network requests for one Activity and shows their results on it. Most request
 * methods follow the same path: build a request object, usually signed with the userid and pass
 * held in the session, enqueue it on one of three Retrofit services (the main API, the plan-info
 * API or the offer API), then report back through toasts and dialogs made here or through a view
 * interface the activity implements, such as RechargeView, PlanInfoView or ViewMoffer. The four
 * constructors fill different fields, so each method only works on an instance whose constructor
 * set up what it uses. Successful payments and balance checks write the returned balance back into
 * the session.
 */
package com.finance.payrs.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.loader.RechargeResponse;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.bankdetails.BankDetailsView;
import com.finance.payrs.activity.moffer.RechargeOffer;
import com.finance.payrs.activity.moffer.mofferModel.DTHOffer;
import com.finance.payrs.activity.moffer.mofferModel.MPlanInfoMain;
import com.finance.payrs.activity.moffer.mofferModel.MofferResponse;
import com.finance.payrs.activity.moffer.mofferModel.ViewMoffer;
import com.finance.payrs.activity.pan_services.AgencyReportResponseView;
import com.finance.payrs.activity.pan_services.AgencyRequestResponseView;
import com.finance.payrs.activity.pan_services.CouponRequestReponseView;
import com.finance.payrs.activity.pan_services.CouponUserListView;
import com.finance.payrs.activity.pan_services.PanReportController;
import com.finance.payrs.activity.planInfo.PlanInfoView;
import com.finance.payrs.activity.planinfov3.PlanInfoResponseMobileV3;
import com.finance.payrs.activity.planinfov3.PlanInfoViewV3;
import com.finance.payrs.activity.service.RechargeView;
import com.finance.payrs.activity.service.ViewUpdatedBalance;
import com.finance.payrs.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.finance.payrs.aeps.model.ResponseMain;
import com.finance.payrs.dialog.AmountEnterDialog;
import com.finance.payrs.dialog.MyBottomSheetDialogFragment;
import com.finance.payrs.dialog.SuccessRechargeDialog;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.BBPSBillFetch;
import com.finance.payrs.model.BBPSBillPay;
import com.finance.payrs.model.BBPSUtilityResponse;
import com.finance.payrs.model.BankDetails;
import com.finance.payrs.model.CheckBalance;
import com.finance.payrs.model.ForgotPasswordResponse;
import com.finance.payrs.model.Getoperator;
import com.finance.payrs.model.Operator;
import com.finance.payrs.model.PlanInfoOperator.OperatorInfoMain;
import com.finance.payrs.model.PlanInfoOperator.SetOperator;
import com.finance.payrs.model.PlanInfoOperator.SetoperatorList;
import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.model.PlanInfoResponseMobile;
import com.finance.payrs.model.Recharge;
import com.finance.payrs.model.RechargeResponce;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.Token;
import com.finance.payrs.model.User;
import com.finance.payrs.model.pan.reqests.AgencyReport;
import com.finance.payrs.model.pan.reqests.AgencyRequest;
import com.finance.payrs.model.pan.reqests.CouponId;
import com.finance.payrs.model.pan.reqests.CouponReport;
import com.finance.payrs.model.pan.reqests.CouponRequest;
import com.finance.payrs.model.pan.responses.AgencyReportRespmain;
import com.finance.payrs.model.pan.responses.AgencyResponse;
import com.finance.payrs.model.pan.responses.CouponReportRespMain;
import com.finance.payrs.model.pan.responses.CouponResponse;
import com.finance.payrs.model.pan.responses.CouponUserListMain;
import com.finance.payrs.payrs_dmt.IAddBenResponse;
import com.finance.payrs.payrs_dmt.ICheckUserIMPSResult;
import com.finance.payrs.payrs_dmt.model.AddBenResponse;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.payrs_dmt.model.CheckuserCsp;
import com.finance.payrs.payrs_dmt.model.VerifyBenResponse;
import com.finance.payrs.retrofit.Moffer.ApiServiceMoffer;
import com.finance.payrs.retrofit.Moffer.RetrofitClientMoffer;
import com.finance.payrs.retrofit.planInfo.APIServicePlanInfo;
import com.finance.payrs.retrofit.planInfo.RetrofitClientPlanInfo;
import com.finance.payrs.utils.NetworkUtil;
import com.finance.payrs.utils.ProgressUtil;
import com.finance.payrs.utils.SessionManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the target Activity, the session snapshot and the loader dialogs that all requests share.
 * Several calls can run on one instance at once and they use the same progressDialog or
 * progressUtil, so whichever call finishes first hides the loader for all of them.
 */
public class RestServiceUrlImpl {

    /**
     * Last operator list from getOperator or getAllOperatorandSettoActivity; each successful
     * status-1 reply replaces it.
     */
    private ArrayList<Operator> operators;

    /**
     * Public, and callbacks read it when they fire rather than when the request starts, so
     * swapping it from outside redirects replies that are still pending.
     */
    public Activity activity;
    private SessionManager sessionManager;
    private ProgressBar mProgressView;
    private View mLoginFormView;
    /**
     * User detail map cached by setSession; requests read the keys userid, pass, mobile and
     * balance from it.
     */
    private HashMap<String, String> hashMap;
    private ProgressUtil progressUtil;
    /**
     * Shared loader for showProgress; only the first and fourth constructors create it, so every
     * method that calls showProgress needs one of those two.
     */
    private ProgressDialog progressDialog;
    /**
     * Title-less loader with the avl_loader layout, toggled by showProgressAlert; only the
     * single-argument constructor builds it.
     */
    private Dialog alertDialog;
    private OperatorRecyclerViewAdapter mAdapter;
    private RecyclerView datalist;
    /**
     * The three service clients are fetched in field initializers, which run before any
     * constructor body, so every constructor gets them.
     */
    private APIService apiService = RetrofitClient.getApiService();
    private APIServicePlanInfo apiServicePlanInfo = RetrofitClientPlanInfo.getApiService();
    private ApiServiceMoffer apiServiceMoffer = RetrofitClientMoffer.getApiService();
    /**
     * Non-null only when the Activity given to the single-argument constructor implements the
     * interface; while null, plan-info replies are received but not delivered.
     */
    PlanInfoView planInfoView;
    PlanInfoViewV3 planInfoViewV3;
    private static final String TAG = RestServiceUrlImpl.class.getName();
    /**
     * Sent as the last argument of every plan-info service call: mobile, V3, DTH and operator
     * lookup by number.
     */
    public static final String TOKEN = "YOUR_PLAN_INFO_TOKEN";
    /**
     * Passed as the content-type argument to authenticateLogin, getOperators, sendRechargeRequst
     * and checkUpdatedBalance. It is public and static, so a change here affects every instance.
     */
    public static String contentype = "application/json";
    private TextToSpeech tts;
    private OperatorPassInterface dataPassInterface;
    private List<ImageView> imageViews;
    private List<TextView> textViews;
    /**
     * Static, so one value is shared across all instances and screens; doopmeBBPSBillFetch reads
     * it when its amount dialog is dismissed, and this class itself never assigns it.
     */
    public static String amount;

    /**
     * Fullest setup, and the one the progressUtil-based methods and the plan-info calls need:
     * besides the session it binds the plan-info view interfaces and builds progressDialog,
     * alertDialog and progressUtil. The dialogs are only built here; none is shown yet.
     */
    public RestServiceUrlImpl(Activity activity) {
        this.activity = activity;
        setSession(activity);

        // The two checks are independent, so an activity implementing both interfaces gets both
        // fields set.
        if (activity instanceof PlanInfoView) {
            planInfoView = (PlanInfoView) activity;
        }

        if (activity instanceof PlanInfoViewV3) {
            planInfoViewV3 = (PlanInfoViewV3) activity;
        }

        progressDialog = new ProgressDialog(activity);
        alertDialog = new Dialog(activity);
        // A window feature must be requested before setContentView; in the reverse order the
        // framework throws when the feature is requested.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.avl_loader);
        // progressUtil exists only on instances from this constructor, so getOperatorList,
        // sendRechargeRequest, the plan-info calls, the offer calls and doopmeBBPSBillFetch need
        // it.
        progressUtil = new ProgressUtil(activity);
    }

    /**
     * Set up for the list branch of getOperator, which fills datalist with operators. No dialog or
     * progressUtil is created, so showProgress and progressUtil cannot be used on this instance.
     */
    public RestServiceUrlImpl(Activity activity, RecyclerView datalist) {
        this.activity = activity;
        this.datalist = datalist;
        setSession(activity);
        if (activity instanceof OperatorPassInterface) {
            this.dataPassInterface = (OperatorPassInterface) activity;
        }
    }

    /**
     * Holds the views that getOperator passes to the bottom sheet for service codes 1 and 4. It
     * reads textViews indexes 1 and 3 and imageViews index 1, so the lists need at least four and
     * two entries.
     */
    public RestServiceUrlImpl(Activity activity, List<ImageView> imageViews, List<TextView> textViews) {
        this.activity = activity;
        this.imageViews = imageViews;
        this.textViews = textViews;
        setSession(activity);
    }

    /**
     * Form-style setup: keeps the progress bar and form view and creates progressDialog, so
     * showProgress and attemptLogin work here, but progressUtil and alertDialog stay null.
     */
    public RestServiceUrlImpl(ProgressBar mProgressView, Activity activity, View mLoginFormView) {
        this.mProgressView = mProgressView;
        this.activity = activity;
        this.mLoginFormView = mLoginFormView;
        setSession(activity);
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Every constructor calls this to create the SessionManager and cache the user detail map that
     * later requests read credentials from. It is public, so calling it again reloads the map from
     * the session.
     */
    public void setSession(Activity activity) {
        sessionManager = new SessionManager(activity);
        hashMap = sessionManager.getUserDetails();
    }

    /**
     * Shows a new spinner that cannot be cancelled, then sets up the spin_kit and name views found
     * in the activity's own layout, not in the dialog. The activity layout must contain both ids.
     * The caller owns the returned dialog and must dismiss it.
     */
    public ProgressDialog showAlertProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        SpinKitView spinKitView = activity.findViewById(R.id.spin_kit);
        TextView textView = activity.findViewById(R.id.name);
        // The spinner style is picked by its position in Style.values(), and the label shows that
        // constant's name.
        Style style = Style.values()[11];
        textView.setText(style.name());
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(style));
        return progressDialog;
    }

    /**
     * Unlike the method above, it finds the spinner and label inside the dialog's own
     * custom_loader_view_base layout, so it works on any activity. Each call returns a new dialog.
     * Because setCancelable is not called, the user can still cancel it.
     */
    public Dialog showCustomProgress() {
        Dialog progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.custom_loader_view_base);
        SpinKitView spinKitView = progressDialog.findViewById(R.id.spin_kit);
        TextView textView = progressDialog.findViewById(R.id.name);
        Style style = Style.values()[11];
        textView.setText("Please Wait");
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(style));
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Only message[0] is used, so a call with no arguments throws ArrayIndexOutOfBoundsException.
     * A plain showAlertProgressDialog() call with no arguments resolves to the method above, not
     * to this varargs one.
     */
    public ProgressDialog showAlertProgressDialog(String... message) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message[0]);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Returns a new SweetAlert progress dialog with a tinted bar that cannot be cancelled; the
     * caller must dismiss it.
     */
    public SweetAlertDialog showSweetAlert() {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }

    /**
     * Always reuses the single progressDialog, so a true from one call and a false from another
     * toggle the same window. Hiding uses cancel(), which also runs any cancel listener before
     * dismissing.
     */
    public ProgressDialog showProgress(boolean progress) {
        progressDialog.setTitle("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (progress) {
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
        return progressDialog;
    }

    /**
     * Same show and hide toggle over alertDialog. Hiding uses dismiss(), so no cancel listener
     * runs.
     */
    public Dialog showProgressAlert(boolean progress) {
        if (progress) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
        return alertDialog;
    }


    /**
     * Logs in with the typed credentials and the stored session token. On the success message it
     * saves the returned user and bank details, opens MainActivity and finishes the current
     * screen. Any other message is only toasted, so the screen stays open for another try.
     */
    public void attemptLogin(String user_id, String password) {
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(user_id, password), new Token(sessionManager.getToken())));
        showProgress(true);
        apiService.authenticateLogin(contentype, requestApi).enqueue(new Callback<User>() {
                                                                         @Override
                                                                         public void onResponse(Call<User> call, Response<User> response) {
                                                                             // The dialog is closed first, so every branch below
                                                                             // runs with it hidden.
                                                                             showProgress(false);
                                                                             if (response.code() == 200) {
                                                                                 User user = response.body();
                                                                                 // Success is judged only by the message text,
                                                                                 // ignoring case; a 200 reply with any other text
                                                                                 // counts as a refusal.
                                                                                 if (user.getMessage().equalsIgnoreCase("Login Successfully!")) {
                                                                                     Toast.makeText(activity, user.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                     String welcome = ("" + activity.getString(R.string.welcome) + " " + activity.getString(R.string.to) + " " + activity.getString(R.string.app_name));
                                                                                     SessionManager sessionManager = new SessionManager(activity);
                                                                                     // The typed password and the reply's agent code are
                                                                                     // copied into the user details before they are
                                                                                     // saved, so the stored session holds both.
                                                                                     user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                                                                                     user.getUserDetails().setAepsAgentCode(user.getAgentcode());
                                                                                     sessionManager.createLoginSession(user.getUserDetails());
                                                                                     sessionManager.setUserBankDetails(user.getBankDetails());
                                                                                     // The session is written before MainActivity starts,
                                                                                     // so the new screen sees the fresh login; finish()
                                                                                     // then removes this screen from the back stack.
                                                                                     activity.startActivity(new Intent(activity, MainActivity.class));
                                                                                     activity.finish();
                                                                                 } else {
                                                                                     Toast.makeText(activity, user.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                 }
                                                                             } else {
                                                                                 // For non-200 replies, RetrofitClient.errorText
                                                                                 // turns the response into text to toast.
                                                                                 String result = RetrofitClient.errorText(response);
                                                                                 Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                                                                             }
                                                                         }

                                                                         @Override
                                                                         public void onFailure(Call<User> call, Throwable t) {
                                                                             // On network failure only a generic toast appears
                                                                             // and the form stays open.
                                                                             showProgress(false);
                                                                             Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
                                                                         }
                                                                     }
        );
    }

    /**
     * Quietly repeats the login call with the cached credentials to refresh the session, with no
     * loader. On success it rewrites the login session and, when the activity implements
     * BankDetailsView, passes it the returned bank list. Unlike attemptLogin it neither stores
     * bank details nor changes screen.
     */
    public void updateUserDetails() {

        // The user id here comes from the mobile entry, while the other requests use userid.
        String userId = hashMap.get("mobile");
        String pin = hashMap.get("pass");
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userId, pin), new Token(sessionManager.getToken())));
        apiService.authenticateLogin(contentype, requestApi).enqueue(new Callback<User>() {
                                                                         @Override
                                                                         public void onResponse(Call<User> call, Response<User> response) {
                                                                             if(response.code() == 200){
                                                                                 User user = response.body();
                                                                                 // A 200 reply with any other message is dropped with
                                                                                 // no feedback.
                                                                                 if (user.getMessage().equalsIgnoreCase("Login Successfully!")) {
                                                                                     String welcome = ("" + activity.getString(R.string.welcome) + " " + activity.getString(R.string.to) + " " + activity.getString(R.string.app_name));
                                                                                     SessionManager sessionManager = new SessionManager(activity);
                                                                                     user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                                                                                     user.getUserDetails().setAepsAgentCode(user.getAgentcode());
                                                                                     sessionManager.createLoginSession(user.getUserDetails());
                                                                                     ArrayList<BankDetails> bankDetailsArrayList = user.getBankDetails();
                                                                                     Log.d("BankDetails :: ", new Gson().toJson(bankDetailsArrayList));
                                                                                     if (activity instanceof BankDetailsView){
                                                                                         ((BankDetailsView) activity).showAccountList(bankDetailsArrayList);

                                                                                     }
                                                                                 }
                                                                             } else {
                                                                                 String result = RetrofitClient.errorText(response);
                                                                                 Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                                                                             }

                                                                         }

                                                                         // Failures are ignored, so the screen keeps whatever
                                                                         // it showed before.
                                                                         @Override
                                                                         public void onFailure(Call<User> call, Throwable t) {
                                                                         }
                                                                     }
        );
    }

    /**
     * Fetches operators for a service code, passes them to an activity implementing
     * OperatorPassInterface, then displays them. Codes 1 and 4 open a bottom sheet that uses the
     * third constructor's views; codes 2, 3, 5, 6 and 7 fill the second constructor's
     * RecyclerView; any other code only stores and forwards the list.
     */
    public void getOperator(String service) {
        ProgressDialog sweetAlertDialog = showAlertProgressDialog();

        // With no network the dialog only gets a message and becomes cancelable; the request is
        // still sent, and its failure callback closes the dialog.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            sweetAlertDialog.setMessage("No Network Available");
            sweetAlertDialog.setCancelable(true);
        }

        String userId = hashMap.get("userid");
        String pin = hashMap.get("pass");
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userId, pin), new Getoperator(service)));

        // The dialog is a local captured by the callback, so each call dismisses only its own
        // dialog, not the shared progressDialog.
        apiService.getOperators(contentype, requestApi).enqueue(new Callback<Getoperator>() {
                                                                    @Override
                                                                    public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {
                                                                        if (sweetAlertDialog != null) {
                                                                            sweetAlertDialog.dismiss();
                                                                        }

                                                                        if (response.code() == 200) {
                                                                            // Status "1" means an operator list is present; any
                                                                            // other status is toasted as a missing operator.
                                                                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                                                                // Kept in the field so the list outlives this
                                                                                // callback.
                                                                                operators = response.body().getOperator();

                                                                                //Interface Method for passing data to other activity
                                                                                onDataOperatorPressed(operators);

                                                                                if (service.equals("1") || service.equals("4")) {
                                                                                    // Passes textViews 1 and 3 and imageViews 1 to the
                                                                                    // sheet, so this branch needs the instance from the
                                                                                    // list-taking constructor.
                                                                                    BottomSheetDialogFragment bottomSheetDialogFragment = MyBottomSheetDialogFragment.newInstance(operators, textViews.get(1), textViews.get(3), service, imageViews.get(1));
                                                                                    bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                                                                                    // Requires an AppCompatActivity, whose support
                                                                                    // fragment manager hosts the sheet.
                                                                                    bottomSheetDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                                                                                } else if (service.equals("3") || service.equals("2") || service.equals("5") || service.equals("6") || service.equals("7")) {

                                                                                    // Each call installs a new adapter and layout
                                                                                    // manager, replacing whatever the list showed
                                                                                    // before.
                                                                                    mAdapter = new OperatorRecyclerViewAdapter(activity, service, operators);
                                                                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                                                                    datalist.setLayoutManager(mLayoutManager);
                                                                                    datalist.setItemAnimator(new DefaultItemAnimator());
                                                                                    datalist.setAdapter(mAdapter);

                                                                                }
                                                                            } else {
                                                                                Toast.makeText(activity, "Operator does not exist", Toast.LENGTH_SHORT).show();
                                                                            }


                                                                        } else {
                                                                            String result = RetrofitClient.errorText(response);
                                                                            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<Getoperator> call, Throwable t) {
                                                                        if (sweetAlertDialog != null) {
                                                                            sweetAlertDialog.dismiss();
                                                                        }
                                                                        Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
        );
    }

    /**
     * Does nothing at all when offline, with no message. Otherwise it reads fresh credentials from
     * the session rather than the cached map, and passes status-1 lists with their service code to
     * the activity. The activity is cast to RechargeView before the request, so it must implement
     * that interface.
     */
    public void getOperatorList(String serviceTypeCode) {
        if (NetworkUtil.isNetworkAvailable(activity)) {

            RechargeView rechargeListener = (RechargeView) activity;

            HashMap<String, String> user = sessionManager.getUserDetails();

            String userId = user.get("userid");
            String pin = user.get("pass");

            progressUtil.show();
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userId, pin), new Getoperator(serviceTypeCode)));
            apiService.getOperators(contentype, requestApi).enqueue(new Callback<Getoperator>() {
                                                                        @Override
                                                                        public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {
                                                                            progressUtil.hide();
                                                                            // Non-200 replies only hide the loader.
                                                                            if (response.code() == 200 && response.isSuccessful()) {

                                                                                Getoperator getoperator = response.body();
                                                                                if (getoperator.getStatus().equalsIgnoreCase("1")) {
                                                                                    ArrayList<Operator> operatorArrayList = getoperator.getOperator();

                                                                                    Gson gson = new Gson();
                                                                                    // The service code goes back with the list, so one
                                                                                    // RechargeView can tell apart replies for different
                                                                                    // services.
                                                                                    rechargeListener.showOperators(operatorArrayList, serviceTypeCode);

                                                                                } else {
                                                                                    // Any status other than 1 ends here with a toast;
                                                                                    // the screen stays open.
                                                                                    Toast.makeText(activity, "Got Wrong Response", Toast.LENGTH_SHORT).show();
                                                                                }

                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(Call<Getoperator> call, Throwable t) {
                                                                            progressUtil.hide();
                                                                            // A network failure shows a custom alert and then
                                                                            // closes the screen.
                                                                            LoginActivity.showCustomAlert("Internal Server Error!", activity, activity.getLayoutInflater());
                                                                            activity.finish();
                                                                        }
                                                                    }
            );
        }
    }

    /**
     * Submits one recharge and routes the outcome. On status 1 it saves the closing balance and
     * shows the result through a RechargeResponse activity or a SuccessRechargeDialog. Another
     * status or an HTTP error toasts and finishes the activity. Any exception while handling the
     * reply sends the user back to MainActivity.
     */
    public void sendRechargeRequest(String mobileNumber, String amount, String operator, String servicetype) {
        progressUtil.show();

        String userId = hashMap.get("userid");
        String pin = hashMap.get("pass");
        // The amount parameter shadows the static field of the same name; the static one is not
        // touched here.
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userId, pin), new Recharge(mobileNumber, amount, operator, servicetype)));
        Log.d(TAG, "sendRechargeRequest: mobile=" + requestApi.getRequestInput().getRecharge().getMobile());
        Log.d(TAG, "sendRechargeRequest: amount=" + requestApi.getRequestInput().getRecharge().getAmount());
        Log.d(TAG, "sendRechargeRequest: operatorcode=" + requestApi.getRequestInput().getRecharge().getOperator());
        Log.d(TAG, "sendRechargeRequest: servicetype=" + requestApi.getRequestInput().getRecharge().getServiceType());

        Gson gson = new Gson();
        // Only the recharge part is logged, never the credentials
        String rechargeRequest = gson.toJson(requestApi.getRequestInput().getRecharge());
        Log.e("RechargeRequest:", rechargeRequest);

        apiService.sendRechargeRequst(contentype, requestApi).enqueue(new Callback<RechargeResponce>() {
                                                                          @Override
                                                                          public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
                                                                              try {
                                                                                  progressUtil.hide();
                                                                                  if (response.code() == 200) {
                                                                                      if (response.body().getStatus().equals("1")) {
                                                                                          double closingbal = response.body().getClosingBalance();
                                                                                          String message = response.body().getMessage();
                                                                                          // list_data keeps a fixed order that the result
                                                                                          // screens read: message, mobile, amount, closing
                                                                                          // balance. For example, a 100 recharge leaving 450.5
                                                                                          // gives [message, mobile, "100", "450.5"].
                                                                                          ArrayList<String> list_data = new ArrayList<>();
                                                                                          list_data.add(message);
                                                                                          list_data.add(requestApi.getRequestInput().getRecharge().getMobile());
                                                                                          list_data.add(requestApi.getRequestInput().getRecharge().getAmount());
                                                                                          list_data.add(String.valueOf(closingbal));
                                                                                          // The balance is saved before any result is shown,
                                                                                          // so the session is current even when the early
                                                                                          // return below is taken.
                                                                                          sessionManager.updateBalance(closingbal);
                                                                                          if (activity instanceof RechargeResponse) {
                                                                                              // The full-screen loader shows the result itself
                                                                                              ((RechargeResponse) activity).showRechargeResponse(list_data);
                                                                                              return;
                                                                                          }
                                                                                          SuccessRechargeDialog rechargeDialog = new SuccessRechargeDialog(activity, list_data);
                                                                                          rechargeDialog.show();
                                                                                          // A transparent window background leaves only the
                                                                                          // dialog layout's own drawing visible.
                                                                                          rechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                                                                          rechargeDialog.setCancelable(false);
                                                                                      } else {
                                                                                          Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                                                          // A refused recharge toasts the server message and
                                                                                          // closes the screen.
                                                                                          activity.finish();
                                                                                      }
                                                                                  } else {

                                                                                      // Reads the raw error body as text; string() can
                                                                                      // throw IOException, which the catch below handles.
                                                                                      String result = response.errorBody().string();
                                                                                      Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                                                                                      activity.finish();
                                                                                  }
                                                                              } catch (Exception e) {
                                                                                  // Reaching this branch means the reply could not be
                                                                                  // handled, not that the recharge failed, which is
                                                                                  // why the user is pointed to the report.
                                                                                  Log.e("error_recharge", "Recharge response handling failed", e);
                                                                                  Toast.makeText(activity, "Unable to read recharge response, please check your report", Toast.LENGTH_LONG).show();
                                                                                  Intent intent = new Intent(activity, MainActivity.class);
                                                                                  // CLEAR_TOP closes the screens above an existing
                                                                                  // MainActivity in the task, so Back does not lead
                                                                                  // back into the recharge flow.
                                                                                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                  activity.startActivity(intent);
                                                                                  activity.finish();

                                                                                  // The slide animation applies to the transition just
                                                                                  // started by startActivity and finish, so it must
                                                                                  // come right after them.
                                                                                  activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                                                              }

                                                                          }

                                                                          @Override
                                                                          public void onFailure(Call<RechargeResponce> call, Throwable t) {
                                                                              // On network failure the screen stays open, unlike
                                                                              // the error branches above.
                                                                              progressUtil.hide();
                                                                              Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
                                                                          }
                                                                      }
        );
    }

    /**
     * Asks for the current main and PAN wallet balances with no loader. On status 1 it shows them
     * on a ViewUpdatedBalance activity and saves both in the session. Every other outcome, network
     * failure included, is ignored.
     */
    public void getUpdatedBalance() {
        String userId = hashMap.get("userid");
        String pin = hashMap.get("pass");
        String mobile = "0000000000";
        // CheckBalance needs a mobile value, and the same fixed one is sent on every call.
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userId, pin), new CheckBalance(mobile)));

        apiService.checkUpdatedBalance(contentype, requestApi).
                enqueue(new Callback<ResponseMain>() {
                    @Override
                    public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                        // Each nested check guards the next dereference, so a missing body or
                        // status ends the callback quietly.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus() != null) {
                                    if (response.body().getStatus().equals("1")) {
                                        if (activity instanceof ViewUpdatedBalance) {
                                            ((ViewUpdatedBalance) activity).showUpdatedBalance(response.body().getWallet(), response.body().getPanwallet());
                                        }
                                        // The session is updated whether or not the activity
                                        // displays the values.
                                        sessionManager.updateBalanceAndPanBalace(response.body().getWallet(), response.body().getPanwallet());
                                        Log.e("Bal", response.body().getWallet()+" "+response.body().getPanwallet());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseMain> call, Throwable throwable) {

                    }
                });
    }

    /**
     * Looks up mobile plans for an amount, circle and operator. A 200 reply goes to the
     * PlanInfoView bound in the constructor; other codes only hide the loader; a network failure
     * toasts and leaves the screen open.
     */
    public void getMobilePlanInfo(String amount, String circle, String operator) {

        progressUtil.show();

        // Created before enqueue so the callback can use it to log the body.
        Gson gson = new Gson();
        Log.d("PlanInfoRequest :: ", amount+" "+ circle+" "+operator);
        apiServicePlanInfo.getMobilePlanInfo(amount, circle, operator, TOKEN).enqueue(new Callback<PlanInfoResponseMobile>() {
            @Override
            public void onResponse(Call<PlanInfoResponseMobile> call, Response<PlanInfoResponseMobile> response) {
                progressUtil.hide();
                if (response.code() == 200) {

                    if (planInfoView != null) {
                        Log.d("OperatorInfo ::", gson.toJson(response.body()));
                        System.out.println(gson.toJson(response.body()));
                        planInfoView.setMobilePlanResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseMobile> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Plan lookup by number and operator name that delivers to PlanInfoViewV3. Unlike the other
     * plan calls, a network failure here also finishes the activity.
     */
    public void getMobilePlanInfoV3(String number, String operatorName) {

        progressUtil.show();

        Gson gson = new Gson();
        Log.d("PlanInfoRequest :: ", number+" "+ operatorName);
        apiServicePlanInfo.getMobilePlanInfoV3(number, operatorName, TOKEN).enqueue(new Callback<PlanInfoResponseMobileV3>() {
            @Override
            public void onResponse(Call<PlanInfoResponseMobileV3> call, Response<PlanInfoResponseMobileV3> response) {
                progressUtil.hide();
                if (response.code() == 200) {

                    if (planInfoViewV3 != null) {
                        Log.d("OperatorInfo ::", gson.toJson(response.body()));
                        System.out.println(gson.toJson(response.body()));
                        planInfoViewV3.setMobilePlanResponseV3(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseMobileV3> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /**
     * Same flow as getMobilePlanInfo for DTH plans. Here both the method and the service call take
     * operator before circle, the reverse of the mobile lookup.
     */
    public void getDthPlanInfo(String amount, String operator, String circle) {

        progressUtil.show();

        Gson gson = new Gson();
        Log.d("PlanInfoRequest :: ", amount+" "+ operator+" "+circle);
        apiServicePlanInfo.getDthPlanInfo(amount, operator, circle, TOKEN).enqueue(new Callback<PlanInfoResponseDth>() {
            @Override
            public void onResponse(Call<PlanInfoResponseDth> call, Response<PlanInfoResponseDth> response) {
                progressUtil.hide();
                if (response.code() == 200) {

                    if (planInfoView != null) {
                        Log.d("OperatorInfo ::", gson.toJson(response.body()));
                        System.out.println(gson.toJson(response.body()));
                        planInfoView.setDthPlanResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseDth> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches offers for a mobile number from the offer API. The request is signed with the
     * constants below, not the session user's credentials, and the reply goes to a ViewMoffer
     * activity.
     */
    public void getMofferInfo(String mobile, String operatorShortName) {
        progressUtil.show();

        // Unknown operators fall back to the Airtel code
        String operatorCode = "AT";
        // Matching ignores case, so "Idea" gives ID, "vodafone" gives VF, and any name not listed
        // keeps the default.
        if (operatorShortName.equalsIgnoreCase("AIRTEL")) {
            operatorCode = "AT";
        } else if (operatorShortName.equalsIgnoreCase("IDEA")) {
            operatorCode = "ID";
        } else if (operatorShortName.equalsIgnoreCase("VODAFONE")) {
            operatorCode = "VF";
        }
        String userid = "YOUR_MOFFER_USER_ID";
        String pass = "YOUR_MOFFER_PASSWORD";
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userid, pass), new RechargeOffer(mobile, operatorCode)));
        apiServiceMoffer.getMofferInfo(requestApi).enqueue(new Callback<MPlanInfoMain>() {
            @Override
            public void onResponse(Call<MPlanInfoMain> call, Response<MPlanInfoMain> response) {
                // The loader is hidden inside each branch, so both a good reply and a bad one
                // close it.
                if (response.code() == 200 && response.body() != null) {
                    progressUtil.hide();
                    // Status 0 means the number and operator do not match and the screen closes; a
                    // status other than 0 or 1 leaves the screen open with no message.
                    if (response.body().getStatus().equals("1")) {
                        MofferResponse mofferResponse = response.body().getMofferResponse();

                        if (activity instanceof ViewMoffer) {
                            ((ViewMoffer) activity).viewMoffer(mofferResponse.getMoffers());
                        }
                    } else if (response.body().getStatus().equals("0")) {
                        Toast.makeText(activity, "Operator and Number Didn't matched", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    progressUtil.hide();
                    Toast.makeText(activity, "Internal Error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MPlanInfoMain> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * DTH version of the offer lookup. The operator name is mapped to a two-letter code, and the
     * reply goes to a ViewMoffer activity with the same status handling as getMofferInfo.
     */
    public void getMofferDth(String dthnumber, String operatorName) {
        progressUtil.show();

        String operatorShortName = "";
        // Names are compared ignoring case. For example "dish tv" gives DT, "Zing TV" also gives
        // DT, and an unlisted name gives AD.
        if (operatorName.equalsIgnoreCase("AIRTEL DTH")) {
            operatorShortName = "AD";
        } else if (operatorName.equalsIgnoreCase("DISH TV")) {
            operatorShortName = "DT";
        } else if (operatorName.equalsIgnoreCase("VIDEOCON D2H")) {
            operatorShortName = "VD";
        } else if (operatorName.equalsIgnoreCase("ZING TV")) {
            operatorShortName = "DT";
        } else {
            operatorShortName = "AD";
        }

        String userid = "YOUR_MOFFER_USER_ID";
        String pass = "YOUR_MOFFER_PASSWORD";
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userid, pass), new DTHOffer(dthnumber, operatorShortName)));
        apiServiceMoffer.getMofferDth(requestApi).enqueue(new Callback<MPlanInfoMain>() {
            @Override
            public void onResponse(Call<MPlanInfoMain> call, Response<MPlanInfoMain> response) {
                if (response.code() == 200 && response.body() != null) {
                    progressUtil.hide();

                    if (response.body().getStatus().equals("1")) {
                        MofferResponse mofferResponse = response.body().getMofferResponse();
                        Gson gson = new Gson();
                        // The parsed offers are logged before delivery, so the log shows what the
                        // activity received.
                        Log.d("MofferResponse:", gson.toJson(mofferResponse));

                        if (activity instanceof ViewMoffer) {
                            ((ViewMoffer) activity).viewMoffer(mofferResponse.getMoffers());
                        }

                    } else if (response.body().getStatus().equals("0")) {
                        Toast.makeText(activity, "Operator and Number Didn't matched", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    progressUtil.hide();
                    Toast.makeText(activity, "Internal Error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MPlanInfoMain> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Asks the plan-info API which operator a mobile number belongs to and hands the result to a
     * SetOperator activity; a reply without operator info toasts instead. It runs without a
     * loader, and a network failure closes the screen.
     */
    public void getOperatorByNumber(String mobileNumber) {

        apiServicePlanInfo.getOperatorNameByNumber(mobileNumber, TOKEN).enqueue(new Callback<OperatorInfoMain>() {
            @Override
            public void onResponse(Call<OperatorInfoMain> call, Response<OperatorInfoMain> response) {
                // Non-200 replies are dropped silently.
                if (response.code() == 200) {
                    OperatorInfoMain operatorInfo = response.body();
                    if (operatorInfo.getOpInfo() != null) {
                        Gson gson = new Gson();
                        Log.d("OperatorName: ", gson.toJson(operatorInfo));
                        if (activity instanceof SetOperator) {
                            ((SetOperator) activity).setOperator(operatorInfo.getOpInfo());
                        }
                    } else {
                        Toast.makeText(activity, "Operator not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OperatorInfoMain> call, Throwable t) {
                Toast.makeText(activity, "Wrong input", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });

    }

    /**
     * Same request as getOperator, but instead of building views it hands the list to a
     * SetoperatorList activity. The reply body is logged before any check.
     */
    public void getAllOperatorandSettoActivity(String serviceTypeCode) {
        Gson gson = new Gson();
        ProgressDialog sweetAlertDialog = showAlertProgressDialog();

        // As in getOperator, being offline only changes the dialog text; the request is still
        // sent.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            sweetAlertDialog.setMessage("No Network Available");
            sweetAlertDialog.setCancelable(true);
        }

        String userId = hashMap.get("userid");
        String pin = hashMap.get("pass");
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userId, pin), new Getoperator(serviceTypeCode)));

        apiService.getOperators(contentype, requestApi).enqueue(new Callback<Getoperator>() {
            @Override
            public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {
                Log.d("MctEzy Response:: ", gson.toJson(response.body()));
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }

                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        operators = response.body().getOperator();

                        if (activity instanceof SetoperatorList){
                            ((SetoperatorList) activity).setOperatorList(operators);
                        }

                    } else {
                        Toast.makeText(activity, "Operator does not exist", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    String result = RetrofitClient.errorText(response);
                    Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Getoperator> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Forwards the list when the activity implements OperatorPassInterface, and does nothing
     * otherwise. size() is logged first, so the list must not be null.
     */
    public void onDataOperatorPressed(ArrayList<Operator> operatorDataList) {
        Log.w(TAG, "getOperatorList: " + operatorDataList.size());

        OperatorPassInterface operatorPassInterface = null;
        if (activity instanceof OperatorPassInterface) {
            operatorPassInterface = (OperatorPassInterface) activity;
        }
        if (operatorPassInterface != null) {
            operatorPassInterface.getOperatorList(operatorDataList);
        }
    }

    /**
     * Fetches a bill and branches on its status. On 1 it shows the bill with Pay and Cancel, and
     * Pay submits the fetched due amount in a second request. On 0 it shows the server message and
     * closes the screen on OK. On 2 it asks for an amount and pays through doopmeBillPay. Other
     * statuses, non-200 codes and network failures only hide the loader.
     */
    public void doopmeBBPSBillFetch(final String operator, final String consumerId, final String consumerMobileNo, final String conName, final String consumerDueDate) {
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new BBPSBillFetch(operator, consumerId, consumerMobileNo)));
        Log.e(TAG, "doopmeBBPSBillFetch: " + operator + " " + consumerId + " " + consumerMobileNo);
        progressUtil.show();
        apiService.doopmeBBPSBillFetch(requestApi).enqueue(new Callback<BBPSUtilityResponse>() {
            @Override
            public void onResponse(Call<BBPSUtilityResponse> call, Response<BBPSUtilityResponse> response) {

                progressUtil.hide();
                Log.e("doopmeBBPSBillFetch", "onResponse: " + new Gson().toJson(response.body()));

                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus() != null) {
                            if (response.body().getStatus().equals("1")) {
                                // This reference is effectively final, so the Pay listener can
                                // capture it and reuse the fetched customer name, amount and bill
                                // date.
                                BBPSUtilityResponse bbpsResponse = response.body();

                                new AlertDialog.Builder(activity)
                                        .setTitle("Bill Status")
                                        .setMessage("ConsumerId: " + bbpsResponse.getConsumerNumber() + "\nDue Date: " + bbpsResponse.getDueDate() + "\nBill Date: " + bbpsResponse.getBillDate() + "\nConsumer: " + bbpsResponse.getCustName() + "\nAmount: " + bbpsResponse.getDueAmount() + "\n")
                                        .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                progressUtil.show();

                                                // This requestApi shadows the outer one. It pays the
                                                // fetched due amount, passes the fixed "APPS" value,
                                                // and ends with the bill date from the fetch.
                                                RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new BBPSBillPay(operator, consumerId, consumerMobileNo, bbpsResponse.getCustName(), String.valueOf(bbpsResponse.getDueAmount()), "APPS", bbpsResponse.getBillDate())));
                                                Log.e("doopmeBBPSBillFetch :", operator + " " + consumerId + " " + consumerMobileNo + " " + bbpsResponse.getDueAmount());
                                                apiService.doopmeBBPSBillPay(requestApi).enqueue(new Callback<BBPSUtilityResponse>() {
                                                    @Override
                                                    public void onResponse(Call<BBPSUtilityResponse> call, Response<BBPSUtilityResponse> response) {
                                                        Log.i(TAG, "onResponse: " + new Gson().toJson(response.body()));
                                                        if (response.code() == 200) {
                                                            progressUtil.hide();
                                                            // Same order as the recharge result: message,
                                                            // consumer id, amount, balance. Status 1 adds the
                                                            // returned closing balance, status 0 adds the cached
                                                            // balance, and any other status leaves only three
                                                            // entries.
                                                            ArrayList<String> list_data = new ArrayList<>();
                                                            list_data.add(response.body().getMessage());
                                                            list_data.add(consumerId);
                                                            list_data.add(String.valueOf(bbpsResponse.getDueAmount()));

                                                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                                                double closingbal = response.body().getClosingBalance();
                                                                list_data.add(String.valueOf(closingbal));
                                                                // Bills draw on the wallet, as in doopmeBillPay below
                                                                sessionManager.updateBalance(closingbal);
                                                            } else if (response.body().getStatus().equalsIgnoreCase("0")) {
                                                                // hashMap.get returns a String, so String.valueOf
                                                                // picks its Object overload and turns a missing
                                                                // balance into the text "null".
                                                                list_data.add(String.valueOf(hashMap.get("balance")));
                                                            }

                                                            SuccessRechargeDialog rechargeDialog = new SuccessRechargeDialog(activity, list_data);
                                                            rechargeDialog.show();
                                                            rechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                                            rechargeDialog.setCancelable(false);
                                                        } else {
                                                            // A non-200 reply to the payment closes the screen
                                                            // after the toast.
                                                            progressUtil.hide();
                                                            Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                                                            activity.finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<BBPSUtilityResponse> call, Throwable t) {
                                                        progressUtil.hide();
                                                        Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancel closes the whole screen, not just the
                                                // dialog.
                                                activity.finish();
                                            }
                                        })
                                        .setCancelable(false)
                                        .show();
                            } else if (response.body().getStatus().equals("0")) {
                                BBPSUtilityResponse bbpsResponse = response.body();
                                new AlertDialog.Builder(activity)
                                        .setTitle("Bill Status")
                                        .setMessage(bbpsResponse.getMessage())
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Acknowledging a status-0 message ends the flow by
                                                // closing the screen.
                                                activity.finish();
                                            }
                                        })
                                        .setCancelable(false)
                                        .show();
                            } else if (response.body().getStatus().equals("2")) {
                                // The amount is entered by the user and read from the static field once the dialog closes
                                BBPSUtilityResponse bbpsResponse = response.body();
                                // Because it cannot be cancelled, the dialog closes only through
                                // its own controls, and every dismissal starts a payment with
                                // whatever the static amount holds at that moment.
                                AmountEnterDialog amountEnterDialog = new AmountEnterDialog(activity);
                                amountEnterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        // Operator and consumer number come from the fetch reply,
                                        // while mobile, name and due date come from this method's
                                        // arguments; the due date fills doopmeBillPay's billDate
                                        // parameter.
                                        doopmeBillPay(bbpsResponse.getOperator(), bbpsResponse.getConsumerNumber(), consumerMobileNo, conName, amount, consumerDueDate);
                                    }
                                });
                                amountEnterDialog.setCancelable(false);
                                amountEnterDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSUtilityResponse> call, Throwable t) {
                progressUtil.hide();
            }
        });
    }

    /**
     * Pays a bill for an explicit amount using the shared progressDialog, then shows the same
     * result dialog as the fetch flow. A non-200 reply closes the screen; a network failure only
     * toasts.
     */
    public void doopmeBillPay(String operator, String consumerId, String consumerMobileNo, String consumerName, String amount, String billDate) {
        showProgress(true);
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new BBPSBillPay(operator, consumerId, consumerMobileNo, consumerName, amount, "APPS", billDate)));

        apiService.doopmeBBPSBillPay(requestApi).enqueue(new Callback<BBPSUtilityResponse>() {
            @Override
            public void onResponse(Call<BBPSUtilityResponse> call, Response<BBPSUtilityResponse> response) {
                if (response.code() == 200) {
                    showProgress(false);
                    ArrayList<String> list_data = new ArrayList<>();
                    list_data.add(response.body().getMessage());
                    list_data.add(consumerId);
                    // The requested amount is echoed back, since the reply's amount is not read.
                    list_data.add(amount);

                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        double closingbal = response.body().getClosingBalance();
                        list_data.add(String.valueOf(closingbal));
                        sessionManager.updateBalance(closingbal);

                    } else if (response.body().getStatus().equalsIgnoreCase("0")) {
                        list_data.add(String.valueOf(hashMap.get("balance")));
                    }

                    SuccessRechargeDialog rechargeDialog = new SuccessRechargeDialog(activity, list_data);
                    rechargeDialog.show();
                    rechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    rechargeDialog.setCancelable(false);

                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<BBPSUtilityResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends an agency application with the PAN request classes, which differ from the main model's
     * RequestApi and Authentication, so their full names are written out. A 200 reply with a body
     * goes to an AgencyRequestResponseView activity; other replies close the screen; a network
     * failure only toasts.
     */
    public void agencyRequest(String portalid, String agencytype, String name, String phone, String address, String email, String pincode) {
        showProgress(true);
        com.finance.payrs.model.pan.reqests.RequestApi requestApi = new com.finance.payrs.model.pan.reqests.RequestApi(new com.finance.payrs.model.pan.reqests.RequestInput(new com.finance.payrs.model.pan.reqests.Authentication(hashMap.get("userid"), hashMap.get("pass")), new AgencyRequest(portalid, agencytype, name, phone, address, email, pincode)));

        apiService.agencyRequestapp(requestApi).enqueue(new Callback<AgencyResponse>() {
            @Override
            public void onResponse(Call<AgencyResponse> call, Response<AgencyResponse> response) {
                if (response.code() == 200 && response.body() != null) {

                    showProgress(false);
                    if (activity instanceof AgencyRequestResponseView) {
                        ((AgencyRequestResponseView) activity).showAgencyResponse(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<AgencyResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Orders coupons with the same PAN request wrapper and the same pattern as agencyRequest:
     * deliver to CouponRequestReponseView, close the screen on a bad reply, toast on network
     * failure.
     */
    public void couponRequest(String couponid, String quantity, String addressid, String paymentmode) {
        showProgress(true);
        com.finance.payrs.model.pan.reqests.RequestApi requestApi = new com.finance.payrs.model.pan.reqests.RequestApi(new com.finance.payrs.model.pan.reqests.RequestInput(new com.finance.payrs.model.pan.reqests.Authentication(hashMap.get("userid"), hashMap.get("pass")), new CouponRequest(couponid, quantity, addressid, paymentmode)));

        apiService.couponRequestapp(requestApi).enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                if (response.code() == 200 && response.body() != null) {

                    showProgress(false);
                    if (activity instanceof CouponRequestReponseView) {
                        ((CouponRequestReponseView) activity).showCouponReport(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CouponResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the agency report for an order id, agency type and user type, and hands it to an
     * AgencyReportResponseView activity.
     */
    public void agencyreport(String orderid, String agencytype, String usertype) {
        showProgress(true);
        com.finance.payrs.model.pan.reqests.RequestApi requestApi = new com.finance.payrs.model.pan.reqests.RequestApi(new com.finance.payrs.model.pan.reqests.RequestInput(new com.finance.payrs.model.pan.reqests.Authentication(hashMap.get("userid"), hashMap.get("pass")), new AgencyReport(orderid, agencytype, usertype)));

        apiService.agencyreportapp(requestApi).enqueue(new Callback<AgencyReportRespmain>() {
            @Override
            public void onResponse(Call<AgencyReportRespmain> call, Response<AgencyReportRespmain> response) {
                if (response.code() == 200 && response.body() != null) {

                    showProgress(false);
                    if (activity instanceof AgencyReportResponseView) {
                        ((AgencyReportResponseView) activity).showAgencyReport(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<AgencyReportRespmain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the coupon report for a date range and coupon id, and hands the body to a
     * PanReportController activity with 0 as the second argument.
     */
    public void couponreport(String fdate, String todate, String couponid) {
        showProgress(true);
        com.finance.payrs.model.pan.reqests.RequestApi requestApi = new com.finance.payrs.model.pan.reqests.RequestApi(new com.finance.payrs.model.pan.reqests.RequestInput(new com.finance.payrs.model.pan.reqests.Authentication(hashMap.get("userid"), hashMap.get("pass")), new CouponReport(fdate, todate, couponid)));

        apiService.couponreportapp(requestApi).enqueue(new Callback<com.finance.payrs.model.pan.responses.CouponReportRespMain>() {
            @Override
            public void onResponse(Call<com.finance.payrs.model.pan.responses.CouponReportRespMain> call, Response<com.finance.payrs.model.pan.responses.CouponReportRespMain> response) {
                if (response.code() == 200 && response.body() != null) {

                    showProgress(false);
                    if (activity instanceof PanReportController) {
                        ((PanReportController) activity).showCouponReport(response.body(), 0);
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CouponReportRespMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a password reset for a mobile number; the request carries only the number, with no
     * credentials or token. Status 1 with a message toasts it and closes the caller's dialog.
     * Status 0 toasts the message and leaves the dialog open for another try.
     */
    public void forgotPassword(String mobile_fp, Dialog dialog) {

        RequestApi requestApi = new RequestApi(new RequestInput(mobile_fp));
        showProgress(true);
        apiService.forgotPassword(requestApi).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    ForgotPasswordResponse forgotPasswordResponse = response.body();
                    if (forgotPasswordResponse.getStatus() != null) {
                        if (forgotPasswordResponse.getStatus().equalsIgnoreCase("1")) {
                            if (forgotPasswordResponse.getMessage() != null) {
                                Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        } else if (forgotPasswordResponse.getStatus() != null) {
                            if (forgotPasswordResponse.getStatus().equalsIgnoreCase("0")) {
                                if (forgotPasswordResponse.getMessage() != null) {
                                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } else {
                    showProgress(false);
                    // An error body that cannot be read closes the screen instead of toasting.
                    try {
                        Toast.makeText(activity, response.errorBody().string(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                showProgress(false);
                // Toasts the exception's own message text.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's coupon list with a no-argument CouponId payload and hands it to a
     * CouponUserListView activity.
     */
    public void fetchCouponId() {
        showProgress(true);
        com.finance.payrs.model.pan.reqests.RequestApi requestApi = new com.finance.payrs.model.pan.reqests.RequestApi(new com.finance.payrs.model.pan.reqests.RequestInput(new com.finance.payrs.model.pan.reqests.Authentication(hashMap.get("userid"), hashMap.get("pass")), new CouponId()));

        apiService.fetchCouponIdapp(requestApi).enqueue(new Callback<CouponUserListMain>() {
            @Override
            public void onResponse(Call<CouponUserListMain> call, Response<CouponUserListMain> response) {
                if (response.code() == 200 && response.body() != null) {

                    showProgress(false);
                    if (activity instanceof CouponUserListView) {
                        ((CouponUserListView) activity).showCouponUserList(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CouponUserListMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a CheckuserCsp request for a mobile number, signed with credentials read fresh from
     * the session. A 200 reply with a body goes to the activity, which is cast to
     * ICheckUserIMPSResult and so must implement it. Other replies are ignored, and failures are
     * only logged.
     */
    public void checkUserForIMPS(String mobileNumber){
        showProgress(true);
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"), sessionManager.getUserDetails().get("pass")), new CheckuserCsp(mobileNumber)));
        apiService.checkUserIMPS(requestApi).enqueue(new Callback<CheckDMTUserResponse>() {
            @Override
            public void onResponse(Call<CheckDMTUserResponse> call, Response<CheckDMTUserResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    ICheckUserIMPSResult listener = (ICheckUserIMPSResult) activity;
                    if (listener != null) {
                        listener.checkUserResult(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckDMTUserResponse> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends a request the caller built. The activity parameter shadows the field and receives the
     * result, so it must implement IAddBenResponse. Unsuccessful or empty replies and network
     * failures only hide the loader.
     */
    public void skypointAddBeneficiary(final Activity activity, RequestApi requestApi){
        showProgress(true);
        // The try covers only building and enqueuing the call; exceptions inside the callbacks are
        // not caught here.
        try {
            apiService.addBenCSP(requestApi).enqueue(new Callback<AddBenResponse>() {
                @Override
                public void onResponse(Call<AddBenResponse> call, Response<AddBenResponse> response) {
                    showProgress(false);
                    if (response.isSuccessful() && response.body() != null) {
                        IAddBenResponse listener = (IAddBenResponse) activity;
                        if (listener != null) {
                            listener.successResponse(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddBenResponse> call, Throwable t) {
                    showProgress(false);
                }
            });
        }catch (Exception e){
            showProgress(false);
            e.printStackTrace();
        }
    }

    /**
     * Verifies a beneficiary with a request the caller built, and reports every reply, success or
     * failure, through alertDialog; a network failure is only logged.
     */
    public void varifyBen(RequestApi requestApi){
        showProgress(true);
        apiService.verifyBen(requestApi).enqueue(new Callback<VerifyBenResponse>() {
            @Override
            public void onResponse(Call<VerifyBenResponse> call, Response<VerifyBenResponse> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Status "1" is the only success; any other status shows the server message as
                    // a failure.
                    if (response.body().getStatus().equals("1")){
                        alertDialog(activity, true, response.body().getMessage());
                    }else {
                        alertDialog(activity, false, response.body().getMessage());
                    }
                }else {
                    alertDialog(activity, false , "Failed to get response");
                }
            }

            @Override
            public void onFailure(Call<VerifyBenResponse> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Shows an alert that cannot be cancelled. On success the message gets a verification prefix
     * and OK recreates the screen; on failure OK just closes the dialog.
     */
    private void alertDialog(final Activity activity, final boolean success, String message) {
        String msg = message;
        if (success) {
            // With a message M, the text becomes the fixed prefix followed by M.
            msg = "Verification  Successfully of " + message;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (success) {
                            // Uses the outer class's activity field, not the parameter; in
                            // varifyBen, the only caller, both are the same object.
                            RestServiceUrlImpl.this.activity.recreate();
                        }
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }
}
