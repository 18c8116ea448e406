// Stand-in for the capture devices the AEPS flow drives through the device SDK: the fingerprint
// scanner (Aadhaar RD service) and the micro ATM card reader, neither of which can be had here.
// It returns fixed-format records: a PID block for the Aadhaar number given, a track-2 style
// record for the card number given.
package com.finopaytech.finosdk.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CaptureDevice {
    private CaptureDevice() {}

    /** One fingerprint capture for the customer with this Aadhaar number, as a PID record. */
    public static String captureFingerprint(String aadhaarNumber) {
        String template = Base64.encodeToString(sha256("FP:" + aadhaarNumber), Base64.NO_WRAP);
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"0\""
                + " nmPoints=\"36\" qScore=\"80\"/><DeviceInfo dpId=\"STANDIN\" rdsId=\"STANDIN.RD\""
                + " rdsVer=\"1.0\" mi=\"STANDIN-FP\"/><Data type=\"X\">" + template + "</Data></PidData>";
    }

    /** The card inserted in the reader, as a track-2 style record: ;PAN=YYMM201? */
    public static String readCard(String cardNumber) {
        return ";" + cardNumber + "=2912201?";
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
