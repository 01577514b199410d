// Stand-in for Google Play Billing (not served here): a billing client.
package playbilling;

public interface PurchaseClient {
}
