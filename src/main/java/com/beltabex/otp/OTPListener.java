package com.beltabex.otp;

/**
 * Receives the text of an SMS from the sender an OtpReader was bound to.
 */
public interface OTPListener {

    void otpReceived(String messageText);
}
