package app.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import playbilling.BillingResult;

/**
 * Set-up result of the billing connection: restore queries the owned purchases; a purchase needs
 * the Play Store's purchase flow. When billing is unavailable a restore finds nothing and a
 * purchase counts as cancelled.
 */
public class ConnectionCallback {
    public final InAppBillingManager manager;
    public final boolean queryPurchases;

    public ConnectionCallback(InAppBillingManager manager, boolean queryPurchases) {
        this.manager = manager;
        this.queryPurchases = queryPurchases;
    }

    public void onBillingSetupFinished(BillingResult result) {
        ArrayList<String> productIds = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : manager.productList) {
            productIds.add(product.getProductId());
        }
        if (!productIds.isEmpty()) {
            manager.pendingProductId = productIds.get(0);
        }
        if (result.a == 0) {
            if (queryPurchases) {
                manager.queryPurchases();
            }
            return;
        }
        if (queryPurchases) {
            manager.purchaseCallback.onPurchasesNotFound(productIds);
        } else {
            manager.purchaseCallback.onPurchaseCancelled(manager.pendingProductId);
        }
    }

    public void onBillingServiceDisconnected() {
    }
}
