package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

/**
 * Set-up result of the billing connection: restore queries the owned purchases; a purchase needs
 * the Play Store's purchase flow. When billing is unavailable a restore finds nothing and a
 * purchase counts as cancelled.
 */
public class ConnectionCallback implements BillingClientStateListener {
    public final InAppBillingManager manager;
    public final boolean queryPurchases;

    public ConnectionCallback(InAppBillingManager manager, boolean queryPurchases) {
        this.manager = manager;
        this.queryPurchases = queryPurchases;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        ArrayList<String> productIds = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : manager.productList) {
            productIds.add(product.zza());
        }
        if (!productIds.isEmpty()) {
            manager.pendingProductId = productIds.get(0);
        }
        if (result.getResponseCode() == 0) {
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

    @Override
    public void onBillingServiceDisconnected() {
    }
}
