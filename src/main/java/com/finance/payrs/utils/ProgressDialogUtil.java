/*
 * Creates a non-cancelable spinner ProgressDialog with the message "Loading" and returns it
 * without showing it. The caller must call show() and later dismiss().
 */
package com.finance.payrs.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtil {

    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading");
        return mProgressDialog;

    }

}
