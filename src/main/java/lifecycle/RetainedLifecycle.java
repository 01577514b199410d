package lifecycle;

import dagger.hilt.android.ActivityRetainedLifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lifecycle of an activity-retained component: keeps the listeners to tell when it is cleared.
 */
public final class RetainedLifecycle implements ActivityRetainedLifecycle {
    public final Set<OnClearedListener> listeners = new LinkedHashSet<>();

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }
}
