// Stand-in for Google Play Billing (not served here): the receiver of purchase broadcasts from the Play Store.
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
