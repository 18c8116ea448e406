package com.finance.payrs.aeps.model.userdetails;

/**
 * The "result" object of an AEPS user details reply (ResponseMain). Nothing in the app reads its
 * fields, so none are mapped.
 */
public class AepsUserDetails {
}
