// Stand-in for Play Billing's client internals (the served library keeps them private): the client's options.
package billingoptions;

public class BillingOptions {
    public final int flags;

    public BillingOptions(int flags) {
        this.flags = flags;
    }
}
