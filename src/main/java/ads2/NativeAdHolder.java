package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Keeps the one AppLovin MAX native ad on show and the loader that made it.
 */
public class NativeAdHolder {
    private static NativeAdHolder instance;
    public MaxAd nativeAd;
    public MaxNativeAdLoader loader;

    public static synchronized NativeAdHolder getInstance() {
        if (instance == null) {
            instance = new NativeAdHolder();
        }
        return instance;
    }
}
