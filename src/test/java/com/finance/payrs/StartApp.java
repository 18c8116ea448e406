package com.finance.payrs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/**
 * The start (README): launches the manifest's LAUNCHER activity against the stand-in server,
 * prints the texts it shows and saves target/start/launcher.png. With -Dstart.user and
 * -Dstart.password it logs in that user through the login screen and shows the next screen too.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(launcher, "launcher");
        assertFalse(texts(launcher).isEmpty());
        String user = System.getProperty("start.user");
        if (user != null) {
            Intent next = logIn(user, System.getProperty("start.password", ""));
            if (next == null) {
                System.out.println("login refused: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                return;
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idleUntil(() -> false == texts(screen).isEmpty() && texts(screen).stream().anyMatch(t -> t.length() > 40));
            show(screen, "after-login");
        }
    }
}
