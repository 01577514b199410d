package ads2;

import android.content.Context;

/**
 * Shared entry to AdMob mediation; building it starts Mobile Ads.
 */
public class AdmobMediationAds {
    private static AdmobMediationAds instance;

    public AdmobMediationAds(Context context) {
        AdMobManager.getInstance(context);
    }

    public static synchronized AdmobMediationAds getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobMediationAds(context);
        }
        return instance;
    }
}
