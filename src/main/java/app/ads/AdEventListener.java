package app.ads;

/**
 * Told when a banner has loaded and when an ad is closed.
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdClosed();
}
