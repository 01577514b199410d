package app.di2;

import lifecycle.RetainedLifecycle;

/** Hands out the lifecycle of the activity-retained component (Hilt's retained-lifecycle entry point). */
public interface RetainedLifecycleEntryPoint {
    RetainedLifecycle getActivityRetainedLifecycle();
}
