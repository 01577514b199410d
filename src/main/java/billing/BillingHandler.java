/*
 * Turns the billing manager's callbacks into plan flags. Each product id is looked up in
 * BillingHolder.instance.billingList to find its billing type, and setPlan writes that plan's flag
 * both to SubscriptionStatus and to the matching static AdConfig2 field. After any known type, the
 * summary fields isPremium and isPurchased are recomputed, so they reflect every change once a
 * callback returns.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.ads.config.AdConfig2;
import app.ads.config.BillingHolder;
import app.billing.SubscriptionStatus;
import callback.PurchaseCallback;
import engine.app.server.v2.Billing;

/**
 * Restores the plans bought earlier: each purchase found sets its plan's flag; a plan that is no
 * longer owned (or fails verification) is cleared.
 */
public class BillingHandler implements PurchaseCallback {
    public final Context context;
    public final SubscriptionStatus status;

    /**
     * The activity is kept as the context for SubscriptionStatus and for AdConfig2.isPremiumUser.
     */
    public BillingHandler(Activity activity, Object unused) {
        this.context = activity;
        this.status = new SubscriptionStatus(activity);
    }

    /**
     * Returns the billingType of the first entry with this product id, or null when none matches,
     * which includes a null productId; entries with a null productId are skipped.
     */
    private String typeOf(String productId) {
        for (Billing billing : BillingHolder.instance.billingList) {
            if (billing.productId != null && billing.productId.equals(productId)) {
                return billing.billingType;
            }
        }
        return null;
    }

    private void setPlan(String type, boolean owned) {
        // An unlisted product ends here, without touching any flag or the summary fields.
        if (type == null) {
            return;
        }
        // A type outside these six cases matches nothing but still reaches the summary update
        // below.
        switch (type) {
            case "weekly":
                status.setWeekly(owned);
                AdConfig2.weeklyPurchased = owned;
                break;
            case "monthly":
                status.setMonthly(owned);
                AdConfig2.monthlyPurchased = owned;
                break;
            case "quarterly":
                status.setQuarterly(owned);
                AdConfig2.quarterlyPurchased = owned;
                break;
            case "halfYear":
                status.setHalfYear(owned);
                AdConfig2.halfYearPurchased = owned;
                break;
            case "yearly":
                status.setYearly(owned);
                AdConfig2.yearlyPurchased = owned;
                break;
            case "pro":
                status.setPro(owned);
                AdConfig2.proPurchased = owned;
                break;
        }
        // isPremium follows only the pro plan: with weekly owned and pro not, isPremium is false,
        // while isPurchased comes from isPremiumUser.
        AdConfig2.isPremium = AdConfig2.proPurchased;
        AdConfig2.isPurchased = AdConfig2.isPremiumUser(context);
    }

    @Override
    public void onPurchasesHandled(List<Purchase> purchases) {
        // A purchase can carry several products, and each one's plan is marked owned.
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                setPlan(typeOf(productId), true);
            }
        }
    }

    @Override
    public void onInvalidPurchase(List<String> productIds) {
        // A purchase failing verification is treated like one not found, so its plan is cleared.
        onPurchasesNotFound(productIds);
    }

    /**
     * A cancellation leaves every flag as it was.
     */
    @Override
    public void onPurchaseCancelled(String productId) {
    }

    @Override
    public void onPurchasesNotFound(List<String> productIds) {
        for (String productId : productIds) {
            setPlan(typeOf(productId), false);
        }
    }
}
