package com.finance.payrs.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One "Please wait" dialog per screen: show() while a request runs, hide() when its reply or
 * failure arrives.
 */
public class ProgressUtil {

    private final Activity activity;
    private final ProgressDialog progressDialog;

    public ProgressUtil(Activity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    public void show() {
        if (!activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hide() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
