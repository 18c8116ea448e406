package com.finance.payrs.aeps.model;

import java.io.Serializable;

/**
 * The "result" object of an AEPS transaction reply (AepsTransactionResult). Nothing in the app
 * reads its fields, so none are mapped.
 */
public class AepsTxResult implements Serializable {
}
