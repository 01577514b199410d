// Stand-in for Play Billing's client internals (the served library keeps them private): the receiver of purchase broadcasts from the Play Store.
package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public boolean registered;
    public billinghelper.EventLogger manager;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
