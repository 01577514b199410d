// Stand-in for Play Billing's client internals (the served library keeps them private): a billing client.
package playbilling;

public interface PurchaseClient {
}
