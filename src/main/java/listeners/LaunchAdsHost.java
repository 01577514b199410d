package listeners;

/**
 * The screen that goes on once the launch ad step is over.
 */
public interface LaunchAdsHost {
    void onLaunchComplete();
}
