package com.finance.payrs.model.pan.reqests;

/**
 * The PAN calls send the same credentials block as every other call of the main API, so this is
 * the app's Authentication under the name the PAN requests import.
 */
public class Authentication extends com.finance.payrs.model.Authentication {

    public Authentication(String userId, String password) {
        super(userId, password);
    }
}
