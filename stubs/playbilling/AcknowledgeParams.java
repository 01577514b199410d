// Stand-in for Google Play Billing (not served here): the purchase token to acknowledge.
package playbilling;

public class AcknowledgeParams {
    public String purchaseToken;
}
