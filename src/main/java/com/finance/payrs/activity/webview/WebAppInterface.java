package com.finance.payrs.activity.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

// android JavaScriptInterface class is used to interact JavaScript with Android JavaScript Interface.
public class WebAppInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    WebAppInterface(Context c) {
        mContext = c;
    }

    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
