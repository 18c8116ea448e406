package com.finance.payrs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.PhoneContacts;
import standin.PointApp;
import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run the app against the stand-in server, started on a free port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start(Integer.getInteger("start.port", 0));
        PointApp.to(server.url());
        PhoneContacts.register();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
    }

    /** Types user id and password on the login screen and taps log in; returns the screen. */
    public static LoginActivity typeLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edituserid)).setText(user);
        ((EditText) login.findViewById(R.id.editpassword)).setText(password);
        login.findViewById(R.id.btnlogin).performClick();
        return login;
    }

    /** Logs in as a seed user through the login screen and returns the intent it started. */
    public static Intent logIn(String user, String password) {
        LoginActivity login = typeLogin(user, password);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds, starts and shows the activity the given one started last (null if none). */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and returns the dashboard it opens. */
    public static MainActivity dashboard(String user, String password) {
        LoginActivity login = typeLogin(user, password);
        Activity[] main = new Activity[1];
        idleUntil(() -> (main[0] = next(login)) != null);
        idleUntil(() -> main[0].findViewById(R.id.my_recycler_view3) != null
                && ((RecyclerView) main[0].findViewById(R.id.my_recycler_view3)).getChildCount() > 0);
        return (MainActivity) main[0];
    }

    /** The visible texts (and hints of empty fields) of the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText(), hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) texts.add(t.toString());
            else if (hint != null) texts.add("[" + hint + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** Prints the activity's texts and saves its screenshot as target/start/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(activity)));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("   screenshot: " + out.getAbsolutePath());
    }
}
