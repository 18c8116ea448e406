package com.finance.payrs.aeps.model.userdetails;

/**
 * Payload's "ownerInfo". Nothing in the app reads its fields, so none are mapped.
 */
public class OwnerInfo {
}
