/*
 * Wraps REST calls for login and for plan, offer and DTH customer lookups around one Activity, and
 * shows a progress dialog while each Retrofit call runs asynchronously. Every constructor stores
 * the activity and loads the saved user details through setSession. Each request method reads
 * credentials from that map, builds the request body, enqueues the call and hides the dialog in
 * both onResponse and onFailure. Successful plan and offer replies are handed back by casting the
 * activity to ViewMobilePlan or RofferView, so the calling activity must implement the interface
 * for each method it uses.
 */
package com.finance.payrs.activity.mplan.retrofitutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.finance.payrs.R;
import com.finance.payrs.activity.mplan.model.DthCustomerInfoMain;
import com.finance.payrs.activity.mplan.model.DthPlan;
import com.finance.payrs.activity.mplan.model.PlanInfoResponseMain;
import com.finance.payrs.activity.mplan.model.RechargePlan;
import com.finance.payrs.activity.mplan.model.RequestApiRoffer;
import com.finance.payrs.activity.mplan.model.RequestInputRoffer;
import com.finance.payrs.activity.mplan.model.Roffer;
import com.finance.payrs.activity.mplan.model.RofferMobileResponseMain;
import com.finance.payrs.activity.mplan.model.ViewMobilePlan;
import com.finance.payrs.activity.mplan.util.CharUtil;
import com.finance.payrs.activity.planInfo.PlanInfoView;
import com.finance.payrs.activity.service.RofferView;
import com.finance.payrs.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Operator;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.Token;
import com.finance.payrs.model.User;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.OperatorPassInterface;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestserviceUrlImplRoffer {
    /**
     * Passed as the content-type argument of the login call.
     */
    public static String contentype = "application/json";
    private APIService apiService = RetrofitClient.getApiService();
    /**
     * Login goes through the main backend service, while plan, offer and customer lookups go
     * through this roffer service.
     */
    private APIServiceRoffer apiServiceRoffer = RetrofitClientRoffer.getApiService();
    private RecyclerView datalist;
    private OperatorRecyclerViewAdapter mAdapter;
    private OperatorPassInterface dataPassInterface;
    private List<ImageView> imageViews;
    private List<TextView> textViews;
    private ArrayList<Operator> operators;
    private TextToSpeech tts;
    private SessionManager sessionManager;
    /**
     * Filled by setSession. The request methods read the "userid", "name" and "pass" keys from it
     * as credentials.
     */
    private HashMap<String, String> hashMap;
    private static final String TAG = RestServiceUrlImpl.class.getName();
    private ProgressDialog progressDialog;
    public Activity activity;
    private ProgressBar mProgressView;
    private View mLoginFormView;

    /**
     * Set only by the first constructor, and only when the activity implements PlanInfoView. It
     * stays null otherwise.
     */
    PlanInfoView planInfoView;

    public RestserviceUrlImplRoffer(Activity activity) {
        this.activity = activity;
        setSession(activity);
        if (activity instanceof PlanInfoView) {
            planInfoView = (PlanInfoView) activity;
        }
        // Only this constructor creates the dialog up front. With the other constructors,
        // showProgress creates it on first use.
        progressDialog = new ProgressDialog(activity);
    }


    public RestserviceUrlImplRoffer(Activity activity, RecyclerView datalist) {
        this.activity = activity;
        this.datalist = datalist;
        setSession(activity);
        // Left null when the activity does not implement OperatorPassInterface.
        if (activity instanceof OperatorPassInterface) {
            dataPassInterface = (OperatorPassInterface) activity;
        }

    }


    public RestserviceUrlImplRoffer(Activity activity, List<ImageView> imageViews, List<TextView> textViews) {
        this.activity = activity;
        this.imageViews = imageViews;
        this.textViews = textViews;
        setSession(activity);
    }


    public RestserviceUrlImplRoffer(ProgressBar mProgressView, Activity activity, View mLoginFormView) {
        this.mProgressView = mProgressView;
        this.activity = activity;
        this.mLoginFormView = mLoginFormView;
        setSession(activity);
    }

    /**
     * Called from every constructor, so hashMap is ready before any request method runs.
     */
    public void setSession(Activity activity) {
        sessionManager = new SessionManager(activity);
        hashMap = sessionManager.getUserDetails();
    }


    /**
     * Builds a new dialog on every call, separate from the shared progressDialog field, so the
     * caller must dismiss the one returned.
     */
    public ProgressDialog showAlertProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Works like showAlertProgressDialog but uses a SweetAlert progress view. The caller dismisses
     * the returned dialog.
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
     * Reuses one dialog per helper instance, creating it only if it is missing, and reapplies the
     * title and style each time. True shows the dialog and false cancels it. Because all requests
     * share this dialog, when two requests overlap the first reply to arrive hides it while the
     * other is still running.
     */
    public ProgressDialog showProgress(boolean toggle) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (toggle)
            progressDialog.show();
        else
            progressDialog.cancel();
        return progressDialog;
    }

    public void attemptLogin(String userid, String pass) {
        // The request pairs the entered user id and password with the token held by
        // SessionManager.
        final RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userid, pass),
                new Token(sessionManager.getToken())));
        showProgress(true);
        Call<User> callLogin = apiService.authenticateLogin(contentype, requestApi);
        callLogin.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                showProgress(false);
                // Only HTTP 200 is read as a reply body. Any other code shows the text from
                // RetrofitClient.errorText instead.
                if (response.code() == 200) {
                    User user = response.body();
                    // The session is written only for this exact message, compared ignoring case.
                    // Any other 200 reply just hides the dialog.
                    if (user.getMessage().equalsIgnoreCase("Login Successfully!")) {
                        Toast.makeText(activity, user.getMessage(), Toast.LENGTH_SHORT).show();
                        String welcome = activity.getString(R.string.welcome) + " " +
                                activity.getString(R.string.to) + " " +
                                activity.getString(R.string.app_name);
                        SessionManager session = new SessionManager(activity);
                        // Before createLoginSession saves the details, they get the password the
                        // user typed, taken back from the request, and the agent code copied from
                        // the top-level reply.
                        user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                        user.getUserDetails().setAepsAgentCode(user.getAgentcode());
                        session.createLoginSession(user.getUserDetails());
                    }
                } else {
                    String msgError = RetrofitClient.errorText(response);
                    Toast.makeText(activity, msgError, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                showProgress(false);
                // Network or parsing failures show the throwable's message.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //Requesting Plan Information from APIs

    public void mobileRechargePlaninfo(String operator_code, String zone_code) {
        // Spaces in the zone and operator codes are replaced with "%20" inside the JSON body, so a
        // zone of "North East" is sent as "North%20East". Credentials come from the "userid" and
        // "pass" keys.
        final RequestApiRoffer requestApiRoffer = new RequestApiRoffer(
                new RequestInputRoffer(new Authentication(
                        hashMap.get("userid"),
                        hashMap.get("pass")
                ),
                        new RechargePlan(zone_code.replace(" ", "%20"), operator_code.replace(" ", "%20"))));

        // The dialog is shown before the call is enqueued, and every callback path below hides it
        // again.
        showProgress(true);
        Call<PlanInfoResponseMain> callLogin = apiServiceRoffer.getMobileRechargePlanInfo(requestApiRoffer);
        callLogin.enqueue(new Callback<PlanInfoResponseMain>() {
            @Override
            public void onResponse(Call<PlanInfoResponseMain> call, Response<PlanInfoResponseMain> response) {
                showProgress(false);
                if (response.code() == 200) {
                    // Only a non-null body with status 1 reaches the screen. Other statuses,
                    // non-200 codes and failures only hide the dialog.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        // The reply is logged as JSON and then passed to the activity cast to
                        // ViewMobilePlan. The cast throws ClassCastException if the activity does
                        // not implement that interface.
                        Log.e("MobilePlanRes:", (new Gson()).toJson(response.body()));
                        ((ViewMobilePlan) activity).showMobilePlan(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseMain> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    public void DthRechargePlaninfo(String operator_code) {
        // Unlike the mobile lookup, credentials come from the "name" and "pass" keys, and the
        // operator code is sent without space replacement, wrapped in DthPlan.
        final RequestApiRoffer requestApiRoffer = new RequestApiRoffer(
                new RequestInputRoffer(new Authentication(
                        hashMap.get("name"),
                        hashMap.get("pass")
                ),
                        new DthPlan(operator_code)));
        showProgress(true);
        Call<PlanInfoResponseMain> callLogin = apiServiceRoffer.getDthRechargePlanInfo(requestApiRoffer);
        callLogin.enqueue(new Callback<PlanInfoResponseMain>() {
            @Override
            public void onResponse(Call<PlanInfoResponseMain> call, Response<PlanInfoResponseMain> response) {
                showProgress(false);
                if (response.code() == 200) {
                    if (response.body() != null) {
                        response.body().getStatus();
                    }
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseMain> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    public void rofferMobile(String mobileno, String amount) {
        // The amount goes through CharUtil.convert before it is wrapped with the mobile number in
        // Roffer. Credentials come from "userid" and "pass".
        final RequestApiRoffer requestApiRoffer = new RequestApiRoffer(
                new RequestInputRoffer(new Authentication(
                        hashMap.get("userid"),
                        hashMap.get("pass")
                ), new Roffer(mobileno, CharUtil.convert(amount))));

        showProgress(true);
        Call<RofferMobileResponseMain> callLogin = apiServiceRoffer.getrechargeRoffer(requestApiRoffer);
        callLogin.enqueue(new Callback<RofferMobileResponseMain>() {
            @Override
            public void onResponse(Call<RofferMobileResponseMain> call, Response<RofferMobileResponseMain> response) {
                showProgress(false);
                if (response.code() == 200) {
                    // Uses the same gate as the mobile plan lookup: a non-null body with status 1
                    // is logged and passed to the activity cast to RofferView, which must
                    // implement that interface.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        Log.e("RofferRes:", (new Gson()).toJson(response.body()));
                        ((RofferView) activity).viewRoffer(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<RofferMobileResponseMain> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    public void dthCustomerInfo(String mobileno, String amount) {
        // Built like the offer request, but the amount is sent unconverted and credentials come
        // from the "name" and "pass" keys.
        final RequestApiRoffer requestApiRoffer = new RequestApiRoffer(
                new RequestInputRoffer(new Authentication(
                        hashMap.get("name"),
                        hashMap.get("pass")
                ),
                        new Roffer(mobileno, amount)));

        showProgress(true);
        Call<DthCustomerInfoMain> callLogin = apiServiceRoffer.getDthCustomerInfo(requestApiRoffer);
        callLogin.enqueue(new Callback<DthCustomerInfoMain>() {
            @Override
            public void onResponse(Call<DthCustomerInfoMain> call, Response<DthCustomerInfoMain> response) {
                showProgress(false);
                if (response.code() == 200) {
                    if (response.body() != null) {
                        response.body().getStatus();
                    }
                }
            }

            @Override
            public void onFailure(Call<DthCustomerInfoMain> call, Throwable t) {
                // Hides the dialog on failure. Unlike attemptLogin, no message is shown here.
                showProgress(false);
            }
        });
    }


}
