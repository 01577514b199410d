// Stand-in for Play Billing's client internals (the served library keeps them private): the results the client reports.
package playbilling;

import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    public static final BillingResult OK = result(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = result(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = result(3, "Billing service unavailable on device.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = result(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = result(5, "Invalid purchase token.");
    public static final BillingResult CLIENT_CONNECTING = result(5, "Client is already connecting.");
    public static final BillingResult EMPTY_PRODUCT_TYPE = result(5, "Product type can't be empty.");

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
