/*
 * Handles load results for the banner-rectangle ad chain, which walks the providers in
 * AdConfig2.bannerRectProviders by index. The shared IntHolder keeps the current index. A
 * successful load places the ad in the container. A failure advances the index and requests the
 * next provider with a fresh listener over the same holder.
 */
package app.ads.glue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.config.AdConfig2;
import ads.AdsHelper;
import ads.IntHolder;
import engine.app.adshandler.AHandler;
import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;
import logging.LogBuilder;

public class BannerRectAdListener implements AdLoadCallback {

    public final IntHolder state;
    public final AHandler handler;;
    public final Activity activity;
    public final ViewGroup container;

    public BannerRectAdListener(AHandler handler, IntHolder counter, Activity a, ViewGroup adContainer) {
        this.handler = handler;
        state = counter;
        activity = a;
        container = adContainer;
    }

    @Override
    public void onAdLoaded(View bannerAd) {
            // Loads from the provider typed ApplovinMax_Mediation_Banner_Rect are not placed here;
            // for any other type the ad is wrapped in a new layout stored on the handler.
            if(!AdConfig2.bannerRectProviders.get(state.value).type.equals("ApplovinMax_Mediation_Banner_Rect"))
            {
                handler.bannerLayout = new AdContainerLayout(activity);
                ViewGroup rootView = handler.bannerLayout;
                rootView.removeAllViews();
                rootView.addView(bannerAd);
                container.removeAllViews();
                container.addView(rootView);
            }
    }

    @Override
    public void onAdFailed(AdsEnum provider, String message) {
        int index = state.value;
        index = index + 1;
        LogBuilder.log(new StringBuilder().append("NewEngine getNewBannerRectangle onAdFailed ").append(index).append(" ")
                .append(provider).append(" msg "), message, "AHandler");
        // Written back before the next request so the new listener, which shares this holder, sees
        // the advanced index; for example, 0 becomes 1.
        state.value = index;
        AdConfig2.bannerRectProviders.size();
        AdsHelper.getInstance().showBannerRectangle( activity, state.value, new BannerRectAdListener(
                handler, state, activity, container));
    }
}
