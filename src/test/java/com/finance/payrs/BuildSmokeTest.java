/*
 * Starts the app under Robolectric and checks that the application class, an activity using the
 * app theme, and a string resource all load.
 */
package com.finance.payrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.payrs.activity.App;
import com.finance.payrs.activity.VoiceRecognitionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's pieces meet: manifest, aapt's resource apk, the AAR classes and the app theme. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void manifestApplicationAndThemeLoad() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // An AppCompatActivity fails to build unless its theme is an AppCompat one, so this also
        // checks the theme.
        AppCompatActivity activity = Robolectric.setupActivity(VoiceRecognitionTest.class);
        // The name is read from the packaged resources.
        assertEquals("Payrs", activity.getString(R.string.app_name));
    }
}
