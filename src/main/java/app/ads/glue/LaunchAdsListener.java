package app.ads.glue;

import listeners.LaunchAdsCallback;
import listeners.LaunchAdsHost;

public final class LaunchAdsListener
    implements LaunchAdsCallback {

    public final LaunchAdsHost host;

    public LaunchAdsListener(LaunchAdsHost adHost) {
        host = adHost;
    }

   @Override
   public final void onFinished() {
        LaunchAdsHost adHost = host;
        // A null host makes this a no-op. Otherwise the host goes on past the launch ad.
        if (adHost != null) {
            adHost.onLaunchComplete();
        }
    }
}
