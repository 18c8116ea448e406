/*
 * Runs a cash withdrawal for one of four withdrawal types. It first registers the order through
 * the app's Retrofit APIService, then hands the same request to the payment library's
 * IntermidiateActivity screen. onCreate reads the saved login, the agent code and the type from
 * the launching intent, and builds one PaisaNikalConfiguration. Each button press builds a new
 * PaisaNikalRequest and order id and posts them. Only on a status of "1" does it save the amount
 * and mobile and start the library screen for a result. onActivityResult then turns the returned
 * response into a success or error toast, per request code.
 */
package com.finance.payrs.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse;
import com.bridera.epmoney.epmoneylib.ui.activity.IntermidiateActivity;
import com.finance.payrs.R;
import com.finance.payrs.model.AuthenticationTwo;
import com.finance.payrs.model.RequestApiThree;
import com.finance.payrs.model.RequestInputThree;
import com.finance.payrs.model.ResponseRequest;
import com.finance.payrs.model.Sendaepsreq;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.Checksum;
import com.finance.payrs.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.apache.commons.codec.DecoderException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalActivity extends AppCompatActivity {
    EditText editAmount,editMobile;
    String amount;
    String mobile="";
    Button amounttrans;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Set once from the intent extra; the click handler compares it against Micro, FINO, AEPS and
     * ICICI_AEPS to pick the order prefix, service code, processing code and request code.
     */
    String WithdrawalType;

    /**
     * Request codes for the library screen: FINO, AEPS and ICICI_AEPS all share 1010 and Micro
     * alone uses 1011; onActivityResult reads a different response key for each.
     */
    private static final Integer CODE_AEPS_TRANSACTION = 1010;
    private static final Integer CODE_MICRO_TRANSACTION = 1011;
    private static final String CONFIG_ENVIRONMENT = "network_production";

    private APIService apiServiceMain = RetrofitClient.getApiService();
    private PaisaNikalRequest apiRequest = null;
    private String CONFIG_AGENT_NMAE = "Agent name";
    private PaisaNikalConfiguration config = null;
    private String agentcode="";
    private ProgressDialog mProgressDialog;

    /**
     * Processing code sent to the backend; it is set only for the four known types, so any other
     * type keeps the value from the previous press, which is null on the first.
     */
    private String mProcesingCode;
    private String username;
    private String password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);

        editAmount=findViewById(R.id.editAmounttwo);
        editMobile=findViewById(R.id.editMobile);
        amounttrans=findViewById(R.id.amounttrans);

        // Progress dialog
        mProgressDialog = new ProgressDialog(WithdrawalActivity.this);
        // Not cancelable, so the screen stays blocked until a Retrofit callback dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please Wait...");

        //get username and pass from shared preference
        SessionManager session = new SessionManager(WithdrawalActivity.this);
        HashMap<String, String> user = session.getUserDetails();
        // Credentials from the stored session go into the AuthenticationTwo block of every
        // withdrawal request.
        username =  user.get("userid");
        password =  user.get("pass");


        // Without this extra, agentcode keeps its initial value, and both the configuration and
        // the checksum use it.
        if (getIntent().getStringExtra("agent_code") != null) {

            agentcode = getIntent().getStringExtra("agent_code");

        }
        WithdrawalType = getIntent().getStringExtra("WithdrawalType");

        Log.i("__", "onCreate: "+WithdrawalType);

        // Built once here, so every button press reuses the agent code present at launch.
        config = new PaisaNikalConfiguration();
        config.setAgentId(agentcode);
        config.setAgentName(CONFIG_AGENT_NMAE);
        config.setEnvironment(CONFIG_ENVIRONMENT);

        amounttrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();
                amount=editAmount.getText().toString();
                mobile=editMobile.getText().toString();
                StringBuilder sb = new StringBuilder();

                // Order id prefix by type: Micro gives MAW, FINO and AEPS both give AW, ICICI_AEPS
                // gives IAW, and any other type gives no prefix.
                if (WithdrawalType.equals("Micro")) {
                    sb.append("MAW");
                } else if (WithdrawalType.equals("FINO")) {
                    sb.append("AW");
                } else if (WithdrawalType.equals("AEPS")) {
                    sb.append("AW");
                }else if (WithdrawalType.equals("ICICI_AEPS")) {
                    sb.append("IAW");
                }

                // Appending the current epoch milliseconds keeps ids apart across presses; for
                // example, Micro yields MAW followed by that number.
                sb.append(System.currentTimeMillis());
                String orderId = sb.toString();
                apiRequest = new PaisaNikalRequest();
                apiRequest.setAmount(amount);
                apiRequest.setMobileNumber(mobile);
                try {
                    // If computing the checksum throws, only the stack trace is printed and the
                    // request continues with no checksum set.
                    apiRequest.setCheckSum(Checksum.getCheckSum(agentcode));
                } catch (DecoderException | NoSuchAlgorithmException | UnsupportedEncodingException | InvalidKeyException e) {
                    e.printStackTrace();
                }
                apiRequest.setOrderId(orderId);
                // Timestamp and token are read from static fields of Checksum after getCheckSum
                // has run.
                apiRequest.setTimeStemp(Checksum.currentTime.toString());
                apiRequest.setToken(Checksum.randomNumber);
                // Service and processing codes pair up as Micro 3 and 003, FINO 1 and 001, AEPS 11
                // and 011, and ICICI_AEPS 16 and 16.
                if (WithdrawalType.equals("Micro")) {
                    apiRequest.setServiceCode(String.valueOf(3));
                    mProcesingCode = "003";
                } else if (WithdrawalType.equals("FINO")) {
                    apiRequest.setServiceCode(String.valueOf(1));
                    mProcesingCode = "001";
                } else if (WithdrawalType.equals("AEPS")) {
                    apiRequest.setServiceCode(String.valueOf(11));
                    mProcesingCode = "011";
                }else if (WithdrawalType.equals("ICICI_AEPS")) {
                    apiRequest.setServiceCode(String.valueOf(16));
                    mProcesingCode = "16";
                }


                //Aeps transaction
                RequestApiThree withdrawalRequest = new RequestApiThree(new RequestInputThree(new AuthenticationTwo(username,password), new Sendaepsreq(orderId, agentcode+"", "WITHDRAWAL", mProcesingCode, apiRequest.getMobileNumber(), apiRequest.getAmount())));


                // Posts the same order id, agent code, mobile and amount that the library request
                // carries, so both refer to one order. The callback runs on the main thread, which
                // allows the dialog and toast calls.
                apiServiceMain.sendAepsReq(LoginActivity.contentype,withdrawalRequest).enqueue(new Callback<ResponseRequest>() {
                    @Override
                    public void onResponse(Call<ResponseRequest> call, Response<ResponseRequest> response) {
                        // Dismissed before any check, so every reply unblocks the screen; a
                        // non-success reply shows nothing else.
                        mProgressDialog.dismiss();
                        if (response.body() != null) {
                            Log.d("TAG_sendAepsReq", String.valueOf(response.body().getStatus()));
                        }

                        // Proceeds only when HTTP 200 comes with a body whose status is the string
                        // 1; writing "1".equals first tolerates a null status.
                        if(response.code() == 200 && response.body() != null && "1".equals(response.body().getStatus())) {


                            // Saves the entered amount and mobile in the user preferences with
                            // commit, which writes synchronously before the library screen starts.
                            sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            editor = sharedPreferences.edit();
                            editor.putString("amount",amount);
                            editor.putString("mobile",mobile);
                            editor.commit();

                            Intent sdkIntent = new Intent(WithdrawalActivity.this, IntermidiateActivity.class);
                            Bundle bundle = new Bundle();
                            // The library screen receives the launch-time configuration and this
                            // press's request under these two keys.
                            bundle.putParcelable("paisa_nikal_config", config);
                            bundle.putParcelable("paisa_nikal_request", apiRequest);
                            sdkIntent.putExtras(bundle);


                            // Micro launches with 1011 and the other three types with 1010, so
                            // their results share one branch in onActivityResult.
                            if (WithdrawalType.equals("Micro")) {

                                startActivityForResult(sdkIntent, CODE_MICRO_TRANSACTION);
                            } else if (WithdrawalType.equals("FINO")) {
                                startActivityForResult(sdkIntent, CODE_AEPS_TRANSACTION);
                            } else if (WithdrawalType.equals("AEPS")) {
                                startActivityForResult(sdkIntent, CODE_AEPS_TRANSACTION);
                            } else if (WithdrawalType.equals("ICICI_AEPS")) {
                                startActivityForResult(sdkIntent, CODE_AEPS_TRANSACTION);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseRequest> call, Throwable t) {

                        // Network or conversion failures show a toast and unblock the screen; the
                        // library screen is not started.
                        Toast.makeText(WithdrawalActivity.this, "Response failure", Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                    }
                });

            }
        });

        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 1010 the result bundle holds an AepsTransactionResponse under aeps_response, and
        // only RESPCODE 300 counts as success; a missing response is shown as an error.
        if (requestCode == CODE_AEPS_TRANSACTION && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    AepsTransactionResponse response = bundle.getParcelable("aeps_response");
                    Log.e("TAG", "Response: " + response);
                    if (response != null && response.getRESPCODE() == 300) {
                        Toast.makeText(WithdrawalActivity.this, "Success", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(WithdrawalActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == CODE_AEPS_TRANSACTION && resultCode == RESULT_CANCELED) {
            Toast.makeText(WithdrawalActivity.this, "Request has been canceled by user", Toast.LENGTH_SHORT).show();
        }
        // For 1011 the key is FINO_TRANSACTION_RESPONSE and success is RESPCODE 200. A result code
        // other than OK or CANCELED, or an OK with no extras, shows nothing.
        if (requestCode == CODE_MICRO_TRANSACTION && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    PaisaNikalTransactionResponse response = bundle.getParcelable("FINO_TRANSACTION_RESPONSE");
                    Log.e("TAG", "Response: " + response);
                    if (response != null && response.getRESPCODE() == 200) {
                        Toast.makeText(WithdrawalActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WithdrawalActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == CODE_MICRO_TRANSACTION && resultCode == RESULT_CANCELED) {
            Toast.makeText(WithdrawalActivity.this, "Request has been canceled by user", Toast.LENGTH_SHORT).show();
        }
    }

}
