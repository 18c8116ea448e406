/*
 * Drives a money-transfer flow over Retrofit: remitter lookup and registration, OTP requests,
 * beneficiary add, verify and delete, payment, and the transfer report. Each public method reads
 * the login id and password from ImpsSession (or takes them as arguments), wraps them with a
 * payload in RequestInput and RequestApi, and enqueues the call. The callback then updates
 * whichever views the chosen constructor supplied, or starts the next screen. The main chains are:
 * check user, then fetch the IFSC list, then open the transfer screen; check user, then generate
 * an OTP, then validate the remitter and check the user again; and delete a beneficiary, then show
 * the OTP dialog, then validate the deletion. The view fields, mProgressDialog and otp_ are shared
 * by these methods, so the constructor used must supply every view the called method touches.
 */
package com.beltabex.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.beltabex.R;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.adapter.DMRReportRecycler;
import com.beltabex.bean.skypointimps.Authentication;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.ImpsReport;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.bean.skypointimps.AddBeneficiary;
import com.beltabex.bean.skypointimps.Fetchbank;
import com.beltabex.bean.skypointimps.OTPGeneration;
import com.beltabex.bean.skypointimps.RemitterVerify;
import com.beltabex.bean.skypointimps.ResponceOutput;
import com.beltabex.bean.skypointimps.SkyPointCheckUser;
import com.beltabex.bean.skypointimps.SkyPointRemitterRegister;
import com.beltabex.bean.skypointimps.SkypointMoneyTransfer;
import com.beltabex.bean.skypointimps.VerifyBeneficiary;
import com.beltabex.bean.skypointimps.YesBankDeleteBene;
import com.beltabex.bean.skypointimps.YesBankVerifyDelBene;
import com.beltabex.bean.skypointimps.responce.BeneRegisteredANdVerifiedResponse;
import com.beltabex.bean.skypointimps.responce.BeneVerificationResponse;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.bean.skypointimps.responce.CheckUserResponse;
import com.beltabex.bean.skypointimps.responce.DeleteBeneResponse;
import com.beltabex.bean.skypointimps.responce.IMPSReportResponse;
import com.beltabex.bean.skypointimps.responce.ListItem;
import com.beltabex.bean.skypointimps.responce.MoneyTransferResponse;
import com.beltabex.bean.skypointimps.responce.ResponceOtpGen;
import com.beltabex.bean.skypointimps.responce.ValidateDeleteResponse;
import com.beltabex.dialog.NewRemitterOtpDialog;
import com.beltabex.fragment.OtpFragment;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the host activity and optional view references for one screen; each constructor fills only
 * the fields its screen needs and leaves the rest null.
 */
public class DMROperations {

    /**
     * Service proxy taken from RetrofitClient when the instance is created and used for every
     * request this object sends.
     */
    private APIService apiService= RetrofitClient.getApiService();

    /**
     * Loading spinner hidden when a reply arrives; most callbacks null-check it because only some
     * constructors set it.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private Activity activity;
    /**
     * Name inputs and submit button that the check-user callback reveals when the server replies
     * with code 500, so a new remitter can be registered.
     */
    private TextInputLayout textInputLayoutFname,textInputLayoutLname;
    private Button button;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Container for the report list, made visible on any HTTP reply to the report request,
     * whatever its status.
     */
    private RelativeLayout layoutdmrreport;
    private DMRReportRecycler mAdapter;

    /**
     * Set by the two-argument ProgressDialog constructor and used by deleteImpsBene;
     * validateDeleteBeneWithOtp replaces it with a fresh dialog.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Content-type value passed as a header argument to the report call only; the other endpoints
     * here take just the request body.
     */
    public static String contentype = "application/json";


    /**
     * Activity-only instance; suitable for calls that touch no view field, and
     * validateDeleteBeneWithOtp creates its own progress dialog.
     */
    public DMROperations(Activity activity){

        this.activity = activity;

    }

    /**
     * Needed by deleteImpsBene, which shows and dismisses this dialog before any other setup.
     */
    public DMROperations(Activity activity, ProgressDialog mProgressDialog){

        this.activity = activity;
        this.mProgressDialog = mProgressDialog;

    }

    /**
     * Report-screen instance: getDmrRemport needs all three views, the progress bar, the list and
     * its container.
     */
    public DMROperations(Activity activity,ProgressBar progressBar,RecyclerView recyclerView,RelativeLayout layoutdmrreport){

        this.activity=activity;
        this.progressBar = progressBar;

        this.recyclerView = recyclerView;
        this.layoutdmrreport = layoutdmrreport;

    }

    /**
     * Used for skypointVerifyBeneficiary, whose callback hides this progress bar on every outcome.
     */
    public DMROperations(Activity activity, ProgressBar progressBar){

        this.activity = activity;
        this.progressBar = progressBar;

    }

    /**
     * Spinner-only instance for calls such as payDmrPayment that null-check the spinner and touch
     * no other view.
     */
    public DMROperations(Activity activity,AVLoadingIndicatorView avLoadingIndicatorView){

        this.activity=activity;
        this.avLoadingIndicatorView=avLoadingIndicatorView;

    }

    /**
     * Sets only the first-name input, so the last-name field stays null here.
     */
    public DMROperations(Activity activity,AVLoadingIndicatorView avLoadingIndicatorView,TextInputLayout textInputLayoutFname,Button button){

        this.activity=activity;
        this.avLoadingIndicatorView=avLoadingIndicatorView;
        this.textInputLayoutFname=textInputLayoutFname;
        this.button=button;

    }

    /**
     * Full check-user setup; validateRemitterWithOtp rebuilds an instance with this constructor to
     * rerun the lookup with the same views.
     */
    public DMROperations(Activity activity,AVLoadingIndicatorView avLoadingIndicatorView,TextInputLayout textInputLayoutFname,TextInputLayout textInputLayoutLname,Button button){
        this.activity=activity;
        this.avLoadingIndicatorView=avLoadingIndicatorView;
        this.textInputLayoutFname=textInputLayoutFname;
        this.textInputLayoutLname=textInputLayoutLname;
        this.button=button;

    }

    /**
     * Requests transactions between the two date strings and binds them to the RecyclerView. The
     * call runs asynchronously and Retrofit delivers the callback on the Android main thread, so
     * the views can be touched directly there.
     */
    public void getDmrRemport(String fromDate,String toDate,String uid,String pass){

        try{
            ImpsReport impsReport = new ImpsReport(fromDate,toDate);
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(uid,pass),impsReport));
            // Only the payload is logged, the credentials stay out of the log
            Log.e("getDmrRemport", "getDmrRemport: " + new Gson().toJson(impsReport) );
            // The report endpoint is the only one here that takes the content-type header as a
            // separate argument.
            apiService.getImpsReportAndroid(contentype,requestApi).enqueue(new Callback<IMPSReportResponse>() {
                @Override
                public void onResponse(Call<IMPSReportResponse> call, Response<IMPSReportResponse> response) {

                    // The progress bar is hidden as soon as any HTTP reply arrives, before the
                    // status is examined.
                    progressBar.setVisibility(View.INVISIBLE);
                    Log.e("getDmrRemport", "onResponse: " +new Gson().toJson(response.body()));

                    layoutdmrreport.setVisibility(View.VISIBLE);
                    // Any non-200 code skips body parsing and shows the raw error body text
                    // instead.
                    if (response.code()==200){

                        // Status 1 means the query succeeded; any other status value shows the
                        // server message in a Snackbar.
                        if (response.body().getStatus()==1){

                            if (response.body().getList()!=null){

                                ArrayList<ListItem> importListItems = response.body().getList();

                                // The list is reversed in place before binding, so a server order
                                // of A, B, C is shown as C, B, A.
                                Collections.reverse(importListItems);
                                // A new adapter and layout manager are installed on each call,
                                // replacing whatever an earlier report displayed.
                                mAdapter= new DMRReportRecycler(activity,importListItems);
                                LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);
                            }

                            else{
                                // Status 1 with no list leaves the RecyclerView unchanged and only
                                // shows the message.
                                Toast.makeText(activity, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Log.i("___", "onResponse: "+response.body().getMessage());
                            // Anchored to the activity's content root, so the message appears over
                            // the whole screen.
                            Snackbar.make(activity.findViewById(android.R.id.content),response.body().getMessage(),Snackbar.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        String errorMg = errorText(response);
                        Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<IMPSReportResponse> call, Throwable t) {
                    Log.e("___", "onFailure: "+t.getMessage());
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static String remitterId;

    /**
     * Turns a failed reply into display text by reading the error body as a string. If reading
     * fails, it returns the IOException message instead. Reading the body this way consumes it, so
     * each method calls this once per reply.
     */
    private static String errorText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    /**
     * Sends an IMPS transfer of the given amount to the chosen beneficiary, copying the
     * beneficiary's id, account, bank, IFSC and mobile into the request. On success it hands the
     * outcome back to the calling screen as an activity result and closes the current activity.
     */
    public void payDmrPayment(String amount,String bank,BeneficiaryList beneficiaryList,String uid,String pass,String mMobile){

        try{

            boolean status = beneficiaryList.getOtpverified();
            com.beltabex.bean.skypointimps.Authentication auth = new com.beltabex.bean.skypointimps.Authentication(uid,pass);
            // The beneficiary's name is sent in the external-id position of the transfer request.
            String beneExternalId = beneficiaryList.getName();
            String beneId = String.valueOf(beneficiaryList.getId());
            String accNo = beneficiaryList.getAccount();
            String beneBankName = beneficiaryList.getBank();
            String AccIfscCode = beneficiaryList.getIfsc();
            String beneMobileNo = beneficiaryList.getMobile();

            // Fixed values sent with every transfer built by this method, whatever the
            // beneficiary's own data says.
            String otpVerify = "NON-KYC";
            String txnType = "IMPS";
            String AccountType = "Savings";

            SkypointMoneyTransfer moneytransferrequest = new SkypointMoneyTransfer(mMobile,beneExternalId,amount,beneId,accNo,txnType,beneBankName,AccIfscCode,otpVerify,beneMobileNo,AccountType);

            com.beltabex.bean.skypointimps.RequestInput input = new com.beltabex.bean.skypointimps.RequestInput(auth,moneytransferrequest);

            com.beltabex.bean.skypointimps.RequestApi api = new com.beltabex.bean.skypointimps.RequestApi(input);

            Log.e("__", "payDmrPayment: "+new Gson().toJson(moneytransferrequest) );

            apiService.skyMoneyTransferAndroid(api).enqueue(new Callback<MoneyTransferResponse>() {
                @Override
                public void onResponse(Call<MoneyTransferResponse> call, Response<MoneyTransferResponse> response) {
                    Log.e("payDmrPayment", "onResponse: " +new Gson().toJson(response.body()+" "+new Gson().toJson(response.errorBody())));
                    if (avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    // Only this first branch needs a non-null status string; the later branches
                    // handle replies whose status is null.
                    if (response.code()==200 && response.body() !=null && response.body().getStatus()!=null){
                        if (response.body().getStatus().equalsIgnoreCase("1")){
                            // An Intent with no target component, used only to carry result data
                            // back to the caller.
                            Intent intent = new Intent();
                            intent.putExtra("amount",amount);
                            intent.putExtra("parcelbeneficiary", beneficiaryList);
                            // The reference number and message are joined without a separator:
                            // reference R12 and message Success give "R12Status: Success".
                            intent.putExtra("parcelcons",""+response.body().getCustomerReferenceNo()+"Status: "+response.body().getMessage());
                            // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so
                            // the caller's onActivityResult must test for 1.
                            activity.setResult(1,intent);
                            activity.finish();
                        }else {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else if (response.code()==200 && response.body() !=null && response.body().getMessage()!=null){
                        if (!"1".equals(response.body().getStatus())){
                            Toast.makeText(activity, response.body().getMessage()+"\n"+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else if (response.code()==200 && response.body() !=null){
                        if (!"1".equals(response.body().getStatus())){
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    else {
                        Toast.makeText(activity, "Internal Error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MoneyTransferResponse> call, Throwable t) {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){

            e.printStackTrace();
        }
    }


    /**
     * Fetches the bank and IFSC list, attaches it to the caller's prepared intent, then launches
     * that intent. This way the transfer screen opens only after the list has arrived.
     */
    private void getBankIfscCode(com.beltabex.bean.skypointimps.Authentication authentication,Intent intent){

        try {
            Fetchbank outputRequest = new Fetchbank();
            com.beltabex.bean.skypointimps.RequestApi api = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(authentication,outputRequest));
            apiService.fetchbank(api).enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                    if (avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    if (response.code()==200){
                        // Ifsc must be Parcelable to go through putParcelableArrayListExtra; the
                        // receiving screen reads it under "parcelifsc".
                        ArrayList<Ifsc> islList = response.body().getIfsc();
                        intent.putParcelableArrayListExtra("parcelifsc",islList);

                        // Started with request code 1, so the activity's onActivityResult receives
                        // the transfer screen's result under that code.
                        activity.startActivityForResult(intent,1);
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    }else {

                        String errorMg = errorText(response);
                        Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();

                    }
                }
                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the remitter by mobile number and branches on the numeric response code. Code 200
     * means the remitter is registered and opens the transfer screen. Code 700 requests a
     * customer-verification OTP. Code 500 shows the registration inputs. Code 0 shows the message
     * and closes the screen. Otherwise, a status of "0" closes the screen as an unregistered user.
     */
    public void skypointcheckuserAndroid(String mobile){
        ImpsSession session = new ImpsSession(activity);
        HashMap<String, String> map = session.getUserDetails();
        String userId = map.get("userid");
        String userPass=map.get("pass");

        com.beltabex.bean.skypointimps.Authentication authentication = new com.beltabex.bean.skypointimps.Authentication(userId,userPass);
        SkyPointCheckUser skyPointCheckUser = new SkyPointCheckUser(mobile);
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(authentication,skyPointCheckUser));

        Log.e("CheckUser:", new Gson().toJson(skyPointCheckUser));

        apiService.skypointcheckuserAndroid(requestApi).enqueue(new Callback<CheckUserResponse>() {
            @Override
            public void onResponse(Call<CheckUserResponse> call, Response<CheckUserResponse> response) {

                if (response.code()==200 && response.body() !=null){

                    Log.e("ChekUserResp:", new Gson().toJson(response.body()));
                    // For code 200 the spinner is hidden here; the intent collects the beneficiary
                    // list, mobile and remitter, and getBankIfscCode adds the IFSC list before
                    // launching it.
                    if (response.body().getRespCode() == 200){
                        if (avLoadingIndicatorView!=null){
                            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        CheckUserResponse outputResponse =  response.body();

                        Intent intent = new Intent(activity, ImpsTransferBalance.class);
                        intent.putParcelableArrayListExtra("parceloutput",outputResponse.getBeneList());
                        intent.putExtra("mobile",mobile);
                        intent.putExtra("remitterid",outputResponse.getRemitter());

                        getBankIfscCode(authentication,intent);


                    }
                    else if (response.body().getRespCode() == 700){
                        otpGenerationAndroid(mobile,"CUSTVERIFICATION");
                    }
                    else if (response.body().getRespCode() == 500){
                        if (avLoadingIndicatorView!=null){
                            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        textInputLayoutFname.setVisibility(View.VISIBLE);
                        textInputLayoutLname.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);
                    }else if (response.body().getRespCode()==0){
                        Toast.makeText(activity, response.body().getRespMessage(), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }else if (response.body().getStatus().equalsIgnoreCase("0")){
                        Toast.makeText(activity, "You are not registered user!", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }

                }else {
                    String errorMg = errorText(response);
                    Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CheckUserResponse> call, Throwable t) {
                if (avLoadingIndicatorView!=null){
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Registers a new remitter with first and last name. When the response code is "1", it opens
     * the OTP dialog for customer verification, passing the server's request number and
     * beneficiary id.
     */
    public void skypointRegisterRemitter(String rem_fname,String rem_lname,String rem_mob){
        ImpsSession session = new ImpsSession(activity);
        HashMap<String, String> map = session.getUserDetails();
        String userId = map.get("userid");
        String userPass=map.get("pass");

        com.beltabex.bean.skypointimps.Authentication authentication = new com.beltabex.bean.skypointimps.Authentication(userId,userPass);
        SkyPointRemitterRegister skyPointRemitterRegister = new SkyPointRemitterRegister(rem_mob,rem_fname,rem_lname);
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(authentication,skyPointRemitterRegister));

        Log.e("AddRemitterReq:", new Gson().toJson(skyPointRemitterRegister));

        apiService.skyRemitterRegisterAndroid(requestApi).enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                if (response.code()==200 && response.body() !=null){

                    Log.e("AddRemitterReq", "onResponse: " +new Gson().toJson(response.body()));
                    if (response.body().getResponceCode().equals("1")){
                        ResponceOutput remitterresponse = response.body();
                        // Shows the request number and message separated by "//", for example
                        // "4521//OTP sent".
                        Toast.makeText(activity, remitterresponse.getRequestNo()+"//"+remitterresponse.getResponceMessage(), Toast.LENGTH_SHORT).show();
                        if (remitterresponse.getResponceCode().equals("1")){
                            // The dialog receives this instance, so the follow-up call it makes
                            // uses the same activity and views.
                            NewRemitterOtpDialog newRemitterOtpDialog = new NewRemitterOtpDialog(activity,rem_mob,"CUSTVERIFICATION",remitterresponse.getRequestNo(),remitterresponse.getBeneId(),DMROperations.this);
                            newRemitterOtpDialog.show();
                        }
                    }
                }else {
                    String errorMg = errorText(response);
                    Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                Toast.makeText(activity, "Server response error!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Adds a beneficiary for the remitter's mobile, sending both the bank id and the bank name. On
     * status "1" it swaps the beneficiary frame to an OTP fragment for "BENVERIFICATION", handing
     * it the full server reply.
     */
    public void skypointAddBeneficiary( String rem_ifsc,String BeneAccHolderName,String accountno, String bankname,String bankid,String rem_mob){

        try {

            ImpsSession session = new ImpsSession(activity);
            HashMap<String, String> map = session.getUserDetails();
            String mUserId = map.get("userid");
            String mPassword = map.get("pass");

            com.beltabex.bean.skypointimps.Authentication authentication = new com.beltabex.bean.skypointimps.Authentication(mUserId,mPassword);
            AddBeneficiary addBeneficiary = new AddBeneficiary(rem_mob,BeneAccHolderName,accountno,bankid,rem_ifsc,bankname);
            com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(authentication,addBeneficiary));


            Log.e("AddBene:", new Gson().toJson(addBeneficiary));
            apiService.addNewBeneficiaryAndroid(requestApi).enqueue(new Callback<BeneRegisteredANdVerifiedResponse>() {
                @Override
                public void onResponse(Call<BeneRegisteredANdVerifiedResponse> call, Response<BeneRegisteredANdVerifiedResponse> response) {
                    if (response.code()==200){
                        Log.e("AddBenRes:", new Gson().toJson(response.body()));

                        if (response.body() !=null && response.body().getStatus().equals("1")){

                            // The host must be an AppCompatActivity whose layout contains
                            // R.id.framebeneficiary, or the cast or the replace step fails.
                            FragmentManager manager = ((AppCompatActivity)activity).getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
                            transaction.replace(R.id.framebeneficiary,OtpFragment.newInstance(response.body(),rem_mob,"BENVERIFICATION"));
                            // Added to the back stack, so Back returns from the OTP fragment to
                            // the beneficiary form.
                            transaction.addToBackStack(null);
                            transaction.commit();

                        }else if (response.body() !=null && !response.body().getStatus().equals("1")){
                            Toast.makeText(activity, response.body().getStatus()+" / "+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("AddBenRes", "onResponse: " +new Gson().toJson(response.errorBody()));
                        String errorMg = errorText(response);
                        Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BeneRegisteredANdVerifiedResponse> call, Throwable t) {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send an OTP for the given purpose and, on a 200 reply, opens the OTP
     * dialog with the returned request number and "0" as the beneficiary id.
     */
    public void otpGenerationAndroid(String rem_mob,String requestfor){
        ImpsSession session = new ImpsSession(activity);
        HashMap<String, String> map = session.getUserDetails();
        String mUserId = map.get("userid");
        String mPassword = map.get("pass");

        com.beltabex.bean.skypointimps.Authentication authentication = new com.beltabex.bean.skypointimps.Authentication(mUserId,mPassword);
        OTPGeneration otpGeneration = new OTPGeneration(rem_mob,requestfor);
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(authentication,otpGeneration));
        Log.e("OtpGen:", new Gson().toJson(otpGeneration));

        apiService.otpgenerationAndroid(requestApi).enqueue(new Callback<ResponceOtpGen>() {
            @Override
            public void onResponse(Call<ResponceOtpGen> call, Response<ResponceOtpGen> response) {

                Log.e("OtpGenRes:", new Gson().toJson(response.body()));
                // "CUSTVERIFICATION" and "BENVERIFICATION" lead to the same dialog call and differ
                // only in the purpose string passed on.
                if (response.code()==200 && requestfor.equalsIgnoreCase("CUSTVERIFICATION")){
                    NewRemitterOtpDialog newRemitterOtpDialog = new NewRemitterOtpDialog(activity,rem_mob,requestfor,String.valueOf(response.body().getRequestNo()),"0",DMROperations.this);
                    newRemitterOtpDialog.show();
                }else if (response.code()==200 && requestfor.equalsIgnoreCase("BENVERIFICATION")){
                    NewRemitterOtpDialog newRemitterOtpDialog = new NewRemitterOtpDialog(activity,rem_mob,requestfor, String.valueOf(response.body().getRequestNo()),"0",DMROperations.this);
                    newRemitterOtpDialog.show();
                }
                else {
                    String errorMg = errorText(response);
                    Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOtpGen> call, Throwable t) {
                Toast.makeText(activity, "Server not proving any response", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Submits the remitter's OTP with the names and the request number. When the response code is
     * "1", it reruns the remitter lookup, which now continues to the transfer screen if the server
     * reports code 200.
     */
    public void validateRemitterWithOtp(String otpno,String mobileNo,String firstname,String lastname,String requestNo){

        Gson gson=new Gson();

        ImpsSession session = new ImpsSession(activity);
        HashMap<String, String> map = session.getUserDetails();
        String userId = map.get("userid");
        String userPass=map.get("pass");

        RemitterVerify remitterDataRequest = new RemitterVerify(mobileNo,firstname,lastname,requestNo,otpno);
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(new com.beltabex.bean.skypointimps.Authentication(userId,userPass), remitterDataRequest ));

        Log.e("ValidateRemReq: ", gson.toJson(remitterDataRequest));
        apiService.skyremitterverifyAndroid(requestApi).enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                if (response.code()==200){
                    Log.e("ValidateRemRes:", new Gson().toJson(response.body()));
                    ResponceOutput remigistrationResponse = response.body();
                    // The response code and message are shown on every 200 reply, before success
                    // is checked.
                    Toast.makeText(activity, remigistrationResponse.getResponceCode()+"//"+remigistrationResponse.getResponceMessage(), Toast.LENGTH_SHORT).show();
                    if (remigistrationResponse.getResponceCode().equals("1")){
                        // A fresh instance is built from this object's views, so the rerun lookup
                        // updates the same screen.
                        new DMROperations(activity,avLoadingIndicatorView,textInputLayoutFname,textInputLayoutLname,button).skypointcheckuserAndroid(mobileNo);
                    }
                }else{
                    String errorMg = errorText(response);
                    Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                Toast.makeText(activity, "Failed on otpvalidation", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Verifies a newly added beneficiary with its IFSC, account, name and the request number from
     * the add step. On status "1" it opens the consumer-auth screen, passing along the session
     * credentials map.
     */
    public void skypointVerifyBeneficiary(String ifsccode,String accNo,String fname,String rem_mob,String requestNo){

        ImpsSession session = new ImpsSession(activity);
        final HashMap<String, String> map = session.getUserDetails();
        String userId = map.get("userid");
        String userPass=map.get("pass");

        VerifyBeneficiary verifyBeneficiary = new VerifyBeneficiary(ifsccode,accNo,fname,rem_mob,requestNo);
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(new com.beltabex.bean.skypointimps.Authentication(userId,userPass),verifyBeneficiary));

        Log.e("VerifyBeneReq:", new Gson().toJson(verifyBeneficiary));
        apiService.verifyNewBeneficiaryAndroid(requestApi).enqueue(new Callback<BeneVerificationResponse>() {
            @Override
            public void onResponse(Call<BeneVerificationResponse> call, Response<BeneVerificationResponse> response) {

                Log.e("VerifyBenRes:", new Gson().toJson(response.body()));

                // Hidden on every reply before any check; this instance must come from a
                // constructor that sets progressBar.
                progressBar.setVisibility(View.INVISIBLE);

                if (response.body()!=null && response.code()==200){
                    BeneVerificationResponse verifyBeneResponse = response.body();
                    // The server message is shown for every 200 reply with a body, and for a
                    // status other than "1" it is shown again in the else branch.
                    Toast.makeText(activity,  verifyBeneResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    if (verifyBeneResponse.getStatus().equals("1")){

                        Intent intent = new Intent(activity,ImpsConsumerAuthActivity.class);
                        // HashMap is Serializable, so the whole credentials map travels as a
                        // single extra under "parcelmap".
                        intent.putExtra("parcelmap",map);
                        // If ImpsConsumerAuthActivity is already in the task, the activities above
                        // it are cleared and that same instance comes to the front (SINGLE_TOP), so
                        // its own caller still receives a later payment result.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


                    }else {
                        Toast.makeText(activity, ""+verifyBeneResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    progressBar.setVisibility(View.INVISIBLE);
                    String errorMg = errorText(response);
                    Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BeneVerificationResponse> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Latest complete OTP typed in the delete dialog. It is cleared whenever the user edits the
     * OTP view and read when Submit is pressed. Because it lives on the instance, one delete
     * dialog at a time uses it.
     */
    String otp_ = null;

    //************Start Bene Delete

    public void deleteImpsBene( Activity context, BeneficiaryList beneficiaryListBean) {
        mProgressDialog.setMessage("Deleting...");
        mProgressDialog.show();

        ImpsSession session = new ImpsSession(context);
        final HashMap<String, String> map = session.getUserDetails();
        String userId = map.get("userid");
        String userPass=map.get("pass");

        YesBankDeleteBene yesBankDeleteBene = new YesBankDeleteBene(beneficiaryListBean.getMobile());
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(new com.beltabex.bean.skypointimps.Authentication(userId,userPass),yesBankDeleteBene));
        Log.e("deleteImpsBene", "deleteImpsBene: "+new Gson().toJson(yesBankDeleteBene) );

        apiService.deleteBene(requestApi).enqueue(new Callback<DeleteBeneResponse>() {
            @Override
            public void onResponse(Call<DeleteBeneResponse> call, Response<DeleteBeneResponse> response) {

                mProgressDialog.dismiss();

                Log.e("deleteImpsBene", "onResponse: " +new Gson().toJson(response.body()) );
                // A non-200 reply only dismisses the progress dialog, with no message shown.
                if (response.code()==200) {

                    if (response.body().getStatus().equals("1")) {
                        mProgressDialog.dismiss();
                        Toast.makeText(context, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        // "DELETEBENE" is passed as the purpose, and the numeric request number
                        // and beneficiary id are turned into strings for the dialog.
                        showOTPDialog(context,beneficiaryListBean.getMobile(),"DELETEBENE",String.valueOf(response.body().getREQUESTNO()),String.valueOf(beneficiaryListBean.getId()));

                    } else {
                        Toast.makeText(context, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }
            @Override
            public void onFailure(Call<DeleteBeneResponse> call, Throwable t) {
                Log.e("____", "onFailure: "+t.getMessage() );
                mProgressDialog.dismiss();

            }
        });

    }

    /**
     * Confirms a beneficiary deletion with the OTP, request number, remitter number and
     * beneficiary id; on status "1" it shows the message and closes the activity.
     */
    public void validateDeleteBeneWithOtp(String otpno,String remitterNo,String requestfor,String requestNo,String beneId){

        // A new dialog replaces the field, so this step works even on instances built without one.
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.show();

        Gson gson=new Gson();

        ImpsSession session = new ImpsSession(activity);
        HashMap<String, String> map = session.getUserDetails();
        String userId = map.get("userid");
        String userPass=map.get("pass");

        YesBankVerifyDelBene yesBankVerifyDelBene = new YesBankVerifyDelBene(requestNo,remitterNo,otpno,beneId);
        com.beltabex.bean.skypointimps.RequestApi requestApi = new com.beltabex.bean.skypointimps.RequestApi(new com.beltabex.bean.skypointimps.RequestInput(new  com.beltabex.bean.skypointimps.Authentication(userId,userPass), yesBankVerifyDelBene));

        Log.e("__", "validateDeleteBeneWithOtp: "+new Gson().toJson(yesBankVerifyDelBene) );

        apiService.varifydeleteBene(requestApi).enqueue(new Callback<ValidateDeleteResponse>() {
            @Override
            public void onResponse(Call<ValidateDeleteResponse> call, Response<ValidateDeleteResponse> response) {

                mProgressDialog.dismiss();
                if (response.code()==200){
                    Log.e("__:", new Gson().toJson(response.body()));

                    if (response.body().getStatus().equals("1")) {

                        Toast.makeText(activity, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        // Closing the activity returns the user to the previous screen after the
                        // deletion succeeds.
                        activity.finish();

                    } else {
                        Toast.makeText(activity, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
                else{
                    String errorMg = errorText(response);
                    Toast.makeText(activity, errorMg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ValidateDeleteResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                Toast.makeText(activity, "Failed on otpvalidation", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the OTP dialog for a deletion. The OTP listener stores the completed code in otp_,
     * and the Submit button forwards it to validateDeleteBeneWithOtp with the request details
     * captured here.
     */
    private void showOTPDialog(Activity context, String remitterNo, String requestfor, String requestNo,String beneId ){

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_otp_dialog);

        OtpTextView otpTextView = dialog.findViewById(R.id.otp_view);
        // This local button shadows the button field; only the dialog's Submit view is wired here.
        Button button = dialog.findViewById(R.id.submitotp);
        LinearLayout layout = dialog.findViewById(R.id.layoutotp);
        // This local dialog shadows the field; validateDeleteBeneWithOtp creates and uses its own
        // dialog.
        ProgressDialog mProgressDialog = new ProgressDialog(context);

        Toast.makeText(context, "Called"+requestNo, Toast.LENGTH_SHORT).show();

        mProgressDialog.setMessage("Verifying...");

        otpTextView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // Any edit clears the stored code, so a partly changed OTP cannot be submitted
                // with an older complete value.
                otp_ = null;
            }

            @Override
            public void onOTPComplete(String otp) {
                Log.e("___", "onOTPComplete: "+otp );
                otp_ = otp;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("___", "onClick: Called" );
                // Submit does nothing until a code of exactly six characters is stored; five typed
                // digits leave otp_ null and the click is ignored.
                if (otp_ != null && otp_.length() == 6) {

                    layout.setVisibility(View.INVISIBLE);
                    dialog.dismiss();
                    Toast.makeText(context, otp_, Toast.LENGTH_SHORT).show();

                    // The dialog is dismissed first, and the OTP, remitter number, purpose,
                    // request number and beneficiary id go to the confirmation call.
                    validateDeleteBeneWithOtp(otp_,remitterNo,requestfor,requestNo,beneId);

                }
            }
        });


        dialog.show();

    }
}
