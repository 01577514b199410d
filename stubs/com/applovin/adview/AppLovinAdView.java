// Stand-in for the AppLovin SDK (not served here): the banner view; a load answers "no fill" (204).
package com.applovin.adview;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends RelativeLayout {
    public static final int NO_FILL = 204;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadNextAd() {
        if (listener != null) {
            listener.failedToReceiveAd(NO_FILL);
        }
    }
}
