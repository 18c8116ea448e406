package com.beltabex.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Reads incoming SMS (registered in the manifest for SMS_RECEIVED) and hands the text of each one
 * whose sender address contains the bound sender name to the bound listener. bind() replaces any
 * earlier listener.
 */
public class OtpReader extends BroadcastReceiver {

    private static OTPListener otpListener;
    private static String receiverString;

    public static void bind(OTPListener listener, String sender) {
        otpListener = listener;
        receiverString = sender;
    }

    public static void unbind() {
        otpListener = null;
        receiverString = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null || receiverString == null
                || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage message : messages) {
            String sender = message.getDisplayOriginatingAddress();
            if (sender != null && sender.toUpperCase().contains(receiverString.toUpperCase())) {
                otpListener.otpReceived(message.getMessageBody());
            }
        }
    }
}
