package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of ResponseAeps' "agencode" list: the user's AEPS agent code.
 */
public class AgentCode {

    @SerializedName("agentcode")
    @Expose
    private String agentcode;

    public String getAgentcode() {
        return agentcode;
    }
}
