/*
 * Shows a dialog that collects a six-digit one-time code in six single-character boxes. onCreate
 * inflates the layout, sets the title, icon and message, and registers the dialog with OtpReader
 * as its OTPListener. It then wires each box: a text watcher rebuilds the shared stringBuilder
 * through rebuildCode and moves focus to the next box once a character is entered. On boxes two to
 * six, a key listener moves focus back to the previous box when delete is pressed on an empty box.
 * Because of this chain, typing runs left to right and deleting runs right to left across the
 * boxes.
 */
package com.beltabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltabex.R;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.bean.VerifyBeneficiary;
import com.beltabex.otp.OTPListener;
import com.beltabex.otp.OtpReader;
import com.beltabex.utils.ImpsSession;

import java.util.List;

public class OtpDialog extends Dialog implements OTPListener {

    /**
     * Serves as the dialog's context in the constructor and supplies the input method service in
     * hideSoftKeyboard, so it must be set before either is used.
     */
    Activity activity;
    private ImpsSession sessionManager;
    private TextView confirmButton;
    private EditText inputField;
    private ImageView imageView;
    private TextView ld_message, ld_top_title;
    private TextView resndotp;
    /**
     * The boxes are chained in the order first to sixth. rebuildCode concatenates them in that
     * same order, so the code's digit order follows this chain.
     */
    private EditText mPinFirstDigitEditText, mPinSecondDigitEditText,
            mPinThirdDigitEditText, mPinForthDigitEditText,
            mPinFifthDigitEditText, mPinSixthDigitEditText;
    /**
     * Rebuilt from the six boxes on every text change, so it holds the code as entered.
     */
    public StringBuilder stringBuilder;
    private String sess_id;
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialog2;
    private String otp;
    private TextView errorMessage;
    String domain;
    ResponceOutput responceOutput;
    VerifyBeneficiary verifyBeneficiary;

    /**
     * Hides the soft keyboard attached to the given view's window through the activity's
     * InputMethodManager. A null view returns before any service lookup.
     */
    public void hideSoftKeyboard(EditText mEditTextToHide) {
        if (mEditTextToHide == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextToHide.getWindowToken(), 0);
    }

    /**
     * Does nothing unless both the view and the drawable are non-null. From API 16 it uses
     * setBackground; on older devices it uses the earlier setBackgroundDrawable call, which does
     * the same job.
     */
    public void setViewBackground(View view, Drawable drawable) {
        if (view != null && drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * The activity is passed to Dialog as its context and also kept for service lookups. The
     * response and beneficiary objects are stored as given.
     */
    public OtpDialog(Activity activity, ResponceOutput responceOutput, VerifyBeneficiary verifyBeneficiary) {
        super(activity);
        this.activity = activity;
        this.responceOutput = responceOutput;
        this.verifyBeneficiary = verifyBeneficiary;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the application context, which outlives the activity that hosts this dialog.
        sessionManager = new ImpsSession(this.activity.getApplicationContext());
        setContentView(R.layout.dialog_text_input);
        // Registers this dialog with OtpReader so that otpReceived is called with message text.
        // The string argument is passed through as it stands.
        OtpReader.bind(this, "IMPTXN");

        try {
            ld_top_title = (TextView) findViewById(R.id.ld_top_title);
            ld_top_title.setText("Imps Beneficiary Confirmation");
            imageView = (ImageView) findViewById(R.id.ld_icon);
            imageView.setImageResource(R.mipmap.otp);
            ld_message = (TextView) findViewById(R.id.ld_message);
            ld_message.setText("Enter the otp you received through sms to your remiter number.");
            // Must exist before the watchers below are attached, because each watcher calls
            // rebuildCode, which writes into it.
            stringBuilder = new StringBuilder();
            mPinFirstDigitEditText = (EditText) findViewById(R.id.pin_first_edittext);

            mPinSecondDigitEditText = (EditText) findViewById(R.id.pin_second_edittext);
            mPinThirdDigitEditText = (EditText) findViewById(R.id.pin_third_edittext);

            mPinForthDigitEditText = (EditText) findViewById(R.id.pin_forth_edittext);

            mPinFifthDigitEditText = (EditText) findViewById(R.id.pin_fifth_edittext);

            mPinSixthDigitEditText = (EditText) findViewById(R.id.pin_sixth_edittext);

            // All six boxes are looked up above before any listener is attached, since rebuildCode
            // reads every box on each change. Box one has no key listener because there is no
            // earlier box to return to.
            mPinFirstDigitEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Rebuilds stringBuilder from all six boxes, so it always holds the entered
                    // code.
                    rebuildCode();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // afterTextChanged runs after deletions as well as insertions, so focus moves
                    // forward only when this box holds a digit.
                    if (s.length() > 0)
                        mPinSecondDigitEditText.requestFocus();
                }
            });
            mPinSecondDigitEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // Same rebuild as in box one, so the code stays current whichever box changes.
                    rebuildCode();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves focus on to box three once this box holds a character.
                    if (s.length() > 0)
                        mPinThirdDigitEditText.requestFocus();
                }
            });
            // Returning focus to box one on delete from an empty box lets the user keep pressing
            // delete to clear the code backwards.
            mPinSecondDigitEditText.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // onKey runs for both the key-down and key-up events, so only key-down is
                    // handled here.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mPinSecondDigitEditText.getText().length() == 0) {

                        mPinFirstDigitEditText.requestFocus();
                    }
                    // Returning false leaves the key to the EditText's normal handling, so a
                    // non-empty box still loses its character and focus stays put.
                    return false;
                }
            });
            mPinThirdDigitEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    rebuildCode();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Continues the forward chain from box three to box four.
                    if (s.length() > 0)
                        mPinForthDigitEditText.requestFocus();
                }
            });
            mPinThirdDigitEditText.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mPinThirdDigitEditText.getText().length() == 0) {

                        // Steps focus back from an empty box three to box two.
                        mPinSecondDigitEditText.requestFocus();
                    }
                    return false;
                }
            });
            mPinForthDigitEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    rebuildCode();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Continues the forward chain from box four to box five.
                    if (s.length() > 0)
                        mPinFifthDigitEditText.requestFocus();
                }

            });
            mPinForthDigitEditText.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mPinForthDigitEditText.getText().length() == 0) {

                        // Steps focus back from an empty box four to box three.
                        mPinThirdDigitEditText.requestFocus();
                    }
                    return false;
                }
            });

            mPinFifthDigitEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    rebuildCode();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves focus to the sixth box, the last in the chain.
                    if (s.length() > 0)
                        mPinSixthDigitEditText.requestFocus();
                }
            });

            mPinFifthDigitEditText.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mPinFifthDigitEditText.getText().length() == 0) {

                        // Steps focus back from an empty box five to box four.
                        mPinForthDigitEditText.requestFocus();
                    }
                    return false;
                }
            });
            mPinSixthDigitEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // As the last box, this only rebuilds the code; there is no next box to move
                    // focus to.
                    rebuildCode();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mPinSixthDigitEditText.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mPinSixthDigitEditText.getText().length() == 0) {

                        // Steps focus back from an empty box six to box five, which closes the
                        // backward chain.
                        mPinFifthDigitEditText.requestFocus();
                    }
                    return false;
                }
            });
            resndotp = (TextView) findViewById(R.id.resendOtp);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        resndotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // These two views are looked up outside the try above, so a failure here is not caught.
        errorMessage = (TextView) findViewById(R.id.ld_error_message);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Clears the builder, then appends the text of all six boxes in order. Empty boxes add
     * nothing, so gaps close up: boxes "1", "", "3", "", "", "" give "13", not a three-character
     * string. It runs from onTextChanged, which fires after the box's text has been replaced, so
     * getText() already holds the new character.
     */
    private void rebuildCode() {
        stringBuilder.setLength(0);
        stringBuilder.append(mPinFirstDigitEditText.getText())
                .append(mPinSecondDigitEditText.getText())
                .append(mPinThirdDigitEditText.getText())
                .append(mPinForthDigitEditText.getText())
                .append(mPinFifthDigitEditText.getText())
                .append(mPinSixthDigitEditText.getText());
    }

    @Override
    public void otpReceived(String messageText) {

        // Splits on runs of whitespace, so "a  b\nc" gives three tokens. A leading space yields an
        // empty first token; trailing empties are dropped.
        String[] str_otp = messageText.split("\\s+");
        for (int i = 0; i < str_otp.length; i++) {

        }

    }

    /**
     * Window.Callback hook that Dialog exposes, overridden here with an empty body.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Window.Callback hook for keyboard shortcut groups, called on API 24 and above.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }
}
