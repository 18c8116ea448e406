package com.finance.payrs.aeps.model;

import java.io.Serializable;

/**
 * The "aeps" order details of an AepsTxPayload. Nothing in the app sets or reads its fields, so
 * none are mapped.
 */
public class AepsTxOrderInfo implements Serializable {
}
