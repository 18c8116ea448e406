/*
 * Collects an agent's name, PAN, email, mobile, district, state and pin code, checks each one as
 * it is typed, and sends them as an agency registration request. Each field's watcher sets a valid
 * flag and stores the text. checkValidnessOfFields then enables the register button or greys it
 * out, judging all seven flags together. onCreate must run initViews before the other setup steps,
 * because they use the views it finds. The click handler rechecks the flags before calling
 * RestServiceUrlImpl.agencyRequest, and showAgencyResponse shows the reply, closing the screen
 * when the status is 1.
 */
package com.finance.payrs.activity.pan_services;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.R;
import com.finance.payrs.model.pan.responses.AgencyResponse;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.utils.CustomAlert;
import com.finance.payrs.utils.TextUtil;

public class PanAgentRegisterActivity extends AppCompatActivity implements AgencyRequestResponseView {

    EditText ted_userName;
    EditText ted_panNo;
    EditText ted_email;
    EditText ted_mobile;
    EditText ted_district;
    EditText ted_state;
    EditText ted_pincode;
    ImageView iv_name;
    ImageView iv_panNo;
    ImageView iv_email;
    ImageView iv_mobile;
    ImageView iv_address;
    ImageView iv_state;
    ImageView iv_pincode;
    Button btn_registerUser;
    /**
     * One flag per field, all false at start; only the watchers set them, so a field that was
     * never edited stays invalid.
     */
    boolean validUserName = false, validPan = false, validEmail = false, validMobile = false, validDistrict = false, validState = false, validPinCode = false;
    /**
     * The last accepted text of each field; a value is kept after its field turns invalid, so the
     * flags, not these strings, decide whether to submit.
     */
    String userName, panNo, email, mobile, district, state, pinCode; //pincode is poscode
    /**
     * Built with this activity in onCreate, before any click can use it.
     */
    private RestServiceUrlImpl restServiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_agent_register);
        restServiceUrl = new RestServiceUrlImpl(this);
        // Order matters: both following calls use the views found here.
        initViews();
        populateDataAndValidate();
        addTextChangeListenerForViews();
    }

    private void addTextChangeListenerForViews() {

        // Every watcher follows one pattern: text that is empty or starts with a space shows an
        // alert and clears the flag; otherwise the field's own test runs. The button state is then
        // recomputed. Trailing spaces are accepted.
        ted_userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    validUserName = true;
                    userName = editable.toString();
                    iv_name.setVisibility(View.VISIBLE);
                }else{
                    // The alert fires on each edit that leaves the field empty, including deleting
                    // its last character.
                    CustomAlert.showCustomAlert("Enter Valid Name", PanAgentRegisterActivity.this, getLayoutInflater());
                    validUserName = false;
                    iv_name.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });

        ted_panNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    // Only the length is tested here: "ABCDE1234F" (10 characters) passes, while 9
                    // or 11 characters clear the flag and hide the tick with no alert.
                    if(editable.length() == 10) {
                        validPan = true;
                        panNo = editable.toString();
                        iv_panNo.setVisibility(View.VISIBLE);
                    } else {
                        validPan = false;
                        iv_panNo.setVisibility(View.GONE);
                    }

                } else{
                    CustomAlert.showCustomAlert("Enter Valid PAN", PanAgentRegisterActivity.this, getLayoutInflater());
                    validPan = false;
                    iv_panNo.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });

        ted_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    // The format check is left to TextUtil; an address that fails it just hides
                    // the tick, with no alert.
                    if (TextUtil.getInstance().checkEmailValidness(editable.toString())){
                        validEmail = true;
                        email = editable.toString();
                        iv_email.setVisibility(View.VISIBLE);
                    }else {
                        validEmail = false;
                        iv_email.setVisibility(View.GONE);
                    }
                }else{
                    CustomAlert.showCustomAlert("Enter Valid Email", PanAgentRegisterActivity.this, getLayoutInflater());
                    validEmail = false;
                    iv_email.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });

        ted_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    // As with the PAN, only a length of exactly 10 counts; a 9-character entry
                    // clears the flag silently.
                    if(editable.length() == 10) {
                        validMobile = true;
                        mobile = editable.toString();
                        iv_mobile.setVisibility(View.VISIBLE);
                    } else {
                        validMobile = false;
                        iv_mobile.setVisibility(View.GONE);
                    }

                } else{
                    CustomAlert.showCustomAlert("Enter Valid MobileNo", PanAgentRegisterActivity.this, getLayoutInflater());
                    validMobile = false;
                    iv_mobile.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });

        ted_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // District, state and pin code have no test beyond being non-empty with no leading
                // space, so a one-character entry passes.
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    validDistrict = true;
                    district = editable.toString();
                    iv_address.setVisibility(View.VISIBLE);
                }else{
                    CustomAlert.showCustomAlert("Enter Valid Address", PanAgentRegisterActivity.this, getLayoutInflater());
                    validDistrict = false;
                    iv_address.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });

        ted_state.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    validState = true;
                    state = editable.toString();
                    iv_state.setVisibility(View.VISIBLE);
                }else{
                    CustomAlert.showCustomAlert("Enter Valid Address", PanAgentRegisterActivity.this, getLayoutInflater());
                    validState = false;
                    iv_state.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });

        ted_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()!=0 && !editable.toString().startsWith(" ")){
                    // Any non-empty text counts, whatever its length.
                    validPinCode = true;
                    pinCode = editable.toString();
                    iv_pincode.setVisibility(View.VISIBLE);
                }else{
                    CustomAlert.showCustomAlert("Enter Valid Address", PanAgentRegisterActivity.this, getLayoutInflater());
                    validPinCode = false;
                    iv_pincode.setVisibility(View.GONE);
                }
                checkValidnessOfFields();
            }
        });
    }

    /**
     * Called after every edit; the button's state is set only here, so before the first edit it
     * keeps whatever the layout gives it.
     */
    private void checkValidnessOfFields() {
        if(validUserName&&validPan&&validEmail&&validMobile&&validDistrict&&validState&&validPinCode){
            btn_registerUser.setEnabled(true);
            btn_registerUser.setBackground(getResources().getDrawable(R.drawable.button_shape));
        }else {
            btn_registerUser.setEnabled(false);
            btn_registerUser.setBackground(getResources().getDrawable(R.drawable.button_shape_disabled));
        }
    }

    private void initViews() {
        ted_userName = findViewById(R.id.ted_userName);
        ted_panNo = findViewById(R.id.ted_panId);
        ted_email = findViewById(R.id.ted_email);
        ted_mobile = findViewById(R.id.ted_mobile);
        ted_district = findViewById(R.id.ted_district);
        ted_state = findViewById(R.id.ted_state);
        ted_pincode = findViewById(R.id.ted_pincode);

        iv_name = findViewById(R.id.iv_name);
        iv_panNo = findViewById(R.id.iv_panNo);
        iv_email = findViewById(R.id.iv_email);
        iv_mobile = findViewById(R.id.iv_mobile);
        iv_address = findViewById(R.id.iv_address);
        iv_state = findViewById(R.id.iv_state);
        iv_pincode = findViewById(R.id.iv_pincode);
        btn_registerUser = findViewById(R.id.btn_registerUser);

    }

    private void populateDataAndValidate() {
        btn_registerUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same seven-flag test as checkValidnessOfFields, repeated so that a click
                // arriving while any field is invalid is refused with an alert.
                if(validUserName&&validPan&&validEmail&&validMobile&&validDistrict&&validState&&validPinCode){
                    // The argument order differs from the field order: the PAN is passed last.
                    restServiceUrl.agencyRequest(userName, email, mobile, district, state, pinCode, panNo);
                }else {
                    CustomAlert.showCustomAlert("Invalid Data provided!", PanAgentRegisterActivity.this, getLayoutInflater());
                }
            }
        });

    }

    @Override
    public void showAgencyResponse(AgencyResponse agencyResponse) {
        Log.e("RegisterResponse: ", "status: " + agencyResponse.getStatus() + ", message: " + agencyResponse.getMessage());
        // Only the status "1", compared ignoring case, counts as success.
        if (agencyResponse.getStatus()!=null && agencyResponse.getStatus().equalsIgnoreCase("1")){
            CustomAlert.showCustomAlert("Registered successfully with " +
                    "\nPanId:"+agencyResponse.getPanUserId() +
                    "\nPassword :"+agencyResponse.getPanPassword() +
                    "\nMessage :"+agencyResponse.getMessage(), this, getLayoutInflater());
            // The screen closes right after the alert is shown, so after a success the form cannot
            // be submitted again from it.
            finish();
        }else{
            // Any other status, including null, shows the server message in a short toast and
            // keeps the form open for another try.
            Toast.makeText(this, "Data not available! " + agencyResponse.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
