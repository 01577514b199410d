// Stand-in for Google Play Billing (not served here): a billing result.
package playbilling;

public class BillingResult extends g3.f_2 {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
