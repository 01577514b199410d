/*
 * Do-nothing AdDismissCallback; shown and dismissed events are ignored, as is the handler given to
 * it.
 */
package app.ads.glue;

import engine.app.adshandler.AHandler;
import listeners.AdDismissCallback;

public class EmptyAdsListener implements AdDismissCallback {
    public EmptyAdsListener(AHandler h) {
        // no-op
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
    }
}
