/*
 * Contract for an image request: begin, pause and clear drive it, and the other methods report its
 * state and compare it with another coordinator.
 */
package app.request;

public interface RequestCoordinator {
    boolean canNotifyStatusChanged();

    boolean canSetImage();

    void clear();

    boolean isEquivalentTo(RequestCoordinator requestCoordinator);

    boolean isResourceSet();

    boolean isRunning();

    void begin();

    void pause();
}
