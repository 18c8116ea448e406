package standin;

import com.google.gson.JsonObject;

/** What the stand-in holds for the IMPS tests: wallets, remitters and their beneficiaries. */
public class ImpsState {
    public static double wallet(StandIn s, String user) { return s.user(user).wallet; }

    /** The remitter of that mobile as the server keeps it (mobile, name, verified, beneficiarylist), or null. */
    public static JsonObject remitter(StandIn s, String mobile) { return ((Imps) s.apiFor("imps")).remitters.get(mobile); }

    /** Number of IMPS transfer records the server holds. */
    public static int transfers(StandIn s) { return s.find("imps", null, null, null).size(); }
}
