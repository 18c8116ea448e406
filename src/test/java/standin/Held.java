package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** Lets the recharge and bill tests read a user's records on the stand-in (package-private there). */
public final class Held {
    private Held() {}

    /** The records of a type ("recharge", "utility", ...) of a user, oldest first. */
    public static List<JsonObject> records(StandIn s, String type, String user) { return s.find(type, s.user(user), null, null); }
}
