// Stand-in for the Appnext SDK (not served here): banner load events.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public abstract class BannerListener {
    public void onAdLoaded(String banner) {
    }

    public void onError(AppnextError error) {
    }
}
