// Stand-in for Google Play Billing (not served here): the results the client reports.
package playbilling;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult CLIENT_CONNECTING = new BillingResult(5, "Client is already connecting.");
    public static final BillingResult EMPTY_PRODUCT_TYPE = new BillingResult(5, "Product type can't be empty.");
}
