// Stand-in for OtpTextView of the otptextview library (in.aabhasjindal), which no registry serves:
// a digit field of fixed length (android:maxLength in the layout, else 6) that collects the typed
// digits, tells its OTPListener of each change and calls onOTPComplete once it is full.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The length is android:maxLength when inflated from a layout, else 6; it caps the field, sets the
 * dash hint and decides when onOTPComplete fires. Every text change, setOTP included, reaches only
 * the listener set at that moment.
 */
public class OtpTextView extends FrameLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final EditText mField;
    private final int mLength;
    private OTPListener mListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        mField = new EditText(context);
        mField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        mField.setGravity(Gravity.CENTER);
        mField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mField.setLetterSpacing(0.5f);
        mField.setHint(new String(new char[mLength]).replace('\0', '-'));
        mField.setSingleLine(true);
        addView(mField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mField.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (mListener == null) return;
                mListener.onInteractionListener();
                if (s.length() == mLength) mListener.onOTPComplete(s.toString());
            }
        });
    }

    public void setOtpListener(OTPListener listener) {
        mListener = listener;
    }

    public OTPListener getOtpListener() {
        return mListener;
    }

    /** The digits typed so far. */
    public String getOTP() {
        return mField.getText().toString();
    }

    public void setOTP(CharSequence otp) {
        mField.setText(otp);
    }
}
