// Stand-in for Play Billing's client internals (the served library keeps them private): the client's event log, which also carries its broadcast receiver.
package billinghelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import playbilling.PurchasesUpdatedReceiver;

public class EventLogger {
    public final List<Object> events = new ArrayList<>();
    public Object receiver;
    public Object context;

    public EventLogger(Context context) {
        this.context = context;
        PurchasesUpdatedReceiver purchasesReceiver = new PurchasesUpdatedReceiver();
        purchasesReceiver.manager = this;
        this.receiver = purchasesReceiver;
    }

    public static Object apiSuccess(int operation) {
        return "success:" + operation;
    }

    public static Object apiFailure(int reason, int operation, com.android.billingclient.api.BillingResult result) {
        return "failure:" + reason + ":" + operation + ":" + result.getResponseCode();
    }

    public void logEvent(Object event) {
        events.add(event);
    }

    public void logFailure(Object event) {
        events.add(event);
    }

    public void destroy() {
        PurchasesUpdatedReceiver purchasesReceiver = (PurchasesUpdatedReceiver) receiver;
        if (purchasesReceiver.registered) {
            ((Context) context).unregisterReceiver(purchasesReceiver);
            purchasesReceiver.registered = false;
        }
    }
}
