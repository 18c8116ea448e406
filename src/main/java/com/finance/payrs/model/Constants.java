package com.finance.payrs.model;

/**
 * Settings of the translation service (RetrofitLanguageApiClient).
 */
public class Constants {

    /**
     * API key sent as "key" with every translate request; set it for the service in use.
     */
    public static String key = "YOUR_TRANSLATE_API_KEY";
}
