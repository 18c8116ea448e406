/*
 * Holds the status and message strings of a tokenizer lookup reply, filled by Gson. Either is null
 * when its key is missing from the reply.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tokenizer lookup.
 */
public class Tokenizer {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
