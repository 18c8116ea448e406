package com.finance.payrs.retrofit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.datatheorem.android.trustkit.reporting.PinningFailureReport;
import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;

/**
 * Runs only when declared as the application class in the manifest. super.onCreate() is called
 * before init(this).
 */
public class ApplicationTest extends PaisaNikalApp {

    @Override
    public void onCreate() {
        super.onCreate();
        PaisaNikalApp.init(this);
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
