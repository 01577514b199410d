/*
 * Wraps a Play Billing client for one purchase round. startConnection stores the product type and
 * list, builds a new client, registers the purchases-updated broadcast receiver and binds the Play
 * Store billing service, reporting setup through a ConnectionCallback. queryPurchases asks that
 * client for purchases of the stored type and sends the answer to a BillingUpdateListener.
 * handlePurchases checks each purchased item's RSA signature against AppConfig.billingPublicKey,
 * requests acknowledgement where needed and hands the kept items to the PurchaseCallback before
 * calling endConnection. endConnection tears the client down and marks it state 3, which the
 * connect path reports as closed.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import appconfig.AppConfig;
import billinghelper.EventLogger;
import billinghelper.ResponseHandler;
import billingoptions.BillingOptions;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import playbilling.BillingResults;
import playbilling.BillingServiceConnection;
import playbilling.PurchaseCallable;
import playbilling.PurchaseClient;
import playbilling.PurchasesUpdatedReceiver;
import playbilling.TimeoutRunnable;

import callback.PurchaseCallback;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class InAppBillingManager {

    public final Context context;
    // A product's id and type are its zza() and zzb(): Play Billing gives them no other accessor.
    public List<com.android.billingclient.api.QueryProductDetailsParams.Product> productList = new ArrayList<>();
    /**
     * Set by startConnection and read by queryPurchases; null makes queryPurchases throw, while
     * the empty default reaches its EMPTY_PRODUCT_TYPE branch once the client passes the first
     * check.
     */
    public String productType = "";
    public String pendingProductId = "";
    /**
     * Receives onInvalidPurchase when a signature check fails and onPurchasesHandled with the kept
     * purchases; it must be set before handlePurchases runs, or those calls throw a
     * NullPointerException.
     */
    public PurchaseCallback purchaseCallback;
    /**
     * Replaced on each startConnection; every method here casts it to b_2, so it must be the
     * instance startConnection created, and it is null until then.
     */
    public PurchaseClient billingClient;

    /**
     * Passed to each client built in startConnection as its purchases-updated listener; this
     * instance is built with 1, unlike the one built with 0 in queryPurchases.
     */
    public final PurchasesUpdatedListener purchasesListener = new BillingUpdateListener(this, 1);

    /**
     * Tears down the current client: it clears the service connection's listener and sets
     * disconnected under that connection's own lock, unbinds, clears g and stops the executor. The
     * catch only logs and returns, so a failing step leaves the later steps undone without any
     * error reaching the caller.
     */
    public final void endConnection() {
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.billingClient;
        client.f.logEvent(EventLogger.apiSuccess(12));
        try {
            // d is the same object whose receiver startConnection registered, and it is handled
            // before the service is unbound.
            client.d.destroy();
            if (client.h != null) {
                BillingServiceConnection connection = client.h;
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // h is still set at this point, so only a missing g skips unbindService; g is cleared
            // on the next line either way.
            if (client.h != null && client.g != null) {
                Log.v("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            ExecutorService executor = client.t;
            if (executor != null) {
                // shutdownNow attempts to stop running tasks and discards queued ones instead of
                // letting them finish.
                executor.shutdownNow();
                client.t = null;
            }
        } catch (Exception e) {
            Log.w("BillingClient", "There was an exception while ending connection!", e);
            return;
        } finally {
            // Runs after success and after the logged exception alike, so the client ends in state
            // 3 on both paths.
            client.a = 3;
        }
    }

    /**
     * Works through the list in order; only PURCHASED items are verified, acknowledged if needed
     * and collected, and other states are skipped. The first item that fails verification ends the
     * method after onInvalidPurchase, so onPurchasesHandled and endConnection are not reached.
     * Example: for [A purchased with a valid signature, B purchased with a bad one], A is
     * acknowledged if needed and collected, then B triggers onInvalidPurchase and the return, and
     * A is never reported through onPurchasesHandled.
     */
    public final void handlePurchases(List<Purchase> purchaseList) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (Purchase item : purchaseList) {
            Log.d("InAppBillingManager", "handlePurchases: item " + item);
            // purchase state 4 is pending, everything else counts as purchased
            if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The signed data is the purchase's original JSON, and the public key is read from
                // AppConfig again for every item.
                String signedData = item.getOriginalJson();
                String signature = item.getSignature();
                String base64PublicKey = AppConfig.billingPublicKey;
                boolean empty = TextUtils.isEmpty(signedData);
                // Stays false unless verify returns true, so missing data, an undecodable
                // signature and each caught crypto exception all count as an invalid purchase.
                boolean verified = false;
                // Verifies the purchase signature against the app's public key
                verification:
                {
                    if (!empty && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
                        PublicKey key;
                        try {
                            // A bad public key does not count as an invalid purchase: undecodable
                            // Base64 or an InvalidKeySpecException leaves handlePurchases as an
                            // IllegalArgumentException, and a missing RSA algorithm becomes a
                            // RuntimeException.
                            byte[] decodedKey = Base64.decode(base64PublicKey, 0);
                            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                        } catch (NoSuchAlgorithmException e) {
                            throw new RuntimeException(e);
                        } catch (InvalidKeySpecException e) {
                            Log.e("IABUtil/Security", "Invalid key specification.");
                            throw new IllegalArgumentException(e);
                        }
                        byte[] signatureBytes;
                        try {
                            signatureBytes = Base64.decode(signature, 0);
                        } catch (IllegalArgumentException e) {
                            Log.e("IABUtil/Security", "Base64 decoding failed.");
                            // Leaves the labeled block with verified still false, skipping the
                            // signature check.
                            break verification;
                        }
                        try {
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(key);
                            // The signature covers the bytes of the JSON text, so the string must
                            // be used exactly as received.
                            verifier.update(signedData.getBytes());
                            if (!verifier.verify(signatureBytes)) {
                                Log.e("IABUtil/Security", "Signature verification failed.");
                            } else {
                                verified = true;
                            }
                        } catch (NoSuchAlgorithmException e) {
                            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
                        } catch (InvalidKeyException e) {
                            Log.e("IABUtil/Security", "Invalid key specification.");
                        } catch (SignatureException e) {
                            Log.e("IABUtil/Security", "Signature exception.");
                        }
                    } else {
                        Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
                    }
                }
                // Reports the ids of every product passed to startConnection, not only this
                // purchase's, and stops before the remaining items.
                if (!verified) {
                    ArrayList<String> itemIds = new ArrayList<>();
                    for (com.android.billingclient.api.QueryProductDetailsParams.Product prod : productList) {
                        itemIds.add(prod.zza());
                    }
                    purchaseCallback.onInvalidPurchase(itemIds);
                    Log.d("InAppBillingManager", "handlePurchases: invalid purchase ");
                    return;
                }
                // Items already acknowledged go straight to being collected; the others get an
                // acknowledgement request first.
                if (!item.isAcknowledged()) {
                    String purchaseToken = item.getPurchaseToken();
                    // A null token throws out of handlePurchases, abandoning the remaining items
                    // and the final callback.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    PurchaseClient purchaseClient = this.billingClient;
                    ResponseHandler responseHandler = new ResponseHandler(purchases, item);
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) purchaseClient;
                    // Each failure branch logs and passes its result to the handler before moving
                    // on; only when client.f returns non-null does the response come later, with a
                    // TimeoutRunnable given the same handler.
                    if (!client.a()) {
                        EventLogger logger = client.f;
                        BillingResult result = BillingResults.SERVICE_DISCONNECTED;
                        logger.logFailure(EventLogger.apiFailure(2, 3, result));
                        responseHandler.onAcknowledgePurchaseResponse(result);
                    } else if (TextUtils.isEmpty(acknowledgeParams.getPurchaseToken())) {
                        Log.w("BillingClient", "Please provide a valid purchase token.");
                        EventLogger logger = client.f;
                        BillingResult result = BillingResults.INVALID_PURCHASE_TOKEN;
                        logger.logFailure(EventLogger.apiFailure(26, 3, result));
                        responseHandler.onAcknowledgePurchaseResponse(result);
                    } else if (!client.l) {
                        EventLogger logger = client.f;
                        BillingResult result = BillingResults.FEATURE_NOT_SUPPORTED;
                        logger.logFailure(EventLogger.apiFailure(27, 3, result));
                        responseHandler.onAcknowledgePurchaseResponse(result);
                    } else if (client.f(new PurchaseCallable(client, acknowledgeParams, responseHandler), 30000L,
                            new TimeoutRunnable(client, responseHandler), client.b()) == null) {
                        // When f returns null, the result from d() is logged and passed to the
                        // handler.
                        BillingResult result = client.d();
                        client.f.logFailure(EventLogger.apiFailure(25, 3, result));
                        responseHandler.onAcknowledgePurchaseResponse(result);
                    }
                }
                Log.d("InAppBillingManager", "handlePurchases: save here to pref ");
                // This method adds the item whatever result the acknowledgement gets; it does not
                // wait for the handler.
                purchases.add(item);
            }
        }
        // Reached only when no purchased item failed verification; an empty or all-pending list
        // still yields a call with an empty list, followed by endConnection.
        purchaseCallback.onPurchasesHandled(purchases);
        endConnection();
    }

    /**
     * Records the product type and list for later calls, then builds a fresh client and connects
     * it. Setup results go to a ConnectionCallback that is also given the queryPurchases flag; on
     * every failure path it is called before this method returns, while a successful bind returns
     * early and leaves it to the BillingServiceConnection.
     */
    public void startConnection(String productType, List<com.android.billingclient.api.QueryProductDetailsParams.Product> productList, boolean queryPurchases) {
        this.productType = productType;
        this.productList = productList;
        Context context = this.context;
        PurchasesUpdatedListener listener = this.purchasesListener;
        BillingOptions options = new BillingOptions(2);
        // These checks run after the fields were overwritten, so a null context throws but leaves
        // productType and productList replaced.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        com.android.billingclient.api.b_2 client = new com.android.billingclient.api.b_2(options, context, listener, null);
        // Any earlier client is replaced here without this method ending it.
        billingClient = client;
        ConnectionCallback startServiceConnectionCallback = new ConnectionCallback(this, queryPurchases);
        if (client.a()) {
            Log.v("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.f.logEvent(EventLogger.apiSuccess(6));
            startServiceConnectionCallback.onBillingSetupFinished(BillingResults.OK);
        } else {
            int state = client.a;
            // reason stays 1 when a service is found but its serviceInfo is null, because neither
            // inner branch runs then.
            int reason = 1;
            // State 1 is set below before binding and state 3 by endConnection; either gives an
            // immediate failure callback without binding.
            if (state == 1) {
                Log.w("BillingClient", "Client is already in the process of connecting to billing service.");
                EventLogger logger = client.f;
                BillingResult result = BillingResults.CLIENT_CONNECTING;
                logger.logFailure(EventLogger.apiFailure(37, 6, result));
                startServiceConnectionCallback.onBillingSetupFinished(result);
            } else if (client.a == 3) {
                Log.w("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                EventLogger logger = client.f;
                BillingResult result = BillingResults.SERVICE_DISCONNECTED;
                logger.logFailure(EventLogger.apiFailure(38, 6, result));
                startServiceConnectionCallback.onBillingSetupFinished(result);
            } else {
                // Marked 1 before registering and binding; each path that does not bind resets it
                // to 0 below.
                client.a = 1;
                EventLogger broadcastManager = client.d;
                Objects.requireNonNull(broadcastManager);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) broadcastManager.receiver;
                Context receiverContext = (Context) broadcastManager.context;
                // The registered flag keeps repeated starts on this helper from registering the
                // receiver a second time.
                if (!receiver.registered) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // 2 = Context.RECEIVER_EXPORTED
                        receiverContext.registerReceiver((PurchasesUpdatedReceiver) receiver.manager.receiver, filter, 2);
                    } else {
                        receiverContext.registerReceiver((PurchasesUpdatedReceiver) receiver.manager.receiver, filter);
                    }
                    receiver.registered = true;
                }
                Log.v("BillingClient", "Starting in-app billing setup.");
                // Created before the service lookup so it can be passed to bindService; it holds
                // the ConnectionCallback, which it answers on the successful bind path.
                client.h = new BillingServiceConnection(client, startServiceConnectionCallback);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is considered, and it must come from the
                // com.android.vending package with a non-null class name.
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // 1 = Context.BIND_AUTO_CREATE
                            if (client.e.bindService(bindIntent, client.h, 1)) {
                                Log.v("BillingClient", "Service was bonded successfully.");
                                // Returning here skips the reset below, so the client stays in
                                // state 1 and setup completes through the service connection.
                                return;
                            }
                            Log.w("BillingClient", "Connection to Billing service is blocked.");
                            reason = 39;
                        } else {
                            Log.w("BillingClient", "The device doesn't have valid Play Store.");
                            reason = 40;
                        }
                    }
                } else {
                    reason = 41;
                }
                // Reached from each unbound case (bind refused, wrong package or null name, null
                // serviceInfo, no service) with its reason code; the state goes back to 0 and
                // BILLING_UNAVAILABLE is reported at once.
                client.a = 0;
                Log.v("BillingClient", "Billing service unavailable on device.");
                EventLogger logger = client.f;
                BillingResult result = BillingResults.BILLING_UNAVAILABLE;
                logger.logFailure(EventLogger.apiFailure(reason, 6, result));
                startServiceConnectionCallback.onBillingSetupFinished(result);
            }
        }
    }

    /**
     * Asks the current client for purchases of the type stored by startConnection and delivers
     * each outcome to a new BillingUpdateListener built with 0, with an empty list on the three
     * failure paths. startConnection must have run first, since a null billingClient fails
     * requireNonNull.
     */
    public void queryPurchases() {
        String productType = this.productType;
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        PurchaseClient purchaseClient = this.billingClient;
        BillingUpdateListener purchaseQueryListener = new BillingUpdateListener(this, 0);
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) purchaseClient;
        Objects.requireNonNull(client);
        if (!client.a()) {
            EventLogger logger = client.f;
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            logger.logFailure(EventLogger.apiFailure(2, 9, result));
            purchaseQueryListener.onQueryPurchasesResponse(result, Collections.emptyList());
        } else if (TextUtils.isEmpty(productType)) {
            Log.w("BillingClient", "Please provide a valid product type.");
            EventLogger logger = client.f;
            BillingResult result = BillingResults.EMPTY_PRODUCT_TYPE;
            logger.logFailure(EventLogger.apiFailure(50, 9, result));
            purchaseQueryListener.onQueryPurchasesResponse(result, Collections.emptyList());
        } else if (client.f(new PurchaseCallable(client, productType, purchaseQueryListener), 30000L,
                new TimeoutRunnable(client, purchaseQueryListener), client.b()) == null) {
            // The result from d() is logged with code 25, the same code the acknowledgement path
            // uses for this case.
            BillingResult result = client.d();
            client.f.logFailure(EventLogger.apiFailure(25, 9, result));
            purchaseQueryListener.onQueryPurchasesResponse(result, Collections.emptyList());
        }
    }

    /**
     * Stores only the context and callback; no client exists until startConnection, so the other
     * methods must come after it.
     */
    public InAppBillingManager(Context context, PurchaseCallback purchaseCallback) {
        this.context = context;
        this.purchaseCallback = purchaseCallback;
    }
}
