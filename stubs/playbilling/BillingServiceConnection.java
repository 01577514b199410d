// Stand-in for Play Billing's client internals (the served library keeps them private): the connection to the Play Store's billing service.
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public Object listener;
    public boolean disconnected;

    public BillingServiceConnection(Object client, Object listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        disconnected = true;
    }
}
