package com.finance.payrs.retrofit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.datatheorem.android.trustkit.reporting.PinningFailureReport;
import com.bridera.epmoney.epmoneylib.application.PaisanikalSDKApp;

/**
 * Runs as the superclass of App, the application class the manifest declares. super.onCreate()
 * (PaisanikalSDKApp) already initialises the SDK with FinoApplication.init(this).
 */
public class ApplicationTest extends PaisanikalSDKApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing application.
     */
    class PinningFailureReportBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PinningFailureReport report = (PinningFailureReport) intent.getSerializableExtra("Report");
        }
    }
}
