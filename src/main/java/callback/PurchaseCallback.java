package callback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Results of the billing manager: purchases handled, a purchase that failed its signature check, a
 * cancelled purchase, and a restore that found nothing.
 */
public interface PurchaseCallback {
    void onPurchasesHandled(List<Purchase> purchases);

    void onInvalidPurchase(List<String> productIds);

    void onPurchaseCancelled(String productId);

    default void onPurchasesNotFound(List<String> productIds) {
    }
}
