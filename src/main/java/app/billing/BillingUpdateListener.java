package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Routes purchase-update results and existing-purchase query results to the manager.
 */
public final class BillingUpdateListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final InAppBillingManager manager;

    public BillingUpdateListener(InAppBillingManager inAppBillingManager, int kind) {
        this.manager = inAppBillingManager;
    }

    /**
     * A response code of 0 with a list hands the purchases on. 7 re-queries existing purchases instead. 1
     * ends the connection and reports the pending product as cancelled. Any other value only ends
     * the connection.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        InAppBillingManager manager = this.manager;
        Objects.requireNonNull(manager);
        Log.d("InAppBillingManager", "onPurchasesUpdated: " + result.getResponseCode() + " " + result.getDebugMessage());
        int responseCode = result.getResponseCode();
        // A response code of 0 with a null list falls through to the last branch and only ends the
        // connection.
        if (responseCode == 0 && list != null) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user ok ");
            manager.handlePurchases(list);
        } else if (responseCode == 7) {
            manager.queryPurchases();
        } else if (responseCode == 1) {
            Log.d("InAppBillingManager",
                    new StringBuilder("onPurchasesUpdated: user canceled ").append(result.getResponseCode()).toString());
            manager.endConnection();
            // The connection is already ended before this callback runs.
            manager.purchaseCallback.onPurchaseCancelled(manager.pendingProductId);
        } else {
            Log.d("InAppBillingManager",
                    new StringBuilder("onPurchasesUpdated: error ").append(result.getResponseCode()).toString());
            manager.endConnection();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        InAppBillingManager manager = this.manager;
        Objects.requireNonNull(manager);
        Log.d("InAppBillingManager",
                "queryAlreadyPurchasesResult: " + manager.productType + "  " + manager.productList + "  "
                        + result.getResponseCode() + " " + list.size() + "  " + list);
        // A nonzero response code or an empty list reports every id in productList as not found, in
        // list order. Here the callback runs before the connection is ended.
        if (result.getResponseCode() == 0 && list.size() > 0) {
            manager.handlePurchases(list);
        } else {
            ArrayList<String> productIds = new ArrayList<>();
            for (com.android.billingclient.api.QueryProductDetailsParams.Product product : manager.productList) {
                productIds.add(product.zza());
                Log.d("InAppBillingManager",
                        "queryAlreadyPurchasesResult: product " + product.zza() + " " + product.zzb());
            }
            manager.purchaseCallback.onPurchasesNotFound(productIds);
            manager.endConnection();
        }
    }
}
