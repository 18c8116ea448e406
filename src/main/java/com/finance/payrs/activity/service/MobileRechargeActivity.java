/*
 * Runs the screen for paying a mobile, datacard, DTH, electricity, gas or insurance bill. The user
 * picks a service radio, types a number, picks an operator from a bottom sheet and enters or
 * fetches an amount. Each text watcher sets its own validity flag and calls
 * checkValidnessOfTheFields, which enables the recharge button. The operator lists and the balance
 * are requested in onCreate and stored as they arrive through showOperators and
 * showUpdatedBalance. For prepaid mobile, a number lookup through setOperator can fill in the
 * operator. A confirmed mobile, datacard or DTH recharge goes to CustomLoaderActivity, and a
 * utility bill goes to UtilityBillPaymentDialog.
 */
package com.finance.payrs.activity.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.finance.payrs.R;
import com.finance.payrs.activity.loader.CustomLoaderActivity;
import com.finance.payrs.activity.moffer.MofferActivity;
import com.finance.payrs.activity.mplan.MplanMobileActivity;
import com.finance.payrs.activity.planInfo.PlanInfoActivity;
import com.finance.payrs.activity.planinfov3.PlanInfoActivityV3;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.activity.report.UtilityBillReportActivity;
import com.finance.payrs.dialog.UtilityBillPaymentDialog;
import com.finance.payrs.fragment.operatorbottomsheet.OperatorsBottomSheetFragment;
import com.finance.payrs.model.ContactVO;
import com.finance.payrs.model.Operator;
import com.finance.payrs.model.PlanInfoOperator.OpInfo;
import com.finance.payrs.model.PlanInfoOperator.OperatorMappedWithPlanInfo;
import com.finance.payrs.model.PlanInfoOperator.SetOperator;
import com.finance.payrs.model.PlanInfoOperator.SetoperatorList;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RestServiceUrlImpl;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.CustomAlert;
import com.finance.payrs.utils.ImageUrlUtils;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the callback target for the operator bottom sheet (onFragmentInteraction), the
 * operator-by-number lookup (setOperator), the operator lists (showOperators, setOperatorList) and
 * the balance (showUpdatedBalance). All selection state lives in the fields below and is shared by
 * these callbacks, the text watchers and onClick.
 */
public class MobileRechargeActivity extends AppCompatActivity implements View.OnClickListener, OperatorsBottomSheetFragment.OnFragmentInteractionListener, SetoperatorList, SetOperator, RechargeView, ViewUpdatedBalance {
    private static final String TAG = MobileRechargeActivity.class.getName();

    /**
     * ButterKnife fills each list in the order the ids are given, so the indexes used across the
     * class follow that order: 0 is the back arrow, 1 is the service-type icon and 2 is the
     * operator logo that the lookup and the sheet update.
     */
    @BindViews({R.id.iv_backimage, R.id.imageViewTypeOfService, R.id.imageViewOperator})
    List<ImageView> imageViews;

    /*0- radio for mobile | 1- radio for datacard | 2- radio for dth | 3- radio for electricity | 4- radio for gas bill | 5- radio for insurance*/
    /*6- radio for prepaid | 7- radio for postpaid */
    @BindViews({R.id.radio_mobile_recharge, R.id.radio_datacard, R.id.radio_dth, R.id.radio_electricity,
            R.id.radio_gas, R.id.radio_insurance, R.id.radioprepaid, R.id.radiopostapid})
    List<RadioButton> radioButtons;

    /*0- radiogroup for service types | 1- radiogroup for prepaid/postpaid option */
    @BindViews({R.id.radio_grid_recharge, R.id.radiogroup_choose_type})
    List<RadioGroup> radioGroupRecharges;

    /*0- PhoneNumber textInputEditTextUtility | 1- Operator textInputEditTextUtility | 2- Amount TextInputEditTextUtility */
    @BindViews({R.id.textInputEditText_phoneNumber, R.id.textInputEditText_operator, R.id.textInputEditText_amount})
    List<TextInputEditText> editTexts;

    /*0- Recharge*/
    @BindViews(R.id.button_recharge)
    List<Button> buttons;

    /*0: TextView Plan Info | 1: Textview Recharge Report | 2:Utility Report | 3:Wallet Balance | 4:PAN Balance 5 roffer*/
    @BindViews({R.id.tv_plan_info, R.id.btn_recharge_report, R.id.btn_utility_report, R.id.tv_balance, R.id.tv_utility, R.id.tv_roffer})
    List<TextView> textViews;

    /**
     * A new sheet is created on every tap of the operator field, so this holds only the most
     * recent one.
     */
    OperatorsBottomSheetFragment operatorsBottomSheetFragment;

    private APIService apiService;
    private SessionManager sessionManager;

    /**
     * These are cached copies of the last values passed to showUpdatedBalance. They are written
     * there and shown in textViews 3 and 4.
     */
    double walletBalance;
    double panBalance;

    /**
     * It is built in onCreate after the default radio click has run. The phone-number watcher
     * calls it for the prepaid lookup, so that watcher must not fire before this is set.
     */
    RestServiceUrlImpl restServiceUrl;

    /**
     * It is written only when the number field passes the length rule of the current service.
     * After the field turns invalid it still holds the last valid value, and validMobile tells
     * whether it can be used.
     */
    private String mobile;
    private String operator;
    /**
     * This normally mirrors the amount field. For electricity it is overwritten with "100" by
     * checkValidnessOfTheFields, and with "ELECTRICITY_BILL" when the bill dialog opens.
     */
    private String amount;
    private String mobfrom;
    private String bal;
    /**
     * This is the operator code of the current selection, and null means no operator. The operator
     * watcher clears it when the field empties, onFragmentInteraction and setOperator set it, and
     * the button stays disabled while it is null.
     */
    private String inCode;
    private String serviceTypeRequest;

    /**
     * These three flags are kept by the three text watchers. Each watcher recomputes only its own
     * flag and then calls checkValidnessOfTheFields.
     */
    private boolean validMobile;
    private boolean validAmount;
    private boolean validOperator;

    private String count = "1";
    /**
     * Each list starts empty and is replaced as a whole by showOperators when its service type
     * arrives. Until then the operator sheet for that service opens with no entries.
     */
    private ArrayList<Operator> prepaidOperators = new ArrayList<>();
    private ArrayList<Operator> postpaidOperators = new ArrayList<>();
    private ArrayList<Operator> datacardOperators = new ArrayList<>();
    private ArrayList<Operator> dthOperators = new ArrayList<>();
    private ArrayList<Operator> electricityOperators = new ArrayList<>();
    private ArrayList<Operator> gasbillOperators = new ArrayList<>();
    private ArrayList<Operator> insuranceOperators = new ArrayList<>();

    /*At 0 position: mobile radio is selected*/
    int checkedRadioButtonNumber;
    /*At 0 position: prepaid radio is selected*/
    int rechargeTypeSelected;
    /*Index of the operator matched from the number lookup*/
    int indexOfTheChoosenOperator;
    /**
     * This indexes the list that matches the current service and recharge type, with -1 meaning no
     * selection. The same index is read in onClick, onFragmentInteraction and getOperatorName, so
     * it is only meaningful together with checkedRadioButtonNumber and rechargeTypeSelected.
     */
    private int positionOfClickedOperator = -1;

    /**
     * Both are set only by setOperator, for operator codes that OperatorMappedWithPlanInfo knows.
     * When both are non-null, the plan info tap opens PlanInfoActivityV3 with them, otherwise it
     * opens the older PlanInfoActivity. A manual pick in the sheet clears both.
     */
    String planInfoOperatorCode;
    String planInfoCircle;
    /**
     * This is read in showOperators once the prepaid list has arrived, and only when mobfrom is
     * "contact".
     */
    private ContactVO parceluser;
    private int serviceTypeValue;
    /**
     * The session user details are loaded here and kept for the life of the screen.
     */
    private HashMap<String, String> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. Views must be bound before any list is touched. The default
        // mobile radio is clicked before the watchers are attached, so the field resets done in
        // changeViewAttributes fire no watcher and show no error hints on the empty form.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_content_main);

        // Every List field annotated with BindViews is null until this call, so no line above it
        // may read them.
        ButterKnife.bind(this);

        // All six service radios and both prepaid and postpaid radios route to onClick below,
        // which tells them apart by view id.
        radioButtons.get(0).setOnClickListener(this);
        radioButtons.get(1).setOnClickListener(this);
        radioButtons.get(2).setOnClickListener(this);
        radioButtons.get(3).setOnClickListener(this);
        radioButtons.get(4).setOnClickListener(this);
        radioButtons.get(5).setOnClickListener(this);
        radioButtons.get(6).setOnClickListener(this);
        radioButtons.get(7).setOnClickListener(this);
        // These wire Plan Info, Roffer, Recharge Report and Utility Report into the shared onClick
        // switch. textViews 3 and 4 only show the balance and get no listener.
        textViews.get(0).setOnClickListener(this);
        textViews.get(5).setOnClickListener(this);
        textViews.get(1).setOnClickListener(this);
        textViews.get(2).setOnClickListener(this);
        // Circle-wise plans and R-offers (MplanMobileActivity, result 107) and the DTH pack list
        findViewById(R.id.tv_circle_plans).setOnClickListener(this);
        findViewById(R.id.tv_circle_roffer).setOnClickListener(this);
        findViewById(R.id.tv_dth_plans).setOnClickListener(this);

        /*By default mobile radio is selected*/
        radioButtons.get(0).callOnClick();

        /*Listen for the recharge button*/
        buttons.get(0).setOnClickListener(this);

        /*Attach the input validation watchers*/
        addTextChangeListenerForViews();

        apiService = RetrofitClient.getApiService();
        // The session manager is built from the application context rather than the activity.
        this.sessionManager = new SessionManager(getApplicationContext());

        /*Get the user details from the session*/
        hashMap = sessionManager.getUserDetails();

        // This is compared against "contact" in showOperators to decide whether the picked
        // contact's number is filled in.
        mobfrom = getIntent().getStringExtra("mobfrom");
        // A contact picked in GetContactsActivity; its number is filled once the prepaid operators are here
        parceluser = getIntent().getParcelableExtra("parceluser");

        /*We pass the reference of the current calling class*/
        restServiceUrl = new RestServiceUrlImpl(this);

        /*Fetch the balance and the operator lists of every service type*/
        restServiceUrl.getUpdatedBalance();
        // Each key is stored by showOperators as follows: "1" prepaid, "2" DTH, "3" datacard, "4"
        // postpaid, "5" insurance, "6" gas and "7" electricity. The seven requests are
        // independent, and each list appears whenever its own reply arrives.
        restServiceUrl.getOperatorList("1");
        restServiceUrl.getOperatorList("2");
        restServiceUrl.getOperatorList("3");
        restServiceUrl.getOperatorList("4");
        restServiceUrl.getOperatorList("5");
        restServiceUrl.getOperatorList("6");
        restServiceUrl.getOperatorList("7");

        // The back arrow finishes the screen without setting a result.
        imageViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the operator field gets its click handler here. Taps on it open the bottom sheet
        // rather than the keyboard path.
        setClickListenerForView();
    }

    /**
     * This is used to call the service operators dialog and list out all the operators according to their specified service type
     * This is used to set the On Click event for the operator textInputEditText
     */
    private void setClickListenerForView() {
        /*Call the operators dialog with mobile operators*/
        editTexts.get(1).setOnClickListener(new View.OnClickListener() {
            // The list handed to the sheet is chosen by the same tests, in the same order, that
            // onFragmentInteraction uses to read the returned position. This keeps the index
            // pointing into the same list. For example, with DTH selected the sheet shows
            // dthOperators, and position 3 is later read from dthOperators.
            @Override
            public void onClick(View view) {
                /* Check if the selected radio button is prepaid or not and add the prepaid operators to the dialog*/
                if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0) {
                    // The sheet gets the operator field and the logo view as well as the list. The
                    // chosen position comes back through onFragmentInteraction as a string.
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(prepaidOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Prepaid Recharge");
                }
                /* Check for the radio button is postpaid or not and add the postpaid operators to the dialog*/
                else if (rechargeTypeSelected == 1 && checkedRadioButtonNumber == 0) {
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(postpaidOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Postpaid Recharge");
                }
                /* Check for the radio button is datacard or not and add the datacard operators to the dialog*/
                else if (checkedRadioButtonNumber == 1) {
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(datacardOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Datacard Recharge");
                }
                /* Check for the radio button is dth or not and add the dth operators to the dialog*/
                else if (checkedRadioButtonNumber == 2) {
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(dthOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Dth Recharge");
                }
                /* Check for the radio button is electricity or not and add the electricity operators to the dialog*/
                else if (checkedRadioButtonNumber == 3) {
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(electricityOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Electricity Recharge");
                }
                /* Check for the radio button is gas bills or not and add the gas bill operators to the dialog*/
                else if (checkedRadioButtonNumber == 4) {
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(gasbillOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Gas Recharge");
                }
                /* Check for the radio button is insurance or not and add the insurance operators to the dialog*/
                else if (checkedRadioButtonNumber == 5) {
                    operatorsBottomSheetFragment = OperatorsBottomSheetFragment.newInstance(insuranceOperators, editTexts.get(1), imageViews.get(2));
                    operatorsBottomSheetFragment.show(getSupportFragmentManager(), "Insurance Recharge");
                } else
                    Toast.makeText(MobileRechargeActivity.this, "Choose Prepaid/Postpaid", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This is used to add initially textChange listener for all views
     */
    private void addTextChangeListenerForViews() {
        /*Check for the mobile number validation*/
        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            // beforeTextChanged and onTextChanged are empty in all three watchers. All the work
            // happens in afterTextChanged, once the text is final.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /*Here checkedRadioButtonNumber:*/
                /*0- radio for mobile | 1- radio for datacard | 2- radio for dth | 3- radio for electricity | 4- radio for gas bill | 5- radio for insurance*/
                if (checkedRadioButtonNumber == 0) {
                    // A mobile number is valid only at exactly 10 characters that do not begin
                    // with a space. For example, "987654321" (9 digits) sets the error and clears
                    // validMobile. "9876543210" is stored in mobile and, for prepaid, starts the
                    // operator lookup.
                    if (editable.length() == 10 && !editable.toString().startsWith(" ")) {
                        validMobile = true;
                        mobile = editable.toString();
                        /*If the recharge type is prepaid i.e rechargeTypeSelected==0*/
                        if (rechargeTypeSelected == 0) {
                            // The lookup runs only for prepaid mobile. Its answer arrives in
                            // setOperator, which may fill the operator field and logo. Postpaid
                            // users always pick the operator by hand.
                            restServiceUrl.getOperatorByNumber(mobile);
                        }
                    } else {
                        editTexts.get(0).setError("Enter Valid MobileNumber");
                        validMobile = false;
                    }

                } else if (checkedRadioButtonNumber == 1) {
                    // Datacard numbers follow the same exact 10-character rule as mobile numbers,
                    // and the field is capped at 10 by changeViewAttributes.
                    if (editable.length() == 10 && !editable.toString().startsWith(" ")) {
                        validMobile = true;
                        mobile = editable.toString();
                    } else {
                        validMobile = false;
                        editTexts.get(0).setError("Enter Valid DataCard Number");
                    }
                } else if (checkedRadioButtonNumber == 2) {
                    // DTH accepts 6 to 12 characters. The upper bound matches the LengthFilter(12)
                    // that changeViewAttributes sets, so in practice only the lower bound can
                    // fail. For example, "12345" fails and "123456" passes.
                    if (editable.length() >= 6 && editable.length() <= 12 && !editable.toString().startsWith(" ")) {
                        validMobile = true;
                        mobile = editable.toString();
                    } else {
                        validMobile = false;
                        editTexts.get(0).setError("Enter Valid DTH Number");
                    }
                } else if (checkedRadioButtonNumber == 3) {
                    // Electricity, gas and insurance accept 5 to 12 characters. Their field uses
                    // text input, so letters are allowed too.
                    if (editable.length() >= 5 && editable.length() <= 12 && !editable.toString().startsWith(" ")) {
                        validMobile = true;
                        mobile = editable.toString();
                    } else {
                        validMobile = false;
                        editTexts.get(0).setError("Enter Valid Consumer Number");
                    }
                } else if (checkedRadioButtonNumber == 4) {
                    if (editable.length() >= 5 && editable.length() <= 12 && !editable.toString().startsWith(" ")) {
                        validMobile = true;
                        mobile = editable.toString();
                    } else {
                        validMobile = false;
                        editTexts.get(0).setError("Enter Valid Gas ID");
                    }
                } else if (checkedRadioButtonNumber == 5) {
                    if (editable.length() >= 5 && editable.length() <= 12 && !editable.toString().startsWith(" ")) {
                        validMobile = true;
                        mobile = editable.toString();
                    } else {
                        validMobile = false;
                        editTexts.get(0).setError("Enter Valid Insurance No.");
                    }
                }
                // This runs on every edit, so the button state always follows the latest
                // combination of all three flags, the operator position and inCode.
                checkValidnessOfTheFields();
            }
        });

        /*Check for the operator validation*/
        editTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text that does not begin with a space counts as an operator,
                // whether it came from the sheet, from setOperator or from a reset. On Lollipop
                // and later the field shows a check-mark icon through setError with a drawable.
                if (editable.length() != 0 && !editable.toString().startsWith(" ")) {
                    validOperator = true;
                    operator = editable.toString();
                    /*Set the error for the operator with the check mark*/
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        editTexts.get(1).setError("Correct", getDrawable(R.drawable.ic_checked));
                    }
                } else {
                    // An empty operator field drops the stored position and inCode as well. Every
                    // service or recharge-type switch clears this field, so a pick from the
                    // previous list cannot enable the button against the new one.
                    validOperator = false;
                    positionOfClickedOperator = -1;
                    inCode = null;
                    editTexts.get(1).setError("Select Valid Operator");
                }
                checkValidnessOfTheFields();
            }
        });

        /*Check for the amount validation*/
        editTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness and a leading space are checked here. The number itself is parsed
                // later with Integer.valueOf in onClick.
                if (editable.length() != 0 && !editable.toString().startsWith(" ")) {
                    validAmount = true;
                    amount = editable.toString();
                } else {
                    validAmount = false;
                    editTexts.get(2).setError("Enter Valid Amount");
                }
                checkValidnessOfTheFields();
            }
        });
    }

    /**
     * This is used to validate all the editText fields before going for the recharge service i.e submit button is enabled or not
     */
    private void checkValidnessOfTheFields() {
        /*If electricity is selected then a placeholder amount of 100 is used*/
        if (checkedRadioButtonNumber == 3) {
            validAmount = true;
            amount = "100";
        }
        // The button is enabled only when all five conditions hold. For example, a valid number
        // and amount with the operator typed but never picked leaves positionOfClickedOperator at
        // -1, so the button stays off.
        if (validMobile && validOperator && validAmount && positionOfClickedOperator != -1 && inCode != null) {
            buttons.get(0).setEnabled(true);
        } else {
            buttons.get(0).setEnabled(false);
        }
    }

    /**
     * This is used to get the clicked view with the id passed to it and performs the specified functionality according to clicked view
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        // One switch handles every registered view by id. This covers the plan and offer links,
        // the recharge button, the six service radios, the prepaid and postpaid radios, and the
        // two report links.
        switch (v.getId()) {
            /*If plan info option is choosed*/
            case R.id.tv_plan_info:
                /*Get the selected operator name*/

                String editedNumber = "NO_OPERATOR_SELECTED";
                /*Check for the operator validation*/
                if (editTexts.get(1).getText() != null) {
                    // editedNumber takes the operator field's text and is compared against the
                    // sentinel below. The same text is later compared by name for DTH.
                    editedNumber = editTexts.get(1).getText().toString();
                }

                /*Update the UI if the selected service type is Mobile and the recharge type is prepaid and operator is selected*/
                if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0 && !editedNumber.equalsIgnoreCase("NO_OPERATOR_SELECTED")) {
                    if (!editedNumber.equalsIgnoreCase("NO_OPERATOR_SELECTED")) {
                        Intent intent = new Intent(this, PlanInfoActivity.class);
                        if (planInfoOperatorCode != null && planInfoCircle != null) {
                            intent = new Intent(this, PlanInfoActivityV3.class);
                            intent.putExtra("OPERATOR_CODE", planInfoOperatorCode);
                            intent.putExtra("ZONE_CODE", planInfoCircle);
                            startActivityForResult(intent, 105);
                        } else {
                            startActivityForResult(intent, 105);
                        }
                    }
                }
                /*If the selected service type is DTH*/
                else if (checkedRadioButtonNumber == 2 && !editedNumber.equalsIgnoreCase("NO_OPERATOR_SELECTED")) {
                    /*Only these DTH operators offer customer info*/
                    if (editedNumber.equalsIgnoreCase("AIRTEL DTH") ||
                            editedNumber.equalsIgnoreCase("DISH TV") ||
                            editedNumber.equalsIgnoreCase("VIDEOCON D2H") ||
                            editedNumber.equalsIgnoreCase("ZING TV")) {
                        Intent intent = new Intent(this, MofferActivity.class);
                        intent.putExtra("TAG_MOBILENO", editTexts.get(0).getText().toString());
                        intent.putExtra("TAG_OPERATOR", editedNumber);
                        intent.putExtra("FROM", "DTH_RECHARGE");
                        startActivityForResult(intent, 106);
                    }
                }
                break;

            // R-offers are offered only for prepaid mobile and only for three operator names. Any
            // other operator shows a short Snackbar, and the chosen amount returns as request 106
            // in TAG_AMOUNT.
            case R.id.tv_roffer:
                /*Get the selected operator name*/
                String op = "NO_OPERATOR_SELECTED";
                /*Check for the operator validation*/
                if (editTexts.get(1).getText() != null) {
                    op = editTexts.get(1).getText().toString();
                }
                /*Update the UI if the selected service type is Mobile and the recharge type is prepaid and operator is selected*/
                if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0 && !op.equalsIgnoreCase("NO_OPERATOR_SELECTED")) {
                    if (op.equalsIgnoreCase("AIRTEL") || op.equalsIgnoreCase("VODAFONE") || op.equalsIgnoreCase("IDEA")) {
                        Intent intent = new Intent(this, MofferActivity.class);
                        intent.putExtra("TAG_MOBILENO", editTexts.get(0).getText().toString());
                        intent.putExtra("TAG_OPERATOR", op);
                        intent.putExtra("FROM", "MOBILE_RECHARGE");
                        startActivityForResult(intent, 106);
                    } else {
                        Snackbar.make(v, "Roffer only available for Airtel,Vodafone and Idea", Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
            // Both links open the same MplanMobileActivity and differ only in the
            // TAG_ACTIVITY_FROM value. They require prepaid mobile and a non-empty operator field.
            case R.id.tv_circle_plans:
            case R.id.tv_circle_roffer:
                // The circle sheet opens first; the plan or offer picked comes back as result 107.
                if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0 && editTexts.get(1).length() > 0) {
                    Intent plans = new Intent(this, MplanMobileActivity.class);
                    plans.putExtra(MplanMobileActivity.TAG_OPERATOR, editTexts.get(1).getText().toString());
                    plans.putExtra(MplanMobileActivity.TAG_MOBILENO, editTexts.get(0).getText().toString());
                    // The clicked view's id picks the mode: the plans link sends MOBILE_RECHARGE
                    // and the offers link sends MOBILE_ROFFER.
                    plans.putExtra(MplanMobileActivity.TAG_ACTIVITY_FROM, v.getId() == R.id.tv_circle_plans
                            ? MplanMobileActivity.MOBILE_RECHARGE : MplanMobileActivity.MOBILE_ROFFER);
                    startActivityForResult(plans, 107);
                }
                break;
            // Opened only for DTH with an operator filled in, and the operator's name is sent
            // under the operator-code key.
            case R.id.tv_dth_plans:
                // The DTH pack list preselects the chosen operator by its name; a price comes back as 105.
                if (checkedRadioButtonNumber == 2 && editTexts.get(1).length() > 0) {
                    Intent packs = new Intent(this, com.finance.payrs.activity.planinfov3dth.PlanInfoActivity.class);
                    packs.putExtra(com.finance.payrs.activity.planinfov3dth.PlanInfoActivity.KEY_OPERATOR_CODE, editTexts.get(1).getText().toString());
                    startActivityForResult(packs, 105);
                }
                break;
            /*If Recharge option is clicked as recharge button is clicked*/
            case R.id.button_recharge:
                /*Mobile (prepaid/postpaid) or datacard recharge*/
                if (checkedRadioButtonNumber == 0 || checkedRadioButtonNumber == 1) {
                    /*Check for validation of the mobile number, operator,amount and positionOfClickedOperator which is selected for prepaid and postpaid*/
                    if (validMobile && validOperator && validAmount && positionOfClickedOperator != -1) {
                        // inCode is re-read from the list at the stored position rather than
                        // trusted from earlier callbacks. The matching serviceType goes along with
                        // it to the loader.
                        inCode = null;
                        /*Converting amount to integer format*/
                        int finalAmount = Integer.valueOf(amount);
                        final String finalMobile = mobile;
                        String finalServiceType = null;
                        /*Get the inCode of the selected operator and select the correct service type i.e prepaid or postpaid regarding to the selected radio button*/
                        if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0) {
                            inCode = prepaidOperators.get(positionOfClickedOperator).getInCode();
                            finalServiceType = prepaidOperators.get(positionOfClickedOperator).getServiceType();
                        } else if (rechargeTypeSelected == 1 && checkedRadioButtonNumber == 0) {
                            inCode = postpaidOperators.get(positionOfClickedOperator).getInCode();
                            finalServiceType = postpaidOperators.get(positionOfClickedOperator).getServiceType();
                        } else if (checkedRadioButtonNumber == 1) {
                            inCode = datacardOperators.get(positionOfClickedOperator).getInCode();
                            finalServiceType = datacardOperators.get(positionOfClickedOperator).getServiceType();
                        } else if (checkedRadioButtonNumber == 2) {
                            inCode = dthOperators.get(positionOfClickedOperator).getInCode();
                            finalServiceType = dthOperators.get(positionOfClickedOperator).getServiceType();
                        }
                        final String finaServiceOption = finalServiceType;

                        // The final guard is a number of 10 to 12 characters, an amount of at
                        // least 1, and a found operator code and service type. For example,
                        // "9876543210" with amount "0" fails and shows the alert instead of the
                        // dialog.
                        if (finalMobile.length() >= 10 && finalMobile.length() <= 12 && finalAmount >= 1 && inCode != null && finalServiceType != null) {
                            /*Here showing the dialog before recharge for sure*/
                            final Dialog dialog = new Dialog(this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.recharge_req_dialog);
                            ((TextView) dialog.findViewById(R.id.tv_exit_message)).setText("Are you sure to recharge?");
                            ((TextView) dialog.findViewById(R.id.for_operator)).setText("For " + getOperatorName(checkedRadioButtonNumber, rechargeTypeSelected));
                            ((TextView) dialog.findViewById(R.id.with_number)).setText("Number " + finalMobile);
                            ((TextView) dialog.findViewById(R.id.with_amt)).setText("With ₹" + finalAmount);
                            Button cancel = ((Button) dialog.findViewById(R.id.btn_cancel));
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            Button ok = ((Button) dialog.findViewById(R.id.btn_ok));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // This sends the amount and mobile fields as strings, read
                                    // when OK is tapped. It does not send the parsed integer shown
                                    // in the dialog. The full-screen loader sends it and shows the result.
                                    rechargeThroughLoader(finaServiceOption);
                                }
                            });
                            dialog.show();

                        } else {
                            // This alert shows when the number length, amount or operator lookup
                            // fails the guard above.
                            CustomAlert.showCustomAlert("Enter Valid Number\nOR\nValid Amount", this, getLayoutInflater());
                        }
                    }
                }
                /*Check for DTH Recharge*/
                else if (checkedRadioButtonNumber == 2) {
                    /*Check for validation of the mobile number, operator,amount and positionOfClickedOperator which is selected for dth*/
                    if (validMobile && validOperator && validAmount && positionOfClickedOperator != -1) {
                        inCode = null;
                        /*Converting amount to integer format*/
                        int finalAmount = Integer.valueOf(amount);
                        final String finalMobile = mobile;

                        inCode = dthOperators.get(positionOfClickedOperator).getInCode();
                        final String finalServiceType = dthOperators.get(positionOfClickedOperator).getServiceType();

                        // For example, DTH number "123456" with amount "5" fails the 10 minimum
                        // and shows the alert. Amount "10" passes and opens the confirmation.
                        if (finalMobile.length() >= 6 && finalMobile.length() <= 12 && finalAmount >= 10 && inCode != null && finalServiceType != null) {
                            /*Here showing the dialog before recharge for sure*/
                            final Dialog dialog = new Dialog(this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.recharge_req_dialog);
                            ((TextView) dialog.findViewById(R.id.tv_exit_message)).setText("Are you sure to recharge?");
                            ((TextView) dialog.findViewById(R.id.for_operator)).setText("For " + getOperatorName(checkedRadioButtonNumber, rechargeTypeSelected));
                            ((TextView) dialog.findViewById(R.id.with_number)).setText("Number " + finalMobile);
                            ((TextView) dialog.findViewById(R.id.with_amt)).setText("With ₹" + finalAmount);
                            Button cancel = ((Button) dialog.findViewById(R.id.btn_cancel));
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            Button ok = ((Button) dialog.findViewById(R.id.btn_ok));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // The same loader is used as for mobile, carrying the DTH
                                    // operator's own service type.
                                    rechargeThroughLoader(finalServiceType);
                                }
                            });
                            dialog.show();
                        } else {
                            CustomAlert.showCustomAlert("Enter Valid Number\nOR\nValid Amount", this, getLayoutInflater());
                        }
                    }

                }
                /*if it is utility bills rechagre*/
                else if ((checkedRadioButtonNumber == 3 || checkedRadioButtonNumber == 4 || checkedRadioButtonNumber == 5)
                        && (validMobile && validOperator && validAmount)) {

                    inCode = null;

                    int finalAmount;

                    /*Electricity bills need no amount, so a placeholder is used*/
                    if (checkedRadioButtonNumber == 3) {
                        finalAmount = 100;
                        amount = "ELECTRICITY_BILL";
                    }
                    /*Converting amount to integer format*/
                    else
                        finalAmount = Integer.valueOf(amount);

                    final String finalMobile = mobile;

                    /*Get the incode of the selected operator*/
                    if (checkedRadioButtonNumber == 3)
                        inCode = electricityOperators.get(positionOfClickedOperator).getInCode();
                    else if (checkedRadioButtonNumber == 4)
                        inCode = gasbillOperators.get(positionOfClickedOperator).getInCode();
                    else if (checkedRadioButtonNumber == 5)
                        inCode = insuranceOperators.get(positionOfClickedOperator).getInCode();

                    /*Validate the number and amount before opening the payment dialog*/
                    if (finalMobile.length() >= 5 && finalMobile.length() <= 12 && finalAmount >= 10 && inCode != null) {
                        // The dialog receives the number, the amount string and the operator code.
                        // No service type is passed, unlike the recharge paths.
                        UtilityBillPaymentDialog utilityBillPaymentDialog = new UtilityBillPaymentDialog(this, finalMobile, amount, inCode);
                        utilityBillPaymentDialog.show();
                        // The window background is set after show. In the confirmation dialogs
                        // above it is set before setContentView.
                        utilityBillPaymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } else {
                        CustomAlert.showCustomAlert("Enter Valid Number\nOR\nValid Amount", this, getLayoutInflater());
                    }
                }
                break;
            // Selecting mobile makes the number field numeric, shows Plan Info and Roffer with
            // their labels, and applies the mobile layout.
            case R.id.radio_mobile_recharge:
                /*Numeric input for the mobile number*/
                editTexts.get(0).setInputType(InputType.TYPE_CLASS_NUMBER);
                /*0- radio for mobile | 1- radio for datacard | 2- radio for dth | 3- radio for electricity | 4- radio for gas bill | 5- radio for insurance*/
                checkedRadioButtonNumber = 0;
                // clearCheck drops the previously checked id before the clicked radio is checked.
                // This is done the same way for every service radio.
                radioGroupRecharges.get(0).clearCheck();
                radioGroupRecharges.get(0).check(v.getId());
                /*Show the planinfo option*/
                textViews.get(0).setVisibility(View.VISIBLE);
                /*Show Roffer option*/
                textViews.get(5).setVisibility(View.VISIBLE);
                textViews.get(0).setText("PlanInfo");
                textViews.get(5).setText("Roffer");
                changeViewAttributes(R.id.radio_mobile_recharge);
                break;
            // Datacard hides both the Plan Info and Roffer links.
            case R.id.radio_datacard:
                editTexts.get(0).setInputType(InputType.TYPE_CLASS_NUMBER);
                checkedRadioButtonNumber = 1;
                radioGroupRecharges.get(0).clearCheck();
                radioGroupRecharges.get(0).check(v.getId());
                textViews.get(0).setVisibility(View.GONE);
                textViews.get(5).setVisibility(View.GONE);
                changeViewAttributes(R.id.radio_datacard);
                break;
            // DTH reuses the Plan Info link with the label "Cust.Info" and hides Roffer. The Plan
            // Info case in this switch then opens customer info for DTH.
            case R.id.radio_dth:
                checkedRadioButtonNumber = 2;
                editTexts.get(0).setInputType(InputType.TYPE_CLASS_NUMBER);
                radioGroupRecharges.get(0).clearCheck();
                radioGroupRecharges.get(0).check(v.getId());
                textViews.get(0).setVisibility(View.VISIBLE);
                textViews.get(5).setVisibility(View.GONE);
                textViews.get(0).setText("Cust.Info");
                changeViewAttributes(R.id.radio_dth);
                break;
            // Electricity, gas and insurance switch the number field to text input, since consumer
            // or policy numbers may contain letters.
            case R.id.radio_electricity:
                checkedRadioButtonNumber = 3;
                editTexts.get(0).setInputType(InputType.TYPE_CLASS_TEXT);
                radioGroupRecharges.get(0).clearCheck();
                radioGroupRecharges.get(0).check(v.getId());
                changeViewAttributes(R.id.radio_electricity);
                textViews.get(0).setVisibility(View.GONE);
                textViews.get(5).setVisibility(View.GONE);
                break;
            case R.id.radio_gas:
                checkedRadioButtonNumber = 4;
                editTexts.get(0).setInputType(InputType.TYPE_CLASS_TEXT);
                radioGroupRecharges.get(0).clearCheck();
                radioGroupRecharges.get(0).check(v.getId());
                changeViewAttributes(R.id.radio_gas);
                textViews.get(0).setVisibility(View.GONE);
                textViews.get(5).setVisibility(View.GONE);
                break;
            case R.id.radio_insurance:
                checkedRadioButtonNumber = 5;
                editTexts.get(0).setInputType(InputType.TYPE_CLASS_TEXT);
                radioGroupRecharges.get(0).clearCheck();
                radioGroupRecharges.get(0).check(v.getId());
                changeViewAttributes(R.id.radio_insurance);
                textViews.get(0).setVisibility(View.GONE);
                textViews.get(5).setVisibility(View.GONE);
                break;
            // Switching between prepaid and postpaid clears all three fields. Through the
            // watchers, this also drops the operator position and inCode, so an operator from the
            // other list cannot be carried over. The logo goes back to the generic signal icon.
            case R.id.radioprepaid:
                /*0- prepaid | 1- postpaid*/
                rechargeTypeSelected = 0;
                editTexts.get(0).setText(null);
                editTexts.get(1).setText(null);
                editTexts.get(2).setText(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
                break;
            case R.id.radiopostapid:
                rechargeTypeSelected = 1;
                editTexts.get(0).setText(null);
                editTexts.get(1).setText(null);
                editTexts.get(2).setText(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
                break;

            // Both report links finish this screen after starting the report, so going back from
            // the report does not return here.
            case R.id.btn_recharge_report:
                Intent intent = new Intent(this, RechargeReportActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                finish();
                // The same animation is passed for both the enter and exit transitions.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                break;
            case R.id.btn_utility_report:
                Intent utility = new Intent(this, UtilityBillReportActivity.class);
                utility.putExtra("flag", "1");
                startActivity(utility);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                break;
        }
    }

    /**
     * Opens the full-screen recharge loader, which sends the confirmed recharge (amount, number,
     * operator code, service type) and shows the result.
     */
    private void rechargeThroughLoader(String serviceType) {
        // The amount and mobile fields are read when OK is tapped, so the values sent are the
        // latest strings held by the watchers.
        Intent intent = new Intent(this, CustomLoaderActivity.class);
        intent.putExtra(CustomLoaderActivity.TAG_AMOUNT, amount);
        intent.putExtra(CustomLoaderActivity.TAG_MOBILE, mobile);
        intent.putExtra(CustomLoaderActivity.TAG_INCODE, inCode);
        intent.putExtra(CustomLoaderActivity.TAG_SERVICETYPE, serviceType);
        startActivity(intent);
    }

    /**
     * This is used to change the views attributes according to the recharge type selected by the user
     *
     * @param view id of the selected service radio button
     */
    private void changeViewAttributes(int view) {
        // This resets the form for the service whose radio id is passed: hint, length cap, amount
        // visibility and icons. It always clears all three fields.
        InputFilter[] FilterArray;
        // The circle plan and offer links show only for mobile, and the DTH pack link only for
        // DTH.
        findViewById(R.id.circle_links).setVisibility(view == R.id.radio_mobile_recharge ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_dth_plans).setVisibility(view == R.id.radio_dth ? View.VISIBLE : View.GONE);
        /*Different ids for all radiobuttons*/
        int idM = radioButtons.get(0).getId();
        int idD = radioButtons.get(1).getId();
        int idT = radioButtons.get(2).getId();
        int idE = radioButtons.get(3).getId();
        int idG = radioButtons.get(4).getId();
        int idI = radioButtons.get(5).getId();

        // Only mobile shows the prepaid and postpaid group. Every other service hides it, and
        // rechargeTypeSelected keeps its last value.
        if (view == idM) {
            radioGroupRecharges.get(1).setVisibility(View.VISIBLE);
            editTexts.get(0).setHint("Mobile");
            editTexts.get(2).setVisibility(View.VISIBLE);
            FilterArray = new InputFilter[1];
            // setFilters replaces the whole filter array, so this LengthFilter(10) becomes the
            // field's only filter and cuts typing at 10 characters.
            FilterArray[0] = new InputFilter.LengthFilter(10);
            editTexts.get(0).setFilters(FilterArray);
            // Clearing the fields fires the watchers once they are attached. The operator watcher
            // then resets positionOfClickedOperator and inCode for the new service.
            editTexts.get(0).setText(null);
            editTexts.get(1).setText(null);
            editTexts.get(2).setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViews.get(1).setImageDrawable(getDrawable(R.drawable.ic_mobile));
                imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
            }

        } else if (view == idD) {
            radioGroupRecharges.get(1).setVisibility(View.GONE);
            editTexts.get(0).setHint("DataCard No.");
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            editTexts.get(0).setFilters(FilterArray);
            editTexts.get(2).setVisibility(View.VISIBLE);
            editTexts.get(0).setText(null);
            editTexts.get(1).setText(null);
            editTexts.get(2).setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViews.get(1).setImageDrawable(getDrawable(R.drawable.ic_datacard));
                imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
            }

        } else if (view == idT) {
            radioGroupRecharges.get(1).setVisibility(View.GONE);
            editTexts.get(0).setHint("DTH No.");
            editTexts.get(2).setVisibility(View.VISIBLE);
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
            editTexts.get(0).setFilters(FilterArray);
            editTexts.get(0).setText(null);
            editTexts.get(1).setText(null);
            editTexts.get(2).setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViews.get(1).setImageDrawable(getDrawable(R.drawable.ic_dth));
                imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
            }

        } else if (view == idE) {
            radioGroupRecharges.get(1).setVisibility(View.GONE);
            editTexts.get(0).setHint("Consumer No.");
            // INVISIBLE keeps the amount field's space in the layout while hiding it, because
            // electricity uses the fixed placeholder amount.
            editTexts.get(2).setVisibility(View.INVISIBLE);
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
            editTexts.get(0).setFilters(FilterArray);
            editTexts.get(0).setText(null);
            editTexts.get(1).setText(null);
            editTexts.get(2).setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViews.get(1).setImageDrawable(getDrawable(R.drawable.ic_electricity));
                imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
            }

        } else if (view == idG) {
            radioGroupRecharges.get(1).setVisibility(View.GONE);
            editTexts.get(2).setVisibility(View.VISIBLE);
            editTexts.get(0).setHint("Gas Id");
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
            editTexts.get(0).setFilters(FilterArray);
            editTexts.get(0).setText(null);
            editTexts.get(1).setText(null);
            editTexts.get(2).setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViews.get(1).setImageDrawable(getDrawable(R.drawable.ic_gas));
                imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
            }

        } else if (view == idI) {
            radioGroupRecharges.get(1).setVisibility(View.GONE);
            editTexts.get(0).setHint("Insurance No.");
            editTexts.get(2).setVisibility(View.VISIBLE);
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
            editTexts.get(0).setFilters(FilterArray);
            editTexts.get(0).setText(null);
            editTexts.get(1).setText(null);
            editTexts.get(2).setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViews.get(1).setImageDrawable(getDrawable(R.drawable.ic_insurance));
                imageViews.get(2).setImageDrawable(getDrawable(R.drawable.ic_wifi_connection_signal_symbol));
            }
        }
    }

    /**
     * This is used to set the inCode of the operator chosen in the operator list of the selected service type
     *
     * @param s the position of the operator selected in the list
     */
    @Override
    public void onFragmentInteraction(String s) {
        // The sheet's position arrives as a decimal string, for example "2" selects the third
        // entry. The plan-info codes are cleared so that a manual pick sends Plan Info to the
        // older PlanInfoActivity.
        if (s != null)
            positionOfClickedOperator = Integer.valueOf(s);
        planInfoOperatorCode = null;
        planInfoCircle = null;

        // These checks follow the same order as the sheet in setClickListenerForView, so the
        // position indexes the list that was shown.
        if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0)
            inCode = prepaidOperators.get(positionOfClickedOperator).getInCode();
        else if (rechargeTypeSelected == 1 && checkedRadioButtonNumber == 0)
            inCode = postpaidOperators.get(positionOfClickedOperator).getInCode();
        else if (checkedRadioButtonNumber == 1)
            inCode = datacardOperators.get(positionOfClickedOperator).getInCode();
        else if (checkedRadioButtonNumber == 2)
            inCode = dthOperators.get(positionOfClickedOperator).getInCode();
        else if (checkedRadioButtonNumber == 3)
            inCode = electricityOperators.get(positionOfClickedOperator).getInCode();
        else if (checkedRadioButtonNumber == 4)
            inCode = gasbillOperators.get(positionOfClickedOperator).getInCode();
        else if (checkedRadioButtonNumber == 5)
            inCode = insuranceOperators.get(positionOfClickedOperator).getInCode();
        // The button is re-evaluated because inCode and the position have just changed.
        checkValidnessOfTheFields();

    }

    @Override
    public void setOperator(OpInfo opInfo) {

        // The operator reported by the number lookup is translated through the
        // OperatorMappedWithPlanInfo singleton into this app's operator code.
        OperatorMappedWithPlanInfo operatorMappedWithPlanInfo = OperatorMappedWithPlanInfo.getInstance();
        planInfoOperatorCode = null;
        planInfoCircle = null;

        // Only operator codes known to OperatorMappedWithPlanInfo are handled. For any other code
        // the plan-info code and circle stay cleared and the other fields are left untouched.
        if (operatorMappedWithPlanInfo.getKeyOperators().contains(opInfo.getOp_code())) {
            // operatorCode is the mapped code matched against inCode below, while
            // planInfoOperatorCode keeps the lookup's own code for PlanInfoActivityV3.
            String operatorCode = operatorMappedWithPlanInfo.getOperatorCode(opInfo.getOp_code());
            planInfoOperatorCode = opInfo.getOp_code();
            planInfoCircle = opInfo.getZone_code();
            Gson gson = new Gson();
            // The whole lookup result is written to the log as JSON at error level.
            Log.e("OperatorInfo: ", gson.toJson(opInfo));
            ArrayList<Operator> operatorArrayList = null;

            // Only the prepaid and postpaid mobile lists are searched. For other services the
            // plan-info codes are still set, but no operator is filled in.
            if (rechargeTypeSelected == 0 && checkedRadioButtonNumber == 0)
                operatorArrayList = prepaidOperators;
            else if (rechargeTypeSelected == 1 && checkedRadioButtonNumber == 0)
                operatorArrayList = postpaidOperators;

            if (operatorArrayList != null) {

                // The loop does not stop at the first match, so the last entry whose inCode
                // matches wins. For example, matches at indexes 1 and 4 leave the position at 4.
                for (int i = 0; i < operatorArrayList.size(); i++) {
                    Operator operator = operatorArrayList.get(i);

                    if (operator.getInCode().equalsIgnoreCase(operatorCode)) {
                        indexOfTheChoosenOperator = i;
                        positionOfClickedOperator = i;
                        inCode = operator.getInCode();
                        // Setting the operator text fires the operator watcher, which marks
                        // validOperator and re-checks the button.
                        editTexts.get(1).setText(operator.getServiceProvider());
                        // The logo key is the provider name lowercased in the root locale with all
                        // whitespace and hyphens removed. For example, "Some Op-Name" becomes
                        // "someopname", and Glide shows it cropped to a circle.
                        Glide.with(MobileRechargeActivity.this)
                                .load(ImageUrlUtils.getOperatorLogo(operator.getServiceProvider().toLowerCase(Locale.ROOT).replaceAll("\\s", "").replaceAll("\\-", "")))
                                .apply(RequestOptions.circleCropTransform())
                                .into(imageViews.get(2));
                    }
                }
            }
        }
    }

    /**
     * This replaces the prepaid list outright, the same field that showOperators fills for key
     * "1".
     */
    @Override
    public void setOperatorList(ArrayList<Operator> operatorList1) {
        prepaidOperators = operatorList1;
    }

    /**
     * A null list is ignored, and so is any key outside "1" to "7". A list that arrives again
     * replaces the earlier one, and each arrival is logged as JSON.
     */
    @Override
    public void showOperators(ArrayList<Operator> operatorList, String serviceType) {
        if (operatorList != null) {
            if (serviceType.equalsIgnoreCase("1")) {
                prepaidOperators = operatorList;
                Log.d("PrepaidOperators:", new Gson().toJson(prepaidOperators));
                // The number lookup this starts can now pick the contact's operator from the list.
                if ("contact".equals(mobfrom) && parceluser != null && !parceluser.getContactNumbers().isEmpty()) {
                    String digits = parceluser.getContactNumbers().get(0).replaceAll("\\D", "");
                    editTexts.get(0).setText(digits.substring(Math.max(0, digits.length() - 10)));
                }

            } else if (serviceType.equalsIgnoreCase("2")) {
                dthOperators = operatorList;
                Log.d("DthOperators:", new Gson().toJson(dthOperators));
            } else if (serviceType.equalsIgnoreCase("3")) {
                datacardOperators = operatorList;
                Log.d("DataCardOperators:", new Gson().toJson(datacardOperators));

            } else if (serviceType.equalsIgnoreCase("4")) {
                postpaidOperators = operatorList;
                Log.d("PostpaidOperators:", new Gson().toJson(postpaidOperators));

            } else if (serviceType.equalsIgnoreCase("5")) {
                insuranceOperators = operatorList;
                Log.d("InsuranceOperator:", new Gson().toJson(insuranceOperators));

            } else if (serviceType.equalsIgnoreCase("6")) {
                gasbillOperators = operatorList;
                Log.d("GasOperator:", new Gson().toJson(gasbillOperators));


            } else if (serviceType.equalsIgnoreCase("7")) {
                electricityOperators = operatorList;
                Log.d("Electricity:", new Gson().toJson(electricityOperators));


            }
        }
    }


    /**
     * Each request code fills the amount field from its own extra: 105 from BALANCE_RESULT_TAG,
     * 106 from TAG_AMOUNT and 107 from MplanMobileActivity.TAG_AMOUNT. A null extra or a cancelled
     * result leaves the field as it was, and the amount watcher re-validates on change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("BALANCE_RESULT_TAG");
                if (result != null)
                    editTexts.get(2).setText(result);
            }
        } else if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("TAG_AMOUNT");
                if (result != null)
                    editTexts.get(2).setText(result);
            }
        } else if (requestCode == 107) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra(MplanMobileActivity.TAG_AMOUNT);
                if (result != null)
                    editTexts.get(2).setText(result);
            }
        }
    }

    /**
     * Returns the selected provider's name, lowercased with whitespace and hyphens removed, from
     * the list picked by the same service and recharge-type rules as elsewhere. It returns null
     * for a service number outside 0 to 5. It needs positionOfClickedOperator to be a valid index
     * into that list.
     */
    public String getOperatorName(int serviceType, int rechargeType) {
        /* serviceType: 0-mobile | 1-datacard | 2-DTH | 3-electricity | 4-gas | 5-insurance; rechargeType: 0-prepaid | 1-postpaid */
        String operator = null;
        if (serviceType == 0 && rechargeType == 0) {
            operator = prepaidOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        } else if (serviceType == 0 && rechargeType == 1) {
            operator = postpaidOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        } else if (serviceType == 1) {
            operator = datacardOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        } else if (serviceType == 2) {
            operator = dthOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        } else if (serviceType == 3) {
            operator = electricityOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        } else if (serviceType == 4) {
            operator = gasbillOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        } else if (serviceType == 5) {
            operator = insuranceOperators.get(positionOfClickedOperator).getServiceProvider().toLowerCase().replaceAll("\\s", "").replaceAll("\\-", "");
        }

        return operator;
    }

    /**
     * The two balances are shown through string concatenation, so 1500.0 appears as "1500.0" and
     * 250.75 as "250.75".
     */
    @Override
    public void showUpdatedBalance(double walletBalance, double panBalance) {
        this.walletBalance = walletBalance;
        this.panBalance = panBalance;
        textViews.get(3).setText("" + walletBalance);
        textViews.get(4).setText("" + panBalance);
    }
}
