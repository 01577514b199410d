package listeners;

/**
 * Told when the engine's config is in place, so a launch ad can be decided.
 */
public interface AdEventCallback {
    void showFullAdsOnLaunch();
}
