// Stand-in for Play Billing's client internals (the served library keeps them private, and InAppBillingManager
// drives them field by field): the billing client. No Play Store answers here, so it never becomes ready and a
// purchase is never made.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import billinghelper.EventLogger;
import billingoptions.BillingOptions;
import playbilling.BillingResults;
import playbilling.BillingServiceConnection;
import playbilling.PurchaseClient;

public class b_2 implements PurchaseClient {
    public int a;
    public String b = "5.0.0";
    public EventLogger d;
    public Context e;
    public EventLogger f;
    public Object g;
    public BillingServiceConnection h;
    public boolean l;
    public ExecutorService t;
    public final PurchasesUpdatedListener listener;

    public b_2(BillingOptions options, Context context, PurchasesUpdatedListener listener, Object unused) {
        this.e = context;
        this.listener = listener;
        this.d = new EventLogger(context);
        this.f = this.d;
    }

    /** Whether the billing service is connected. */
    public boolean a() {
        return a == 2 && g != null;
    }

    public Handler b() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingResult d() {
        return a == 0 || a == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.OK;
    }

    public Future<?> f(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** No Play Store answers here: the client never connected, so no product details come. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        detailsListener.onProductDetailsResponse(BillingResults.SERVICE_DISCONNECTED, Collections.emptyList());
    }

    /** No purchase flow opens: the purchases listener hears that the client isn't connected, as the result says. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED, null);
        return BillingResults.SERVICE_DISCONNECTED;
    }
}
