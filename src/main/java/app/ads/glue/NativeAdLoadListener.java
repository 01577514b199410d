/*
 * Handles results in the medium native ad chain, which walks AdConfig2.nativeMediumProviders by an
 * index kept in an IntHolder shared by every listener in the chain. A successful load hands the
 * view to AHandler.addNativeView. A failure advances the index and asks for the next provider.
 */
package app.ads.glue;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ads.config.AdConfig2;
import ads.AdsHelper;
import ads.IntHolder;
import engine.app.adshandler.AHandler;
import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;

public class NativeAdLoadListener implements AdLoadCallback {

    public final ViewGroup container;
    public final Activity activity;
    public final AHandler handler;
    public final IntHolder state;

    public NativeAdLoadListener( AHandler handler, ViewGroup adContainer, IntHolder counter, Activity a) {
        this.handler=handler;
        container = adContainer;
        state=counter;
        activity=a;

    }

    @Override
    public void onAdLoaded(View nativeAd) {
        AHandler.addNativeView(handler,container, nativeAd);
    }
    @Override
    public void onAdFailed(AdsEnum provider, String message) {
        int index = state.value;
        index = index + 1;
        Log.d("AHandler ", "NewEngine getNewNativeMedium onAdFailed "+index+" "+provider+" msg "+message+"   "+ AdConfig2.nativeMediumProviders.size());
        state.value = index;

        // With 3 providers, a failure at index 2 gives index 3 and hides the container; the next
        // request is still made with index 3.
        if (index >= AdConfig2.nativeMediumProviders.size()) {
            container.setVisibility(View.GONE);
        }
        AdsHelper.getInstance().showNativeMedium( activity,state.value, new NativeAdLoadListener(handler, container, state, activity));
    }
}
