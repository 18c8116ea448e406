/*
 * A RecognitionListener that writes speech-recognition output into the EditText given at
 * construction. An error writes "error" plus its code into the field. A result writes the first
 * candidate, with whitespace removed unless the candidate is all digits. The remaining callbacks
 * only log or do nothing.
 */
package com.finance.payrs.utils;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;

public class VoiceListener implements RecognitionListener {

    private static final String TAG = "RecognitionListener";
    private EditText textView;

    public VoiceListener(EditText textView) {
        this.textView = textView;
    }

    public void onReadyForSpeech(Bundle params) {

    }

    public void onBeginningOfSpeech() {

    }

    public void onRmsChanged(float rmsdB) {
        Log.d(TAG, "onRmsChanged");

    }

    public void onBufferReceived(byte[] buffer) {
        Log.d(TAG, "onBufferReceived");

    }

    public void onEndOfSpeech() {
        Log.d(TAG, "onEndofSpeech");


    }

    public void onError(int error) {
        Log.d(TAG, "error " + error);

        // The error code is shown in the field itself, e.g. "error 7".
        textView.setText("error " + error);
    }

    public void onResults(Bundle results) {
        String str = "";
        StringBuilder sb = new StringBuilder();


        Log.d(TAG, "onResults " + results);
        // Every candidate is logged and appended to sb, but only the first candidate is written to
        // the field.
        ArrayList data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        for (int i = 0; i < data.size(); i++) {
            Log.d(TAG, "result " + data.get(i));
            sb.append(data.get(i));
        }

        // Non-numeric results have their whitespace stripped
        if (!UtilityChecker.isOnlyNumber(data.get(0).toString())) {

            // For example, "98 76 54" fails isOnlyNumber because of its spaces and becomes
            // "987654".
            str = data.get(0).toString().replaceAll("\\s", "");
        } else {
            str = data.get(0).toString();
        }


        textView.setText(""+str);

    }

    public void onPartialResults(Bundle partialResults) {
        Log.d(TAG, "onPartialResults");

    }

    public void onEvent(int eventType, Bundle params) {
    }



}
