/*
 * Do-nothing AdEventCallback; the handler argument is ignored and the launch hook does nothing.
 */
package app.ads.glue;

import engine.app.adshandler.AHandler;
import listeners.AdEventCallback;

public class EmptyAdsCallback implements AdEventCallback  {


    public EmptyAdsCallback( AHandler handler){

    }

    @Override
    public void showFullAdsOnLaunch() {

    }
}
