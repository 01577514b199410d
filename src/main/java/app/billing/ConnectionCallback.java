package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Set-up result of the billing connection: restore queries the owned purchases; a purchase starts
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
            } else {
                launchPurchase();
            }
            return;
        }
        if (queryPurchases) {
            manager.purchaseCallback.onPurchasesNotFound(productIds);
        } else {
            manager.purchaseCallback.onPurchaseCancelled(manager.pendingProductId);
        }
    }

    /**
     * The pending product's details, then Play's purchase flow from the premium page; its answer
     * comes to the manager's purchases listener. Details that don't come count as cancelled.
     */
    private void launchPurchase() {
        b_2 client = (b_2) manager.billingClient;
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(manager.productList).build(),
                (detailsResult, details) -> {
                    if (detailsResult.getResponseCode() != 0 || details.isEmpty()) {
                        manager.purchaseCallback.onPurchaseCancelled(manager.pendingProductId);
                        return;
                    }
                    ProductDetails product = details.get(0);
                    BillingFlowParams.ProductDetailsParams.Builder params =
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
                    if (product.getSubscriptionOfferDetails() != null) {
                        params.setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken());
                    }
                    client.launchBillingFlow((Activity) manager.context, BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
                });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
