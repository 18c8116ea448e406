package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** What the stand-in holds for the user and fund tests: wallets, users and their records. */
public class UserState {
    public static double wallet(StandIn s, String user) { return s.user(user).wallet; }

    /** The user (by id or mobile) as viewUser answers it (userId, roleId, uplineId, ...), or null. */
    public static JsonObject user(StandIn s, String user) {
        StandIn.User u = s.user(user);
        return u == null ? null : ((MainApi) s.apiFor("main")).details(u);
    }

    /** The records of a type ("transferOut", "balanceRequest", "complain", ...) of a user. */
    public static List<JsonObject> records(StandIn s, String type, String user) { return s.find(type, s.user(user), null, null); }
}
