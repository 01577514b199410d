package app.ads.glue;

import com.dorvitra.hidemedia.engine.TransLaunchFullAdsActivity;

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
        // A null host makes this a no-op. Otherwise the host must be a
        // TransLaunchFullAdsActivity.LaunchHost.
        if (adHost != null) {
            ((TransLaunchFullAdsActivity.LaunchHost) adHost).onAdsFinished();
        }
    }
}
