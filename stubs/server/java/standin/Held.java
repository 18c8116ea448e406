package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** What the stand-in server holds, for tests to check: balances and records of a user. */
public final class Held {
    private Held() {}

    /** A balance of a user: "wallet", "dmr", "pan" or "settle". */
    public static double balance(StandIn s, String user, String purse) { return s.bal(s.user(user), purse); }

    /** The records of a type ("recharge", "utility", "txn", ...) of a user, oldest first. */
    public static List<JsonObject> records(StandIn s, String type, String user) { return s.find(type, s.user(user), null, null); }
}
