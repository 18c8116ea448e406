package standin;

/** Stand-in module, filled in below. */
class Aeps implements StandIn.Api {
    final StandIn s;
    Aeps(StandIn s) { this.s = s; }
    public Object call(String op, StandIn.Req q) { return null; }
}
