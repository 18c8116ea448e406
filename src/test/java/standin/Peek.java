package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** Lets the job tests read the stand-in's balances and records (package-private there). */
public final class Peek {
    private Peek() {}

    /** The user's balance in a purse: "wallet", "dmr", "pan" or "settle". */
    public static double balance(StandIn s, String user, String purse) { return s.bal(s.user(user), purse); }

    /** How many records of a type (e.g. "dmt", "coupon", "panAgent", "imps") the stand-in holds. */
    public static int count(StandIn s, String type) { return s.find(type, null, null, null).size(); }

    /** The records of a type ("recharge", "utility", "transferOut", "complain", ...) of a user, oldest first. */
    public static List<JsonObject> records(StandIn s, String type, String user) { return s.find(type, s.user(user), null, null); }

    /** The user (by id or mobile) as viewUser answers it (userId, roleId, uplineId, ...), or null. */
    public static JsonObject user(StandIn s, String user) {
        StandIn.User u = s.user(user);
        return u == null ? null : ((MainApi) s.apiFor("main")).details(u);
    }

    /** The IMPS remitter of that mobile as the server keeps it (mobile, name, verified, beneficiarylist), or null. */
    public static JsonObject remitter(StandIn s, String mobile) { return ((Imps) s.apiFor("imps")).remitters.get(mobile); }
}
