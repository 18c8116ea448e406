package com.finance.payrs.utils;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs an AEPS order for the SDK: the checksum is the HMAC-SHA256 of the agent code under the
 * merchant key (hex), written as lower-case hex. Each call also renews currentTime and
 * randomNumber, which the caller then puts into the same request as its time stamp and token.
 */
public class Checksum {

    /**
     * Merchant key shared with the AEPS server, as hex.
     */
    public static String KEY_HEX = "0f1e2d3c4b5a69788796a5b4c3d2e1f00112233445566778899aabbccddeeff0";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static Long currentTime = System.currentTimeMillis();
    public static String randomNumber = newRandomNumber();

    public static String getCheckSum(String agentCode) throws DecoderException, NoSuchAlgorithmException,
            InvalidKeyException, UnsupportedEncodingException {
        currentTime = System.currentTimeMillis();
        randomNumber = newRandomNumber();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Hex.decodeHex(KEY_HEX.toCharArray()), "HmacSHA256"));
        return Hex.encodeHexString(mac.doFinal(agentCode.getBytes("UTF-8")));
    }

    private static String newRandomNumber() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
