package com.finance.payrs.aeps.model.yesbank;

/**
 * The YesBankTranaction section of an AEPS request (aeps RequestInput). Nothing in the app builds
 * one, so it has no fields.
 */
public class YesBankTranaction {
}
