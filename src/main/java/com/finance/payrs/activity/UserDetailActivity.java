/*
 * Fills a profile screen from the session's user map, then wires two taps: the nav icon closes the
 * screen, and the log-out text ends the session and restarts at the login screen. Views are bound
 * by position in ButterKnife lists, so the order of ids in each @BindViews annotation decides
 * which index onCreate writes to. The private join helper builds the single address line from four
 * session values.
 */
package com.finance.payrs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Profile of the logged-in user from the session: name, e-mail, firm and address. Log out clears
 * the session and returns to LoginActivity.
 */
public class UserDetailActivity extends AppCompatActivity {

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindViews({R.id.header, R.id.nav_icon, R.id.header2})
    List<ImageView> imageViews;
    /**
     * Indexes follow the id order: 0 and 1 are the two toolbar titles, 2 to 5 the name, mail, firm
     * and address fields, and 6 the log-out text. Reordering these ids changes which view gets
     * which text or click listener.
     */
    @BindViews({R.id.toolbar_title, R.id.toolbar_title2, R.id.textname, R.id.testmail, R.id.textfirmname, R.id.textaddress, R.id.textlogout})
    List<TextView> textViews;
    @BindViews({R.id.anim_toolbar, R.id.layout2})
    List<RelativeLayout> relativeLayouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout; until then every bound field is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        textViews.get(0).setText(R.string.menu_profile);
        // A key missing from the session map gives null, which the TextView shows as empty text.
        textViews.get(1).setText(user.get("userid"));
        textViews.get(2).setText(user.get("name"));
        textViews.get(3).setText(user.get("email"));
        textViews.get(4).setText(user.get("firmname"));
        textViews.get(5).setText(join(user.get("address"), user.get("city"), user.get("state"), user.get("pincode")));

        imageViews.get(1).setOnClickListener(v -> finish());
        textViews.get(6).setOnClickListener(v -> {
            sessionManager.logoutUser();
            Intent intent = new Intent(UserDetailActivity.this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, so Back on the login
            // screen cannot return to this profile or any earlier screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Skips null and empty parts and puts ", " only between kept parts. For example, ("12 Main
     * Rd", null, "Pune", "") gives "12 Main Rd, Pune", and four blank parts give "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null || p.isEmpty()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(p);
        }
        return sb.toString();
    }
}
