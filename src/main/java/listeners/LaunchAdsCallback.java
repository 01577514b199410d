package listeners;

/**
 * Told when the launch ad step is over.
 */
public interface LaunchAdsCallback {
    void onFinished();
}
