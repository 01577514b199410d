// Stand-in for Google Play Billing (not served here): the answer to an acknowledge call.
package billinghelper;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class ResponseHandler {
    public final List<Purchase> purchases;
    public final Purchase purchase;
    public playbilling.BillingResult result;

    public ResponseHandler(List<Purchase> purchases, Purchase purchase) {
        this.purchases = purchases;
        this.purchase = purchase;
    }

    public void onAcknowledgePurchaseResponse(playbilling.BillingResult result) {
        this.result = result;
    }
}
