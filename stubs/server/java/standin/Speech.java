package standin;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the phone's speech recognition (microphone and recognition service), which
 * Robolectric lacks: {@link #install} registers a recognition service, so
 * SpeechRecognizer.isRecognitionAvailable() is true; {@link #say} is the user speaking: the words
 * reach the listener of the recognizer the app started last, as its recognition results.
 */
public final class Speech {
    private Speech() {}

    public static void install(Context context) {
        ComponentName service = new ComponentName("com.standin.speech", "com.standin.speech.RecognitionService");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /** The recognizer the app started last hears the words; false if none is listening. */
    public static boolean say(String words) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null || shadowOf(recognizer).getLastRecognizerIntent() == null) return false;
        ArrayList<String> heard = new ArrayList<>();
        heard.add(words);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        shadowOf(recognizer).triggerOnResults(results);
        return true;
    }
}
