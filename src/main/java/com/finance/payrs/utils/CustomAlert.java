package com.finance.payrs.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.finance.payrs.R;

/**
 * A toast in the app's own look (layout custom_alert), for short messages such as a refused
 * form or a server reply. Works with an Activity or the application context.
 */
public class CustomAlert {

    public static void showCustomAlert(String message, Context context, LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.custom_alert, null);
        ((TextView) layout.findViewById(R.id.custom_alert_text)).setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
