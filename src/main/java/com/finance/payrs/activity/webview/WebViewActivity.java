/*
 * Sets up the toolbar, takes the title and URL from the intent, then configures the WebView before
 * loading: JavaScript on, a bridge object exposed to scripts as "Android", and a client that shows
 * the progress bar only while a page loads. Back first walks the WebView's own history and closes
 * the screen only when there is nothing left to go back to.
 */
package com.finance.payrs.activity.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;

/**
 * Shows a web page in the app (about-us, plans). The page may call Android.showToast from its
 * script (WebAppInterface). With no "url" extra (DatadthRechargeActivity's plans button) the plans
 * page opens.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Intent extra keys that callers use to pass the page address and screen title.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /** The plans page. */
    public static String plansUrl = "https://company.example/plans.html";

    @BindView(R.id.wvPortal)
    WebView wvPortal;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.web_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without the title extra the activity keeps its default title.
        if (title != null) setTitle(title);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // plansUrl is public and non-final, so any code can change which page a url-less start
        // opens.
        if (url == null) url = plansUrl;

        wvPortal.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl, so scripts on the first loaded page can already call it under
        // the name "Android".
        wvPortal.addJavascriptInterface(new WebAppInterface(this), "Android");
        wvPortal.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown on each page start, including link clicks and goBack, and hidden again in
                // onPageFinished.
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbLoading.setVisibility(View.GONE);
            }
        });
        wvPortal.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the WebView before falling back to closing the
        // activity.
        if (wvPortal.canGoBack()) wvPortal.goBack();
        else super.onBackPressed();
    }
}
