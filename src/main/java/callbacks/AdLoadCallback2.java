package callbacks;

/**
 * Result of a load that has no view to give.
 */
public interface AdLoadCallback2 {
    void onLoaded();

    void onFailed(String message);
}
