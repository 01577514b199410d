/*
 * Callback contract through which a full-screen ad reports that it loaded, closed or failed, with
 * failures tagged by ad source.
 */
package engine.app.listener;

import engine.app.enginev4.AdsEnum;

import java.io.Serializable;

public interface AppFullAdsListener extends Serializable {

    void onAdError(AdsEnum adName, String message);

    void onAdClosed();

    void onAdLoaded();
}
