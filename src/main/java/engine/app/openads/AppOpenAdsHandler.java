package engine.app.openads;

/**
 * The app-open ad's gate: cleared before the app sends the user to another app, so coming back
 * from there shows no app-open ad.
 */
public class AppOpenAdsHandler {
    public static boolean canShowAd = true;
}
