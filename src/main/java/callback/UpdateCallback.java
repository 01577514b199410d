package callback;

/**
 * Result of the in-app update check.
 */
public interface UpdateCallback {
    void onUpdateAvailable();

    void onUpdateUnavailable();
}
