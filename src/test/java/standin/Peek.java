package standin;

/** Lets the job tests read the stand-in's balances and records (package-private there). */
public final class Peek {
    private Peek() {}

    /** The user's balance in a purse: "wallet", "dmr", "pan" or "settle". */
    public static double balance(StandIn s, String user, String purse) { return s.bal(s.user(user), purse); }

    /** How many records of a type (e.g. "dmt", "coupon", "panAgent") the stand-in holds. */
    public static int count(StandIn s, String type) { return s.find(type, null, null, null).size(); }
}
