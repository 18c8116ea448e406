/*
 * Lets the user run balance checks and start withdrawals for the agent code passed in, and opens
 * three settlement screens. Each balance button opens a mobile-number dialog, builds a
 * PaisaNikalRequest and posts a BALANCEINFO request, with the session credentials, to the backend.
 * Only on HTTP 200 with status "1" does it pass the shared config and that request to the
 * library's IntermidiateActivity. Results come back through onActivityResult, routed by request
 * code. Withdrawal buttons instead forward the agent code and a type string to WithdrawalActivity
 * and close this screen.
 */
package com.finance.payrs.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse;
import com.bridera.epmoney.epmoneylib.ui.activity.IntermidiateActivity;
import com.finance.payrs.R;
import com.finance.payrs.aeps.Aeps.AepsAddSetBankActivity;
import com.finance.payrs.aeps.Aeps.AepsSettlementActivity;
import com.finance.payrs.aeps.Aeps.AepsSettlementReportActivity;
import com.finance.payrs.dialog.EnterMobileAepsDialog;
import com.finance.payrs.model.AuthenticationTwo;
import com.finance.payrs.model.RequestApiThree;
import com.finance.payrs.model.RequestInputThree;
import com.finance.payrs.model.ResponseRequest;
import com.finance.payrs.model.Sendaepsreq;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.Checksum;
import com.finance.payrs.utils.SessionManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.apache.commons.codec.DecoderException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Plain text views used as links; each opens its own settlement screen through the listeners
     * set in setClicklistenerForViews, not through onClick.
     */
    TextView aepsSettlement,aepsSettlementReport,aepsAddBank;

    /**
     * Read once from the session in onCreate and placed in every backend balance request as an
     * AuthenticationTwo.
     */
    private String username,password;
    /**
     * Not cancelable, so once shown by a balance submission it goes away only when the Retrofit
     * callback dismisses it.
     */
    ProgressDialog mProgressDialog;

    /**
     * Passed to the config unchanged as the agent name.
     */
    private String CONFIG_AGENT_NMAE = "Agent name";
    private static final String CONFIG_ENVIRONMENT = "network_production";
    /**
     * Built once in onCreate and handed, as the same object, to every IntermidiateActivity launch.
     */
    PaisaNikalConfiguration config = null;
    /**
     * Replaced on each dialog submission. Callbacks read the field when the response arrives, so
     * they forward whichever request was built last.
     */
    PaisaNikalRequest apiRequest = null;
    /**
     * Request codes that onActivityResult uses to tell results apart: the micro-ATM balance flow
     * uses 1011 and the other three balance flows use 1010.
     */
    static final Integer CODE_AEPS_TRANSACTION = 1010;
    static final Integer CODE_MICRO_TRANSACTION = 1011;


    private HashMap<String,String > agentData;
    /**
     * Stays "" when no agent_code extra is given. It becomes the config's agent id, the input to
     * the checksum and the agent field of the backend request, and it is forwarded to
     * WithdrawalActivity.
     */
    private String agentcode = "";


    private Button btnAepsBalance;
    private Button btnAepsWithdrawal;
    private Button btnAepsFinoBalance;
    private Button btnAepsFinoWithdrawal;
    private Button btnAepsMicroAtmBalance;
    private Button btnAepsMicroAtmWithdrawal;
    private Button btnAepsICICIBalance;
    private Button btnAepsICICIWithdrawal;
    /**
     * Obtained when the activity object is built, before onCreate runs.
     */
    private APIService apiServiceMain = RetrofitClient.getApiService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps);
        // Session values are read before any button can be pressed. A missing key leaves username
        // or password null, and that null is sent as is.
        SessionManager sesstionManager = new SessionManager(this);
        HashMap<String, String> user = sesstionManager.getUserDetails();
        username=user.get("userid");
        password=user.get("pass");


        // The extra must be read before the config is built below, because setAgentId copies
        // agentcode at that moment.
        if (getIntent().getStringExtra("agent_code") != null){
            agentcode = getIntent().getStringExtra("agent_code");
        }


        aepsSettlement = findViewById(R.id.aepsSettlement);
        aepsSettlementReport = findViewById(R.id.aepsSettlementReport);
        aepsAddBank = findViewById(R.id.aepsAddBank);
        // One dialog instance serves all four balance flows.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please Wait...");

        // Config fields are fixed here. A later change to agentcode would not reach the config.
        config = new PaisaNikalConfiguration();
        config.setAgentId(agentcode);
        config.setAgentName(CONFIG_AGENT_NMAE);
        config.setEnvironment(CONFIG_ENVIRONMENT);

        // The eight buttons all route to this activity's onClick, which compares the clicked view
        // against each field.
        btnAepsBalance = findViewById(R.id.btnAepsBalance);
        btnAepsWithdrawal = findViewById(R.id.btnAepsWithdrawal);
        btnAepsFinoBalance = findViewById(R.id.btnAepsFinoBalance);
        btnAepsFinoWithdrawal = findViewById(R.id.btnAepsFinoWithdrawal);
        btnAepsMicroAtmBalance = findViewById(R.id.btnAepsMicroAtmBalance);
        btnAepsMicroAtmWithdrawal = findViewById(R.id.btnAepsMicroAtmWithdrawal);
        btnAepsICICIBalance = findViewById(R.id.btnAepsICICIBalance);
        btnAepsICICIWithdrawal = findViewById(R.id.btnAepsICICIWithdrawal);

        btnAepsBalance.setOnClickListener(this);
        btnAepsWithdrawal.setOnClickListener(this);
        btnAepsFinoBalance.setOnClickListener(this);
        btnAepsFinoWithdrawal.setOnClickListener(this);
        btnAepsMicroAtmBalance.setOnClickListener(this);
        btnAepsMicroAtmWithdrawal.setOnClickListener(this);
        btnAepsICICIBalance.setOnClickListener(this);
        btnAepsICICIWithdrawal.setOnClickListener(this);
        setClicklistenerForViews();
    }

    /**
     * Each link starts its screen without extras and leaves this activity on the back stack,
     * unlike the withdrawal buttons.
     */
    private void setClicklistenerForViews() {
        aepsSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AepsActivity.this, AepsSettlementActivity.class));
            }
        });

        aepsSettlementReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AepsActivity.this, AepsSettlementReportActivity.class));
            }
        });

        aepsAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AepsActivity.this, AepsAddSetBankActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v== btnAepsBalance){
            // A new dialog per click. The lambda runs when the user confirms a mobile number and
            // receives that number.
            final EnterMobileAepsDialog aepsDialog = new EnterMobileAepsDialog(AepsActivity.this);
            aepsDialog.setSetOnClickMobile((String mobile) -> {
                // Shown before any work, so the user is blocked until a callback dismisses it.
                mProgressDialog.show();
                apiRequest =  new PaisaNikalRequest();
                // A balance check carries amount "0". The same value is copied into the backend
                // request through getAmount.
                apiRequest.setAmount("0");
                try
                {
                    // The checksum is derived from the agent code. If it throws, the stack trace
                    // is printed and setCheckSum is never called, but the flow carries on.
                    apiRequest.setCheckSum(Checksum.getCheckSum(agentcode));
                }catch (DecoderException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                // The order id is a prefix plus the current epoch milliseconds. For example, 1234
                // ms gives "AB1234". The same id goes to both the library request and the backend
                // request.
                String orderId = "AB"+System.currentTimeMillis();

                apiRequest.setMobileNumber(mobile);
                apiRequest.setOrderId(orderId);
                // Timestamp and token are read from Checksum's static fields right after
                // getCheckSum has been called.
                apiRequest.setTimeStemp(Checksum.currentTime.toString());
                apiRequest.setToken(Checksum.randomNumber);
                // The library request gets the service code 10 as "10", while the backend request
                // below carries "010".
                apiRequest.setServiceCode(String.valueOf(10));
                Gson jsonGSon = new Gson();
                String jsonBody = jsonGSon.toJson(apiRequest);
                Log.d("TAG_Gson", jsonBody);

                AuthenticationTwo authentication = new AuthenticationTwo(
                        username,
                        password);

                // Arguments in order: order id, agent code, the operation "BALANCEINFO", the
                // service code string, the mobile number and the amount, the last two read back
                // from apiRequest.
                Sendaepsreq sendaepsreq = new Sendaepsreq(
                        orderId,
                        agentcode,
                        "BALANCEINFO",
                        "010",
                        apiRequest.getMobileNumber(),
                        apiRequest.getAmount()
                );
                // Auth and transaction details are wrapped twice, into RequestInputThree and then
                // RequestApiThree, to form the request body.
                RequestInputThree requestInputThree = new RequestInputThree(authentication,sendaepsreq);
                RequestApiThree req = new RequestApiThree(requestInputThree);
                Gson jsonGSonSend = new Gson();
                // log only the transaction part, not the credentials
                String jsonBodSendV = jsonGSonSend.toJson(sendaepsreq);
                Log.d("TAG_sendAepsReq", jsonBodSendV);
                // The content-type value is taken from LoginActivity's static field.
                Call<ResponseRequest> call = apiServiceMain.sendAepsReq(LoginActivity.contentype,req);
                // Runs asynchronously. Retrofit on Android delivers both callbacks on the main
                // thread, so showing dialogs and starting activities there is allowed.
                call.enqueue(new Callback<ResponseRequest>() {
                    @Override
                    public void onResponse(Call<ResponseRequest> call, Response<ResponseRequest> response) {
                        // Dismissed first, so the wait ends for every HTTP status, not only on
                        // success.
                        mProgressDialog.dismiss();
                        Gson jsonGSon = new Gson();
                        String jsonBodSendV = jsonGSon.toJson(response.body());
                        Log.d("TAG_sendAepsReq", jsonBodSendV);
                        // Both HTTP 200 and body status "1" are needed. Any other outcome only
                        // dismisses the progress dialog and logs, with no message to the user.
                        if(response.code() == 200){
                            if (response.body().getStatus() .equals("1")) {
                                Intent startAESPstage = new Intent(getApplicationContext(), IntermidiateActivity.class);
                                Bundle b = new Bundle();
                                // The library reads these two bundle keys. The request passed is
                                // the current apiRequest field.
                                b.putParcelable("paisa_nikal_config", config);
                                b.putParcelable("paisa_nikal_request", apiRequest);
                                startAESPstage.putExtras(b);
                                // The result returns to onActivityResult under 1010.
                                startActivityForResult(startAESPstage, CODE_AEPS_TRANSACTION);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseRequest> call, Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(AepsActivity.this, "Response failure", Toast.LENGTH_SHORT).show();
                }
            });
                // The mobile dialog closes right after the call is queued, without waiting for the
                // response.
                aepsDialog.dismiss();
            });
            aepsDialog.show();
        }
        // Same flow as the first balance button, with service code 2 ("002" to the backend). The
        // order id keeps the "AB" prefix.
        if (v==btnAepsFinoBalance){
            final EnterMobileAepsDialog aepsDialog = new EnterMobileAepsDialog(AepsActivity.this);
            aepsDialog.setSetOnClickMobile((String mobile) -> {
                mProgressDialog.show();
                apiRequest =  new PaisaNikalRequest();
                apiRequest.setAmount("0");
                try
                {
                    apiRequest.setCheckSum(Checksum.getCheckSum(agentcode));
                }catch (DecoderException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                String orderId = "AB"+System.currentTimeMillis();
                apiRequest.setMobileNumber(mobile);
                apiRequest.setOrderId(orderId);
                apiRequest.setTimeStemp(Checksum.currentTime.toString());
                apiRequest.setToken(Checksum.randomNumber);
                apiRequest.setServiceCode(String.valueOf(2));
                Gson jsonGSon = new Gson();
                String jsonBody = jsonGSon.toJson(apiRequest);
                Log.d("TAG_Gson", jsonBody);

                AuthenticationTwo authentication = new AuthenticationTwo(
                        username,
                        password);

                Sendaepsreq sendaepsreq = new Sendaepsreq(
                        orderId,
                        agentcode,
                        "BALANCEINFO",
                        "002",
                        apiRequest.getMobileNumber(),
                        apiRequest.getAmount()
                );
                RequestInputThree requestInputThree = new RequestInputThree(authentication,sendaepsreq);
                RequestApiThree req = new RequestApiThree(requestInputThree);
                Gson jsonGSonSend = new Gson();
                // log only the transaction part, not the credentials
                String jsonBodSendV = jsonGSonSend.toJson(sendaepsreq);
                Log.d("TAG_sendAepsReq", jsonBodSendV);
                Call<ResponseRequest> call = apiServiceMain.sendAepsReq(LoginActivity.contentype,req);
                call.enqueue(new Callback<ResponseRequest>() {
                    @Override
                    public void onResponse(Call<ResponseRequest> call, Response<ResponseRequest> response) {
                        Gson jsonGSon = new Gson();
                        String jsonBodSendV = jsonGSon.toJson(response.body());
                        Log.d("TAG_sendAepsReq", jsonBodSendV);
                        // Here the progress dialog is dismissed after the body is logged rather
                        // than before.
                        mProgressDialog.dismiss();
                        if(response.code() == 200){
                            if (response.body().getStatus() .equals("1")) {
                                Intent startAESPstage = new Intent(getApplicationContext(), IntermidiateActivity.class);
                                Bundle b = new Bundle();
                                b.putParcelable("paisa_nikal_config", config);
                                b.putParcelable("paisa_nikal_request", apiRequest);
                                startAESPstage.putExtras(b);
                                startActivityForResult(startAESPstage, CODE_AEPS_TRANSACTION);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseRequest> call, Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(AepsActivity.this, "Response failure", Toast.LENGTH_SHORT).show();
                    }
                });
                aepsDialog.dismiss();
            });
            aepsDialog.show();
        }
        // Micro-ATM balance uses the prefix "MAB", service code 4 ("004") and the 1011 request
        // code, so its result is read under a different key.
        if (v== btnAepsMicroAtmBalance){
            final EnterMobileAepsDialog aepsDialog = new EnterMobileAepsDialog(AepsActivity.this);
            aepsDialog.setSetOnClickMobile((String mobile) -> {
                mProgressDialog.show();
                apiRequest =  new PaisaNikalRequest();
                apiRequest.setAmount("0");
                try
                {
                    apiRequest.setCheckSum(Checksum.getCheckSum(agentcode));
                }catch (DecoderException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                String orderId = "MAB"+System.currentTimeMillis();
                apiRequest.setMobileNumber(mobile);
                apiRequest.setOrderId(orderId);
                apiRequest.setTimeStemp(Checksum.currentTime.toString());
                apiRequest.setToken(Checksum.randomNumber);
                apiRequest.setServiceCode(String.valueOf(4));
                Gson jsonGSon = new Gson();
                String jsonBody = jsonGSon.toJson(apiRequest);
                Log.d("TAG_Gson", jsonBody);

                AuthenticationTwo authentication = new AuthenticationTwo(
                        username,
                        password);

                Sendaepsreq sendaepsreq = new Sendaepsreq(
                        orderId,
                        agentcode,
                        "BALANCEINFO",
                        "004",
                        apiRequest.getMobileNumber(),
                        apiRequest.getAmount()
                );
                RequestInputThree requestInputThree = new RequestInputThree(authentication,sendaepsreq);
                RequestApiThree req = new RequestApiThree(requestInputThree);
                Gson jsonGSonSend = new Gson();
                // log only the transaction part, not the credentials
                String jsonBodSendV = jsonGSonSend.toJson(sendaepsreq);
                Log.d("TAG_sendAepsReq", jsonBodSendV);
                Call<ResponseRequest> call = apiServiceMain.sendAepsReq(LoginActivity.contentype,req);
                call.enqueue(new Callback<ResponseRequest>() {
                    @Override
                    public void onResponse(Call<ResponseRequest> call, Response<ResponseRequest> response) {
                        mProgressDialog.dismiss();
                        Gson jsonGSon = new Gson();
                        String jsonBodSendV = jsonGSon.toJson(response.body());
                        Log.d("TAG_sendAepsReq", jsonBodSendV);
                        if(response.code() == 200){
                            if (response.body().getStatus() .equals("1")) {
                                Intent startAESPstage = new Intent(getApplicationContext(), IntermidiateActivity.class);
                                Bundle b = new Bundle();
                                b.putParcelable("paisa_nikal_config", config);
                                b.putParcelable("paisa_nikal_request", apiRequest);
                                startAESPstage.putExtras(b);
                                // 1011 sends the result to the second block of onActivityResult,
                                // which expects a PaisaNikalTransactionResponse.
                                startActivityForResult(startAESPstage, CODE_MICRO_TRANSACTION);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseRequest> call, Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(AepsActivity.this, "Response failure", Toast.LENGTH_SHORT).show();
                    }
                });
                aepsDialog.dismiss();
            });
            aepsDialog.show();
        }
        // Uses the prefix "IAB" and service code 15. The backend gets "15" with no leading zero,
        // unlike the other three flows.
        if (v== btnAepsICICIBalance){
            final EnterMobileAepsDialog aepsDialog = new EnterMobileAepsDialog(AepsActivity.this);
            aepsDialog.setSetOnClickMobile((String mobile) -> {

                mProgressDialog.show();
                apiRequest =  new PaisaNikalRequest();
                apiRequest.setAmount("0");
                try
                {
                    apiRequest.setCheckSum(Checksum.getCheckSum(agentcode));
                }catch (DecoderException | NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                String orderId = "IAB"+System.currentTimeMillis();
                apiRequest.setMobileNumber(mobile);
                apiRequest.setOrderId(orderId);
                apiRequest.setTimeStemp(Checksum.currentTime.toString());
                apiRequest.setToken(Checksum.randomNumber);
                apiRequest.setServiceCode(String.valueOf(15));
                Gson jsonGSon = new Gson();
                String jsonBody = jsonGSon.toJson(apiRequest);
                Log.d("TAG_Gson", jsonBody);

                AuthenticationTwo authentication = new AuthenticationTwo(
                        username,
                        password);

                Sendaepsreq sendaepsreq = new Sendaepsreq(
                        orderId,
                        agentcode,
                        "BALANCEINFO",
                        "15",
                        apiRequest.getMobileNumber(),
                        apiRequest.getAmount()
                );
                RequestInputThree requestInputThree = new RequestInputThree(authentication,sendaepsreq);
                RequestApiThree req = new RequestApiThree(requestInputThree);
                Gson jsonGSonSend = new Gson();
                // log only the transaction part, not the credentials
                String jsonBodSendV = jsonGSonSend.toJson(sendaepsreq);
                Log.d("TAG_sendAepsReq", jsonBodSendV);
                Call<ResponseRequest> call = apiServiceMain.sendAepsReq(LoginActivity.contentype,req);
                call.enqueue(new Callback<ResponseRequest>() {
                    @Override
                    public void onResponse(Call<ResponseRequest> call, Response<ResponseRequest> response) {
                        mProgressDialog.dismiss();
                        Gson jsonGSon = new Gson();
                        String jsonBodSendV = jsonGSon.toJson(response.body());
                        Log.d("TAG_sendAepsReq", jsonBodSendV);
                        if(response.code() == 200){
                            if (response.body().getStatus() .equals("1")) {
                                Intent startAESPstage = new Intent(getApplicationContext(), IntermidiateActivity.class);
                                Bundle b = new Bundle();
                                b.putParcelable("paisa_nikal_config", config);
                                b.putParcelable("paisa_nikal_request", apiRequest);
                                startAESPstage.putExtras(b);
                                startActivityForResult(startAESPstage, CODE_AEPS_TRANSACTION);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseRequest> call, Throwable t) {
                        mProgressDialog.dismiss();
                        Toast.makeText(AepsActivity.this, "Response failure", Toast.LENGTH_SHORT).show();
                    }
                });
                aepsDialog.dismiss();
            });
            aepsDialog.show();
        }


        // Withdrawals skip the dialog and the backend call. They pass the agent code and a
        // WithdrawalType to WithdrawalActivity and finish this screen, so Back does not return
        // here.
        if (v== btnAepsWithdrawal){
            Intent aeps = new Intent(AepsActivity.this,WithdrawalActivity.class);
            aeps.putExtra("agent_code",agentcode);
            aeps.putExtra("WithdrawalType","AEPS");
            startActivity(aeps);
            finish();
            } else if (v== btnAepsFinoWithdrawal){
            Intent aeps = new Intent(AepsActivity.this,WithdrawalActivity.class);
            aeps.putExtra("agent_code",agentcode);
            // The type strings "AEPS", "FINO", "Micro" and "ICICI_AEPS" are passed exactly as
            // written.
            aeps.putExtra("WithdrawalType","FINO");
            startActivity(aeps);
            finish();
        }
        else if (v== btnAepsMicroAtmWithdrawal){
            Intent aeps = new Intent(AepsActivity.this,WithdrawalActivity.class);
            aeps.putExtra("agent_code",agentcode);
            aeps.putExtra("WithdrawalType","Micro");
            startActivity(aeps);
            finish();
        }
        else if (v== btnAepsICICIWithdrawal){
            Log.d("btnAepsICICIWithdrawal", "onClick() returned: ");

            Intent aeps = new Intent(AepsActivity.this,WithdrawalActivity.class);
            aeps.putExtra("agent_code",agentcode);
            aeps.putExtra("WithdrawalType","ICICI_AEPS");
            startActivity(aeps);
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "Response: "+requestCode);
        Log.e("TAG", "Response: "+resultCode);
        // Results for 1010, from the AEPS, Fino and ICICI balance flows.
        if (requestCode == CODE_AEPS_TRANSACTION && resultCode == RESULT_OK)
        {

            if (data != null && data.getExtras() != null) {
                Bundle bundleData = data.getExtras();
                if (bundleData == null) {
                    return;
                }

                // Read under "aeps_response". If it is absent, the null check below falls through
                // to "Error".
                AepsTransactionResponse transactionResponse = bundleData.getParcelable("aeps_response");
                Log.e("TAG", "Response: "+transactionResponse);
                // Only RESPCODE 300 counts as success for this request code.
                if(transactionResponse!=null && transactionResponse.getRESPCODE() == 300){
                    Toast.makeText(AepsActivity.this, "Success", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AepsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (requestCode == CODE_AEPS_TRANSACTION && resultCode == RESULT_CANCELED)
        {
            // Shown when the library activity returns RESULT_CANCELED.
            Toast.makeText(this, "Request has been canceled by user", Toast.LENGTH_SHORT).show();
        }
        // Results for 1011, from the micro-ATM balance flow.
        if (requestCode == CODE_MICRO_TRANSACTION && resultCode == RESULT_OK)
        {

            if (data != null && data.getExtras() != null) {
                Bundle bundleData = data.getExtras();
                if (bundleData == null) {
                    return;
                }

                // Read under "FINO_TRANSACTION_RESPONSE" as a different response type than the
                // 1010 results.
                PaisaNikalTransactionResponse transactionResponse = bundleData.getParcelable("FINO_TRANSACTION_RESPONSE");
                Log.e("TAG", "Response: "+transactionResponse);
                // Here success is RESPCODE 200, not 300.
                if(transactionResponse!=null && transactionResponse.getRESPCODE() == 200){
                    Toast.makeText(AepsActivity.this, "Success", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AepsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (requestCode == CODE_MICRO_TRANSACTION && resultCode == RESULT_CANCELED)
        {
            // Same cancel message as the 1010 case.
            Toast.makeText(this, "Request has been canceled by user", Toast.LENGTH_SHORT).show();
        }
    }
}
