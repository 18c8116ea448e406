/*
 * Inflates and binds the dialog, then wires the mic icon to speech input and two buttons to search
 * screens. Both buttons check the text through searchText, start their screen with the text and a
 * "-1" marker extra, and close the dialog. An empty field shows an error instead and keeps the
 * dialog open. The recognizer is created on the first mic tap, reused after that and destroyed in
 * onStop.
 */
package com.finance.payrs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.activity.user.ViewUserActivity;
import com.finance.payrs.utils.VoiceListener;

import java.util.List;

/**
 * Search by typed or spoken text: "User" looks the text up as a user (ViewUserActivity roleid
 * "-1"), "Customer No." lists the recharges of that number (RechargeReportActivity flag "-1").
 */
public class SearchDialog extends Dialog {

    /**
     * The host activity starts the result screens and provides the strings and the context for the
     * recognizer. The dialog holds on to it for its whole life.
     */
    Activity activity;
    @BindView(R.id.editname)
    EditText editname;
    @BindView(R.id.voicecap)
    ImageView voicecap;
    /**
     * Index 0 is the user search and index 1 the customer-number search, following the id order.
     */
    @BindViews({R.id.btnuser, R.id.btncustno})
    List<Button> buttons;

    private SpeechRecognizer speechRecognizer;

    public SearchDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        ButterKnife.bind(this);

        voicecap.setOnClickListener(v -> listen());
        buttons.get(0).setOnClickListener(v -> {
            String text = searchText();
            // A null result means the field was empty; returning here keeps the dialog open with
            // the error showing.
            if (text == null) return;
            Intent intent = new Intent(activity, ViewUserActivity.class);
            intent.putExtra("roleid", "-1");
            intent.putExtra("paramserch", text);
            activity.startActivity(intent);
            // Dismissed after the start call, so the dialog is gone when the user comes back from
            // the result screen.
            dismiss();
        });
        buttons.get(1).setOnClickListener(v -> {
            String text = searchText();
            if (text == null) return;
            Intent intent = new Intent(activity, RechargeReportActivity.class);
            intent.putExtra("flag", "-1");
            intent.putExtra("name", text);
            activity.startActivity(intent);
            dismiss();
        });
    }

    private String searchText() {
        // Trimmed, so a field of only spaces counts as empty, and " 98765 " is searched as
        // "98765".
        String text = editname.getText().toString().trim();
        if (text.isEmpty()) {
            editname.setError(activity.getString(R.string.type_name_number));
            return null;
        }
        return text;
    }

    /** Speech into editname through VoiceListener, where the device has a recognizer. */
    private void listen() {
        // Devices without a recognition service get a toast, and no recognizer is created.
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            Toast.makeText(activity, R.string.voice_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Created and given its listener only once; later taps reuse the same recognizer and
        // VoiceListener.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            speechRecognizer.setRecognitionListener(new VoiceListener(editname));
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Results arrive through the VoiceListener attached above, which was handed editname.
        speechRecognizer.startListening(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Destroys the recognizer when the dialog stops and clears the field, so the next mic tap
        // builds a fresh one instead of using a destroyed instance.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }
}
