/*
 * Callback pair reporting whether an action completed or failed.
 */
package app.callbacks;

public interface ActionCallback {
    void onComplete();
    void onError();
}
