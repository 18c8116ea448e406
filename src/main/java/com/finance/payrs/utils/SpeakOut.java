/*
 * Logs the given text and speaks it through the supplied TextToSpeech. QUEUE_FLUSH drops anything
 * still queued or playing.
 */
package com.finance.payrs.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public class SpeakOut {

    public static void speakOut(TextToSpeech tts, String speaktext) {
        Log.d("speechtext", speaktext);
        tts.speak(speaktext, TextToSpeech.QUEUE_FLUSH, null);

    }
}
