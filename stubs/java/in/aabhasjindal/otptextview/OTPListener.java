// Stand-in for OTPListener of the otptextview library (in.aabhasjindal), which no registry serves.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the typed digits. */
    void onInteractionListener();

    /** Called when all digits have been typed. */
    void onOTPComplete(String otp);
}
