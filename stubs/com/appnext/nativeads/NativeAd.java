// Stand-in for the Appnext SDK (not served here): a native ad; a load answers "No Ads", so no title is ever set.
package com.appnext.nativeads;

import android.content.Context;

import com.appnext.core.AppnextError;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;
    private String adTitle;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        if (listener != null) {
            listener.onError(this, new AppnextError(AppnextError.NO_ADS));
        }
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void registerClickableViews(NativeAdView view) {
    }
}
