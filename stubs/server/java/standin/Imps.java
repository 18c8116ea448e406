package standin;

/** Stand-in module, filled in below. */
class Imps implements StandIn.Api {
    final StandIn s;
    Imps(StandIn s) { this.s = s; }
    public Object call(String op, StandIn.Req q) { return null; }
}
