package com.finance.payrs.aeps.model.userdetails;

/**
 * One entry of Payload's "allowedServices". Nothing in the app reads its fields, so none are
 * mapped.
 */
public class AllowedServices {
}
