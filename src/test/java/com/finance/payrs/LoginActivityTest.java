/*
 * Opens LoginActivity under Robolectric and checks that its fields exist and that a login with
 * only the user id filled is stopped on the form.
 */
package com.finance.payrs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.finance.payrs.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows its form and refuses an empty field without calling the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void showsFieldsAndRefusesEmptyPassword() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText user = activity.findViewById(R.id.edituserid);
        EditText pass = activity.findViewById(R.id.editpassword);
        assertNotNull(user);
        assertNotNull(pass);
        assertNotNull(activity.findViewById(R.id.textforgot));

        // With the password left empty, the tap must set an error on it, keep the screen open and
        // start no other screen.
        user.setText("RT1001");
        activity.findViewById(R.id.btnlogin).performClick();
        assertNotNull(pass.getError());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
