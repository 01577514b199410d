// Stand-in for Play Billing's client internals (the served library keeps them private): the answer to an acknowledge call.
package billinghelper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class ResponseHandler implements AcknowledgePurchaseResponseListener {
    public final List<Purchase> purchases;
    public final Purchase purchase;
    public BillingResult result;

    public ResponseHandler(List<Purchase> purchases, Purchase purchase) {
        this.purchases = purchases;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        this.result = result;
    }
}
