// Stand-in for Google Play Billing (not served here): the client's options.
package billingoptions;

public class BillingOptions {
    public final int flags;

    public BillingOptions(int flags) {
        this.flags = flags;
    }
}
