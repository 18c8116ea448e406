package com.beltabex.bean;

/**
 * Payload of the old "BeneficiaryView" request; it carries no fields of its own, so Gson writes {}.
 */
public class BeneficiaryView {

}
