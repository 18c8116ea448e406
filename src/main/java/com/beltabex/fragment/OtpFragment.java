/*
 * Collects a six-digit one-time code and sends it for verification. newInstance packs a parcelable
 * response, a mobile number and a request kind into the argument bundle, and onCreate reads them
 * back. onCreateView inflates the layout and binds the views, then onViewCreated wires the OTP box
 * and the Submit button. The box's listener keeps otp_ in step with the user's typing. The button
 * passes that code, with two values taken from the stored response, to DMROperations while it
 * hides the form and shows the progress bar.
 */
package com.beltabex.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.BeneRegisteredANdVerifiedResponse;
import com.beltabex.otp.OTPListener;
import com.beltabex.otp.OtpReader;
import com.beltabex.retrofit.DMROperations;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.List;

public class OtpFragment extends Fragment implements OTPListener {


    @BindView(R.id.otp_view)
    OtpTextView mOtpView;
    @BindView(R.id.submitotp)
    Button submitotp;
    @BindView(R.id.otpreport_progress)
    ProgressBar otpreport_progress;
    @BindView(R.id.layoutotp)
    LinearLayout layoutotp;
    /**
     * Last code reported as complete by the OTP box. It stays null until the box reports
     * completion, and any edit clears it again, so Submit does nothing before then.
     */
    String otp_ = null;
    /**
     * Request code that checkPermissions passes to requestPermissions, so a permission result can
     * be matched to this request.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;

    /**
     * Bundle keys that newInstance writes and onCreate reads. The keys must differ from one
     * another and must match in both places.
     */
    private static final String ARG_BENE_RESPONSE = "parcelresponse";
    private static final String ARG_MOBILE = "parcelresponse2";
    private static final String ARG_REQUEST_FOR = "parcelresponse3";

    /**
     * Set from the arguments in onCreate. Submit dereferences it, so with a null response a valid
     * code would throw there.
     */
    private BeneRegisteredANdVerifiedResponse beneficiaryRegisterResponse;
    private String mobile;
    private String requestFor;


    /**
     * The framework recreates fragments through this no-argument constructor, so all state has to
     * travel in the arguments bundle.
     */
    public OtpFragment() {
        // Required empty public constructor
    }

    /**
     * For example, newInstance(resp, "9876543210", "x") stores three entries under the three keys.
     * After recreation onCreate restores them as the same values.
     */
    public static OtpFragment newInstance(BeneRegisteredANdVerifiedResponse beneficiaryRegisterResponse, String mobile, String requestFor) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BENE_RESPONSE, beneficiaryRegisterResponse);
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_REQUEST_FOR, requestFor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor. The three
        // fields then stay null.
        if (getArguments() != null) {
            beneficiaryRegisterResponse = getArguments().getParcelable(ARG_BENE_RESPONSE);
            mobile = getArguments().getString(ARG_MOBILE);
            requestFor = getArguments().getString(ARG_REQUEST_FOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_otp, container, false);
        OtpReader.bind(this, "iMONEY");
        // ButterKnife fills the four @BindView fields from the inflated view. onViewCreated runs
        // after this returns, so the fields are set before it uses them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOtpView.setOtpListener(new in.aabhasjindal.otptextview.OTPListener() {
            @Override
            public void onInteractionListener() {
                // fired when user types something in the Otpbox
                otp_ = null;
            }

            @Override
            public void onOTPComplete(String otp) {
                // Only a completed entry sets the value. Editing the box afterwards clears it
                // until a new code is complete.
                otp_ = otp;
            }
        });

        submitotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless a completed code of exactly six characters is held. A
                // four-character completed entry does nothing, and so does a null left by a later
                // edit.
                if (otp_ != null && otp_.length() == 6) {
                    // The form is hidden rather than removed, so it keeps its space. The same
                    // progress bar is also handed to DMROperations.
                    layoutotp.setVisibility(View.INVISIBLE);
                    otpreport_progress.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), otp_, Toast.LENGTH_SHORT).show();
                    DMROperations dmrOperations = new DMROperations(getActivity(), otpreport_progress);

                    // String.valueOf turns the request number and the id into text whatever their
                    // declared types, so a value 42 is sent as "42".
                    dmrOperations.skypointVerifyBeneficiary(mobile, requestFor, String.valueOf(beneficiaryRegisterResponse.getRequestno()), String.valueOf(beneficiaryRegisterResponse.getId()), otp_);

                }
            }
        });
    }

    /**
     * If the permission passed in is not granted, asks the activity for ACCESS_FINE_LOCATION under
     * REQUEST_ID_MULTIPLE_PERMISSIONS. Nothing is requested when the permission is already
     * granted.
     */
    private void checkPermissions(String permission) {
        int result = ContextCompat.checkSelfPermission(getActivity(), permission);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        }
    }

    @Override
    public void otpReceived(String messageText) {

        // "\\s+" splits on runs of whitespace, so "code is  123456" yields three tokens and not
        // four.
        String[] array = messageText.split("\\s+");
        for (int i = 0; i < array.length; i++) {
            String string = array[i];
        }
    }


}
