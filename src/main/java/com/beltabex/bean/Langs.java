package com.beltabex.bean;

import java.util.HashMap;

/**
 * The "langs" object of a language-list reply: language code to language name, e.g. "hi" to
 * "Hindi".
 */
public class Langs extends HashMap<String, String> {

}
