// Stand-in for Google Play Billing (not served here): product types.
package com.android.billingclient.api;

public abstract class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
