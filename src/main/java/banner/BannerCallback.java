package banner;

/**
 * Told whether the header banner loaded.
 */
public interface BannerCallback {
    void onBannerLoaded();

    void onBannerFailed();
}
