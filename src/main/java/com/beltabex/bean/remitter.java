package com.beltabex.bean;

/**
 * Payload of the old "remitter" request; it carries no fields of its own, so Gson writes {}.
 */
public class remitter {

}
