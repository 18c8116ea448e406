package com.finance.payrs.aeps.model.yesbank;

/**
 * A reply section of the Yes Bank calls (ResponseMain), which nothing in the app makes, so no
 * fields are mapped.
 */
public class YesBankResponse {
}
