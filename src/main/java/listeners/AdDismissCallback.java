package listeners;

/**
 * Told when a full-screen ad is shown and when it is gone (or there was none to show).
 */
public interface AdDismissCallback {
    void onShown();

    void onDismissed();
}
