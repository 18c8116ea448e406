/*
 * Constant strings for AEPS transactions. It holds two transaction-type labels, then pairs of
 * balance-enquiry and withdrawal processing codes for several banks, a generic pair and an MATM
 * pair.
 */
package com.finance.payrs.utils;

public interface AepsProcessCodes {

    String WITHDRAWAL = "WITHDRAWAL";
    String BALANCEINFO = "BALANCEINFO";

    //***************Fino Bank****************************
    String FINO_BANK_BALANCE_ENQ_PROCESSING_CODE = "002";
    String FINO_BANK_BALANCE_WD_PROCESSING_CODE = "001";

    String ICICI_BANK_BALANCE_ENQ_PROCESSING_CODE = "15";
    String ICICI_BANK_BALANCE_WD_PROCESSING_CODE = "16";

    /**
     * Both codes in this pair are the same string, "010", which also equals balance_info_code.
     */
    String YES_BANK_BALANCE_ENQ_PROCESSING_CODE = "010";
    String YES_BANK_BALANCE_WD_PROCESSING_CODE = "010";

    String balance_info_code = "010";
    String balance_withdrawl_code = "011";

    //***************MATM*********************************
    String MATM_BALANCE_ENQ_PROCESSING_CODE = "004";
    String MATM_BALANCE_WD_PROCESSING_CODE = "003";

}
