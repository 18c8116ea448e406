/*
 * Runs the backend calls for an Android screen. Each public method wraps the session's "userid"
 * and "pass" in a RequestApi, enqueues the matching APIService call and returns at once. The
 * callbacks then hide the shared progress dialog, toast or close the Activity, or pass data back
 * to it. The Activity is checked at runtime for the view interface a call reports to, so a screen
 * only gets data if it implements that interface. Credentials are read from the session once at
 * construction and stay fixed until setSession runs again.
 */
package com.finance.payrs.aeps.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.finance.payrs.aeps.Aeps.AepsBanklistView;
import com.finance.payrs.aeps.Aeps.AepsReportController;
import com.finance.payrs.aeps.Aeps.AepsSettlementReportView;
import com.finance.payrs.aeps.Aeps.AepsSettlementView;
import com.finance.payrs.aeps.Aeps.AepsView;
import com.finance.payrs.aeps.AepsSessionManager;
import com.finance.payrs.aeps.model.AEPSReport;
import com.finance.payrs.aeps.model.AddRBLBank;
import com.finance.payrs.aeps.model.AepsReport.AepsReportMain;
import com.finance.payrs.aeps.model.AepsReport.RBLReport;
import com.finance.payrs.aeps.model.AepsSettlementMain;
import com.finance.payrs.aeps.model.PojoSettlement;
import com.finance.payrs.aeps.model.RequestApi;
import com.finance.payrs.aeps.model.RequestInput;
import com.finance.payrs.aeps.model.ResponseMain;
import com.finance.payrs.aeps.model.SettlementReport;
import com.finance.payrs.aeps.model.SettlementRequest;
import com.finance.payrs.model.Authentication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestServiceUrlImpl {

    public static String contentype = "application/json";
    private static final String TAG = RestServiceUrlImpl.class.getName();
    /**
     * Static, so a result written by one instance's availability check is visible to every
     * instance; it starts false until a check gets HTTP 200.
     */
    private static boolean SERVICE_IS_AVAILABLE = false;
    /**
     * Taken from RetrofitClientMain when the instance is created, so requests go to that client's
     * base URL.
     */
    private APIService apiServiceMain = RetrofitClientMain.getApiService();
    public Activity activity;
    private View mLoginFormView;
    private ProgressBar mProgressView;
    /**
     * One dialog serves every request; showProgress shows or cancels this same instance, so
     * overlapping requests share it.
     */
    private ProgressDialog progressDialog;
    /**
     * getAEPSBankList sets at most one of these two fields, depending on which interface the
     * activity implements, and leaves the other as it was.
     */
    private AepsView aepsView;
    private AepsBanklistView aepsBanklistView;
    private AepsSessionManager aepsSessionManager;
    /**
     * Session values; every request reads the "userid" and "pass" entries from this map.
     */
    private HashMap<String, String> hashMap;
    private String refno_generated;


    public RestServiceUrlImpl(Activity activity) {
        this.activity = activity;
        setSession(activity);
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Replaces the session manager and rereads the user details, so later requests use the
     * credentials stored when this runs.
     */
    public void setSession(Activity activity) {
        aepsSessionManager = new AepsSessionManager(activity);
        hashMap = aepsSessionManager.getUserDetails();
    }

    /**
     * Sets the title, the non-cancelable flag and the spinner style on every call, then shows or
     * cancels the dialog; it returns the dialog so callers can adjust it further.
     */
    public ProgressDialog showProgress(boolean show) {
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
        return progressDialog;
    }

    /**
     * Shows the spinner, then posts only the credentials. A 200 reply with a non-null bank list is
     * sent to the activity's view interface. Any other reply, including a non-200 code or a
     * missing list, toasts an error code and closes the activity. A network failure only toasts
     * and keeps the screen open.
     */
    public void getAEPSBankList() {
        showProgress(true);
        // AepsView is checked first here and in the callback, so an activity that implements both
        // interfaces gets the list only through AepsView.
        if (activity instanceof AepsView) {
            aepsView = (AepsView) activity;
        } else if (activity instanceof AepsBanklistView) {
            aepsBanklistView = (AepsBanklistView) activity;
        }

        RequestApi api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass"))));
        new Gson();
        Call<ResponseMain> call = apiServiceMain.getAEPSBankDetail(api);
        call.enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null && response.body().getAepsBankLists() != null) {
                    if (activity instanceof AepsView) {
                        aepsView.setAepsBankList(response.body().getAepsBankLists());
                    } else if (activity instanceof AepsBanklistView) {
                        aepsBanklistView.setAepsBankList(response.body().getAepsBankLists());
                    }

                } else {
                    Toast.makeText(activity, "YesBank BankList error:" + "\n" + "code:" + "YESBANK_BL_RES002", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed to get Bank list:" + "\n" + "code:" + "YESBANK_BL003", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Casts the activity up front, so an activity that is not an AepsReportController throws
     * ClassCastException before any request is sent. The call sends the date range with the
     * credentials and shows no progress dialog.
     */
    public void getAepsReport(String fromDate, String toDate) {
        AepsReportController aepsReportController = (AepsReportController) activity;
        RequestApi api;
        new Gson();
        api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new AEPSReport(fromDate, toDate)));
        Call<AepsReportMain> call = apiServiceMain.getAepsReport(api);
        call.enqueue(new Callback<AepsReportMain>() {

            @Override
            public void onResponse(Call<AepsReportMain> call, Response<AepsReportMain> response) {
                // On 200 with a non-null list, the rows go to showAepsReport with 0 as the second
                // argument. Non-200 replies are dropped with no message; only a transport failure
                // shows a toast.
                if (response.code() == 200) {
                    ArrayList<RBLReport> rblReports = response.body().getRblReports();
                    if (rblReports != null && aepsReportController != null) {
                        aepsReportController.showAepsReport(rblReports, 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<AepsReportMain> call, Throwable t) {
                Toast.makeText(activity, "Failed to get result", Toast.LENGTH_SHORT).show();

            }

        });
    }

    /**
     * Asks for the settlement balance with only the credentials and no spinner. The reply body is
     * logged as JSON at error level before it is checked.
     */
    public void getSettlementBalanceAndroid() {
        RequestApi api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass"))));
        Call<ResponseMain> call = apiServiceMain.getSettlementBalanceAndroid(api);
        call.enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                // Only a 200 reply with status "1" reaches the screen, as the whole ResponseMain
                // and only if the activity implements AepsSettlementView; any other reply leaves
                // the screen unchanged with no message.
                if (response.code() == 200 && response.body().getStatus().equals("1")) {
                    ResponseMain responseMain = response.body();
                    if (activity instanceof AepsSettlementView) {
                        ((AepsSettlementView) activity).initAepsSettlement(responseMain);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the credit flag, id and amount as given, with no check here. On a 200 reply, status
     * "1" or "0" toasts and closes the activity. Any other status or code only hides the spinner
     * and leaves the screen open. A network failure toasts and closes the screen.
     */
    public void settlementReqAndroid(String cred_flag, String unic_id, String amount) {
        showProgress(true);
        RequestApi api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new SettlementRequest(cred_flag, unic_id, amount)));
        Call<ResponseMain> call = apiServiceMain.settlementReqAndroid(api);
        call.enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                showProgress(false);
                if (response.code() == 200 && response.body().getStatus().equals("1")) {
                    Toast.makeText(activity, "Successfully Transferred Your amount", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (response.code() == 200 && response.body().getStatus().equals("0")) {
                    Toast.makeText(activity, "Failed to transfer Your amount", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /**
     * Asks for settlement history between the two dates. The shape of the request depends on the
     * logged-in user id.
     */
    public void getSettlementReportAndroid(String from_date, String to_date) {
        showProgress(true);
        RequestApi api;
        // An id equal to "ADMIN" in any letter case, such as "admin" or "Admin", adds the "Settle
        // To Bank" argument. Every other id sends only the two dates.
        if (hashMap.get("userid").equalsIgnoreCase("ADMIN")) {
            api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new SettlementReport(from_date, to_date, "Settle To Bank")));
        } else {
            api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new SettlementReport(from_date, to_date)));
        }
        Call<AepsSettlementMain> call = apiServiceMain.getSettlementReportAndroid(api);
        call.enqueue(new Callback<AepsSettlementMain>() {
            @Override
            public void onResponse(Call<AepsSettlementMain> call, Response<AepsSettlementMain> response) {
                showProgress(false);
                if (response.code() == 200 && response.body().getStatus().equals("1")) {
                    if (activity instanceof AepsSettlementReportView) {
                        AepsSettlementReportView aepsSettlementReportView = (AepsSettlementReportView) activity;
                        ArrayList<PojoSettlement> reportList = response.body().getPojoSettlements();
                        if (reportList != null) {
                            // Reverses the list in place before display, so rows that arrive as A,
                            // B, C are shown as C, B, A. A null list skips the reverse and goes to
                            // viewSettlementReport as null.
                            Collections.reverse(reportList);
                        }
                        aepsSettlementReportView.viewSettlementReport(reportList);
                    }
                } else if (response.code() == 200 && response.body().getStatus().equals("0")) {
                    // Status "0" toasts and closes the screen. Other statuses or non-200 codes
                    // only hide the spinner, with no message.
                    Toast.makeText(activity, "Failed to Get response", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<AepsSettlementMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Passes the seven bank-detail strings to AddRBLBank in the same order as its constructor, so
     * callers must keep that order. Only a 200 reply with status "1" toasts success and closes the
     * activity. Other replies just hide the spinner, and a network failure toasts but keeps the
     * screen open.
     */
    public void addRblBankAndroid(String bank_name, String bank_branch, String ifsc, String account_holder_name, String account_number, String orgAddr1, String inputmobileno) {
        showProgress(true);
        RequestApi api = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new AddRBLBank(bank_name, bank_branch, ifsc, account_holder_name, account_number, orgAddr1, inputmobileno)));
        Call<ResponseMain> call = apiServiceMain.addRblBankAndroid(api);
        call.enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                showProgress(false);
                if (response.code() == 200 && response.body().getStatus().equals("1")) {
                    Toast.makeText(activity, "Successfully Registered your bank details", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends a GET to the absolute check URL without a spinner. Only HTTP 200 sets the shared flag
     * to true and leaves the activity alone.
     */
    public void checkServiceAvailability() {
        Call<ResponseBody> call = apiServiceMain.checkServiceIsActive();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    SERVICE_IS_AVAILABLE = true;
                } else {
                    // Any non-200 code, like a network failure below, clears the flag, toasts and
                    // finishes the activity.
                    SERVICE_IS_AVAILABLE = false;
                    Toast.makeText(activity, "Service Unavailable", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SERVICE_IS_AVAILABLE = false;
                Toast.makeText(activity, "Service Unavailable", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

}
