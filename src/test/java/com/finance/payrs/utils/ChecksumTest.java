package com.finance.payrs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The AEPS order checksum: HMAC-SHA256 of the agent code under the hex key, as hex. */
public class ChecksumTest {

    @Test
    public void checksumIsHmacOfAgentCodeAndRenewsTimeAndToken() throws Exception {
        long before = System.currentTimeMillis();
        // Expected value computed outside Java (Python hmac) for the key in Checksum.KEY_HEX.
        assertEquals("a89489919511370b4b68232b5202065ceba18299c772e4582cffc11e4c0c5b25",
                Checksum.getCheckSum("AG1001"));
        assertTrue(Checksum.currentTime >= before);
        assertTrue(Checksum.randomNumber.matches("\\d{6}"));
        assertNotEquals(Checksum.getCheckSum("AG1001"), Checksum.getCheckSum("AG1002"));
    }
}
